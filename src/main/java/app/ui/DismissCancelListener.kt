/*
 * Routes a dialog cancel to one of four behaviours chosen by kind, each reading its inputs from
 * the two untyped captured fields. The constructor stores its second argument in captured0 and its
 * first in captured1, so each branch's casts apply to the arguments in that crossed order. Kinds 0
 * and 1 dismiss a boxed fragment and notify a callback, kind 2 reports a cancel action, kind 3
 * logs a banner close, and any other kind does nothing.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.intro.TuxPanel

class DismissCancelListener(first: Any?, second: Any?, val kind: Int) :
    DialogInterface.OnCancelListener {
    /**
     * Each branch casts this field to the type it needs, so a value of the wrong type throws
     * ClassCastException only when the dialog is cancelled, not at construction.
     */
    var captured0: Any? = second
    var captured1: Any? = first

    override fun onCancel(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> onCancel0(this, dialogInterface)
            1 -> onCancel1(this, dialogInterface)
            2 -> onCancel2(this, dialogInterface)
            3 -> onCancel3(this, dialogInterface)
            else -> Unit
        }
    }

    private fun onCancel0(
        listener: DismissCancelListener,
        dialogInterface: DialogInterface?,
    ) {
        // The fragment is read from the ValueBox at cancel time, so one stored after construction
        // is still dismissed; a null element skips dismissal, and a present callback always
        // receives 0.
        listener.run {
            ((captured0 as ValueBox).element as DialogFragment?)?.dismissAllowingStateLoss()
            (captured1 as ((Int) -> Unit)?)?.invoke(0)
        }
    }

    private fun onCancel1(
        listener: DismissCancelListener,
        dialogInterface: DialogInterface?,
    ) {
        // Performs the same steps as kind 0.
        listener.run {
            ((captured0 as ValueBox).element as DialogFragment?)?.dismissAllowingStateLoss()
            (captured1 as ((Int) -> Unit)?)?.invoke(0)
        }
    }

    private fun onCancel2(
        listener: DismissCancelListener,
        dialogInterface: DialogInterface?,
    ) {
        listener.run {
            (captured0 as PopupParams?)?.let {
                // Reports only when captured0 is a non-null PopupParams; captured1 is passed on as
                // a nullable Int.
                RecUserActions.onDialogAction(
                    DialogAction.CANCEL,
                    it,
                    captured1 as Int?,
                )
            }
        }
    }

    private fun onCancel3(
        listener: DismissCancelListener,
        dialogInterface: DialogInterface?,
    ) {
        listener.run {
            // The close is logged only when the boxed panel was dismissed with
            // DismissReason.instance and the entry source is one of the four listed; a null panel
            // or source skips it.
            val tuxPanel = (captured0 as ValueBox).element as TuxPanel?
            if (tuxPanel?.dismissReason == DismissReason.instance) {
                val entrySource = captured1 as EntrySource?
                if (entrySource == EntrySource.PROFILE || entrySource == EntrySource.MIX_STUDIO || entrySource == EntrySource.STICKER_POST || entrySource == EntrySource.ANCHOR) {
                    // The non-null cast holds because the check above has already matched
                    // captured1 to a non-null constant.
                    SocialAvatarEventLogger.logSocialAvatarPopUpBanner(captured1 as EntrySource, "close")
                }
            }
        }
    }

}
