/*
 * Routes touch events from Android views to one of twelve handlers chosen by kind, each casting
 * target to the object it reads or updates. One listener class serves many screens: kind is fixed
 * at construction and checked on every event, so target must already have the type the chosen
 * handler casts to, or the cast throws. The one-argument constructor supplies a new
 * PreconnectGate(false) as target, which is the type the kind 11 handler expects. Handlers return
 * true to consume the event, or false to let the view keep handling it.
 */
package Y

import X.AdaptionStateHolder
import X.AvatarNodeHolder
import X.CashierViewHost
import X.GestureThresholdHolder
import X.LiveFeatureFlags
import X.Logger16
import X.MotionController
import X.PreconnectGate
import X.ScreenSizeHelper
import X.StoryEntranceUtils
import X.TabPublishBehavior
import X.WorkbenchMiddleCardView

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.WhiteNoiseAssem
import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPageFragment
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallTouchDownPreconnectConfig
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentAssem
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.aweme.story.experiment.StoryGestureThreshold
import com.ss.android.ugc.feed.platform.panel.homeviewpager.EdgeSlideGuideAssem

import java.util.concurrent.CancellationException

/**
 * 统一入口：根据 kind 分发到各自的 onTouch 逻辑，target 为各逻辑所操作的对象。
 */
