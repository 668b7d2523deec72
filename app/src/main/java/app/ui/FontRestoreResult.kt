/*
 * Pairs a TextFontModel with an enableMaskBlurColor flag; toString prints the name
 * NleFontRestoreResult.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel

data class FontRestoreResult(
    val model: TextFontModel,
    val enableMaskBlurColor: Boolean
) {
    override fun toString(): String =
        "NleFontRestoreResult(model=$model, enableMaskBlurColor=$enableMaskBlurColor)"
}
