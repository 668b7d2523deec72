/*
 * Dispatches a dialog dismiss to one of seven actions chosen by kind, casting the shared target to
 * the type that action expects. Kinds 0, 4 and 6 invoke target as a function, kinds 1 and 2 notify
 * a popup's dismiss callback, and kind 3 forwards to a sheet's listener and then detaches
 * observers. Kind 5 and unknown kinds do nothing.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// Runs one of several dismiss actions, chosen by [kind], against [target].
class DialogDismissListener15(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

    /**
     * With target left null, only kinds 4, 5 and 6 run; kinds 0 to 3 fail at their cast.
     */
    constructor(kind: Int) : this(null, kind)

    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            0 -> dismissAction0(di)
            1 -> dismissAction1(di)
            2 -> dismissAction2(di)
            3 -> dismissAction3(di)
            4 -> dismissAction4(di)
            5 -> dismissAction5(di)
            6 -> dismissAction6(di)
        }
    }

    private fun dismissAction0(di: DialogInterface?) {
        // Unlike kinds 4 and 6, this cast requires a non-null target.
        val action = target as Function0<*>
        action.invoke()
    }

    private fun dismissAction1(di: DialogInterface?) {
        val popup = target as PoiTakeoutEduPopup
        popup.dismissCallback.onDismissed()
    }

    private fun dismissAction2(di: DialogInterface?) {
        val popup = target as PoiReviewIntroPopup
        popup.dismissCallback.onDismissed()
    }

    private fun dismissAction3(di: DialogInterface?) {
        val sheet = target as EmojiStickerListSheet
        sheet.dismissListener.onDismiss(di)
        val service =
            pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
        val owner =
            if (service != null) {
                // The owner is the top activity's owner when the feed service finds a feed
                // fragment for it; otherwise, or without the service, it comes from the sheet's
                // context.
                val topStack: StackCompat? = ActivityStack2.getTop()
                val fragment = service.getFeedFragment(topStack?.getActivityOwner())
                if (fragment != null) {
                    val sc: StackCompat? = ActivityStack2.getTop()
                    sc?.getActivityOwner()
                } else {
                    TuxDialogHelper.resolveOwner((target as EmojiStickerListSheet).context)
                }
            } else {
                TuxDialogHelper.resolveOwner((target as EmojiStickerListSheet).context)
            }
        // If no owner resolves, the sheet's observers stay attached.
        owner?.let {
            (target as EmojiStickerListSheet).getSheetState().sheet.removeObservers(it)
        }
    }

    private fun dismissAction4(di: DialogInterface?) {
        val action = target as Function0<*>?
        action?.invoke()
    }

    private fun dismissAction5(di: DialogInterface?) {
    }

    private fun dismissAction6(di: DialogInterface?) {
        val action = target as Function0<*>?
        action?.invoke()
    }
}
