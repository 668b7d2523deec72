/*
 * Steps in when a privacy option is picked for a video that carries a commercial mission, and
 * shows a confirmation dialog instead. canShowOption returns true once it has shown a dialog, and
 * false to let the pick go ahead normally. When missionInfo.isMissionAd_2() holds, the dialog only
 * informs. For other available missions, confirming calls changeAwemePrivacy on the host with the
 * picked option.
 */
package app.ui

import com.ss.android.ugc.aweme.commerce.CommercialVideoInfo
import com.ss.android.ugc.aweme.commerce.model.MissionInfo
import com.ss.android.ugc.tiktok.lite.R

class CommerceMenuHandler(val holder: VisibilityActionHost) : VisibilityOptionsPresenter {
    override fun getDependency(): VisibilityActionHost {
        return holder
    }
    override fun initialize() {}

    override fun canShowOption(category: Int, option: Int): Boolean {
        // Only category 0 with option 1 or 2 is checked; category 0 with option 3 falls through
        // and returns false.
        if (category == 0 && setOf(1, 2).contains(option)) {
            val aweme = holder.getAweme()
            val commerceInfo: CommercialVideoInfo? =
                if (aweme != null) CommerceVideoInfoUtils.getCommercialVideoInfo(aweme) else null
            val missionInfo: MissionInfo? = commerceInfo?.getMissionInfo()
            // True only when the video, its commercial info and its mission info all exist.
            val isWidgetMission =
                aweme != null && commerceInfo != null && missionInfo != null && missionInfo.isMissionAd_2()
            if (isWidgetMission) {
                val dialogWidgetMission = ConfirmDialogBuilder(AssemContextUtils.getContext(this))
                dialogWidgetMission.setTitle(R.string.l02)
                dialogWidgetMission.setMessage(R.string.l00)
                // Confirm does nothing here, so the privacy setting stays as it was.
                DialogHelper.setConfirmAction(dialogWidgetMission) { _, _ -> }
                ConfirmDialog(dialogWidgetMission).show()
                return true
            }
            // Reached only when the first check fails; the aweme is read again and passed even
            // when null.
            val isMission = CommerceMissionChecker.isMissionAvailable(holder.getAweme())
            if (isMission) {
                val dialogMission = ConfirmDialogBuilder(AssemContextUtils.getContext(this))
                dialogMission.setTitle(R.string.kzz)
                dialogMission.setMessage(R.string.kzy)
                // The change is applied only on confirm, with the same option that was picked.
                DialogHelper.setConfirmAction(dialogMission) { _, _ ->
                    holder.changeAwemePrivacy(option)
                }
                ConfirmDialog(dialogMission).show()
                return true
            }
        }
        return false
    }
}
