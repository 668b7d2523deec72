/*
 * Holds a OneShot colour-preset click, null by default, and a preset-update flag that is a var, so
 * it can be replaced on an existing instance.
 */
package app.ui

import com.bytedance.android.livesdk.model.SMBBoardColorPreset

data class BoardTextSelectColorStyleState(
    val clickAction: OneShot<SMBBoardColorPreset?> = OneShot(null),
    var updateTextStylePresetEvent: OneShot<Boolean> = OneShot(false)
) : ViewState
