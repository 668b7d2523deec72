/*
 * Contract for showing an OCR result sheet with cancel and dismiss callbacks, and for closing it
 * again.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.pipo.ocr.view.OcrResultFragment

interface OcrResultSheetHost {
    fun showSheet(
        fragmentManager: FragmentManager,
        fragment: OcrResultFragment,
        onCancel: () -> Unit,
        onDismiss: () -> Unit,
    )

    fun dismissSheet()
}
