/*
 * Bundles board edit page view state, each field wrapped in OneShot with a default: an empty
 * string, an empty spannable, false flags and a null font.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder

data class CustomizedBoardEditPageState(
    val onInitFullyCustomizedContentSet: OneShot<String> = OneShot(""),
    val onInitRichTextSpannableSet: OneShot<Spannable> = OneShot(SpannableStringBuilder()),
    val backClicked: OneShot<Boolean> = OneShot(false),
    val onFontSelected: OneShot<Typeface?> = OneShot(null),
    val enableDone: OneShot<Boolean> = OneShot(false)
) : ViewState
