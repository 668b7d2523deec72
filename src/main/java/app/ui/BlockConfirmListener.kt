/*
 * Handles clicks on a block-confirmation dialog, and every branch ends with a dismiss. The
 * negative button runs onConfirm, the positive button calls onResult(false) after dismissing, and
 * any other button reports a cancel block event with source as the previous page.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class BlockConfirmListener(
    private val source: String,
    private val onConfirm: () -> Unit,
    private val onResult: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This is read once, before the branch, and the flush at the end runs only if it was true.
        val recording = MethodIDManager.shouldRecord(202436)
        when (which) {
            -2 -> { // Negative button
                 onConfirm()
                 dialog.dismiss()
            }
            -1 -> { // Positive button
                 dialog.dismiss()
                 onResult(false)
            }
            else -> { // Any other button
                 val event = "cancel"
                 val prevPage = source
                 val pageType = "others_homepage"
                 BlockEventReporter.reportBlock(event, prevPage, pageType)
                 dialog.dismiss()
            }
        }
        if (recording) MethodIDManager.flush()
    }
}
