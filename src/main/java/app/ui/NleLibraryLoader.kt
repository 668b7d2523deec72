/*
 * Loads the native template library on demand and caches its feature tables in NleVersionStore's
 * key-value store, tagged with a fixed build version. The lazy value from NleLoadCheckLambda is
 * NleVersionStore when the avoid-load setting is on and the cached version matches; otherwise
 * loadLibrary loads the library if it is not already loaded. Each IdListOps method calls
 * loadLibrary first and then delegates to the lazy value cast to IdListOps. preloadTemplateLib
 * schedules a daily preload job when the plugin service is available.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateJNI
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.VecPairStrInt
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.util.ArrayList

object NleLibraryLoader : IdListOps {

    val lazyLoader: DeferredValue2 = LazyFactory2.create(
        NleLoadCheckLambda()
    )

    fun loadLibrary() {
        // Returns early when the lazy check found a matching cached version, which means the
        // caches below were already written.
        if (lazyLoader.value is NleVersionStore) return

        if (!NLE.hasTemplateLibLoaded()) {
            val settings = SettingsManager2.getPrimaryProvider().let {
                // The third loadNLELibrary argument is true unless nle_so_ignore_load_nle_media_so
                // is set.
                val ignore = it.getBoolean(31744, "nle_so_ignore_load_nle_media_so", true, false)
                !ignore
            }

            val gateOn = FeatureGateIota.isEnabled()

            NLE.loadNLELibrary(true, gateOn, settings)
        }

        val storage = NleVersionStore

        val needsCacheWrite = SettingsManager2.getPrimaryProvider().let {
            it.getBoolean(31744, "nle_so_avoid_load", true, false)
        }
        // The caches only matter when the avoid-load setting is on, because NleLoadCheckLambda
        // reads them only in that case.
        if (!needsCacheWrite) return

        val cachedVersion = storage.keva.getString("ve_version", "")
        val buildVersion = "21.2.0.244"
        // Skips rewriting when the stored version already equals this build's version, so the
        // caches are written once per version.
        if (cachedVersion == buildVersion) return

        // Cache all feature bits
        val allFeatureBits = NLETemplateModel.getAllSupportFeatureBits()
        val allStr = ArrayList<String>(allFeatureBits.size)
        for (bit in allFeatureBits) allStr.add(bit.toString())
        storage.keva.storeStringArray("all_support_feature_bits", allStr.toTypedArray<String>() as Array<String?>)

        // Cache UGC feature bits
        val ugcFeatureBits = NLETemplateModel.getSupportUGCFeatureExcludeFeatures()
        val ugcStr = ArrayList<String>(ugcFeatureBits.size)
        for (bit in ugcFeatureBits) ugcStr.add(bit.toString())
        storage.keva.storeStringArray("ugc_all_support_feature_bits", ugcStr.toTypedArray<String>() as Array<String?>)

        // Cache feature index list
        val featureIndexList = VecPairStrInt(NLETemplateJNI.FeatureUtil_getAllFeatureAndIndexList())
        val iter = featureIndexList.iterator()
        while (iter.hasNext()) {
            val pair = iter.next()
            storage.keva.storeInt(
                NLETemplateJNI.PairStrInt_first_get(pair.LIZ, pair),
                NLETemplateJNI.PairStrInt_second_get(pair.LIZ, pair).toInt()
            )
        }

        // The version is written last, so a failure partway leaves it unmatched and the caches are
        // rewritten on the next call.
        storage.keva.storeString("ve_version", buildVersion)
    }

    fun preloadTemplateLib() {
        val platform = pluggableSpi(CreativeToolsPluginService::class.java)
            ?: return
        // Nothing is scheduled if the plugin service is absent or reports itself unavailable for
        // the app context.
        if (!platform.isAvailable(AppContextHolder20.get())) return
        TaskScheduler2.schedule(
            JobBuilder(FeatureBitsPreloadTask).apply {
                this.name = "PreloadTemplateLib"
                // 24 hours in millis
                this.intervalMillis = 86400000L
            }
        )
    }

    // IdListOps delegation
    override fun equalIds(list1: List<Long>, list2: List<Long>): Boolean {
        // The native library must be in place before delegating; the cast below requires the lazy
        // value, NleVersionStore or FallbackValue, to implement IdListOps.
        loadLibrary()
        return (lazyLoader.value as IdListOps).equalIds(list1, list2)
    }

    override fun toLongIds(items: List<String>): List<Long> {
        loadLibrary()
        return (lazyLoader.value as IdListOps).toLongIds(items)
    }

    override fun parseIds(src: List<String>): List<Long> {
        loadLibrary()
        return (lazyLoader.value as IdListOps).parseIds(src)
    }
}
