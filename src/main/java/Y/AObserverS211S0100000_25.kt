/*
 * A single LiveData observer whose tag picks one of many unrelated reactions, each casting target
 * to a specific view, fragment, presenter or assem and casting the observed value to the type that
 * branch expects. A branch reads the host's current state and then updates its fields, views,
 * animators or view models; tags 7, 10 and 11 also detach this observer so they stop reacting
 * after they fire. Tag and target must be paired correctly, otherwise the first change throws
 * ClassCastException. Branches share nothing but the target and the static stores some of them
 * write, such as PerformanceTracker2, PageInfo4, DailyRecordStore and
 * ExploreFeedListViewModel.defaultEnterFrom.
 */
package Y

import app.ui.AdFacade
import app.ui.AdSessionController
import app.ui.AdUtils
import app.ui.AdUtils2
import app.ui.AnimationEvent4
import app.ui.AvatarThoughtBubbleUtils
import app.ui.AvatarThoughtScene
import app.ui.AwemeContextProvider
import app.ui.ChangeEvent
import app.ui.CurrentAwemeUtils
import app.ui.DailyRecordStore
import app.ui.DelegatingTouchListener
import app.ui.DetailPageProvider
import app.ui.DetailResumeEvent
import app.ui.Edit
import app.ui.EditFundraiserPageViewState
import app.ui.EmptyState15
import app.ui.EventBus2
import app.ui.FeedCellCallbacks
import app.ui.FeedbackViewModel2
import app.ui.FriendsFeedModel
import app.ui.FriendsFeedPresenter
import app.ui.FriendsTabKevaStore
import app.ui.FriendsTabRedDot
import app.ui.IdleState23
import app.ui.ListItemLiveCircleView
import app.ui.LiveAvatarOverlayBase
import app.ui.LiveAvatarPresenter
import app.ui.Logger26
import app.ui.NoOpTouchListener8
import app.ui.PageInfo4
import app.ui.PageType23
import app.ui.PerformanceTracker2
import app.ui.PhotoSelectionHolder
import app.ui.SearchServiceDelegate
import app.ui.SkylightLiveGuideBannerViewHolder
import app.ui.SkylightLiveGuidePodViewHolder
import app.ui.SkylightTabController
import app.ui.StringBuilderUtils
import app.ui.SuggestKeyword
import app.ui.SwipeDirectionTracker
import app.ui.ToastBuilder6
import app.ui.TouchDispatcher
import app.ui.TouchSlopListener
import app.ui.ViewAttachTracker
import app.ui.ViewState11
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import app.ui.VisibilityUtils

import android.os.SystemClock
import android.text.TextUtils
import android.view.animation.OvershootInterpolator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchIntermediateFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.edit.EditFundraiserPageFragment
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.edit.EditFundraiserPageViewModel
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.dot.BaseRedDotImpl
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ui.skylight.FeedSkylightBottomAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.inbox.StoryInboxPreloadComponent
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS37S0010000_25
import kotlin.jvm.internal.AwS587S0100000_25

/**
 * target is the object the selected branch acts on and stays mutable; tag is fixed at
 * construction, covers 0 through 32, and any other value makes onChanged do nothing.
 */
public class AObserverS211S0100000_25(@JvmField var target: Any?, @JvmField val tag: Int) : Observer<Any?> {

