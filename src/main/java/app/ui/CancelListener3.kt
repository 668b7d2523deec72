/*
 * Routes a dialog cancel to one of five handlers chosen by kind, each treating host as a different
 * type. Kind 0 resumes a continuation with 3, and kinds 1 and 3 call an optional callback. Kind 2
 * sends two analytics actions around dismiss(2). Kind 4 reports an action named after the sheet's
 * current state.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

// kind selects the handler; host is the object that handler works on.
class CancelListener3(
    var host: Any?,
    val kind: Int
) : DialogInterface.OnCancelListener {
    /**
     * Any other kind does nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        when (kind) {
            0 -> this.onCancel0(dialog)
            1 -> this.onCancel1(dialog)
            2 -> this.onCancel2(dialog)
            3 -> this.onCancel3(dialog)
            4 -> this.onCancel4(dialog)
        }
    }

    private fun onCancel0(dialog: DialogInterface) {
        @Suppress("UNCHECKED_CAST")
        (host as CancellableContinuation3<Int>).resumeWith(Result.success(3))
    }

    /**
     * A null host is allowed here and in kind 3, and then nothing is called.
     */
    private fun onCancel1(dialog: DialogInterface) {
        @Suppress("UNCHECKED_CAST")
        val dismissCallback = host as Function1<String, Any?>?
        if (dismissCallback != null) {
            dismissCallback.invoke("cancel")
        }
    }

    private fun onCancel2(dialog: DialogInterface) {
        // "click_background" is sent before dismiss(2) and "maybe_later" after it, so if dismiss
        // throws, only the first action is sent.
        AnalyticsTracker4.sendFilteredRequestGuideAction("click_background")
        (host as DismissHandler).dismiss(2)
        AnalyticsTracker4.sendFilteredRequestGuideAction("maybe_later")
    }

    private fun onCancel3(dialog: DialogInterface) {
        val callback = host as ActionCallback38?
        if (callback != null) {
            callback.onAction()
        }
    }

    private fun onCancel4(dialog: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        val state = SheetHelper.getShowCallback(dialog)
        // States are compared with ==: ErrorSheetState gives "click_back", EmptySheetState gives
        // "click_close", NoOpInboxHook gives "click_cancel", and anything else, null included,
        // gives "click_background".
        if (state == ErrorSheetState) {
            (host as SwitchModeOption).reportAction("click_back")
        } else if (state == EmptySheetState) {
            (host as SwitchModeOption).reportAction("click_close")
        } else if (state == NoOpInboxHook) {
            (host as SwitchModeOption).reportAction("click_cancel")
        } else {
            (host as SwitchModeOption).reportAction("click_background")
        }
    }
}
