/*
 * Holds font-style selection view state as OneShot fields defaulting to null, false or an empty
 * list; only updateTextStylePresetEvent is a var, so it alone can be reassigned on an existing
 * instance.
 */
package app.ui

import com.bytedance.android.livesdk.model.SMBBoardFontStyle

data class BoardTextSelectFontStyleState(
    val clickAction: OneShot<FontStyleClickAction?> = OneShot(null),
    val updateSelectStatus: OneShot<Boolean> = OneShot(false),
    val currentFont: OneShot<List<String>> = OneShot(ArrayList()),
    val onFontSelected: OneShot<SMBBoardFontStyle?> = OneShot(null),
    var updateTextStylePresetEvent: OneShot<Boolean> = OneShot(false)
) : ViewState
