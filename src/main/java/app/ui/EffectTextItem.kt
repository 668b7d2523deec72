/*
 * Wraps a text effect with its extra data, an optional layout config and a set of font items.
 * checkNeedsDownload returns false at once for items that needsDownload() marks, and otherwise
 * returns true when checkDownloaded, run on the IO dispatcher, reports the effect missing.
 * Equality and hashing both use effectId.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextEffectExtra
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

class EffectTextItem(effect: Effect?, val extra: EffectTextEffectExtra) : EffectDownloadInfo(effect) {

    var layoutConfig: InnerEffectTextLayoutConfig? = null
    /**
     * Assigned in the init block, so it is set for every constructed item.
     */
    lateinit var fontItems: MutableSet<EffectTextFontItem>

    init {
        this.fontItems = HashSet()
    }

    override fun needsDownload(): Boolean {
        return extra.ifStandard || extra.ifBuiltIn || super.needsDownload()
    }

    suspend fun checkNeedsDownload(): Boolean {
        // For example, an item whose extra has ifStandard set to true returns false here without
        // running the download check.
        if (needsDownload()) return false
        return !withContext(CoroutineDispatchers.io) {
            checkDownloaded(effect)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is EffectTextItem) {
            other.effect.effectId == this.effect.effectId
        } else false
    }

    override fun hashCode(): Int {
        return effect.effectId.hashCode()
    }
}
