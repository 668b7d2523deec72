/*
 * Routes one click or show callback to one of twelve handlers chosen by the integer tag, so a
 * single listener class serves cells from several lists: bot center, book and movie topic search,
 * repost and upvote panels, and vibe messages. Each handler casts the stored cell to the type its
 * tag expects, reads the cell's bound item and view-model state, and sends named analytics events.
 * No handler reads the view or event arguments. The mutable cell must always match the kind,
 * because a mismatch throws ClassCastException at the cast. Beyond logging, the vibe message
 * handler sends a bubble event, and the upvote panel handler may also send an IM nudge.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.BotCenterCell
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.RecentlyAddCell
import com.ss.android.ugc.aweme.topic.book.creator.BookSearchItemCell
import com.ss.android.ugc.aweme.topic.book.recommend.BookRecommendItemCell
import com.ss.android.ugc.aweme.topic.book.recommend.BookRecommendSearchCell
import com.ss.android.ugc.aweme.topic.movie.creator.MovieSearchItemCell
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostViewMorePanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostViewMoreCell
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageCell

// Shared listener; [kind] selects which cell type [cell] holds and which handler runs.
open class RepostPanelClickListener(
    @JvmField var cell: Any,
    @JvmField val kind: Int
) : ClickListener12 {

    /**
     * Final, so subclasses cannot change the dispatch. A kind outside 0 to 11 matches no branch
     * and the call does nothing.
     */
    final override fun onClick(view: View, event: String) {
        when (kind) {
            0 -> handleBotCenterItemClick(this, view, event)
            1 -> handleRecentlyAddClick(this, view, event)
            2 -> handleBookSearchShow(this, view, event)
            3 -> handleBookRecommendItemClick(this, view, event)
            4 -> handleBookRecommendSearchShow(this, view, event)
            5 -> handleMovieSearchShow(this, view, event)
            6 -> handleCommentRepostPanelClick(this, view, event)
            7 -> handleCommentRepostViewMoreShow(this, view, event)
            8 -> handleUpvotePanelListShow(this, view, event)
            9 -> handleVibeMessageClick(this, view, event)
            10 -> handleRepostItemClick(this, view, event)
            11 -> handleRepostViewMoreClick(this, view, event)
        }
    }

    companion object {

        @JvmStatic
        fun handleRepostViewMoreClick(owner: RepostPanelClickListener, view: View, event: String) {
            // The cast throws if cell holds another type. A null item, or one that is not a
            // RepostReplyItem, ends the handler before anything is logged.
            val replyCell = owner.cell as RepostViewMoreCell
            val item = replyCell.item as RepostReplyItem? ?: return
            val buttonStatus = item.buttonStatus
            // Status 1 passes both checks, so it logs the view-more show and also reports the
            // hidden reply. Status 0 only logs, status 2 only reports the hide, and any other
            // value does neither.
            if (buttonStatus == 0 || buttonStatus == 1) {
                val params = replyCell.getListViewModel().listParams
                // Falls back to an empty string when the list has no params, while the other
                // view-model values are passed on even if null.
                val enterFrom = params?.mEventType ?: ""
                val enterMethod = replyCell.getListViewModel().getEnterMethod()
                val aggregateType = replyCell.getListViewModel().aggregateNoticeType
                val groupId = replyCell.getListViewModel().currentAweme?.aid
                val reposter = item.attachedRepost.user
                // The role defaults to 0 when the attached repost has no user, so the tracker
                // always gets an Int.
                val role = if (reposter != null) UserRoleHelper.getRole(reposter) else 0
                val reposterUid = item.attachedRepost.user?.uid
                val hasText = if (UpvoteHelper.hasVisibleText(item.attachedRepost)) 1 else 0
                // The gap between reply and base time, cut to Int. For example, replyTime 1500 and
                // baseTime 1000 give 500.
                val distance = (item.replyTime - item.baseTime).toInt()
                val repostId = item.attachedRepost?.upvoteId
                val pageTag = replyCell.getListViewModel().listTag
                // Arguments are positional: role and text flag come first, then the event name,
                // then the context values in the order the tracker expects.
                RepostEventTracker.trackReplyListAction(role, hasText, "ttsocial_repost_panel_view_more_replies_show", enterFrom, distance, enterMethod, aggregateType, groupId, reposterUid, repostId, pageTag)
            }
            if (buttonStatus == 1 || buttonStatus == 2) {
                replyCell.reportHideReplyShow(item.replyId)
            }
        }

        @JvmStatic
        fun handleRepostItemClick(owner: RepostPanelClickListener, view: View, event: String) {
            // A null item does not return early here. Every item-derived value becomes null and
            // the follow status falls back to 0, so the event is still logged with the list
            // context alone.
            val repostCell = owner.cell as BaseRepostCell
            val listParams = repostCell.getListViewModel().listParams
            val enterFrom = listParams?.mEventType ?: ""
            val enterMethod = repostCell.getListViewModel().getEnterMethod()
            val noticeType = repostCell.getListViewModel().aggregateNoticeType
            val groupId = repostCell.getListViewModel().currentAweme?.aid
            val item = repostCell.item as RepostItemWithId?
            val authorUid = item?.uiState?.user?.uid
            val author = item?.uiState?.user
            val followStatus = if (author != null) {
                UserRoleHelper.getRole(author)
            } else {
                0
            }
            val repostType = BaseRepostCell.getRepostActionType(item)
            val contentType = UserRoleHelper.getTextType(item?.uiState?.content)
            val repostId = item?.upvote?.upvoteId
            // A reply id exists only when the item is also a RepostMoreItem. Otherwise it is null,
            // and putIfNotNull leaves the key out.
            val replyId = (repostCell.item as? RepostMoreItem)?.replyStruct?.replyId
            val params = EventParams3()
            params.putSanitized("enter_from", enterFrom)
            params.putSanitized("enter_method", enterMethod)
            // Only aggregate_notice_type and reply_id go through putIfNotNull, so those two keys
            // are dropped when absent. The other keys all go through putSanitized.
            UserRoleHelper.putIfNotNull(params, "aggregate_notice_type", noticeType)
            params.putSanitized("group_id", groupId)
            params.putSanitized("author_uid", authorUid)
            // putInt takes the value before the key, the reverse of putSanitized.
            params.putInt(followStatus, "follow_status")
            params.putSanitized("repost_type", repostType)
            params.putSanitized("content_type", contentType)
            params.putSanitized("repost_id", repostId)
            UserRoleHelper.putIfNotNull(params, "reply_id", replyId)
            // Sends the collected map under the repost-view event name.
            EventLogger13.trackEventAll("ttsocial_repost_panel_repost_view", params.params)
        }

        @JvmStatic
        fun handleVibeMessageClick(owner: RepostPanelClickListener, view: View, event: String) {
            val messageCell = owner.cell as VibeMessageCell
            // Hands the bubble event to the cell with true. The cell decides what that sends.
            messageCell.sendBubbleEvent(true)
        }

        @JvmStatic
        fun handleUpvotePanelListShow(owner: RepostPanelClickListener, view: View, event: String) {
            // Runs up to five steps in order: the cell show, a user show for unfollowed
            // recommended users, the IM panel show, an optional nudge, and the quick-reply show.
            // Each step re-reads owner.cell and its item rather than reusing earlier locals.
            val panelCell = owner.cell as UpvotePanelListCell
            val panelItem = panelCell.item as UpvotePanelListItem?
            val upvote = panelItem?.upvote
            val enterFrom = panelItem?.params?.mEventType
            val commentId = panelCell.getCommentId()
            val groupId = panelCell.getAweme()?.aid
            val label = panelCell.getTimeLabel()
            val flagEnabled = ToggleFlag3.isEnabled()
            // Logged even when the item is null, with null upvote and event type. The label comes
            // from the cell's time label.
            RepostEventTracker.trackRecommendPanelCellShow(enterFrom, upvote, commentId, groupId, label, flagEnabled)
            if (panelItem != null) {
                val struct = panelItem.upvote
                // The user show and recordShow happen only when the upvote is present and
                // isUnfollowedRecommendMaf accepts it.
                if (struct != null && UpvoteListUtils.isUnfollowedRecommendMaf(struct)) {
                    val user = panelItem.upvote.user
                    if (user != null) {
                        RepostEventTracker.trackUserShow(user, EnterEventType.SHOW, panelItem.params?.mEventType)
                        CurrentUser.recordShow("1", user.uid)
                    }
                }
            }
            val listItem = (owner.cell as UpvotePanelListCell).item as UpvotePanelListItem?
            val enterFrom2 = listItem?.params?.mEventType
            val enterMethod = panelCell.getEnterMethod()
            val relationTag = panelCell.getRelationTag()
            val currentAweme = panelCell.getAweme()
            val upvote2 = ((owner.cell as UpvotePanelListCell).item as UpvotePanelListItem?)?.upvote
            // Logged with the fixed action "show" for every cell, before any nudge logic.
            RepostEventTracker.trackRepostPanelIm(enterFrom2, enterMethod, "show", relationTag, currentAweme, upvote2)
            val cell = owner.cell as UpvotePanelListCell
            val item = cell.item as UpvotePanelListItem?
            if (item != null) {
                val user = item.upvote.user
                if (user != null) {
                    val lightService = ServiceLocator.getIMService(false).lightInteractService
                    // The nudge path needs both the light-interaction service's approval for this
                    // uid and a mutual follow.
                    if (lightService.canInteract(user.uid) &&
                        user.followStatus == FollowStatus2.FOLLOW_MUTUAL.value) {
                        val buttonLazy = cell.relationButtonLazy
                        // Reading value forces the lazy relation button to be created, since its
                        // tracker and context are needed below.
                        val relationButton = buttonLazy.value
                        // The page key falls back to an empty string, so it can join the report
                        // key.
                        val nudgeKey = cell.getRelationImService().pageKey(cell.listTag) ?: ""
                        val pageKey = cell.listTag
                        val toUid = user.uid
                        val fromUid = ServiceManager.get().getService<IUserService>(IUserService::class.java).currentUserID
                        // Uses the debug info when it is non-empty, otherwise the default type
                        // "nudge".
                        val nudgeType = cell.getRelationImService().getImDebugInfo(nudgeKey)
                                .ifEmpty { "nudge" }
                        // Null when the button has no tracker or the tracker returns something
                        // other than a RelationRequest. Request id and source are then passed as
                        // null.
                        val source = relationButton.tracker?.invoke() as? RelationRequest
                        val reporter = cell.getRelationImService().getImSender(AwemeTypeSet.typeOf(relationButton.context))
                        // Joins recipient uid, current user id, list tag and page key in that
                        // order with no separator. For example, "12", "34", "tag" and "k" give
                        // "1234tagk".
                        val reportKey = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(toUid)
                                .append(fromUid)
                                .append(pageKey)
                                .append(nudgeKey)
                        )
                        // The three middle nulls are passed positionally. Only the key, request
                        // info and nudge type carry values.
                        reporter.report(reportKey, source?.requestId, source?.source, null, null, null, nudgeType)
                        val service = cell.getRelationImService()
                        val upvoteId = item.upvote.upvoteId
                        // The same page key lookup as above, repeated with the same empty-string
                        // fallback before the sent-nudge check.
                        var dmKey = cell.getRelationImService().pageKey(cell.listTag)
                        if (dmKey == null) {
                            dmKey = ""
                        }
                        val listTag = cell.listTag
                        var targetUid = user.uid
                        if (targetUid == null) {
                            targetUid = ""
                        }
                        val curUserId = (ServiceLocator5.instance.get() as UserSession2).getCurUserId() ?: ""
                        // The lookup is keyed by upvote id, page key, list tag, target uid and
                        // current user id, with null ids replaced by empty strings.
                        val nudgeSent = service.hasSentNudge(upvoteId, dmKey, listTag, targetUid, curUserId)
                        // Only send a nudge when none has been recorded for this upvote yet.
                        if (!nudgeSent) {
                            val streakService = ServiceLocator.getIMService(false).imNudgeAndStreakService
                            val location = VideoLikeListSource.RECOMMEND_PANEL
                            var to = user.uid
                            if (to == null) {
                                to = ""
                            }
                            // Stays empty when the cell has no aweme or the aweme has no aid, so
                            // sendNudge always gets a non-null string.
                            var aid = ""
                            val aweme = cell.getAweme()
                            if (aweme != null) {
                                val aidVal = aweme.aid
                                if (aidVal != null) {
                                    aid = aidVal
                                }
                            }
                            // The nudge is tagged with the recommend-panel source, plus the target
                            // uid and video id.
                            streakService.sendNudge(location, to, aid)
                        }
                    }
                }
            }
            val cell2 = owner.cell as UpvotePanelListCell
            val item2 = cell2.item as UpvotePanelListItem?
            val user2 = item2?.upvote?.user
            // The quick-reply show is logged only for a user whose followStatus equals 2. This is
            // independent of whether a nudge was sent.
            if (user2 != null && user2.followStatus == 2) {
                val stickerLazy = StickerRepository4.cacheVersionLazy
                val sticker = stickerLazy.value
                val logActions: String?
                if (EmojiReactionConfig.isInGroup()) {
                    logActions = ListUtils10.joinEmojiNames(cell2.getEmojis())
                } else if (sticker != null) {
                    logActions = sticker.sticker?.name
                } else {
                    logActions = null
                }
                val params3 = (cell2.item as UpvotePanelListItem?)?.params
                val listEventType = params3?.mEventType
                val currentEnterFrom = cell2.getEnterMethod()
                val currentAweme2 = cell2.getAweme()
                val upvote3 = (cell2.item as UpvotePanelListItem?)?.upvote
                // Uses the cell's enter method in the enter-from position, alongside the list
                // event type.
                RepostEventTracker.trackRepostQuickReply(listEventType, currentEnterFrom, "show", currentAweme2, logActions, upvote3)
            }
        }

        @JvmStatic
        fun handleCommentRepostViewMoreShow(owner: RepostPanelClickListener, view: View, event: String) {
            // A null item returns with no event. The list view model may be null, which leaves
            // enter-from and group id null.
            val viewMoreCell = owner.cell as CommentRepostViewMorePanelCell
            val item = viewMoreCell.item as CommentRepostViewMoreItem? ?: return
            val uid = item.upvote.user?.uid
            val listParams = viewMoreCell.listViewModel?.listParams
            val enterFrom = listParams?.mEventType
            val groupId = viewMoreCell.listViewModel?.currentAweme?.aid
            // Status 0 logs only the view-more show. Status 2 logs only the hide show. Any other
            // status logs both.
            if (item.status != 2) {
                // Each Pair holds the value first and the key second.
                EventLogger13.trackEventPairs(
                    "ttsocial_repost_panel_view_more_show",
                    Pair(enterFrom, "enter_from"),
                    Pair("recommend_panel", "enter_method"),
                    Pair(groupId, "group_id"),
                    Pair(uid, "reposter_uid")
                )
            }
            // The hasShown flag on the cell limits the hide-show event to once per cell, until
            // something resets the flag.
            if (item.status != 0 && !viewMoreCell.hasShown) {
                viewMoreCell.hasShown = true
                RepostEventTracker.trackRepostPanelHideShow(enterFrom, groupId, uid)
            }
        }

        @JvmStatic
        fun handleCommentRepostPanelClick(owner: RepostPanelClickListener, view: View, event: String) {
            val panelCell = owner.cell as CommentRepostPanelCell
            val item = panelCell.item as CommentRepostPanelItem?
            val repost = item?.commentRepost ?: return
            val params = panelCell.getVideoItemParams()
            val enterFrom = params?.mEventType
            val commentId = repost.carrierId
            val groupId = panelCell.getAweme()?.aid
            // Uses the fixed label "comment" where the upvote panel passes the cell's time label.
            // The repost's carrier id stands in as the comment id.
            RepostEventTracker.trackRecommendPanelCellShow(enterFrom, repost, commentId, groupId, "comment", ToggleFlag3.isEnabled())
        }

        @JvmStatic
        fun handleMovieSearchShow(owner: RepostPanelClickListener, view: View, event: String) {
            val topicCell = owner.cell as MovieSearchItemCell
            val holder = topicCell.item as TopicHolder? ?: return
            // Returns unless visible is exactly false. A null visible flag also stops here, so
            // trending words are logged only for items explicitly marked not visible.
            if (holder.visible != false) return
            val trackParams = (owner.cell as MovieSearchItemCell).item as TopicHolder?
            EventLogger13.trackEventAll("trending_words_show", trackParams?.eventParams?.params)
        }

        @JvmStatic
        fun handleBookRecommendSearchShow(owner: RepostPanelClickListener, view: View, event: String) {
            // When visible is false, it logs the trending-words show and stops. When visible is
            // true or null, or the item is missing, it logs a topic click instead.
            val searchItem = (owner.cell as BookRecommendSearchCell).item as TopicHolder?
            if (searchItem?.visible == false) {
                val params = (owner.cell as BookRecommendSearchCell).item as TopicHolder?
                EventLogger13.trackEventAll("trending_words_show", params?.eventParams?.params)
                return
            }
            val topicCell = owner.cell as BookRecommendSearchCell
            val topicItem = topicCell.item as TopicHolder?
            val topicId = topicItem?.rawInfo?.id
            val topicCell2 = owner.cell as BookRecommendSearchCell
            val topicItem2 = topicCell2.item as TopicHolder?
            val topicTitle = topicItem2?.rawInfo?.title
            // The page name "topic_recommend_page" separates this click from the item-cell click
            // below.
            TopicEventTracker.trackTopicClick("topic_recommend_page", topicId, topicTitle)
        }

        @JvmStatic
        fun handleBookRecommendItemClick(owner: RepostPanelClickListener, view: View, event: String) {
            val topicCell = owner.cell as BookRecommendItemCell
            val topicItem = topicCell.item as TopicHolder?
            val topicId = topicItem?.rawInfo?.id
            val topicCell2 = owner.cell as BookRecommendItemCell
            val topicItem2 = topicCell2.item as TopicHolder?
            val topicTitle = topicItem2?.rawInfo?.title
            // Logged even with a null item, in which case id and title are both null.
            TopicEventTracker.trackTopicClick("topic_detail", topicId, topicTitle)
        }

        @JvmStatic
        fun handleBookSearchShow(owner: RepostPanelClickListener, view: View, event: String) {
            val topicCell = owner.cell as BookSearchItemCell
            val topicItem = topicCell.item as TopicHolder?
            val notVisible = topicItem?.visible == false
            // A null item gives notVisible false and returns, the same as a visible item. Only
            // visible == false reaches the log.
            if (!notVisible) {
                return
            }
            val topicCell2 = owner.cell as BookSearchItemCell
            val topicItem2 = topicCell2.item as TopicHolder?
            val eventParams = topicItem2?.eventParams?.params
            EventLogger13.trackEventAll("trending_words_show", eventParams)
        }

        @JvmStatic
        fun handleRecentlyAddClick(owner: RepostPanelClickListener, view: View, event: String) {
            val addCell = owner.cell as RecentlyAddCell
            // Returns on a null item. Null args leave enter-from, enter-method and page type null.
            val item = addCell.item as RecentlyAddItem? ?: return
            val args = item.args
            val enterFrom = args?.enterFrom
            val enterMethod = args?.enterMethod
            val pageType = args?.pageType
            val bot = item.bot
            // The bot id is sent as a string.
            val botId = bot.botId.toString()
            val botName = bot.botName
            // Page type falls back to an empty string. The location is fixed to "top_cell" and the
            // category is empty.
            EventReporter10.reportSubbotIconShow(enterFrom, enterMethod, pageType ?: "", botId, botName, "top_cell", "")
        }

        @JvmStatic
        fun handleBotCenterItemClick(owner: RepostPanelClickListener, view: View, event: String) {
            val botCell = owner.cell as BotCenterCell
            // Same flow as the recently-added handler, with a different item type.
            val item = botCell.item as BotCenterItem? ?: return
            val args = item.args
            val enterFrom = args?.enterFrom
            val enterMethod = args?.enterMethod
            val pageType = args?.pageType
            val bot = item.bot
            val botId = bot.botId.toString()
            val botName = bot.botName
            // Differs from the recently-added report only in the "tab_page" location and in
            // passing the item's category.
            EventReporter10.reportSubbotIconShow(enterFrom, enterMethod, pageType ?: "", botId, botName, "tab_page", item.category)
        }
    }
}
