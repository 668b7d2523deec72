/*
 * Handles the mute entry of the feed long-press panel. Each show and each click is reported
 * through DotEventReporter with the same MobMuteEntryData fields, which differ only in the action
 * text "show" or "click". A click then opens one of three panels. While the avatar long-press mute
 * experiment is on, it takes the AppSettingsManager.showLoginDialog path. Otherwise it opens a
 * first-mute popup or a mute sheet, chosen by author.isMuted. Both popup paths use the same
 * callback, which stores the new mute state through the data repository module and passes the
 * result to PopupStateManager.fetchSubscriptionStatus.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Feed 长按面板中的静音入口：点击时上报埋点，并按实验开关与作者静音状态弹出对应面板
 */
class FeedLongPressHandler(
    panel: LongPressPanel,
    params: FeedActionParams,
    val fragment: Fragment,
    val context: Context,
) : BaseShareItem(panel, params) {

    override fun onClick(view: View) {
        // Without an aweme or its author, nothing is reported and no panel opens.
        val aweme = aweme ?: return
        val author = aweme.author ?: return
        val isMuted = FriendsMuteUtils.isAuthorMuted(author)
        val ef = fromPage
        val pageId = DotEventReporter.buildPageId(aweme)
        val followStatus = author.followStatus
        // The split type is "split_3" only while the experiment is on and "0" otherwise.
        // reportShowEvent computes it the same way, so show and click events carry matching
        // values.
        val splitType = if (FriendsMuteExperiment.isAvatarLongPressMuteEnabled()) "split_3" else "0"
        val baseData = MobMuteEntryData(isMuted, ef, "feed_panel", pageId, followStatus, "click", splitType)
        // The click is reported before any panel opens, whichever path follows.
        DotEventReporter.reportMuteEntry(baseData)
        if (FriendsMuteExperiment.isAvatarLongPressMuteEnabled()) {
            AppSettingsManager.showLoginDialog(
                context,
                fragment,
                author,
                FeedPanelSource.LONG_PRESS,
                null,
                baseData.copy(actionType = "show_step_2"),
            )
            // Returning here stops the experiment path from also opening the mute popups below.
            // Its data is the click data with actionType replaced by "show_step_2".
            return
        }
        if (!author.isMuted) {
            val popupData = MobMuteFirstPopupData(followStatus, ef, "feed_panel", pageId)
            AppSettingsManager.showMuteFirstPopup(
                null,
                null,
                fragment,
                popupData,
                FeedPanelSource.LONG_PRESS,
                MuteType.ALL,
                author,
            ) { bean ->
                val updated = EnhancedServerRegistry.dataRepositoryModule()
                    .updateMuteState(bean, MuteType.ALL)
                // Both callbacks apply MuteType.ALL to the returned bean and pass the updated
                // value on.
                PopupStateManager.fetchSubscriptionStatus(updated)
            }
        } else {
            AppSettingsManager.showMuteSheet(
                author,
                fragment,
                null,
                FeedPanelSource.LONG_PRESS,
                MuteType.ALL,
                null,
            ) { bean ->
                val updated = EnhancedServerRegistry.dataRepositoryModule()
                    .updateMuteState(bean, MuteType.ALL)
                PopupStateManager.fetchSubscriptionStatus(updated)
            }
        }
    }

    override fun reportShowEvent(imageView: ImageView, action: View, position: Int) {
        val aweme = aweme
        val isMuted = FriendsMuteUtils.isAuthorMuted(aweme?.author)
        val ef = fromPage
        val pageId = DotEventReporter.buildPageId(aweme)
        // Unlike onClick, the show event is still reported when the aweme or author is null, with
        // followStatus falling back to 0.
        val followStatus = aweme?.author?.followStatus ?: 0
        val splitType = if (FriendsMuteExperiment.isAvatarLongPressMuteEnabled()) "split_3" else "0"
        DotEventReporter.reportMuteEntry(MobMuteEntryData(isMuted, ef, "feed_panel", pageId, followStatus, "show", splitType))
    }
}
