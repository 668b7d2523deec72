/*
 * Builds entries from a delivered font list through the ability and binds them to its list view on
 * the UI thread.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData

class FontListCallback<T>(
    val ability: TextFontListAbility
) : ResultCallback<List<TextFontStyleData>> {
    override fun accept(result: List<TextFontStyleData>) {
        runOnUiThread(0L) {
            ability.fontListView.bindFontList(ability.buildFontList(result))
        }
    }
}
