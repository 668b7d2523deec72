/*
 * Text wraps plus an optional effect text ID, with equality comparing wraps through safeStrPair.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap

data class EffectTextChangeInfo(val textWrapList: List<TextStickerTextWrap>, val effectTextId: String?) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is EffectTextChangeInfo) {
            // IDs must match, null to null included, and the safeStrPair lists must match in
            // order.
            return other.effectTextId == effectTextId && other.textWrapList.map { textWrap -> textWrap.safeStrPair() } == textWrapList.map { textWrap -> textWrap.safeStrPair() }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null ID adds 0.
        return 31 * textWrapList.hashCode() + (effectTextId?.hashCode() ?: 0)
    }
}
