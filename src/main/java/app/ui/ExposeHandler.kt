/*
 * Dispatches an exposure callback to one of eight handlers picked by the fixed kind. Each handler
 * casts the untyped owner to the cell or holder type it expects. Each reads the owner's current
 * item and, when the fields it needs are present, reports a show event, sends a request or
 * refreshes the cell. Missing items or users skip that work without error. The view and string
 * arguments are passed along, but no handler reads them, and the owner must match its kind's type
 * when called or the cast throws.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexDedupExp
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.relation.auth.widget.cell.AuthMaFPowerCell
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell
import com.ss.android.ugc.aweme.relation.usercard.cell.BasePowerCell
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerCell
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchCell
import kotlin.jvm.internal.AwS258S0300000_12
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS91S1000000_12

class ExposeHandler(var owner: Any?, val kind: Int) : ClickListener12 {
    override fun onClick(view: View?, str: String) {
        // Kinds outside 0 to 7 do nothing.
        when(kind) {
            0 -> onExposeCard(view, str)
            1 -> onExposeSearchResult(view, str)
            2 -> onExposeMutual(view, str)
            3 -> onExposeProfileViewer(view, str)
            4 -> onExposeRelationSearch(view, str)
            5 -> onExposeRecSwipe(view, str)
            6 -> onExposeBasePowerCell(view, str)
            7 -> onExposeStory(view, str)
        }
    }

    /**
     * Needs the item, its trackInfo and its user; both the request and the SHOW event take
     * enterFrom, pageId, groupId and extra from the same trackInfo.
     */
    private fun onExposeCard(view: View?, str: String) {
        val presenter = owner as AuthMaFPowerCell
        val item = presenter.item
        if (item != null) {
            val trackInfo = item.trackInfo
            if (trackInfo != null) {
                val user = presenter.item?.user
                if (user != null) {
                    // A missing rank is sent as 0.
                    FollowCardRequest(trackInfo.enterFrom, user, trackInfo.pageId, trackInfo.groupId, trackInfo.extra, presenter.item?.rank ?: 0, 64).execute(null)
                    val data = EventBuilder10(0)
                    data.setEnterFrom(trackInfo.enterFrom)
                    data.setPageId(trackInfo.pageId)
                    data.setGroupId(trackInfo.groupId)
                    // A null extra is stored as an empty string.
                    data.extra = trackInfo.extra ?: ""
                    data.cardType = CardType10.CARD
                    // prepare runs before the action type and user are set, and report runs last,
                    // after both.
                    data.prepare()
                    data.actionType = ActionType.SHOW
                    data.setUser(user)
                    data.report()
                }
            }
        }
    }

    private fun onExposeSearchResult(view: View?, str: String) {
        val presenter = owner as SearchFriendCell
        // The event fires even with no item bound, using an empty map in place of the log info;
        // the item is exposed only when present.
        EventTracker43.trackEventAll("search_result_show", presenter.item?.logInfo ?: emptyMap())
        val item = presenter.item
        if (item != null) {
            SearchFriendCell.exposeItem(item, ActionType.SHOW)
        }
    }

    private fun onExposeMutual(view: View?, str: String) {
        val presenter = owner as MutualRelationCell
        // Logs the absolute adapter position before any request, even when no item is bound.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("on simple expose for ").append(presenter.getAbsoluteAdapterPosition()))
        if (presenter.item != null) {
            // Sends the item's user and source; no request is made when the item is null.
            MutualFollowRequest(presenter.item!!.user, presenter.item!!.source).execute(null)
        }
    }

    private fun onExposeProfileViewer(view: View?, str: String) {
        val presenter = owner as ProfileViewerCell
        // Reports the show first, whether or not the viewer's user is known.
        presenter.reportShow(ActionType.SHOW)
        run {
            val user = presenter.item?.viewerInfo?.user
            if (user != null) {
                val unreadView = presenter.unreadView
                val unreadList = presenter.item?.unreadList
                // Counts unread items only while the unread badge is visible and the list exists;
                // for example, a visible badge with 3 unread gives 3, and a hidden badge gives 0.
                val unreadCount = if (unreadView != null && (unreadView.visibility == View.VISIBLE) && unreadList != null) unreadList.size else 0
                val enterFrom = presenter.viewerParams.enterFrom ?: ""
                // With the gate on, the lazy holder's page value is sent as a string; with it off,
                // that argument is null.
                if (PrivacyGate.isEnabled()) {
                    EventTracker17.reportExposure(unreadCount, enterFrom, user.uid, AwemeIdUtils.getFollowStatus(user), presenter.lazyPageHolder.lazyValue.value.toString())
                } else {
                    EventTracker17.reportExposure(unreadCount, enterFrom, user.uid, AwemeIdUtils.getFollowStatus(user), null)
                }
            }
        }

        // The activity-status report uses the same gate and is sent even when the user id is null.
        if (PrivacyGate.isEnabled()) {
            val params = ActivityStatusParams(presenter.currentLifecycleOwner)
            params.source = ActivityStatusSource.PROFILE_VISITOR_LIST
            params.sourceTag = presenter.viewerSource
            params.userId = presenter.item?.viewerInfo?.user?.uid
            ContactEventReporter.send(params)
        }

        if (presenter.shouldRefresh()) {
            presenter.refresh()
        }
        if (AlveVexDedupExp.enabled) {
            presenter.item?.viewerInfo?.let { info ->
                val lastViewTime = info.lastViewTime
                // lastViewTime is divided by 1000000 with integer division before it is sent.
                AlveVexServiceProxy.pushEvent(FollowEvent2(
                    "ProfileViewer",
                    (owner as ProfileViewerCell).item?.viewerInfo?.user?.uid,
                    lastViewTime / 1000000, 2))
            }
        }

        // Posts a task to the UI thread with the enter-from value read at this moment.
        UiThreadExecutor.runOnUi(AwS91S1000000_12((owner as ProfileViewerCell).viewerParams.enterFrom, 0))

        if (TtSocialSubtitleHolder.isEnabled()) {
            run {
                val user = presenter.item?.viewerInfo?.user
                val unreadList = presenter.item?.unreadList
                if (user != null && unreadList != null) {
                    val unreadCount = unreadList.size
                    // Reports unread posts only for one or more unread items with the badge
                    // visible, whereas the earlier exposure report sends 0 in the other cases.
                    if (unreadCount >= 1) {
                        val unreadView = presenter.unreadView
                        if (unreadView != null && unreadView.visibility == View.VISIBLE) {
                            val params = ParamsBuilder()
                            params.putSanitized("enter_from", "profile_visitor_list")
                            params.putInt(unreadCount, "unread_num")
                            params.putSanitized("to_user_id", user.uid)
                            params.putSanitized("follow_status", AwemeIdUtils.getFollowStatus(user))
                            EventTracker43.trackEventAll("unread_post_show", params.params)
                        }
                    }
                }
            }
        }

        // Nickname and uid are each printed as null when missing.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("the expose cell's is ").append((owner as ProfileViewerCell).item?.viewerInfo?.user?.nickname).append(" : ").append((owner as ProfileViewerCell).item?.viewerInfo?.user?.uid))
    }

    private fun onExposeRelationSearch(view: View?, str: String) {
        val presenter = owner as RelationSearchCell
        val user = presenter.item?.user
        // Rank falls back to 0 and is sent as a string, for example "0".
        val position = presenter.item?.rank ?: 0
        if (user != null) {
            val params = ParamsBuilder()
            params.putSanitized("enter_from", presenter.getEnterFrom())
            params.putSanitized("to_user_id", user.uid)
            // Follow status 1 maps to single, 2 to mutual, and any other value to an empty string.
            params.putSanitized("follow_status", when(user.followStatus) {
                1 -> "single"
                2 -> "mutual"
                else -> ""
            })
            params.putSanitized("rank", position.toString())
            val matchedFriendStruct: MatchedFriendStruct? = user.getMatchedFriendStruct()
            // has_label is "1" only when the user has a matched friend struct with a non-null
            // recType.
            params.putSanitized("has_label",
                if (matchedFriendStruct != null && matchedFriendStruct.recType != null) "1" else "0")
            EventTracker43.trackEventAll("fans_following_page_search_result_show", params.params)
            // Runs after the event is tracked, with the SHOW action.
            presenter.openRelationLabelSheet(user, ActionType.SHOW)
        }
    }

    private fun onExposeRecSwipe(view: View?, str: String) {
        val presenter = owner as RecSwipeCardBaseAdapter
        val viewModel: RecSwipeViewModel = presenter.model
        val actionType = ActionType.SHOW
        // Each action type launches its own task on the view model; SEEN and DISAPPEAR also bump a
        // shared counter in TrackCounter and log its new value.
        when (actionType) {
            ActionType.SEEN -> {
                val counters = TrackCounter.counters
                counters._seenCount++
                TaskLauncher.launch(AwS258S0300000_12(viewModel, actionType, null, 31))
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("BigCard Seen:").append(null as String?).append(", count:  ").append(counters._seenCount))
            }
            ActionType.SHOW -> {
                // The SHOW branch launches its task without touching the counters.
                TaskLauncher.launch(AwS406S0200000_12(viewModel, actionType, 91))
            }
            ActionType.DISAPPEAR -> {
                val counters = TrackCounter.counters
                counters._disappearCount++
                TaskLauncher.launch(AwS258S0300000_12(viewModel, actionType, 0L, null, 32))
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("BigCard Disappear:").append(null as String?).append(", count: ").append(counters._disappearCount))
            }
            else -> {
                Logger3.log("RecSwipeViewModel", "Invalid Action Type")
            }
        }
    }

    private fun onExposeBasePowerCell(view: View?, str: String) {
        val presenter = owner as BasePowerCell
        val element = presenter.getItem()
        if (element != null) {
            // Does nothing when getItem returns null; otherwise it rebinds the cell's view with
            // its current item.
            presenter.refreshCell(presenter.getCellView(), element, true)
        }
    }

    /**
     * Tracks story_show only when the story id, the aweme, its author and the story repository are
     * all present.
     */
    private fun onExposeStory(view: View?, str: String) {
        val presenter = owner as ClickHolder
        val story = presenter.storyId
        if (story != null) {
            val aweme = presenter.aweme
            if (aweme != null) {
                val anchor = aweme.author
                if (anchor != null) {
                    val storyRepository = StoryServiceDelegate.instance.storyRepository
                    if (storyRepository != null) {
                        // The request id is read from the owner again and may be null.
                        storyRepository.track("story_show", story, anchor, (owner as ClickHolder).aweme?.requestId)
                    }
                }
            }
        }
    }
}
