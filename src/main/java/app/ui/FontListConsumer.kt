/*
 * Receives font lists as the style manager's request callback and posts a task that runs each list
 * through the scene's resolveFontList before updating its font panel.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData

class FontListConsumer<T>(private val scene: EditCaptionFontScene) : ResultCallback19 {
    override fun accept(t: Any?) {
        val fontList: List<TextFontStyleData> = t as List<TextFontStyleData>
        ThreadUtils2.postDelayed(0L) {
            val fontList = scene.resolveFontList(fontList)
            scene.fontPanel.updateFontList(fontList)
        }
    }
}
