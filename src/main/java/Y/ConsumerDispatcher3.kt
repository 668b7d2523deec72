package Y

import X.CollectionUtils2
import X.IntHolder
import X.BackgroundSwitchEvent
import X.SkylightMixRankConfig
import X.EnterMethod
import X.MainThreadUtils
import X.ErrorReporter5
import X.TraceLogger
import X.Consumer2
import X.ItemParamsProvider
import X.FragmentUtils2
import X.AbilityScope
import X.PageSwitcher
import X.CardHost
import X.ViewUtils5
import X.BaseStringValue
import X.FeedSource2
import X.ScenePageHost
import X.RepostConfigHolder
import X.FriendsTabAbilityProvider
import X.StoryNavigator
import X.StoryLogger
import X.BaseListModel
import X.AwemeDataView
import X.CommentToastHelper
import X.DismissedWidgetStatus
import X.ShownWidgetStatus
import X.PushMobParams2
import X.ActivityState2
import X.FeedTabUtils
import X.ScrollTimingTracker
import X.ScrollTimingEvent
import X.MixRankSkylightUtils
import X.SceneType8
import X.StateGuard
import X.ExploreFeedItem
import X.ExploreTracker
import X.ExploreSession
import X.ListStateE
import X.ListStateB
import X.ListStateD
import X.ListStateA
import X.ListStateC
import X.AddYoursTracker
import X.StoryFeedHelper
import X.StoryServiceDelegate
import X.AvatarHelper
import X.LongPair
import X.LiveEntranceAnimator
import X.FriendsTabRedDotManager
import X.FriendsTabRedDot
import X.FriendsTabDot
import X.ActivityTimeManager
import X.FeedbackViewModel2
import X.RecoverException
import X.EventDispatcher5
import X.ReminderParams2
import X.MovingReminderPopWindow
import X.PopupManager4
import X.SkylightRefreshTask2
import X.ColdStartTask4
import X.ActionSheetBuilder3
import X.ListUtils17
import X.ImageLoader14
import X.HistoryRecordEntry
import X.ExecutorHolder11
import X.HostActivity

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.hox.Hox
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightItemBizData
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.vm.ExploreTabStateVM
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem
import com.ss.android.ugc.aweme.feed.component.FeedRefreshRecoverComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.aweme.friendstab.component.FriendsFeedComponent
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomTabLayoutAbility
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager
import com.ss.android.ugc.aweme.im.service.avatar.AvatarActiveDataAdapter
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.CustomBizData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem
import com.ss.android.ugc.aweme.power.scene.SceneGenerator
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sidebar.components.SidebarContainerAssem
import com.ss.android.ugc.aweme.story.feed.immersive.dm.StoryQuickDMBottomBarAssem
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse

import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25

open class ConsumerDispatcher3(var target: Any?, val tag: Int) : Consumer2 {

    fun onFriendsQuickDmBind(value: Any?) {
        TraceLogger.begin("FriendsDetailBottomBarQuickDMAssem@abc8.onBind\$2")
        (this.target as FriendsDetailBottomBarQuickDMAssem).updateVisibility(false)
        (this.target as FriendsDetailBottomBarQuickDMAssem).handleDmClick()
        TraceLogger.end("FriendsDetailBottomBarQuickDMAssem@abc8.onBind\$2")
    }

