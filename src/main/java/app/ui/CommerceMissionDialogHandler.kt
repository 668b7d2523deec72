/*
 * Decides whether changing a video's privacy must first go through a mission dialog, and shows
 * that dialog. showMissionDialog returns true once a dialog is shown, and false when the caller
 * may go ahead without one. When isMissionAd_2 holds, the dialog's confirm does nothing and
 * onConfirm is never run. In every other case that shows a dialog, onConfirm.proceed runs only
 * after the user confirms.
 */
package app.ui

import com.ss.android.ugc.aweme.commerce.model.MissionItemStatus
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class CommerceMissionDialogHandler(holder: MissionContextHolder) : DependencyProvider {
    val holder: ContextHolder = holder

    override fun getDependency(): ContextHolder {
        return holder
    }
    override fun initialize() {}

    fun showMissionDialog(
        aweme: Aweme,
        isPublic: Boolean,
        onConfirm: PrivacyChangeAction,
    ): Boolean {
        val commerceInfo = CommerceVideoInfoUtils.getCommercialVideoInfo(aweme)
        if (commerceInfo != null) {
            val missionInfo = commerceInfo.getMissionInfo()
            val isWidgetMission =
                missionInfo != null && missionInfo.isMissionAd_2()
            if (isWidgetMission) {
                val dialogWidgetMission = ConfirmDialogBuilder(AssemContextUtils.getContext(this))
                dialogWidgetMission.setTitle(R.string.kzw)
                dialogWidgetMission.setMessage(R.string.kzu)
                DialogHelper.setConfirmAction(dialogWidgetMission) { _, _ -> }
                ConfirmDialog(dialogWidgetMission).show()
                return true
            }
        }
        val isMission = CommerceMissionChecker.isMissionAvailable(aweme)
        // With no available mission, the dialog still appears when the mission item status is
        // AWAITING_REWARD or HIDDEN. Any other status, including null, returns false.
        if (!isMission) {
            val hiddenStatuses = setOf<MissionItemStatus?>(
                MissionItemStatus.AWAITING_REWARD,
                MissionItemStatus.HIDDEN,
            )
            if (!hiddenStatuses.contains(aweme.commerceVideoAuthInfo?.getMissionItemStatusEnum())) {
                return false
            }
        }
        // Reported before the dialog is built; the mission id may be null.
        CommerceTaskDetailReporter().report(
            10,
            aweme.commerceVideoAuthInfo?.getMissionId()
        )
        val dialogMission = ConfirmDialogBuilder(AssemContextUtils.getContext(this))
        dialogMission.setTitle(R.string.kzx)
        dialogMission.setMessageText(
            AssemContextUtils.getContext(this).getString(
                if (CommerceMissionChecker.isMissionAvailable(aweme)) {
                    if (isPublic) R.string.q8n else R.string.kzs
                } else {
                    if (isPublic) R.string.q8o else R.string.kzt
                }
            )
        )
        DialogHelper.setConfirmAction(dialogMission) { _, _ -> onConfirm.proceed() }
        dialogMission.cancelable = false
        ConfirmDialog(dialogMission).show()
        return true
    }
}