class MultiTouchListener(
    var target: Any?,
    val kind: Int
) : View.OnTouchListener {

    // 只传 kind 时，target 为新的 PreconnectGate(false)
    constructor(kind: Int) : this(PreconnectGate(false), kind)

    /**
     * Dispatches on kind for every event; any kind outside 0 through 11 consumes nothing and
     * returns false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val self = this
        return when (kind) {
            0 -> onTouch0(self, view, event)
            1 -> onTouch1(self, view, event)
            2 -> onTouch2(self, view, event)
            3 -> onTouch3(self, view, event)
            4 -> onTouch4(self, view, event)
            5 -> onTouch5(self, view, event)
            6 -> onTouch6(self, view, event)
            7 -> onTouch7(self, view, event)
            8 -> onTouch8(self, view, event)
            9 -> onTouch9(self, view, event)
            10 -> onTouch10(self, view, event)
            11 -> onTouch11(self, view, event)
            else -> false
        }
    }

    /**
     * Sets the feed list's lastScrollState to 1 on every event, then returns false so the view
     * still handles the touch.
     */
    private fun onTouch0(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        val marketListAssem = self.target as FeedSkylightListAssem
        marketListAssem.lastScrollState = 1
        return false
    }

    /**
     * Hides the timer panel on every touch, even before the null check. A non-null event then goes
     * to the lazily created GestureDetector, whose result is returned.
     */
    private fun onTouch1(self: MultiTouchListener, view: View, event: MotionEvent?): Boolean {
        val whiteNoiseAssem = self.target as WhiteNoiseAssem

        whiteNoiseAssem.setTimerPanelVisible(false)
        if (event == null) return false
        return (whiteNoiseAssem.playerListenerLazy.value as GestureDetector).onTouchEvent(event)
    }

    /**
     * Claims the gesture for this view and reports the slot hidden when the finger lifts; it
     * always returns true, so every event is consumed.
     */
    private fun onTouch10(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        // On ACTION_DOWN, ancestors are told not to intercept, so the later moves of this gesture
        // still reach this view.
        if (event.action == 0) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        if (event.action == 1) {
            val guideAssem = self.target as EdgeSlideGuideAssem
            guideAssem.onSlotHidden()
        }
        return true
    }

    /**
     * Starts a network preconnect on finger down so that a later request can reuse the connection;
     * every path returns false, so the touch is never consumed.
     */
    private fun onTouch11(self: MultiTouchListener, view: View, event: MotionEvent?): Boolean {
        val preconnectGate = self.target as PreconnectGate
        // The action is read with a safe call, so a null event skips the preconnect; the gate
        // decides whether this down may preconnect.
        if (event?.action == 0 && preconnectGate.shouldPreconnect(false, true)) {
            try {
                val preconnectUrl = EcMixMallTouchDownPreconnectConfig.getPreconnectUrl()
                Logger16.log("touchdown_preconnect,preconnectUrl: $preconnectUrl")
                if (preconnectUrl != null) {
                    TTNetInit.preconnectUrl(preconnectUrl)
                    return false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (ignored: Throwable) {}
        }
        return false
    }

    /**
     * On ACTION_UP or ACTION_CANCEL, decides whether the released drag leaves the story page: past
     * the end on the last page, a pull-down on the first page, or neither. The event is asserted
     * non-null, so a null event throws.
     */
    private fun onTouch2(self: MultiTouchListener, view: View, event: MotionEvent?): Boolean {
        val action = event!!.action
        if (action == 1 || action == 3) {
            val fragment = self.target as StoryDetailPageFragment
            fragment.isTouchUp = true
            val panel = fragment.panel
            // z becomes true only when the drag reached scrollThreshold, the panel is unlocked and
            // the pager shows its last item.
            var z = false
            if (panel != null) {
                val viewPager = panel.viewPager
                if (viewPager != null && fragment.scrollOffset >= fragment.scrollThreshold && panel.isLocked.not()) {
                    val from = fragment.params.from
                    // 归档入口且列表仍在加载时不算滑到末尾
                    val archiveLoading = from == "STORY_ENTRANCE_ARCHIVE" && !LiveFeatureFlags.isEnabled() &&
                        fragment.panel?.feedAdapter?.isLoading == true
                    if (!archiveLoading) {
                        // For example, with 5 pages, currentItem 4 gives 4 + 1 == 5, so the drag
                        // counts as past the end.
                        if (viewPager.currentItem + 1 == viewPager.getAdapter().getCount()) z = true
                    }
                }
            }
            if (z) {
                // When archiving is allowed, nothing navigates and the event is left unconsumed.
                if (fragment.isStoryArchiveAllowed) return false

                val sourceViewId = if (StoryEntranceUtils.isTopListEntrance(fragment.params.from)) 9 else -1
                val detail = fragment.detailComponent()
                if (detail != null) {
                    detail.navigateTo(sourceViewId, "slide")
                }
                return true
            }
            // The drag was not past the end, so a pull-down on the first page is checked instead.
            val firstPanel = fragment.panel
            val firstPager = firstPanel?.viewPager

            if (firstPager != null && firstPager.currentItem == 0) {
                val threshold = GestureThresholdHolder.threshold
                // A positive y in the threshold makes the test a fraction of the available height;
                // otherwise the fixed scrollThreshold is applied in the negative direction.
                val pulledFarEnough = if ((threshold.value as StoryGestureThreshold).y > 0.0f) {
                    // 阈值为正时按可用高度的比例判断下拉距离
                    val adaptionState = AdaptionStateHolder.state
                    val adaptedHeight = adaptionState.adaptedHeight
                    // An adapted height of zero or less falls back to the screen height minus
                    // heightOffset. For example, y = 0.2 with a height of 2000 needs a dragOffset
                    // at or below -400.
                    val height = if (adaptedHeight <= 0) ScreenSizeHelper.getScreenHeight() - adaptionState.heightOffset else adaptedHeight
                    fragment.dragOffset <= -(threshold.value as StoryGestureThreshold).y * height
                } else {
                    fragment.scrollOffset <= -fragment.scrollThreshold
                }
                if (pulledFarEnough) {
                    // Playback is paused before navigating away.
                    ServiceManager.get().getService(IStoryService::class.java).pauseStoryPlayback()
                    val source = if (StoryEntranceUtils.isTopListEntrance(fragment.params.from)) 10 else -1
                    val component = fragment.detailComponent()
                    if (component != null) {
                        component.navigateTo(source, "slide")
                    }
                    return true
                }
            }
            // Neither exit applied, so playback state is updated, the current page is finished and
            // the event goes on unconsumed.
            fragment.updatePlaybackState(true)
            val currentPanel = fragment.panel
            val pageInfo = currentPanel?.pageInfo
            if (pageInfo != null) {
                pageInfo.finishPage()
            }
        }
        return false
    }

    /**
     * Tracks a drag on the repost photo card from its down point and, once the drag is mainly
     * horizontal, keeps parents from intercepting it; every event is consumed.
     */
    private fun onTouch3(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        val friendsFeedPhotoModeView = self.target as FriendsV3RepostCardPhotoContentAssem
        val actionMasked = event.actionMasked
        // ACTION_DOWN falls through to the bottom, UP and CANCEL reset pendingUpdate, MOVE runs
        // the drag test, and any other action just returns true.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    val xDiff = event.rawX - friendsFeedPhotoModeView.downX
                    val yDiff = event.rawY - friendsFeedPhotoModeView.downY

                    val absXDiff = Math.abs(xDiff)
                    val absYDiff = Math.abs(yDiff)

                    // The first move whose horizontal distance exceeds its vertical distance locks
                    // the gesture as horizontal.
                    if (!friendsFeedPhotoModeView.pendingUpdate && absXDiff > absYDiff) {
                        friendsFeedPhotoModeView.pendingUpdate = true
                        val parent = view.parent
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // For example, with a touchArea of 30, a move 40 px sideways and 10 px down
                    // locks the gesture. With at least two photos and isFocused still false, it
                    // then starts the navigation motion.
                    if (friendsFeedPhotoModeView.pendingUpdate && absXDiff >= (friendsFeedPhotoModeView.touchArea.value as Number).toInt()) {
                        val photos = friendsFeedPhotoModeView.photoModeImages
                        if (photos != null && photos.size > 1 && !friendsFeedPhotoModeView.isFocused) {
                            friendsFeedPhotoModeView.isFocused = true
                            val photoNavigation = friendsFeedPhotoModeView.navigationLazy.value as MotionController?
                            if (photoNavigation != null) {
                                photoNavigation.startMotion(false)
                                return true
                            }
                        }
                    }
                    return true
                } else if (actionMasked != 3) {
                    return true
                }
            }
            friendsFeedPhotoModeView.pendingUpdate = false
            return true
        }
        // Raw screen coordinates are stored, so the distances stay correct even if the view itself
        // moves during the drag.
        friendsFeedPhotoModeView.downX = event.rawX
        friendsFeedPhotoModeView.downY = event.rawY
        friendsFeedPhotoModeView.pendingUpdate = false
        return true
    }

    /**
     * Forwards every event to the card view's own onTouchEvent and returns its result.
     */
    private fun onTouch4(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        val footerFragment = self.target as WorkbenchMiddleCardView
        return footerFragment.onTouchEvent(event)
    }

    /**
     * Redirects each event to the skylight's recycler view when one exists, and consumes the event
     * either way.
     */
    private fun onTouch5(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        val skylightAssem = self.target as FollowingInnerSkylightAssem
        skylightAssem.recyclerView?.dispatchTouchEvent(event)
        return true
    }

    /**
     * Marks the publish tab as touched on ACTION_DOWN and releases it on ACTION_UP or
     * ACTION_CANCEL; null events are ignored, and nothing is consumed.
     */
    private fun onTouch6(self: MultiTouchListener, view: View, event: MotionEvent?): Boolean {
        val action = event?.action
        if (action != null) {
            val tabBehavior = self.target as TabPublishBehavior
            if (action == 0) {
                tabBehavior.onTouchDown()
                tabBehavior.updateTab(true)
            } else if (action == 1 || action == 3) {
                tabBehavior.onTouchUp()
                tabBehavior.updateTab(false)
                return false
            }
        }
        return false
    }

    /**
     * On ACTION_DOWN, disables the cashier view and posts a task to run after 500 ms; on
     * ACTION_UP, posts a different task at once. Every event is logged and none is consumed.
     */
    private fun onTouch7(self: MultiTouchListener, view: View, event: MotionEvent?): Boolean {
        val cashierHost = self.target as CashierViewHost
        CashierViewHost.logDebug("event: $event")
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                CashierViewHost.logDebug("consume action_down")
                val cashierView = cashierHost.getLynxCashierView()
                if (cashierView != null) {
                    cashierView.setEnable(false)
                    HandlerHook.viewPostDelay(cashierHost, MultiRunnable(cashierView, 124), 500L)
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                CashierViewHost.logDebug("consume action_up")
                val cashierView = cashierHost.getLynxCashierView()
                if (cashierView != null) {
                    HandlerHook.viewPost(cashierHost, MultiRunnable(cashierView, 125))
                }
            }
        }
        return false
    }

    /**
     * Here target is itself a function that handles the event, and its result is returned.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onTouch8(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        return (self.target as ((View, MotionEvent) -> Boolean)).invoke(view, event)
    }

    /**
     * Feeds each event to the avatar's lazy GestureDetector, ignores that result and always
     * consumes the event.
     */
    private fun onTouch9(self: MultiTouchListener, view: View, event: MotionEvent): Boolean {
        val avatarHolder = self.target as AvatarNodeHolder

        (avatarHolder.gestureDetectorLazy.value as GestureDetector).onTouchEvent(event)
        return true
    }
}
