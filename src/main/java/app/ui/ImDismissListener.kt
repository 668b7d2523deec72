/*
 * Handles a dialog dismiss in one of five ways chosen by kind, casting dependency and target to
 * the owner types that kind expects. Kinds 0 and 1 ask SheetHelper.getDismissCallback for the
 * dismiss reason and run stored lambdas from it. Kind 2 hands the panel's selected ids to a
 * callback. Kind 3 logs and sends two close events, and kind 4 clears a share-card job and
 * observer. A kind paired with the wrong owner types fails with ClassCastException at the first
 * cast.
 */
package app.ui

import Y.AObserverS174S0200000_10
import android.content.DialogInterface
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

// The kind selects which owner types dependency and target hold and how a dismiss is handled.
class ImDismissListener(var dependency: Any?, var target: Any?, val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        val self = this
        when (kind) {
            // An Idle reason runs target and DefaultEventState2 runs dependency; any other reason,
            // null included, runs neither.
            0 -> { when (SheetHelper.getDismissCallback(di)) {
            IdleEventState.INSTANCE -> (self.target as () -> Unit).invoke()
            DefaultEventState2.INSTANCE -> (self.dependency as () -> Unit).invoke()
        } }
            // Target is nullable and runs only on a swipe dismiss. Usage is reported only if a
            // time was stored under the activity's hashCode string; a DismissReasonUse reason
            // reports "use_sticker" and any other reason reports "others".
            1 -> { if (SheetHelper.getDismissCallback(di) == DismissReasonSwipe.INSTANCE) {
            ((self.target as (() -> Unit)?))?.invoke()
        };IMStickerApi.instance.getService().imStickerAnalytics.findAnalyticsTime((self.dependency as HostActivity).hashCode().toString())?.let {
            IMStickerApi.instance.getService().imStickerAnalytics.reportUsage(it, when (SheetHelper.getDismissCallback(di)) {
                DismissReasonUse.INSTANCE -> "use_sticker"
                else -> "others"
            }, ServiceLocator15.instance.eventSender)
        } }
            // The copy passes the callback a snapshot, so later changes to the panel's selectedIds
            // do not reach it.
            2 -> (self.target as BlockIdsCallback).onBlockIds(ArrayList((self.dependency as StickerTagPanel).selectedIds))
            // reportClose on the view runs before the state is read again for the two analytics
            // events below.
            3 -> { StringBuilderUtils.emit(StringBuilderUtils.newBuilder().append("AgeGraduationSheet onDismiss state = ").append((self.target as AgeGraduationState2).state))
            (self.dependency as AgeGraduationSheetView).reportClose()
            val state = (self.target as AgeGraduationState2).state
            StringBuilderUtils.emit(StringBuilderUtils.newBuilder().append("AgeGraduationSheet reportCloseEvent, state = ").append(state))
            // Both close events carry the same enter_method, and to_status is "on" or "off" from
            // the state's boolean flag.
            val readStatusOn = state.readStatus
            run {
                val eventSender = ServiceLocator15.instance.eventSender
                StringBuilderUtils.emit(StringBuilderUtils.newBuilder().append("AgeGraduationAnalytics read_receipt_pop_up_close statusIsOn = ").append(readStatusOn))
                val enterMethod = Pair("enter_method", "graduation_notification")
                val toStatus = Pair("to_status", if (readStatusOn) "on" else "off")
                eventSender.sendEvent(
                    "read_receipt_pop_up_close",
                    mutableMapOf<String?, Any?>(enterMethod, toStatus)
                )
            }
            val activityStatusOn = state.activityStatus
            run {
                val eventSender = ServiceLocator15.instance.eventSender
                StringBuilderUtils.emit(StringBuilderUtils.newBuilder().append("AgeGraduationAnalytics activity_status_pop_up_close statusIsOn = ").append(activityStatusOn))
                val enterMethod = Pair("enter_method", "graduation_notification")
                val toStatus = Pair("to_status", if (activityStatusOn) "on" else "off")
                eventSender.sendEvent(
                    "activity_status_pop_up_close",
                    mutableMapOf<String?, Any?>(enterMethod, toStatus)
                )
            } }
            // With a null holder the job step is skipped, but the observer is still removed from
            // sheetStateLiveData.
            4 -> { val holder = (self.target as ShareCardController).state.holder
            if (holder != null) {
                holder.job?.LIZ(null)
                holder.job = null
            }
            (self.target as ShareCardController).state.sheetStateLiveData.removeObserver(self.dependency as AObserverS174S0200000_10) }
        }
    }
}