    /**
     * Branches that cast with "as Boolean" or "as FollowStatus" need a non-null value; a null
     * there throws instead of being ignored, while branches casting to nullable types pass null
     * through.
     */
    override fun onChanged(obj: Any?) {
        when (tag) {
            0 -> {
                // Binds only when the value is true, the user is live, the view is not already
                // bound and its node is visible, so repeated true values do not bind twice.
                val circleView = target as ListItemLiveCircleView
                if (obj as Boolean) {
                    val user = circleView.user
                    if (user != null && user.isLive) {
                        if (!circleView.isLiveBound && circleView.isNodeVisible) {
                            circleView.bindLive(user)
                        }
                    }
                }
            }
            // isLiveBound, set here, is the flag tag 0 checks before binding, so this branch
            // decides whether a later visibility change can bind again.
            1 -> {
                val circleView = target as ListItemLiveCircleView
                if (obj as Boolean) {
                    circleView.isLiveBound = true
                    val user = circleView.user
                    if (user != null && user.isLive) {
                        // Passes 0, the value of View.VISIBLE, so the circle appears only while
                        // the user is live.
                        VisibilityUtils.setVisibility(circleView, 0)
                        // With the breathing effect on, the ring animator is released before the
                        // avatar animator starts; on false the ring is ended and the avatar
                        // stopped instead.
                        if (circleView.needBreathAnim) {
                            val ringAnimator = circleView.ringAnimator
                            if (ringAnimator != null) {
                                ringAnimator.release()
                            }
                            val avatarAnimator = circleView.avatarAnimator
                            if (avatarAnimator != null) {
                                avatarAnimator.start()
                            }
                        }
                        val itemViewModel = circleView.itemViewModel
                        if (itemViewModel != null) {
                            itemViewModel.reportLiveShow()
                        }
                    }
                } else {
                    circleView.isLiveBound = false
                    if (circleView.needBreathAnim) {
                        val ringAnimator = circleView.ringAnimator
                        if (ringAnimator != null) {
                            ringAnimator.end()
                        }
                        val avatarAnimator = circleView.avatarAnimator
                        if (avatarAnimator != null) {
                            avatarAnimator.stop()
                        }
                    }
                }
            }
            // Runs only when the value is true and the cached user is no longer live; a null user
            // or a false value leaves the view untouched.
            10 -> {
                val booleanValue = obj as Boolean
                val circleView = target as ListItemLiveCircleView
                val user = circleView.user
                if (user != null && booleanValue && !user.isLive) {
                    // Passes 8, the value of View.GONE, then cancels and clears the ring animator
                    // and stops the avatar animator so nothing keeps drawing on a hidden view.
                    VisibilityUtils.setVisibility(circleView, 8)
                    circleView.ringAnimator?.cancel()
                    circleView.ringAnimator?.clear()
                    circleView.avatarAnimator?.stop()
                    // The field is cleared but the local user is kept, so removeLiveUser and the
                    // log below still get the ended user while tags 0 and 1 now see null and skip.
                    circleView.user = null
                    circleView.itemViewModel?.removeLiveUser(user)
                    // Detaching this observer and both visibility observers ends every live
                    // callback for this view until it is bound again.
                    circleView.itemViewModel?.liveEndLiveData?.removeObserver(this)
                    circleView.itemViewModel?.visibleLiveData?.removeObserver(circleView.pageVisibleObserver)
                    circleView.itemViewModel?.visibleLiveData?.removeObserver(circleView.nodeVisibleObserver)
                    circleView.statusChangeListener?.notifyChanged()
                    // The log line holds the uid followed by the nickname, with an empty string
                    // used when the nickname is null.
                    val builder = StringBuilderUtils.obtain().append(' ').append(user.uid).append(" avatar set live end.,")
                    val nickname = user.nickname
                    Logger26.info("LYP_LOG", StringBuilderUtils.release(builder.append(nickname ?: "")))
                }
            }
            // One-shot: the observer removes itself from firstFrameLiveData before preloading, so
            // preload runs once per registration; a null videoStateViewModel skips the removal but
            // still preloads.
            11 -> {
                val component = target as StoryInboxPreloadComponent
                component.videoStateViewModel?.firstFrameLiveData?.removeObserver(this)
                component.preload()
            }
            // Any non-null value ends the loading state; null values are ignored.
            12 -> {
                if (obj != null) {
                    (target as EnlargeAvatarOptActivity).toggleLoadingState(false)
                }
            }
            // Only a true value counts, and the user is marked as having noticed the guide only
            // when a multi view model is found.
            13 -> {
                if (obj as Boolean) {
                    val viewHolder = target as SkylightLiveGuidePodViewHolder
                    val multiViewModel = viewHolder.findMultiViewModel()
                    if (multiViewModel != null) {
                        multiViewModel.onGuideNoticed(viewHolder.currentGuideItem())
                        SkylightLiveGuidePodViewHolder.markCurrentUserNoticed()
                    }
                }
            }
            // The observed user may be null; the avatar config is rebuilt through its story
            // builder and applied again before the thought bubble is bound.
            14 -> {
                val user = obj as User?
                val fragment = target as StoryNotePanelUserFragment
                val avatarView = fragment.avatarView
                if (avatarView != null) {
                    val config = avatarView.config
                    AwS587S0100000_25(fragment, 363).invoke(config.storyBuilder)
                    avatarView.applyConfig(avatarView.config)
                }
                // avatarView is read again so the bubble binds to whatever view the fragment holds
                // after the config was applied.
                val avatarView2 = fragment.avatarView
                if (avatarView2 != null) {
                    AvatarThoughtBubbleUtils.bindAvatarThought(AvatarThoughtBubbleUtils.INSTANCE, avatarView2, fragment.avatarThoughtInfo, fragment.viewLifecycleOwner, false, fragment.panelViewModel().avatarThoughtState, false, user, AvatarThoughtScene.PANEL, null, null, 3312)
                }
            }
            // The observed number is not used; the branch only refreshes event type and fragment
            // from the host.
            15 -> {
                (obj as Number).toInt()
                val viewModel = target as FeedbackViewModel2
                val host = viewModel.getHost()
                // Acts only when the host is a DetailPageProvider; currentFragment gets the
                // session's fragment when the current page is "page_feed" and null on any other
                // page.
                if (host is DetailPageProvider) {
                    val isFeed = AdSessionController.from(host).currentPageName() == "page_feed"
                    viewModel.eventType = AwemeContextProvider.from(host).eventType
                    viewModel.currentFragment.setValue(if (isFeed) AdSessionController.from(host).currentFragment() else null)
                }
            }
            // On true the banner's dismiss callback runs if both banner and callback exist, and
            // the user is marked as having noticed the guide even when there is no banner.
            16 -> {
                if (obj as Boolean) {
                    val bannerItem = (target as SkylightLiveGuideBannerViewHolder).bannerItem
                    if (bannerItem != null) {
                        val dismissListener = bannerItem.dismissListener
                        if (dismissListener != null) {
                            dismissListener.invoke()
                        }
                    }
                    SkylightLiveGuideBannerViewHolder.markCurrentUserNoticed()
                }
            }
            // The change payload must be a Pair whose second element is a PublishModel or null;
            // only a VideoPublishEditModel that came from the On This Day flow goes further.
            17 -> {
                val payload = (obj as ChangeEvent).payload
                val publishModel = (payload as Pair<*, *>).second as PublishModel?
                val baseShortVideoContext = publishModel?.editModel
                if (baseShortVideoContext is VideoPublishEditModel) {
                    val onThisDayData = baseShortVideoContext.creativeModel?.onThisDayData
                    if (onThisDayData != null && onThisDayData.isFromOnThisDay) {
                        // storyType is 0 when a story upload model is attached and null otherwise.
                        val storyType: Int? = if (baseShortVideoContext.ttStoryUploadModel != null) 0 else null
                        // The guide is shown at most once, as recorded in DailyRecordStore; after
                        // that each such publish only refreshes the skylight view, and only when
                        // it is a FeedCellCallbacks.
                        if (!DailyRecordStore.hasShown()) {
                            SkylightTabController.showOnThisDayGuide(target as LifecycleOwner, true, storyType)
                            DailyRecordStore.markShown()
                        } else {
                            val skylightView = ServiceManager.get().getService(ISkylightOutBridge::class.java)
                                .getSkylightView(target as LifecycleOwner)
                            if (skylightView is FeedCellCallbacks) {
                                skylightView.refresh(null, 0, false)
                            }
                        }
                    }
                }
            }
            // The value is ignored; the paging counters are set back to zero so the next load
            // starts from the first page. A null model is left alone.
            18 -> {
                val model = (target as FriendsFeedPresenter).model as FriendsFeedModel?
                if (model != null) {
                    model.offset = 0
                    model.cursor = 0
                    model.pageIndex = 0
                    model.itemCount = 0
                    model.duplicateCount = 0
                    model.storyIndex = 0
                }
            }
            // Example: value "HOME" while the current panel's tag is "homepage_explore" returns
            // without changing tabs; "HOME" with no current panel, or any other value, selects the
            // panel tab.
            19 -> {
                if (obj == "HOME") {
                    val panel = (target as XTabPanelAssem).currentPanel
                    if ((if (panel != null) panel.tag() else null) == "homepage_explore") {
                        return
                    }
                }
                (target as XTabPanelAssem).selectPanelTab(null, true, true)
            }
            // Reacts only to follow changes for the author of this cell's story collection; a null
            // userId or a different author does nothing.
            2 -> {
                val followStatus = obj as FollowStatus
                val userId = followStatus.userId
                if (userId != null) {
                    val cell = target as StoryInboxCell
                    val storyInboxItem = cell.item as StoryInboxItem?
                    val storyCollection = storyInboxItem?.storyCollection
                    val authorUid = if (storyCollection != null) storyCollection.getAuthorUid() else null
                    if (userId == authorUid) {
                        val status = followStatus.followStatus
                        // Status 0 hides the bubble, status 1 or 2 animates it in only when
                        // hasBubbleText() returns 1, and any other status changes nothing.
                        if (status != 1 && status != 2) {
                            if (status == 0) {
                                ViewUtils.hide(cell.bubbleView())
                            }
                        } else if (cell.hasBubbleText() == 1) {
                            val view = cell.bubbleView()
                            ViewAttachTracker.check(view)
                            // Scale 0.3 and alpha 0 are set before show so the first drawn frame
                            // is small and invisible; the animation then waits 2200 ms and grows
                            // to full size and opacity over 527 ms with overshoot.
                            view.scaleX = 0.3f
                            val view1 = cell.bubbleView()
                            ViewAttachTracker.check(view1)
                            view1.scaleY = 0.3f
                            val view2 = cell.bubbleView()
                            ViewAttachTracker.check(view2)
                            view2.alpha = 0.0f
                            ViewUtils.show(cell.bubbleView())
                            cell.bubbleView().animate().setStartDelay(2200L).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(527L).setInterpolator(OvershootInterpolator(0.781f)).start()
                        }
                    }
                }
            }
            // skipNextRefresh suppresses exactly one refresh: with the flag true the flag is
            // cleared and nothing reloads, and the next change refreshes the feed and the middle
            // cell.
            20 -> {
                val fragment = target as BaseExploreFeedFragment
                if (!fragment.skipNextRefresh) {
                    fragment.refresh(false)
                    val ability = fragment.middleBridgeAbility()
                    if (ability != null) {
                        ability.refreshCell()
                    }
                } else {
                    fragment.skipNextRefresh = false
                }
            }
            // The height is stored before updateHeight runs, and a null value passes through to
            // both.
            21 -> {
                val num = obj as Int?
                val feedSkylightBottomAssem = target as FeedSkylightBottomAssem
                feedSkylightBottomAssem.bottomHeight = num
                feedSkylightBottomAssem.updateHeight(num)
            }
            // The value is a page index that scrollSwitchStateManager maps to a page name.
            22 -> {
                val detailFragment = target as DetailFragment
                val num2 = obj as Int?
                val pageName = detailFragment.scrollSwitchStateManager.pageNameAt(num2)
                // Switching to the profile page records the previous page name, the current aweme
                // id (empty when there is no aweme) and the start uptime in PerformanceTracker2
                // for timing.
                if ("page_profile" == pageName) {
                    val homePageDataViewModel = detailFragment.homePageDataViewModel
                    val lastPageName = homePageDataViewModel.lastPageName
                    val aweme = homePageDataViewModel.currentAweme
                    val aid: String? = if (aweme == null) "" else aweme.aid
                    PerformanceTracker2.pageName = lastPageName
                    PerformanceTracker2.aid = aid ?: ""
                    PerformanceTracker2.startTime = SystemClock.uptimeMillis()
                }
                val pageName2 = detailFragment.scrollSwitchStateManager.pageNameAt(num2)
                // On the feed or profile page, index 0 resumes and index 1 pauses; the !! throws
                // if the index is null on one of these pages.
                if ("page_feed" == pageName2 || "page_profile" == pageName2) {
                    if (num2!! == 0) {
                        // The resume path posts DetailResumeEvent, resumes the player only while
                        // the page is active, drives the lifecycle observer through onStart then
                        // onResume, and resumes the list panel with reason 1.
                        EventBus2.post(DetailResumeEvent())
                        if (detailFragment.videoPlayer != null && detailFragment.isPageActive()) {
                            detailFragment.videoPlayer?.onResume()
                        }
                        val lifecycleObserver = detailFragment.lifecycleObserver
                        if (lifecycleObserver != null) {
                            lifecycleObserver.onStart(detailFragment)
                            detailFragment.lifecycleObserver?.onResume(detailFragment)
                        }
                        val ability = detailFragment.detailPageAbility()
                        if (ability != null) {
                            val panel = ability.listPanel()
                            if (panel != null) {
                                val controller = panel.panelController()
                                if (controller != null) {
                                    controller.resumeWithReason(1)
                                }
                            }
                        }
                    } else if (num2 == 1) {
                        // The pause path mirrors the resume path in reverse: player pause, then
                        // lifecycle onPause then onStop, then the index "1" is stored in PageInfo4
                        // and the panel pauses with reason 6.
                        if (detailFragment.videoPlayer != null && detailFragment.isPageActive()) {
                            detailFragment.videoPlayer?.onPause()
                        }
                        val lifecycleObserver = detailFragment.lifecycleObserver
                        if (lifecycleObserver != null) {
                            lifecycleObserver.onPause(detailFragment)
                            detailFragment.lifecycleObserver?.onStop(detailFragment)
                        }
                        PageInfo4.index = num2.toString()
                        val ability = detailFragment.detailPageAbility()
                        if (ability != null) {
                            val panel = ability.listPanel()
                            if (panel != null) {
                                val controller = panel.panelController()
                                if (controller != null) {
                                    controller.pauseWithReason(6)
                                }
                            }
                        }
                    }
                }
                // The ad scene starts on reaching the profile page only while the view model says
                // the profile has not been opened and both pager and detail aweme exist.
                if (!detailFragment.homePageDataViewModel.isProfileOpened && detailFragment.verticalViewPager != null && TextUtils.equals(pageName, "page_profile") && detailFragment.detailAweme != null) {
                    val adSceneService = detailFragment.adSceneService
                    if (adSceneService != null) {
                        adSceneService.startScene()
                        val aweme = detailFragment.detailAweme
                        AdFacade.onAdStart(detailFragment.context, aweme)
                    }
                }
            }
            // Picks the pager's touch interceptor; a search event or live card type 1 or 2 showing
            // a live aweme always returns early, setting a delegating listener only when the panel
            // controller is a TouchDispatcher.
            23 -> {
                val detailFragment = target as DetailFragment
                val touchListener = obj as TouchSlopListener?
                if (detailFragment.activity != null) {
                    val awemeOf = CurrentAwemeUtils.getAwemeOf(detailFragment.activity)
                    val liveCardType = detailFragment.detailParams.liveCardType
                    val isLiveCard = liveCardType != null && (liveCardType == 1 || liveCardType == 2)
                    // Example: liveCardType 2 with a live aweme but no list panel returns here and
                    // leaves the current interceptor unchanged.
                    if ((SearchServiceDelegate.isSearchEvent(detailFragment.detailParams.eventType) || isLiveCard) && awemeOf != null && awemeOf.isLive()) {
                        val ability = detailFragment.detailPageAbility()
                        if (ability != null) {
                            val panel = ability.listPanel()
                            if (panel != null) {
                                val controller = panel.panelController()
                                if (controller is TouchDispatcher) {
                                    detailFragment.verticalViewPager.touchInterceptor = DelegatingTouchListener(controller)
                                }
                            }
                        }
                        return
                    }
                }
                // Clean playlist mode without scroll support gets a no-op listener; in all other
                // cases the observed listener, possibly null, is installed.
                if (detailFragment.detailParams.isPlaylistCleanMode && !detailFragment.detailParams.isSupportScrollInCleanMode) {
                    detailFragment.verticalViewPager.touchInterceptor = NoOpTouchListener8()
                    return
                }
                detailFragment.verticalViewPager.touchInterceptor = touchListener
            }
            // The value is ignored; the branch decides whether to start the ad scene and whether
            // to show a toast.
            24 -> {
                val detailFragment = target as DetailFragment
                val manager = detailFragment.scrollSwitchStateManager
                // The ad scene starts and the page change is reported only on the feed page, with
                // a detail ability present and ad traffic.
                if (manager != null && manager.isCurrentPage("page_feed") && detailFragment.detailPageAbility() != null) {
                    val adAweme = detailFragment.detailAweme
                    if (adAweme != null && adAweme.isAdTraffic()) {
                        val adSceneService = detailFragment.adSceneService
                        if (adSceneService != null) {
                            adSceneService.startScene()
                            AdFacade.onAdPageChanged(detailFragment.context, detailFragment.homePageDataViewModel.eventType)
                        }
                    }
                }
                // On another user's homepage or a paid series page, an ad-traffic aweme whose
                // author is not the profile user returns without a toast.
                if (TextUtils.equals(detailFragment.detailParams.eventType, "others_homepage") || TextUtils.equals(detailFragment.detailParams.eventType, "paid_series_detail_page")) {
                    val ownerAweme = detailFragment.detailAweme
                    if (ownerAweme != null && ownerAweme.isAdTraffic()) {
                        detailFragment.detailAweme.getAuthorUid()
                        if (!detailFragment.detailAweme.getAuthorUid().equals(detailFragment.profileUserId())) {
                            return
                        }
                    }
                }
                val aweme = detailFragment.detailAweme
                // A toast is shown when an ad aweme is forbidden on the personal page; otherwise
                // it needs fromProfile, and returns early when the raw ad has a landing page with
                // a non-empty web url or open url.
                if (!AdUtils2.isAd(aweme) || aweme == null || aweme.commerceVideoAuthInfo?.isPersonalPageForbidden != true) {
                    if (!detailFragment.fromProfile) {
                        return
                    }
                    val awemeRawAd = detailFragment.detailAweme.awemeRawAd
                    if (awemeRawAd != null && AdUtils.hasLandingPage(awemeRawAd)) {
                        if (!TextUtils.isEmpty(awemeRawAd.webUrl)) {
                            return
                        }
                        if (!TextUtils.isEmpty(awemeRawAd.openUrl)) {
                            return
                        }
                    }
                }
                val toastBuilder6 = ToastBuilder6(detailFragment)
                toastBuilder6.setMessage(R.string.c57)
                toastBuilder6.show()
            }
            // The nullable Boolean is passed straight to the pager's paging flag.
            25 -> {
                (target as DetailFragment).verticalViewPager.canPaging = obj as Boolean?
            }
            // The nullable Boolean is passed straight to the pager's main paging switch.
            26 -> {
                (target as DetailFragment).verticalViewPager.setPagingMainValve(obj as Boolean?)
            }
            // Same one-shot skipNextRefresh handling as tag 20, without the cell refresh.
            27 -> {
                val fragment = target as FeedFollowFragment
                if (!fragment.skipNextRefresh) {
                    fragment.refresh(false)
                } else {
                    fragment.skipNextRefresh = false
                }
            }
            // The follow handler gets every change first; then status 0 adds the user id to the
            // unfollowed set and 1 or 2 removes it, while a null or empty id skips the set.
            28 -> {
                val fragment = target as FeedFollowFragment
                val followStatus3 = obj as FollowStatus
                val handler = fragment.followStatusHandler()
                if (handler != null) {
                    handler.onFollowStatusChanged(followStatus3)
                }
                val str2 = followStatus3.userId
                if (str2 != null && !str2.isEmpty()) {
                    val status = followStatus3.followStatus
                    if (status == 0) {
                        fragment.unfollowedUserIds().add(str2)
                    } else if (status == 1 || status == 2) {
                        fragment.unfollowedUserIds().remove(str2)
                    }
                }
            }
            // true pauses the animator and prepares it; false restarts it only when the last event
            // was START_ANIMATION or RESUME_ANIMATION, resuming a paused animator and starting it
            // otherwise.
            29 -> {
                val presenter = target as LiveAvatarPresenter
                if (!(obj as Boolean)) {
                    val t2f = presenter.animationEvent
                    if (t2f == AnimationEvent4.START_ANIMATION || t2f == AnimationEvent4.RESUME_ANIMATION) {
                        val animator = presenter.animator
                        if (animator != null && animator.isPaused()) {
                            presenter.animator?.resume()
                        } else {
                            presenter.animator?.start()
                        }
                    }
                } else {
                    presenter.animator?.pause()
                    presenter.animator?.prepare()
                }
            }
            // Same as tag 21 but for the FeedSkylightBottomAssem in the base assem package.
            3 -> {
                val num3 = obj as Int?
                val feedSkylightBottomAssem2 = target as com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightBottomAssem
                feedSkylightBottomAssem2.bottomHeight = num3
                feedSkylightBottomAssem2.updateHeight(num3)
            }
            // Acts only when the provider's title equals the badge's current title; with no room
            // holder both sides are null, compare equal, and the branch still runs.
            30 -> {
                val booleanValue3 = obj as Boolean
                val overlay = target as LiveAvatarOverlayBase
                val titleProvider = overlay.roomHolder?.badge?.titleProvider
                val invoke = if (titleProvider != null) titleProvider.invoke() else null
                val currentTitle = overlay.roomHolder?.badge?.title
                if (invoke == currentTitle) {
                    // true shows the overlay; false detaches it, posts false to the badge's
                    // visibility data and removes the overlay's lifecycle observer from the badge
                    // owner.
                    if (booleanValue3) {
                        overlay.show()
                    } else {
                        overlay.onViewDetached()
                        overlay.roomHolder?.badge?.visibleLiveData?.postValue(false)
                        overlay.roomHolder?.badge?.owner?.lifecycle?.removeObserver(overlay.lifecycleObserver)
                    }
                }
            }
            // A non-null Pair is read as two nullable strings passed to onTabSelected, after which
            // the guide dot is marked shown; null is ignored.
            31 -> {
                val pair2 = obj as Pair<*, *>?
                if (pair2 != null) {
                    val redDot: BaseRedDotImpl = target as FriendsTabRedDot
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("onFriendsTabSelected ").append(pair2))
                    redDot.onTabSelected(pair2.first as String?, pair2.second as String?)
                    FriendsTabKevaStore.markGuideDotShown()
                }
            }
            // The index is turned into a page name so the tracker keeps the key of the current
            // page.
            32 -> {
                val index = (obj as Number).toInt()
                val tracker = target as SwipeDirectionTracker
                tracker.currentPageKey = tracker.stateManager.pageNameAt(index)
            }
            // The value is ignored and the current search state is read; nothing happens unless
            // the status view is valid and the fragment is visible to the user.
            4 -> {
                val fragment = target as LiveSearchIntermediateFragment
                if (fragment.mStatusViewValid && fragment.userVisibleHint) {
                    val viewModel = fragment.viewModel
                    val liveData = viewModel?.searchState()
                    val value = liveData?.value
                    if (value is EmptyState15) {
                        // Clearing lastKeyword on the empty state means a keyword typed again
                        // later switches pages again instead of only scrolling.
                        fragment.lastKeyword = null
                        fragment.switchPage(PageType23.PAGE_HISTORY, null)
                    } else if (value is SuggestKeyword) {
                        // A new keyword switches to the suggestion page; the same keyword as
                        // before only scrolls the list back to position 0.
                        if (!TextUtils.equals(fragment.lastKeyword, value.keyword)) {
                            fragment.lastKeyword = value.keyword
                            fragment.switchPage(PageType23.PAGE_SUG, value.keyword)
                        } else {
                            val recyclerView = fragment.recyclerView
                            if (recyclerView != null) {
                                ViewVisibility4.scrollToPosition(0, recyclerView)
                            }
                        }
                    } else if (value is IdleState23) {
                        fragment.switchPage(PageType23.PAGE_INIT, null)
                    }
                }
            }
            // Reading viewModelLazy.value creates the lazy view model the first time a non-null
            // value arrives.
            5 -> {
                if (obj != null) {
                    (target as EditFundraiserPageFragment).viewModelLazy.value
                }
            }
            // Only Edit states matter: their query parameters are wrapped in a new view state and
            // set on the fragment's view model.
            6 -> {
                val viewState11 = obj as ViewState11?
                if (viewState11 is Edit) {
                    val viewModel = (target as EditFundraiserPageFragment).viewModelLazy.value as EditFundraiserPageViewModel
                    val queryParameters = viewState11.queryParameters
                    viewModel.viewState.setValue(EditFundraiserPageViewState(queryParameters))
                }
            }
            // Runs once, when the selection becomes null: the observer first removes itself from
            // the shared selection data so later nulls do not fire again.
            7 -> {
                if (obj == null) {
                    PhotoSelectionHolder.selectionLiveData.removeObserver(this)
                    val component = target as ExploreRecommendTopicListComponent
                    // The runnable is posted on the root view with a 345 ms delay, and the static
                    // enterFrom is set before onTopicSelected runs.
                    HandlerHook.viewPostDelay(component.rootView(), ARunnableS109S0100000_24(component, 73), 345L)
                    ExploreFeedListViewModel.defaultEnterFrom = "click_explore_card"
                    component.onTopicSelected()
                }
            }
            // Comparing with true lets null and false pass without making the tab strip
            // interactive.
            8 -> {
                if (obj == true) {
                    val tabStrip = (target as HomeViewPagerAssem).tabStrip()
                    if (tabStrip != null) {
                        tabStrip.setTabsInteractive(true, true)
                    }
                }
            }
            // A null value counts as false when building the new state for the non-personalized
            // view model.
            9 -> {
                val changeStatus = obj as Boolean?
                val model = (target as NonPersonalizedAssem).nonPersonalizedViewModel()
                val enabled = changeStatus ?: false
                model.setState(AwS37S0010000_25(enabled, 13))
            }
            else -> {
            }
        }
    }
}
