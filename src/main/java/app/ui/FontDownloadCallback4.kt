/*
 * Passes downloaded font data to the assem's onFontStyleChanged only if the download succeeded,
 * returned data, and its key equals the assem's selectedFontName. Download start does nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData

class FontDownloadCallback4(private val assem: TextSelectFontStyleAssem) : FontDownloadCallback {
    override fun onFontDownloadStart() {
    }

    override fun onFontDownloadResult(fontStyleData: BoardTextFontStyleData?, result: Boolean) {
        if (result && fontStyleData != null && fontStyleData.fontKey == this.assem.selectedFontName) {
            this.assem.onFontStyleChanged(fontStyleData)
        }
    }
}