    fun onSkylightResponse(value: Any?) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.makeSkylightRequest\$1\$2")
        val widget = this.target as InboxSkylightWidgetV2
        if (value is StoryGetFeedByPageResponse) {
            StateGuard.record(AFwS259S0000000_25.`get$arr$`(18))
            widget.cachedFeedResponse = value
        } else {
            var isEmpty = true
            var roomInfos: ArrayList<String>? = null
            if (value is SkylightDataResponse) {
                widget.skylightResponse = value
                StateGuard.record(AFwS259S0000000_25.`get$arr$`(17))
                if (!SkylightMixRankConfig.isEnabled()) {
                    val dataList: List<SkylightData>? = value.dataList
                    if (dataList != null && !dataList.isEmpty()) {
                        isEmpty = false
                    }
                    val response = widget.skylightResponse
                    if (response != null) {
                        val currentList: List<SkylightData>? = response.dataList
                        if (currentList != null) {
                            val rooms = ArrayList<String>(CollectionUtils2.sizeHint(currentList, 10))
                            for (data: SkylightData in currentList) {
                                val customBizData: CustomBizData? = data.customBizData
                                rooms.add(customBizData?.roomInfo ?: "")
                            }
                            roomInfos = rooms
                        }
                    }
                    widget.updateLiveRooms(roomInfos, isEmpty)
                }
            } else if (value is MixRankSkylightResponse) {
                StateGuard.record(AFwS259S0000000_25.`get$arr$`(18))
                if (!MixRankSkylightUtils.isFiltered(value, SceneType8.INBOX_TAB.value)) {
                    widget.mixRankResponse = value
                    isEmpty = value.skylightItems.isEmpty()
                    val skylightItems: List<MixRankSkylightItem> = value.skylightItems
                    val rooms = ArrayList<String>()
                    for (item in skylightItems) {
                        val bizGroup: Int? = item.bizGroup
                        // Group 2 items carry live room info
                        if (bizGroup != null && bizGroup == 2) {
                            val bizData: MixRankSkylightItemBizData? = item.bizData
                            if (bizData != null) {
                                val roomInfo = bizData.roomInfo
                                if (roomInfo != null) {
                                    rooms.add(roomInfo)
                                }
                            }
                        }
                    }
                    roomInfos = rooms
                }
                widget.updateLiveRooms(roomInfos, isEmpty)
            }
        }

