package Y

import android.text.TextUtils
import app.ui.BaseBadgeTask
import app.ui.ContainerStateBase
import app.ui.ContentType4
import app.ui.Consumer2
import app.ui.HotSwapController
import app.ui.InboxEntryType
import app.ui.ListReporter
import app.ui.ListUtils17
import app.ui.AddYoursTracker
import app.ui.AwemeFactory
import app.ui.DMState
import app.ui.ExploreLoadMonitor
import app.ui.LongPair
import app.ui.Logger16
import app.ui.ProfileFragmentHolder
import app.ui.StoryDetailTracker
import app.ui.StoryFeedAssembler
import app.ui.StoryPageCallback
import app.ui.Subject
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.BadgeBackgroundClearCfg
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isStoryPacked
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.story.UserStoryResponse
import com.ss.android.ugc.aweme.story.experiment.CommentDisappearingFixKillSwitch
import com.ss.android.ugc.aweme.story.feed.immersive.dm.StoryQuickDMBottomBarAssem
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS259S0000000_25

// One consumer class shared by several callbacks; [index] selects which one runs.
class ConsumerDispatch(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val index: Int
) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                TraceLogger.begin("FriendsDetailBottomBarQuickDMAssem@abc8.onBind\$1")
                val dMState = value as DMState
                if (dMState.aweme?.aid == (first as Aweme?)?.aid && dMState.isVisible) {
                    (second as FriendsDetailBottomBarQuickDMAssem).updateVisibility(true)
                } else {
                    (second as FriendsDetailBottomBarQuickDMAssem).updateVisibility(false)
                }
                (second as FriendsDetailBottomBarQuickDMAssem).handleDmClick()
                TraceLogger.end("FriendsDetailBottomBarQuickDMAssem@abc8.onBind\$1")
            }
            1 -> {
                TraceLogger.begin("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$6")
                ExploreLoadMonitor.report(false)
                (first as ValueBox<ExploreAwemeList>).element?.let {
                    it.hasPendingChange = false
                }
                (second as Subject<*>).onError(value as Throwable? ?: Throwable("chunk error"))
                TraceLogger.end("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$6")
            }
            2 -> {
                TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$4")
                (first as ValueBox<ExploreTopicAwemeListResponse>).element?.let {
                    it.pending = false
                }
                (second as Subject<*>).onError(value as Throwable? ?: Throwable("chunk error"))
                TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$4")
            }
            3 -> {
                TraceLogger.begin("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim\$1\$onSmartResult\$1")
                (first as FeedAvatarLiveAssem).prerenderState = 3
                if (!(first as FeedAvatarLiveAssem).smartJudgeDone) {
                    (second as Function0<*>).invoke()
                }
                TraceLogger.end("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim\$1\$onSmartResult\$1")
            }
            4 -> {
                TraceLogger.begin("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim\$1\$onSmartResult\$3")
                if (!(first as FeedAvatarLiveAssem).smartJudgeDone) {
                    (second as Function0<*>).invoke()
                }
                TraceLogger.end("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim\$1\$onSmartResult\$3")
            }
            5 -> {
                TraceLogger.begin("StoryAvatarDetailModel@7f57.refreshList\$1")
                val response = value as UserStoriesResponse
                AddYoursTracker.setStage(249372176, 5)
                AddYoursTracker.putParam(249372176, "is_request", 1)
                (first as StoryPageCallback?)?.onPageSelected(16)
                val state = second as ContainerStateBase
                state.awemes.clear()
                var aweme: Aweme? = null
                val awemes = response.awemes
                if (awemes != null) {
                    aweme = ListUtils17.firstOrNull(awemes)
                    if (aweme != null) {
                        if (!isStoryPacked(aweme)) {
                            StoryFeedAssembler.prepareAweme(aweme, response.extra.logid, true)
                        }
                        state.awemes.add(aweme)
                        AwemeFactory.register(aweme, aweme.requestId, true)
                        ListReporter.report(
                            ContentType4.STORY,
                            InboxEntryType.DEFAULT,
                            Collections.singletonList(aweme.author),
                            AFwS259S0000000_25.`get$arr$`(474)
                        )
                    }
                }
                for (listener in state.mNotifyListeners) {
                    listener.onSuccess()
                }
                StoryDetailTracker.track(aweme)
                TraceLogger.end("StoryAvatarDetailModel@7f57.refreshList\$1")
            }
            6 -> {
                TraceLogger.begin("StoryAvatarDetailModel@7f57.refreshList\$2")
                (first as StoryPageCallback?)?.onPageSelected(32)
                for (listener in (second as ContainerStateBase).mNotifyListeners) {
                    listener.onFailed(value as? Exception)
                }
                StoryDetailTracker.track(null as Aweme?)
                AddYoursTracker.finish(249372176, false)
                TraceLogger.end("StoryAvatarDetailModel@7f57.refreshList\$2")
            }
            7 -> {
                TraceLogger.begin("StoryAvatarDetailModel@7f57.refreshRevealStories\$1")
                val response = value as UserStoryResponse
                AddYoursTracker.setStage(249372176, 5)
                AddYoursTracker.putParam(249372176, "is_request", 1)
                (first as StoryPageCallback?)?.onPageSelected(16)
                val state = second as ContainerStateBase
                state.awemes.clear()
                val aweme = Aweme().apply {
                    aid = "reveal_story"
                    userStory = response.userStory
                }
                StoryFeedAssembler.prepareAweme(aweme, null as String?, true)
                state.awemes.add(aweme)
                AwemeFactory.register(aweme, null as String?, true)
                for (listener in state.mNotifyListeners) {
                    listener.onSuccess()
                }
                StoryDetailTracker.track(aweme)
                TraceLogger.end("StoryAvatarDetailModel@7f57.refreshRevealStories\$1")
            }
            8 -> {
                TraceLogger.begin("StoryAvatarDetailModel@7f57.refreshRevealStories\$2")
                (first as StoryPageCallback?)?.onPageSelected(32)
                for (listener in (second as ContainerStateBase).mNotifyListeners) {
                    listener.onFailed(value as? Exception)
                }
                StoryDetailTracker.track(null as Aweme?)
                AddYoursTracker.finish(249372176, false)
                TraceLogger.end("StoryAvatarDetailModel@7f57.refreshRevealStories\$2")
            }
            9 -> {
                TraceLogger.begin("BadgeTaskBase@2182.tryAddAppBackgroundObserver\$1\$1")
                if (value as Boolean) {
                    val badgeTask = first as BaseBadgeTask
                    val shownTime = badgeTask.shownTimeMillis
                    val interval = (second as BadgeBackgroundClearCfg).interval
                    val intervalMillis = if (interval != null) interval * 1000L else 60L * 60L * 1000L
                    Logger16.LOGGER.log("ShopByteSync BadgeTask===== try clear badge by server")
                    if (shownTime > 0 && System.currentTimeMillis() - shownTime > intervalMillis) {
                        Logger16.LOGGER.log("ShopByteSync BadgeTask===== clear badge by server")
                        badgeTask.badgeClient.clearBadge()
                    }
                }
                TraceLogger.end("BadgeTaskBase@2182.tryAddAppBackgroundObserver\$1\$1")
            }
            10 -> {
                TraceLogger.begin("StoryQuickDMBottomBarAssem@a907.onBind\$1")
                val dMState = value as DMState
                val aweme = first as VideoItemParams
                val assem = second as StoryQuickDMBottomBarAssem
                if (dMState.aweme?.aid != aweme.aweme.aid || !dMState.isVisible) {
                    assem.isLoadingDm = false
                    ViewUtils5.setVisibility(8, assem.contentView)
                } else if (CommentDisappearingFixKillSwitch.isEnabled() ||
                    (assem.hotSwapState.value as HotSwapController?)?.isVhsCandidate(aweme.aweme) != true
                ) {
                    if (aweme.aweme.isTikTokStory) {
                        ViewUtils5.setVisibility(0, assem.contentView)
                        assem.isLoadingDm = true
                        if (assem.isEnabled) {
                            assem.sendQuickDmEvent("story_dm_input_box_show", null)
                            assem.reportEntranceShown()
                        }
                    } else {
                        assem.isLoadingDm = false
                        ViewUtils5.setVisibility(8, assem.contentView)
                    }
                } else {
                    assem.isLoadingDm = false
                    ViewUtils5.setVisibility(8, assem.contentView)
                }
                TraceLogger.end("StoryQuickDMBottomBarAssem@a907.onBind\$1")
            }
            11 -> {
                TraceLogger.begin("LiveViewHolder@da83.onChanged\$3")
                val pair = value as LongPair
                if (TextUtils.equals(pair.first.toString(), (first as LiveRoomStruct).owner.uid)) {
                    (first as LiveRoomStruct).id = pair.second
                    (first as LiveRoomStruct).owner.roomId = pair.second
                    (second as ProfileFragmentHolder).liveBanner.refreshBanner()
                    (second as ProfileFragmentHolder).updateViews()
                }
                TraceLogger.end("LiveViewHolder@da83.onChanged\$3")
            }
        }
    }
}
