/*
 * Dispatches one onClick callback to one of seventeen handlers, chosen by the integer type fixed
 * at construction, and casts the mutable target to the cell, adapter, holder or data class that
 * handler expects. A mismatched type and target pairing fails at the cast, and types outside 0 to
 * 16 do nothing. Most handlers log analytics rather than act on the click: mention-head shows,
 * collaboration panel and invite shows, IM share reports through the upvote config, and share
 * channel or item exposure. Share panel handlers also stamp the end time of entries in
 * ShareDurationRegistry, but only while that end is still 0.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.base.ui.cell.MentionBaseVerticalCell
import com.ss.android.ugc.aweme.business.caption.cell.TextCaptionMentionCell
import com.ss.android.ugc.aweme.business.repost.cell.RepostMentionHorizontalCell
import com.ss.android.ugc.aweme.business.sticker.cell.MentionStickerCell
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.AbsSharePanelPowerCell
import com.ss.android.ugc.aweme.share.improve.channel.RepostChannel
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell
import com.ss.android.ugc.aweme.ui.cell.publish.CollabInviteEditCell

/**
 * Listener shared by several cells and share panels; [type] selects the
 * handler that runs against [target].
 */
class CellClickListener(var target: Any?, val type: Int) : ClickListener {

    /**
     * The meaning of userType depends on the branch. Type 4 compares it to a hash code, types 9
     * and 11 need "5", type 10 needs "3", and the other branches ignore it.
     */
    override fun onClick(view: View, userType: String) {
        when (type) {
            // Type 0 returns early when the item or its member is null, so nothing is logged for
            // an empty cell.
            0 -> {
                // MentionBaseVerticalCell
                (this.target as MentionBaseVerticalCell).let { cell ->
                    val member = cell.item?.member ?: return
                    // A missing "enter_from" becomes "", and the same value is passed as both the
                    // enter-from and previous-page arguments.
                    val enterFrom = cell.mentionViewModel.args["enter_from"] as String? ?: ""
                    SocialSearchTracker.tagMentionHeadShow(member, enterFrom, enterFrom, cell.titleText, "", null, null, null, null)
                }
            }
            1 -> {
                // TextCaptionMentionCell
                (this.target as TextCaptionMentionCell).let { cell ->
                    val params = cell.mentionViewModel.args
                    // Unlike types 0 and 2, a missing member does not skip the report. A fresh
                    // MentionMember is sent instead, with the keyword and optional args passed
                    // through as they are.
                    SocialSearchTracker.tagMentionHeadShow(
                        cell.item?.member ?: MentionMember(),
                        params["enter_from"] ?: "",
                        params["previous_page"] ?: "",
                        "sticker_mention",
                        cell.mentionViewModel.keyword,
                        params["shoot_way"],
                        params["content_source"],
                        params["content_type"],
                        params["is_note"],
                    )
                }
            }
            // Type 2 mirrors type 0 but sends the fixed label "repost_mention" instead of the
            // cell's title text.
            2 -> {
                // RepostMentionHorizontalCell
                (this.target as RepostMentionHorizontalCell).let { cell ->
                    val member = cell.item?.member ?: return
                    val enterFrom = cell.mentionViewModel.args["enter_from"] as String? ?: ""
                    SocialSearchTracker.tagMentionHeadShow(member, enterFrom, enterFrom, "repost_mention", "", null, null, null, null)
                }
            }
            // Type 3 mirrors type 1 except that the last slot, where type 1 passes "is_note", is
            // always null.
            3 -> {
                // MentionStickerCell
                (this.target as MentionStickerCell).let { cell ->
                    val params = cell.mentionViewModel.args
                    SocialSearchTracker.tagMentionHeadShow(
                        cell.item?.member ?: MentionMember(),
                        params["enter_from"] ?: "",
                        params["previous_page"] ?: "",
                        "sticker_mention",
                        cell.mentionViewModel.keyword,
                        params["shoot_way"],
                        params["content_source"],
                        params["content_type"],
                        null,
                    )
                }
            }
            4 -> {
                // RepostChannel
                (this.target as RepostChannel).let { channel ->
                    if (userType == channel.hashCode().toString()) {
                        UpvoteServiceProxy.instance.getUpvoteConfig().reportImShare(
                            channel.sharePackage.aid,
                            channel.extras.getString("event_type", ""),
                        )
                    }
                }
            }
            5 -> {
                // CollabFeedInvitedCell
                (this.target as CollabFeedInvitedCell).let { cell ->
                    val params: Map<String, String> =
                        cell.viewModel.initInfo?.params ?: emptyMap()
                    val enterFrom = params["enter_from"] ?: ""
                    // The nullable cast lets a null item through, so every id below falls back to
                    // "". An item of another class throws at this cast.
                    val item = cell.item as CollabFeedItem?
                    val awemeId = item?.aweme?.aid ?: ""
                    val authorId = item?.aweme?.getAuthorUid() ?: ""
                    val strangerId = item?.user?.uid ?: ""
                    // A null item counts as not pending.
                    val isPending = item?.isPending == true
                    // This local shadows the userType parameter, so the logged user type comes
                    // from the view model params, not from the click.
                    val userType = params["user_type"] ?: ""
                    // runCatching swallows any exception from building or logging the event, so a
                    // logging failure never escapes onClick.
                    runCatching {
                        EventLogger.log(
                            "show_collabed_user",
                            CollabedUserShowParams(
                                if (isPending) 0 else 1, enterFrom, awemeId, authorId, strangerId, userType,
                            ),
                        )
                    }
                }
            }
            6 -> {
                // CollabFeedInvitedPendingCell
                (this.target as CollabFeedInvitedPendingCell).let { cell ->
                    val params: Map<String, String> =
                        cell.viewModel.initInfo?.params ?: emptyMap()
                    val enterFrom = params["enter_from"] ?: ""
                    val item = cell.item as CollabInvitedPendingItem?
                    val awemeId = item?.aweme?.aid ?: ""
                    val authorId = item?.aweme?.getAuthorUid() ?: ""
                    // Type 6 reports a collab panel show with fixed "collab_panel" and "show"
                    // values and an empty final argument; ids fall back to "" when the item is
                    // null.
                    CollabEventReporter.reportCollabPanelShow(
                        enterFrom, awemeId, authorId, "collab_panel", "show", "",
                    )
                }
            }
            7 -> {
                // CollabInviteEditCell
                (this.target as CollabInviteEditCell).let { cell ->
                    val params: Map<String, String> = cell.viewModel.params
                    // Here the enter-from value is read from the "previous_page" key, not from
                    // "enter_from".
                    val enterFrom = params["previous_page"] ?: ""
                    val item = cell.item as CollabInviteEditItem?
                    val userType = item?.userType ?: ""
                    val strangerId = item?.user?.uid ?: ""
                    // Only "all_user" invites carry an extra type; others report none.
                    val extraType =
                        if (item?.userType == "all_user") item?.extraType ?: "" else null
                    // The log call is wrapped in runCatching, so failures are swallowed as in type
                    // 5.
                    runCatching {
                        EventLogger.log(
                            "invite_collab_head_show",
                            InviteCollabHeadShowParams(enterFrom, userType, strangerId, extraType),
                        )
                    }
                }
            }
            // Type 8 invokes the config's onClickAction when one is set and does nothing
            // otherwise.
            8 -> {
                // ContactShareConfig
                (this.target as ContactShareConfig).let { config ->
                    config.onClickAction?.invoke()
                }
            }
            9 -> {
                // AbsSharePanelPowerCell
                if (userType == "5") {
                    (this.target as AbsSharePanelPowerCell).let { cell ->
                        val pkg = cell.defaultSource?.sharePackage
                        val aid = pkg?.extras?.getString("aid")
                        val eventType = pkg?.extras?.getString("event_type")
                        // The IM share is reported only for userType "5" with a non-null aid; a
                        // missing event type is sent as "".
                        if (aid != null) {
                            UpvoteServiceProxy.instance.getUpvoteConfig().reportImShare(
                                aid, eventType ?: "",
                            )
                        }
                    }
                }
                // This block runs whatever userType is. An end of 0L marks a duration that has not
                // been closed yet. A missing entry compares null to 0L, which is false, so it is
                // skipped. Both entries receive the same timestamp.
                if (ShareDurationRegistry.durations["click_to_im_show_duration"]?.end == 0L) {
                    // elapsedRealtime is monotonic and keeps counting during deep sleep, so the
                    // stamp is unaffected by wall-clock changes.
                    val ts = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_im_show_duration"]?.end = ts
                    ShareDurationRegistry.durations["im_ui_load_duration"]?.end = ts
                }
            }
            10 -> {
                // SharePanelHeadAdapter
                if (userType == "3") {
                    val aid = (this.target as SharePanelHeadAdapter).sharePanelViewModel.sharePackage?.extras?.getString("aid")
                    val eventType = (this.target as SharePanelHeadAdapter).sharePanelViewModel.sharePackage?.extras?.getString("event_type")
                    if (aid != null) {
                        UpvoteServiceProxy.instance.getUpvoteConfig().reportImShare(
                            aid, eventType ?: "",
                        )
                    }
                }
                if (ShareDurationRegistry.durations["click_to_im_show_duration"]?.end == 0L) {
                    val ts = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_im_show_duration"]?.end = ts
                    ShareDurationRegistry.durations["im_ui_load_duration"]?.end = ts
                }
            }
            11 -> {
                // AltSharePanelHeadAdapter
                if (userType == "5") {
                    val aid = (this.target as AltSharePanelHeadAdapter).sharePanelViewModel.sharePackage?.extras?.getString("aid")
                    val eventType = (this.target as AltSharePanelHeadAdapter).sharePanelViewModel.sharePackage?.extras?.getString("event_type")
                    if (aid != null) {
                        UpvoteServiceProxy.instance.getUpvoteConfig().reportImShareAlt(
                            aid, eventType ?: "",
                        )
                    }
                }
                if (ShareDurationRegistry.durations["click_to_im_show_duration"]?.end == 0L) {
                    val ts = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_im_show_duration"]?.end = ts
                    ShareDurationRegistry.durations["im_ui_load_duration"]?.end = ts
                }
            }
            12 -> {
                // ChannelButtonData
                ShareExposureLogger.logChannelShow((this.target as ChannelButtonData).channel)
                if (ShareDurationRegistry.durations["click_to_expose_duration"]?.end == 0L) {
                    val ts = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_expose_duration"]?.end = ts
                    ShareDurationRegistry.durations["ui_load_duration"]?.end = ts
                }
            }
            13 -> {
                // ChannelCellData
                ShareExposureLogger.logChannelShow((this.target as ChannelCellData).channel)
                if (ShareDurationRegistry.durations["click_to_expose_duration"]?.end == 0L) {
                    val ts = SystemClock.elapsedRealtime()
                    ShareDurationRegistry.durations["click_to_expose_duration"]?.end = ts
                    ShareDurationRegistry.durations["ui_load_duration"]?.end = ts
                }
            }
            14 -> {
                // SharePanelItemViewHolder
                (this.target as SharePanelItemViewHolder).let { holder ->
                    ShareExposureLogger.logItemShow(holder.panelItem)
                    holder.panelItem?.onExpose()
                }
            }
            15 -> {
                // SharePanelItem
                (this.target as SharePanelItem?).let { item ->
                    ShareExposureLogger.logItemShow(item)
                    item?.onExpose()
                }
            }
            16 -> {
                // CommentItemViewHolder
                (this.target as CommentItemViewHolder).let { holder ->
                    val commentId = holder.boundItem?.commentId
                    ShowEventReporter.trackShow(
                        ShowEventType.SHOW,
                        commentId,
                        holder.enterFrom,
                        holder.targetId,
                        holder.itemId,
                        holder.sourceTag,
                    )
                }
            }
        }
    }
}
