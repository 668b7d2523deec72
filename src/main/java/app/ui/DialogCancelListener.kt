/*
 * Reacts to a dialog being cancelled by running one of nine actions, chosen by the integer variant
 * fixed at construction. Each branch casts target to the type that its variant expects, so pairing
 * a variant with the wrong target throws ClassCastException when the dialog is cancelled. Variants
 * outside 0 to 8 do nothing.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupUnsubscribeSetting
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment

class DialogCancelListener(
    var target: Any?,
    val variant: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (variant) {
            0 -> with(target as SchoolUsersListFragment) {
                containerAbility?.handleClickEvent(ClickEvent.CLICK_CANCEL_GRADUATION_YEAR_POPUP, null)
            }
            1 -> {
                // The close type depends on the dialog's showCallback: an EmptySheetState value
                // gives CLOSE, and anything else gives CLOSE_BLANK.
                SheetCloseLogger.logSheetClose(
                    if (dialog.showCallback == EmptySheetState) SheetCloseType.CLOSE else SheetCloseType.CLOSE_BLANK,
                    (target as CampusAddSchoolPopupTask).enterFrom,
                )
            }
            2 -> {
                Logger.logInfo("SNUnsubscribeSheetHelper", "dismiss sheet cancel")
                // cell_type is null whenever fallbackHandler is null, so the map's values are
                // nullable.
                val params = mutableMapOf(
                    "enter_from" to "notification_page",
                    "account_type" to (target as GroupUnsubscribeSetting).accountType,
                    "action_type" to "other",
                    "cell_type" to InboxCellTypeResolver.fallbackHandler?.cellType,
                )
                // The event map goes to the default executor, so it is not handled on the thread
                // that runs the cancel callback.
                TaskExecutors.getDefaultExecutor().execute(MapTaskRunnable(params, 23))
            }
            3 -> with(target as PcsCourseUploadAdapter) {
                reportVideoItemMoreOptionPanel(
                    manageVm?.source,
                    "cancel",
                    "click",
                )
            }
            4 -> {
                (target as StickerBanner).dismissBanner()
                AiSelfBannerLogger.logAiSelfDeleteBanner("cancel", "sa_aiself_sticker_banner")
            }
            // If the view model has no job, nothing happens.
            5 -> (target as ManageGroupViewModel).job?.cancel()
            6 -> CourseAnalytics.sendReportPanelShow((target as PcsCourseVideoPlayerItem).id, "click", "cancel")
            7 -> {
                // The dialog's current showCallback is passed to the target function, and a null
                // target skips the call.
                val state = dialog.showCallback
                (target as Function1<SheetState, Unit?>?)?.invoke(state)
            }
            8 -> (target as Continuation3<Unit?>).resumeWith(Result.success(null))
        }
    }
}
