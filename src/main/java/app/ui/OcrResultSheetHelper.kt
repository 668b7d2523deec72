/*
 * Shows an OCR result fragment in a full-screen, undimmed TuxSheet and keeps a reference to the
 * latest sheet so dismissSheet can close it.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.pipo.ocr.view.OcrResultFragment
import com.bytedance.tux.sheet.sheet.TuxSheet

class OcrResultSheetHelper : OcrResultSheetHost {
    var sheet: TuxSheet? = null

    override fun showSheet(
        fragmentManager: FragmentManager,
        fragment: OcrResultFragment,
        onCancel: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Any earlier sheet is dismissed first, so at most one sheet is shown by this helper at a
        // time.
        sheet?.dismiss()
        val abs = SheetBuilder(enableDimBehind = false, dimAmount = 0)
        abs.setState(1)
        val sheetConfig = abs.sheet.apply {
            contentFragment = fragment
            isFullScreen = true
            useAltSheetLayout = true
            // The caller's callbacks are wrapped so they run when the sheet is cancelled or
            // dismissed.
            cancelListener = CancelListener(onCancel)
            dismissListener = DismissListener(onDismiss)
        }
        sheet = sheetConfig
        sheetConfig.show(fragmentManager, "OcrResult")
    }

    override fun dismissSheet() {
        sheet?.dismiss()
    }
}
