/*
 * Builds entries from a delivered font list through the ability and passes them to the view's
 * showFontList on the UI thread.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData

class ForceFontListCallback<T>(
    val ability: TextFontListAbility
) : ResultCallback<List<TextFontStyleData>> {
    override fun accept(result: List<TextFontStyleData>) {
        runOnUiThread(0L) {
            ability.fontListView.showFontList(ability.buildFontList(result))
        }
    }
}
