/*
 * Maps each BlockKeywordsAction to the Fragment that shows that admin or moderation settings page,
 * or to null when no page should open. Most pages are held in lazy fields, so each is built on
 * first request and the same instance comes back for later requests to the same factory. A few
 * actions build a new fragment on every call, and some ask services from ServiceLocator to build
 * their page. The DISMISS action runs the supplied mOnDismiss callback instead of returning a
 * page, and the same callback is handed to several of the cached fragments.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.gift.IGiftReminderService
import com.bytedance.android.livesdk.adminsetting.LiveAISummaryFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentAddBlockKeywordsOptFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentBlockKeywordsOptFragment
import com.bytedance.android.livesdk.adminsetting.LiveManageListFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment
import com.bytedance.android.livesdk.markviewer.AddMarkedViewerFragmentSheet
import com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * One factory instance owns its cache of fragments, so a caller that creates a new factory also
 * gets new fragment instances.
 */
class AdminPageFactory(
    private val mDataChannel: DataChannel?,
    private val mSectionTitle: String,
    private val mOnDismiss: () -> Unit
) {
    /**
     * Each lazy fragment is created on its first request and then reused, so repeated requests for
     * one action return one object.
     */
    private val _guideFragment by lazy { LiveAdminSettingGuideSheet() }
    private val _manageListFragment by lazy {
        LiveManageListFragment()
    }
    private val _commentSettingFragment by lazy {
        CommentSettingFragment(
            mOnDismiss
        )
    }
    private val _filterCommentFragment by lazy { LiveFilterCommentFragment() }
    private val _blockKeywordsFragment by lazy { LiveBlockKeywordsFragment() }
    private val _moderatorListFragment by lazy { ModeratorManageFragment(mOnDismiss) }
    private val _manageModeratorFragment by lazy {
        ManageModeratorFragment(
            mOnDismiss,
            mShowMute = true,
            mShowKeywords = true
        )
    }
    private val _liveRankSwitchFragment by lazy { LiveRankSwitchFragment() }
    private val _pollAndGiftVoteFragment by lazy { PollFloatFragment() }
    /**
     * This field is not lazy: the service lookup and fragment creation run when the factory is
     * constructed, even if GIFT_REMINDER is never requested.
     */
    private val _giftReminderFragment =
        ServiceLocator.getService(IGiftReminderService::class.java).createGiftReminderFragment(1)
    private val _temporaryMuteFragment by lazy {
        TemporaryMuteFragment(
            mOnDismiss
        )
    }

    /**
     * Returns a cached instance, a newly built fragment or null; callers must handle null for
     * DISMISS and for any action not listed.
     */
    fun createFragment(blockKeywordsAction: BlockKeywordsAction): Fragment? =
        when (blockKeywordsAction) {
            BlockKeywordsAction.GUIDE -> _guideFragment
            BlockKeywordsAction.MODERATOR_LIST -> _moderatorListFragment
            BlockKeywordsAction.COMMENT_SETTING -> _commentSettingFragment
            BlockKeywordsAction.FILTER_COMMENT -> _filterCommentFragment
            BlockKeywordsAction.BLOCK_KEYWORDS -> _blockKeywordsFragment
            // The keyword option pages are built new on each call rather than cached, so no state
            // carries over between requests.
            BlockKeywordsAction.BLOCK_KEYWORDS_OPT -> LiveCommentBlockKeywordsOptFragment(null)
            BlockKeywordsAction.ADD_BLOCK_KEYWORDS -> LiveCommentAddBlockKeywordsOptFragment(null)
            BlockKeywordsAction.LIVE_RANK_SWITCH -> _liveRankSwitchFragment
            BlockKeywordsAction.MANAGE_MODERATOR -> _manageModeratorFragment
            // MUTE and BLOCK share one cached LiveManageListFragment, and each call rewrites
            // listType, so the most recent request decides it. For example, a request for BLOCK
            // after MUTE sets 3 on the instance already returned for MUTE.
            BlockKeywordsAction.MUTE -> _manageListFragment.apply { listType = 2 }
            BlockKeywordsAction.BLOCK -> _manageListFragment.apply { listType = 3 }
            BlockKeywordsAction.TEMPORARY_MUTE -> _temporaryMuteFragment
            BlockKeywordsAction.GIFT_REMINDER -> _giftReminderFragment
            BlockKeywordsAction.POLL_AND_GIFT_VOTE -> _pollAndGiftVoteFragment
            BlockKeywordsAction.EDIT_MODERATOR_PERMISSION -> ModeratorPermissionEditFragment()
            BlockKeywordsAction.COMMUNITY_FLAGGED_FILTER ->
                ServiceLocator.getService(IAdminSettingService::class.java).createCommunityFlaggedManageSheet()

            BlockKeywordsAction.AI_SUMMARY -> LiveAISummaryFragment()
            BlockKeywordsAction.AI_REPLY_ASSISTANT ->
                ServiceLocator.getService(IBroadcastService::class.java).createAIReplySettingFragment("")
            // A new sheet is built on each call, and its arguments set the SHOWS_SHEET flag to
            // false before it is attached.
            BlockKeywordsAction.MARKED_VIEWER_LIST -> MarkedViewerListFragmentSheet().apply {
                arguments =
                    Bundle().apply { putBoolean("com.bytedance.android.live.design.view.sheet.SHOWS_SHEET", false) }
            }

            BlockKeywordsAction.ADD_MARKED_VIEWER -> AddMarkedViewerFragmentSheet().apply {
                arguments =
                    Bundle().apply { putBoolean("com.bytedance.android.live.design.view.sheet.SHOWS_SHEET", false) }
            }

            BlockKeywordsAction.LOCATION_SCOPE_SETTING -> LiveLocationScopeSettingFragment()
            // DISMISS calls mOnDismiss first and then yields null, so the caller gets no page;
            // unlisted actions also yield null but do not call the callback.
            BlockKeywordsAction.DISMISS -> {
                mOnDismiss.invoke()
                null
            }
            else -> null
        }
}
