/*
 * ViewState holding the board text panel's loaded fonts, colour presets and available text preset
 * ids, all empty until filled.
 */
package app.ui

import com.bytedance.android.livesdk.model.SMBBoardColorPreset
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData

data class BoardTextDynamicStyleState(
    var fontList: MutableList<BoardTextFontStyleData> = mutableListOf(),
    var colorPresets: List<SMBBoardColorPreset> = mutableListOf(),
    var availableTextPresets: MutableList<Int> = mutableListOf()
) : ViewState
