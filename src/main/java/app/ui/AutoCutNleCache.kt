package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Asset
import java.util.concurrent.ConcurrentHashMap

object AutoCutNleCache {
    /** Keyed by asset id: the asset together with the model and music built for it. */
    @JvmField
    val cache = ConcurrentHashMap<String, Pair<Asset, Pair<NLEModel, AVMusic>>>()
    @JvmField
    var cachedModel: NLEModel? = null
    @JvmField
    var currentKey = ""

    @JvmStatic
    fun clearCache() {
        cache.clear()
        cachedModel = null
    }

    /** A new key drops the cache unless the stability setting keeps it. */
    @JvmStatic
    fun updateCacheKey(key: String) {
        // An unchanged key never clears the cache. A changed key clears it only when the stability
        // setting is false.
        if (key != currentKey && !SettingsManager2.getPrimaryProvider().getBoolean(31744, "mix_editing_template_apply_stability", true, true)) {
            clearCache()
        }
        currentKey = key
    }

    /**
     * Matches on main track uuid. A null editor state or track matches the first entry whose main
     * track is null.
     */
    @JvmStatic
    fun findAsset(editorState: EditorState3?): Asset? = cache.values
        .find { it.second.first.mainTrack?.uuid == editorState?.resolve()?.mainTrack?.uuid }
        ?.first

    /**
     * Gives null when the asset id is not cached.
     */
    @JvmStatic
    fun getModelAndMusic(asset: Asset) = cache[asset.asset_id]?.second?.let {
        Pair(it.first, it.second)
    }

    @JvmStatic
    fun putCache(asset: Asset, model: NLEModel, music: AVMusic) {
        // Overwrites any earlier entry for the same asset id.
        cache[asset.asset_id] = Pair(asset, Pair(model, music))
    }
}
