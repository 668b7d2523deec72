/*
 * Listens to page changes in the landscape feed pager and keeps the component's current index and
 * aweme in step with the pager. On a user-driven selection it builds and reports a slide event
 * from the old aweme to the new one, then arms a flag. The flag makes the scroll-state callback
 * log one screen-slide event once the pager settles. The first selection can also be triggered
 * from onPageScrolled. The three private fields carry state between these callbacks, so the order
 * in which the pager fires them matters.
 */
package app.ui

import app.lambda.PageSelectRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeFeedViewPagerComponent
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedDataLoadLogicAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

/**
 * Page listener for the landscape feed pager. Reports landscape_screen_slide events on
 * swipes, keeps the component's current position and aweme in sync, posts the landscape
 * status event and notifies the component's page-selected listeners.
 */
class LandscapeFeedPageListener constructor(
    private val component: LandscapeFeedViewPagerComponent,
) : LiveRoomPageListener {
    /**
     * Set by onPageSelected when the position really moves, and cleared once the pager goes idle,
     * so each swipe is logged once.
     */
    private var shouldReportScrollEvent = false
    /**
     * Stays true until the first onPageSelected finishes. While true, no slide event is reported
     * and onPageScrolled may stand in for the selection callback.
     */
    private var isFirstSelected = true
    /**
     * Previous selected position, used only to work out the scroll direction for pageInfo; -1
     * before any selection.
     */
    private var lastSelectedPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        // State 0 is the pager's idle state, so logging waits until a swipe has fully settled.
        if (state == 0 && shouldReportScrollEvent) {
            shouldReportScrollEvent = false
            ScrollEventLogger.log(
                mapOfPairs(
                    "enter_from" to EnterFromResolver.resolve(
                        component.getPanelContext(),
                    ),
                    "scroll_initiated_from" to if (component.profileListMode) {
                        "profile_list"
                    } else {
                        "scroll"
                    },
                ),
            )
            // Reset after logging so later plain swipes report "scroll" unless something sets
            // profile-list mode again.
            component.profileListMode = false
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // Fires only while no selection has been handled and the pager rests exactly on a page.
        // This gives the initially shown page a selection pass.
        if (isFirstSelected && positionOffset == 0f && positionOffsetPixels == 0) {
            onPageSelected(position)
        }
    }

    override fun onPageSelected(position: Int) {
        val aweme = component.awemeAt(position)
        if (!isFirstSelected) {
            val param = ParamsBuilder()
            // Compared before currentIndex is overwritten below. For example, with index 3 and
            // position 4 the event is "next", and with position 2 it is "previous".
            val isScrollNext = position > component.currentIndex
            val fromAweme = component.currentAweme?.clone()
            val toAweme = aweme?.clone()
            val scrollMethod = if (isScrollNext) {
                "landscape_screen_slide_next"
            } else {
                "landscape_screen_slide_previous"
            }
            // A position in alwaysScrollPositions yields "1" only once, because it is removed
            // here. A later visit to the same position reports "2".
            val enterMethod = if (component.alwaysScrollPositions.contains(position)) {
                component.alwaysScrollPositions.remove(position)
                "1"
            } else {
                "2"
            }
            param.putSanitized("from_group_id", fromAweme?.getAid())
            param.putSanitized(
                "from_author_id",
                fromAweme?.authorUid,
            )
            param.putSanitized("from_request_id", fromAweme?.getRequestId())
            param.putSanitized(
                "from_log_pb",
                ServiceHolder2.getJsonForRequest(fromAweme?.getRequestId()),
            )
            param.putSanitized("to_group_id", toAweme?.getAid())
            param.putSanitized(
                "to_author_id",
                toAweme?.authorUid,
            )
            param.putSanitized("to_request_id", toAweme?.getRequestId())
            param.putSanitized(
                "to_log_pb",
                ServiceHolder2.getJsonForRequest(toAweme?.getRequestId()),
            )
            param.putSanitized(
                "enter_method",
                enterMethod,
            )
            ContextUtils3.report(
                param,
                component.getPanelContext().feedParam,
                fromAweme,
                component.getContext(),
                true,
            )
            EventTracker43.trackEventAll(scrollMethod, param.params)
            // Reselecting the current index reports the slide event but does not arm the
            // settle-time log.
            if (position != component.currentIndex) {
                shouldReportScrollEvent = true
            }
        }
        // True when the stored and new awemes share an aid, including when both are null. That
        // path only records the position and asks the data-load ability to load that page.
        val changed =
            component.currentAweme?.getAid() == aweme?.getAid()
        component.currentIndex = position
        component.currentAweme = component.awemeAt(position)

        if (changed) {
            lastSelectedPosition = position
            isFirstSelected = false
            AbilityRegistry
                .getAbility(
                    AbilityRegistry.getScope(component),
                    LandscapeFeedDataLoadLogicAbility::class.java,
                    null,
                )?.loadFeedPage(position)
        } else {
            // Direction is measured against the last selection. For example, last 3 and new 4
            // gives forward true.
            component.pageInfo?.setScrollForward(position > lastSelectedPosition)
            // With no page info found yet, selection is retried later by posting a runnable to the
            // pager's message queue.
            if (component.findPageInfo() == null) {
                component.viewPager?.let {
                    HandlerHook.viewPost(
                        it,
                        PageSelectRunnable(position, component, 5),
                    )
                }
            } else {
                component.pageInfo = component.findPageInfo()
                component.pageInfo?.onPositionSelected(position)
            }
            (
                component.panelLazy.value as
                    LandscapeFragmentPanel?
            )?.let {
                val aweme = component.currentAweme
                val eventType =
                    component.getPanelContext().feedParam?.eventType
                val feedPageType =
                    component.getPanelContext().feedParam?.pageType ?: 0
                EventBus2.post(
                    LandscapeStatusEvent(
                        feedPageType,
                        aweme,
                        it,
                        eventType,
                    ),
                )
            }
            // Listeners see isFirstSelected before it is cleared below, so the very first
            // selection reaches them as true.
            for (listener in component.pageSelectedListeners) {
                listener.invoke(position, isFirstSelected)
            }
            isFirstSelected = false
            lastSelectedPosition = position
        }
    }
}