        TraceLogger.end("InboxSkylightWidgetV2@8936.makeSkylightRequest\$1\$2")
    }

    fun onSkylightRequestFinished(value: Any?) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.makeSkylightRequest\$1\$3")
        val widget = this.target as InboxSkylightWidgetV2
        if (widget.topListPod == null) {
            widget.updateStatus(DismissedWidgetStatus.instance)
        } else {
            widget.updateStatus(ShownWidgetStatus.instance)
        }

        TraceLogger.end("InboxSkylightWidgetV2@8936.makeSkylightRequest\$1\$3")
    }

    fun onMovingReminderInit(value: Any?) {
        TraceLogger.begin("MovingReminderManager@547e.<init>\$2")
        if (value == true) {
            val shownWindow: MovingReminderPopWindow? = PopupManager4.currentWindow
            val dismissAction = AwS552S0100000_25(this.target as ReminderParams2, 130)
            val currentWindow: MovingReminderPopWindow? = PopupManager4.currentWindow
            if (currentWindow != null) {
                currentWindow.dismiss()
            }
            dismissAction.invoke()
        }

        TraceLogger.end("MovingReminderManager@547e.<init>\$2")
    }

    fun onExploreFeedViewCreated(value: Any?) {
        TraceLogger.begin("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1")
        val coverCount = IntHolder()
        val awemeTypes = ArrayList<Int>()
        var index = 0
        // Inspects the first four list items
        do {
            val item = ListUtils17.getAt(index, (this.target as ExploreFeedComponent).listAdapter().listItems)
            var coverUrl: String? = null
            if (item is ExploreFeedItem) {
                val aweme = item.aweme
                if (aweme != null) {
                    awemeTypes.add(aweme.awemeType)
                    val video: Video? = aweme.video
                    if (video != null) {
                        val cover: UrlModel? = video.cover
                        if (cover != null) {
                            val urlList = cover.urlList
                            if (urlList != null) {
                                coverUrl = ListUtils17.firstItem(urlList)
                            }
                        }
                    }
                }
            }
            if (ImageLoader14.isImageCached(coverUrl)) {
                coverCount.element++
            }
        } while (++index < 4)
        ExecutorHolder11.scheduler()
            .schedule(TripleArgRunnable(this.target as ExploreFeedComponent, coverCount, awemeTypes, 4), 1500L,
                TimeUnit.MILLISECONDS)
        TraceLogger.end("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1")
    }

    fun onLiveStateChanged(value: Any?) {
        TraceLogger.begin("FeedAvatarLiveAssem@f991.liveStateChangeCallback\$1")
        val state = value as LongPair?
        if (state != null) {
            val aweme = (ItemParamsProvider.itemOf(this.target as FeedAvatarLiveAssem) as VideoItemParams).aweme
            if (aweme != null && state.userId.toString() == aweme.getAuthorUid()) {
                val author: User? = aweme.author
                if (author != null) {
                    author.roomId = state.roomId
                }
                if (!AvatarHelper.isLiving(aweme, null)) {
                    val animator: LiveEntranceAnimator? = (this.target as FeedAvatarLiveAssem).liveAnimator
                    animator!!.cancel()
                    val assem = this.target as FeedAvatarLiveAssem
                    assem.liveStopped = true
                    assem.liveStateListener.invoke(false)
                }
            }
        }

        TraceLogger.end("FeedAvatarLiveAssem@f991.liveStateChangeCallback\$1")
    }

    fun onAvatarActiveData(value: Any?) {
        TraceLogger.begin("AvatarActiveDataAdapter@8794.init\$3")
        if (value as Boolean) {
            val adapter = this.target as AvatarActiveDataAdapter
            val data: BaseStringValue? = adapter.pendingData
            if (data != null) {
                adapter.updateData(data)
            }
        }

        TraceLogger.end("AvatarActiveDataAdapter@8794.init\$3")
    }

    fun onExploreBackgroundSwitch(value: Any?) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.initBackgroundSwitcher\$1")
        val background = value as Boolean
        val fragment: Fragment? = FragmentUtils2.fragmentOf(this.target as ExploreViewPagerComponent)
        if (fragment != null) {
            val component = this.target as ExploreViewPagerComponent
            val activity = fragment.activity
            if (activity != null && Hox.factory.from(activity).isSelected(fragment)) {
                if (background) {
                    val vm: ExploreTabStateVM = component.tabStateVM()
                    val keva: Keva = ExploreSession.keva
                    ExploreSession.sessionId = UUID.randomUUID().toString()
                    if (!vm.stayReported) {
                        val duration = System.currentTimeMillis() - vm.enterTime
                        ExploreTracker.reportStayTime(vm.tabIndex, duration, vm.groupId, vm.tabName, vm.enterMethod,
                            EnterMethod.OTHER.value)
                        vm.stayReported = true
                    }
                } else {
                    val vm: ExploreTabStateVM = component.tabStateVM()
                    vm.enterTime = System.currentTimeMillis()
                    vm.stayReported = false
                    val method = EnterMethod.OTHER
                    vm.enterMethod = method.value
                    ExploreTracker.reportEnterTab(vm.isFirstShow, vm.tabName, vm.tabIndex, method.value, vm.groupId)
                }
            }
        }

        TraceLogger.end("ExploreViewPagerComponent@6933.initBackgroundSwitcher\$1")
    }

    fun onExploreTopicRefreshFinished(value: Any?) {
        TraceLogger.begin("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1")
        val coverCount = IntHolder()
        val awemeTypes = ArrayList<Int>()
        var index = 0
        // Inspects the first four list items
        do {
            val item = ListUtils17.getAt(index, (this.target as ExploreTopicGeneralFeedListComponent).listAdapter().listItems)
            var coverUrl: String? = null
            if (item is ExploreFeedItem) {
                val aweme = item.aweme
                if (aweme != null) {
                    awemeTypes.add(aweme.awemeType)
                    val video: Video? = aweme.video
                    if (video != null) {
                        val cover: UrlModel? = video.cover
                        if (cover != null) {
                            val urlList = cover.urlList
                            if (urlList != null) {
                                coverUrl = ListUtils17.firstItem(urlList)
                            }
                        }
                    }
                }
            }
            if (ImageLoader14.isImageCached(coverUrl)) {
                coverCount.element++
            }
        } while (++index < 4)
        ExecutorHolder11.scheduler()
            .schedule(TripleArgRunnable(this.target as ExploreTopicGeneralFeedListComponent, coverCount, awemeTypes, 11),
                1500L, TimeUnit.MILLISECONDS)
        TraceLogger.end("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1")
    }

    fun onFollowingInterestUsers(value: Any?) {
        TraceLogger.begin("FollowWidgetProvider@af2.fetchData\$subscribe\$1")
        val response = value as FollowingInterestUsersResponse
        val users: List<FollowingInterestUser>? = response.followingInterestUsers
        if (users != null) {
            val context = this.target as Context
            for (user in users) {
                user.setLogPbBean(response.logPbBean)
            }
            FollowFeedServiceImpl.getInstance().refreshWidget(context, users)
        }

        TraceLogger.end("FollowWidgetProvider@af2.fetchData\$subscribe\$1")
    }

    fun onSidebarBackgroundSwitch(value: Any?) {
        TraceLogger.begin("SidebarContainerAssem@32db.setupListener\$2")
        if ((value as BackgroundSwitchEvent).background) {
            val manager: BaseScrollSwitchStateManager? = (this.target as SidebarContainerAssem).scrollSwitchStateManager
            if (manager != null && manager.isPageAllowed("page_sidebar")) {
                ScrollTimingTracker.recordEvent(ScrollTimingEvent.ENTER_BACKGROUND)
                ScrollTimingTracker.flushTiming()
            }
        }

        TraceLogger.end("SidebarContainerAssem@32db.setupListener\$2")
    }

    fun onSceneInitChanged(value: Any?) {
        val generator = this.target as SceneGenerator
        val active = value as Boolean
        TraceLogger.begin("SceneGenerator@100b.init\$1L")
        if (active) {
            if (generator.enabled) {
                if (generator.handler.hasMessages(1)) {
                    generator.handler.removeMessages(1)
                }
                generator.handler.sendEmptyMessageDelayed(2, 0L)
            }
        } else {
            generator.stop()
        }

        TraceLogger.end("SceneGenerator@100b.init\$1L")
    }

    fun onActivityResumed(value: Any?) {
        TraceLogger.begin("SceneDetector@d8f0.observeActivityResumeForever\$1")
        val page = value as ScenePageHost
        (this.target as FeedbackViewModel2).onActivityResume(page)
        TraceLogger.end("SceneDetector@d8f0.observeActivityResumeForever\$1")
    }

    fun onBackgroundSwitched(value: Any?) {
        TraceLogger.begin("SceneDetector@d8f0.observeBackgroundSwitchForever\$1")
        val event = value as BackgroundSwitchEvent?
        (this.target as FeedbackViewModel2).backgroundSwitch.value = !(event != null && event.background)
        TraceLogger.end("SceneDetector@d8f0.observeBackgroundSwitchForever\$1")
    }

    fun onActivityTimeInit(value: Any?) {
        TraceLogger.begin("ActivityTimeManager@c42c.<init>\$1")
        if ((value as BackgroundSwitchEvent).background) {
            (this.target as ActivityTimeManager).persist()
        }

        TraceLogger.end("ActivityTimeManager@c42c.<init>\$1")
    }

    @Suppress("UNCHECKED_CAST")
    fun filterAlreadyReadFeed(value: Any?) {
        TraceLogger.begin("FriendsFeedComponent@e3d9.filterAlreadyReadFeedData\$1")
        val records = value as List<*>
        val readIds = HashSet<String?>()

        for (entry in records as List<HistoryRecordEntry>) {
            readIds.add(entry.itemId)
        }

        val readAwemes = ArrayList<Aweme>()
        val items = ((this.target as FriendsFeedComponent).listPresenter().adapter.model as BaseListModel).items
        if (items != null) {
            var index = ((this.target as FriendsFeedComponent).panelLazy.value as BaseListFragmentPanel).getCurrentIndex() + 1
            val size = items.size
            // Stops at the first item that comes from the viewed history
            while (index < size
                && (ListProtector.get(items, index) as FriendsFeed).source != FeedSource2.HISTORY_VIEWED.dataLevel) {
                val aweme = (ListProtector.get(items, index) as FriendsFeed).aweme
                if (ListUtils17.containsId(readIds, aweme?.aid)) {
                    val readAweme = (ListProtector.get(items, index) as FriendsFeed).aweme
                    if (readAweme != null) {
                        readAwemes.add(readAweme)
                    }
                }
                index++
            }
        }

        if (readAwemes.size != 0) {
            if (items != null && readAwemes.size == items.size
                - ((this.target as FriendsFeedComponent).panelLazy.value as BaseListFragmentPanel).getCurrentIndex() - 1) {
                (this.target as FriendsFeedComponent).listPresenter().adapter.insertItems(readAwemes)
                (this.target as FriendsFeedComponent).listPresenter().refresh()
            } else {
                (this.target as FriendsFeedComponent).listPresenter().adapter.insertItems(readAwemes)
            }
        }

        TraceLogger.end("FriendsFeedComponent@e3d9.filterAlreadyReadFeedData\$1")
    }

    fun onStoryQuickDmBind(value: Any?) {
        TraceLogger.begin("StoryQuickDMBottomBarAssem@a907.onBind\$2")
        val assem = this.target as StoryQuickDMBottomBarAssem
        assem.isLoadingDm = false
        ViewUtils5.setVisibility(8, assem.contentView)
        TraceLogger.end("StoryQuickDMBottomBarAssem@a907.onBind\$2")
    }

    fun onSingleStoryDetailLoaded(value: Any?) {
        TraceLogger.begin("SingleStoryDetailOperator@6958.requestImpl\$1")
        val detailList = value as BatchDetailList
        AddYoursTracker.startTrack(249372176, 5)
        AddYoursTracker.addParam(249372176, "is_request", 1)
        (this.target as ListStateA).loading = false
        val awemes: List<Aweme> = detailList.items
        val storyItems = ArrayList<Any?>(CollectionUtils2.sizeHint(awemes, 10))
        for (aweme in awemes) {
            storyItems.add(StoryFeedHelper.toStoryItem(aweme))
        }

        (this.target as ListStateA).setItems(storyItems)
        TraceLogger.end("SingleStoryDetailOperator@6958.requestImpl\$1")
    }

    fun onStoryCommonDetailLoaded(value: Any?) {
        TraceLogger.begin("StoryCommonDetailOperator@8841.requestImpl\$1")
        AddYoursTracker.startTrack(249372176, 5)
        AddYoursTracker.addParam(249372176, "is_request", 1)
        val operator: ListStateA = this.target as ListStateB
        operator.loading = false
        operator.setItems(Collections.singletonList(value))
        TraceLogger.end("StoryCommonDetailOperator@8841.requestImpl\$1")
    }

    fun onStoryCommonDetailError(value: Any?) {
        TraceLogger.begin("StoryCommonDetailOperator@8841.requestImpl\$2")
        val error = value as Throwable
        (this.target as ListStateB).loading = false
        val message = error.message.toString()
        val logTag = StoryLogger.tagFor("StoryCommonDetailOperator")
        if (ErrorReporter5.enabled) {
            ErrorReporter5.log(6, logTag, message)
        }

        AddYoursTracker.endTrack(249372176, false)
        TraceLogger.end("StoryCommonDetailOperator@8841.requestImpl\$2")
    }

    fun onStoryInnerPostPushError(value: Any?) {
        TraceLogger.begin("StoryInnerAppPostPushDetailOperator@d13a.requestImpl\$3")
        val error = value as Throwable
        val operator: ListStateA = this.target as ListStateD
        operator.loading = false
        val host: CardHost? = operator.cardHost
        if (host != null) {
            val fragment = host.fragment
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    CommentToastHelper.showToast(activity)
                }
            }
        }

        val message = error.message.toString()
        val logTag = StoryLogger.tagFor("StoryInnerAppPostPushDetailOperator")
        if (ErrorReporter5.enabled) {
            ErrorReporter5.log(6, logTag, message)
        }

        TraceLogger.end("StoryInnerAppPostPushDetailOperator@d13a.requestImpl\$3")
    }

    fun onStoryOutPostPushLoaded(value: Any?) {
        TraceLogger.begin("StoryOutAppPostPushDetailOperator@be1e.requestImpl\$1\$1")
        val pair = value as Pair<*, *>
        AddYoursTracker.startTrack(249372176, 5)
        AddYoursTracker.addParam(249372176, "is_request", 1)
        val operator: ListStateA = this.target as ListStateC
        operator.loading = false
        val list = Collections.singletonList(pair.first)
        val position = (pair.second as Number).toInt()
        operator.lastItems = ArrayList(list)
        val aweme = ListUtils17.getAt(0, list) as Aweme?
        val userStory: UserStory? = aweme?.userStory
        val stories: List<Aweme>? = if (userStory != null) userStory.stories else null

        val host: CardHost? = operator.cardHost
        if (host != null) {
            val fragment = host.fragment
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    StoryNavigator.open(position, activity)
                }
            }
        }

        if (stories != null && !stories.isEmpty()) {
            val argumentsHost: CardHost? = operator.cardHost
            if (argumentsHost != null) {
                val fragment = argumentsHost.fragment
                if (fragment != null) {
                    val arguments: Bundle? = fragment.arguments
                    if (arguments != null) {
                        PushMobParams2.addStoryParams(arguments, stories)
                    }
                }
            }

            val dataView: AwemeDataView? = operator.cardHost
            if (dataView != null) {
                dataView.updateItems(list, false)
            }

            val switcher: PageSwitcher? = operator.cardHost
            if (switcher != null) {
                switcher.selectPage(Pair(0, ListProtector.get(list, 0)))
            }
        } else {
            ViewUtils5.postDelayed(500L, MainThreadUtils.mainHandler, ShowFirstStoryRunnable(operator, 147))
        }

        TraceLogger.end("StoryOutAppPostPushDetailOperator@be1e.requestImpl\$1\$1")
    }

    fun onStoryOutPostPushError(value: Any?) {
        TraceLogger.begin("StoryOutAppPostPushDetailOperator@be1e.requestImpl\$1\$2")
        (this.target as ListStateC).loading = false
        AddYoursTracker.endTrack(249372176, false)
        TraceLogger.end("StoryOutAppPostPushDetailOperator@be1e.requestImpl\$1\$2")
    }

    fun onStoryWidgetFeedLoaded(value: Any?) {
        TraceLogger.begin("StoryWidgetFeedOperator@70ee.requestImpl\$1")
        val response = value as UserStoriesResponse
        AddYoursTracker.startTrack(249372176, 5)
        AddYoursTracker.addParam(249372176, "is_request", 1)
        (this.target as ListStateE).loading = false
        val awemes = response.awemes
        if (awemes != null) {
            val operator: ListStateA = this.target as ListStateE
            StoryServiceDelegate.getStoryDownloader().download(awemes, response.extra.logid, null, true)
            operator.setItems(awemes)
        }

        TraceLogger.end("StoryWidgetFeedOperator@70ee.requestImpl\$1")
    }

    fun onStoryWidgetFeedError(value: Any?) {
        TraceLogger.begin("StoryWidgetFeedOperator@70ee.requestImpl\$2")
        val error = value as Throwable
        (this.target as ListStateE).loading = false
        val message = error.message.toString()
        val logTag = StoryLogger.tagFor("StoryWidgetFeedOperator")
        if (ErrorReporter5.enabled) {
            ErrorReporter5.log(6, logTag, message)
        }

        AddYoursTracker.endTrack(249372176, false)
        TraceLogger.end("StoryWidgetFeedOperator@70ee.requestImpl\$2")
    }

    fun onRecoverAwemeDisposed(value: Any?) {
        TraceLogger.begin("FeedRefreshRecoverComponent@16a7.tryRecoverAweme\$dispose\$1")
        val aweme = value as Aweme?
        if ((this.target as FeedRefreshRecoverComponent).canRecover(aweme)) {
            (this.target as FeedRefreshRecoverComponent).recover(aweme, "background")
        } else {
            FeedRefreshRecoverComponent.recoverOrReport(aweme, "background", false)
        }

        TraceLogger.end("FeedRefreshRecoverComponent@16a7.tryRecoverAweme\$dispose\$1")
    }

    fun onRecoverAwemeError(value: Any?) {
        TraceLogger.begin("FeedRefreshRecoverComponent@16a7.tryRecoverAweme\$dispose\$2")
        val error = value as Throwable
        ((this.target as FeedRefreshRecoverComponent).dispatcher.value as EventDispatcher5).logError("tryRecoverAweme", error)
        val recoverException: RecoverException? = if (error is RecoverException) error else null
        var aweme: Aweme? = null
        if (recoverException != null) {
            aweme = recoverException.aweme
        }

        FeedRefreshRecoverComponent.recoverOrReport(aweme, "background", false)
        TraceLogger.end("FeedRefreshRecoverComponent@16a7.tryRecoverAweme\$dispose\$2")
    }

    fun onBottomRedDotGuide(value: Any?) {
        TraceLogger.begin("BottomMultiTabRedDotImpl@2239.tryToShowGuideRedDot\$2")
        val friendsDotShown = value as Boolean
        val owner = StateOwner
        val activity: HostActivity? = owner.currentActivity()
        val ability: IBottomTabLayoutAbility? = if (activity != null) {
            FriendsTabAbilityProvider.getBottomTabLayoutAbility(AbilityScope.abilityOf(activity, null))
        } else {
            null
        }
        val tabShown = if (ability != null) ability.isBottomTabShown() else false

        val hasRepost = if ((this.target as FriendsTabRedDotManager).dotRepo.countOf("REPOST_FEED") > 0) {
            RepostConfigHolder.isRepostReminderEnabled()
        } else {
            false
        }

        if (!tabShown && (!friendsDotShown || hasRepost)) {
            val dot: FriendsTabDot? = (this.target as FriendsTabRedDotManager).friendsDot
            if (dot != null && dot.dotCount == 0) {
                val markedDot: FriendsTabDot? = (this.target as FriendsTabRedDotManager).friendsDot
                if (markedDot != null) {
                    markedDot.markDot()
                }

                val keyedDot: FriendsTabDot? = (this.target as FriendsTabRedDotManager).friendsDot
                if (keyedDot != null) {
                    keyedDot.tabKey = if (friendsDotShown) (if (hasRepost) "repost" else "") else if (hasRepost) "repost_and_friends" else "friends"
                }

                if (!friendsDotShown) {
                    (this.target as FriendsTabRedDotManager).refreshDots()
                }

                val current: HostActivity? = owner.currentActivity()
                if (current != null) {
                    val manager = this.target as FriendsTabRedDotManager
                    ActionSheetBuilder3.addTask(SkylightRefreshTask2(current, manager, 1)).show()
                }
            }
        }

        TraceLogger.end("BottomMultiTabRedDotImpl@2239.tryToShowGuideRedDot\$2")
    }

    fun onTopRedDotGuide(value: Any?) {
        TraceLogger.begin("TopRedDotImpl@4619.tryToShowGuideRedDot\$2")
        val friendsDotShown = value as Boolean
        val owner = StateOwner
        val activity: HostActivity? = owner.currentActivity()
        val ability: IBottomTabLayoutAbility? = if (activity != null) {
            FriendsTabAbilityProvider.getBottomTabLayoutAbility(AbilityScope.abilityOf(activity, null))
        } else {
            null
        }
        if ((ability == null || !ability.isBottomTabShown()) && !friendsDotShown) {
            val redDot = this.target as FriendsTabRedDot
            if (redDot.friendsDot.dotCount == 0) {
                redDot.dotRepo.setShowGuideRedDot(true)
                (this.target as FriendsTabRedDot).friendsDot.getTabModel()
                (this.target as FriendsTabRedDot).refreshDots()
                val current: HostActivity? = owner.currentActivity()
                if (current != null) {
                    ActionSheetBuilder3.addTask(ColdStartTask4(current, 1)).show()
                }
            }
        }

        TraceLogger.end("TopRedDotImpl@4619.tryToShowGuideRedDot\$2")
    }

    fun onToastShowing(value: Any?) {
        TraceLogger.begin("NonPersonalizedAssem@7342.observeToastShowingTriggers\$4")
        val state = value as ActivityState2
        if (!state.visible) {
            (this.target as NonPersonalizedAssem).bizService().showToast(AFwS204S0000000_25.`get$arr$`(684))
            (this.target as NonPersonalizedAssem).nonPersonalizedVM2().refreshFeed()
            if (FeedTabUtils.isFeedTabEnabled()) {
                (this.target as NonPersonalizedAssem).nonPersonalizedVM2().showRecommend(5, state.activity)
            }
        }

        TraceLogger.end("NonPersonalizedAssem@7342.observeToastShowingTriggers\$4")
    }

    override fun accept(value: Any?) {
        when (this.tag) {
            0 -> this.onFriendsQuickDmBind(value)
            1 -> this.onSkylightResponse(value)
            2 -> this.onSkylightRequestFinished(value)
            3 -> this.onMovingReminderInit(value)
            4 -> this.onExploreFeedViewCreated(value)
            5 -> this.onLiveStateChanged(value)
            6 -> this.onAvatarActiveData(value)
            7 -> this.onExploreBackgroundSwitch(value)
            8 -> this.onExploreTopicRefreshFinished(value)
            9 -> this.onFollowingInterestUsers(value)
            10 -> this.onSidebarBackgroundSwitch(value)
            11 -> this.onSceneInitChanged(value)
            12 -> this.onActivityResumed(value)
            13 -> this.onBackgroundSwitched(value)
            14 -> this.onActivityTimeInit(value)
            15 -> this.filterAlreadyReadFeed(value)
            16 -> this.onStoryQuickDmBind(value)
            17 -> this.onSingleStoryDetailLoaded(value)
            18 -> this.onStoryCommonDetailLoaded(value)
            19 -> this.onStoryCommonDetailError(value)
            20 -> this.onStoryInnerPostPushError(value)
            21 -> this.onStoryOutPostPushLoaded(value)
            22 -> this.onStoryOutPostPushError(value)
            23 -> this.onStoryWidgetFeedLoaded(value)
            24 -> this.onStoryWidgetFeedError(value)
            25 -> this.onRecoverAwemeDisposed(value)
            26 -> this.onRecoverAwemeError(value)
            27 -> this.onBottomRedDotGuide(value)
            28 -> this.onTopRedDotGuide(value)
            29 -> this.onToastShowing(value)
        }
    }
}
