/*
 * Reacts to page changes in an immersive user feed pager on behalf of the component it holds. When
 * a page is selected, the item's hash code is recorded as viewed and the component is told that
 * the page switched. When a drag starts, the player is paused and the current page is remembered.
 * When scrolling settles back on that same page and the host is not finishing, the player resumes.
 * The first drag also asks the component to refresh its data, once per listener.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent

class ImmersiveUserFeedPageListener(
    val component: StoryImmersiveUserFeedComponent
) : PageChangeCallback {

    /**
     * Set after the first drag, so notifyDataChanged runs at most once for this listener's
     * lifetime.
     */
    var notified = false
    /**
     * Page index captured when a drag starts; it stays -1 until the first drag.
     */
    var lastPosition = -1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Any failure while looking up or recording the item is swallowed by runCatching, so
        // onPageSwitched below still runs.
        runCatching {
            // the message is only built, not output
            "onPageSelected: position = " + position + ", nickname = " + component.feedAdapter.getItem(position)?.author?.nickname

            val aweme = component.feedAdapter.getItem(position)
            if (aweme != null) {
                component.userDataAbility?.viewedItemHashCodes?.add(aweme.hashCode())
            }
        }

        component.onPageSwitched(position, null, null)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            // Page scroll IDLE
            val detailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
            val panelHost = detailFeedSafService?.findFragment(component.feedParams.sceneId)
            // A SceneHost4 counts as finishing if its scene view is destroyed or it is finishing.
            // Otherwise the Activity behind the component's context decides, and isFinishing stays
            // null if there is no context or activity.
            val isFinishing = if (panelHost is SceneHost4) {
                panelHost.isSceneViewDestroyed || panelHost.isFinishing
            } else {
                val context = component.context
                val activity = context?.findActivity()
                activity?.isFinishing
            }

            // Resume only when the drag ended on the page it started from, e.g. lastPosition 3 and
            // currentItem 3. A null isFinishing does not block resuming.
            if (lastPosition == component.viewPager.currentItem && isFinishing != true) {
                component.proxyAbility?.proxyHolder?.let { proxyHolder ->
                    component.fakePlayerHelper.resumeFakePlayer(
                        proxyHolder,
                        component.playerAbility
                    )
                }
            }
        } else if (state == 1) {
            // Page Scroll DRAGGING
            if (!notified) {
                component.notifyDataChanged()
                notified = true
            }

            // Remembering where the drag began lets the idle branch tell a swipe that returned to
            // its page from a real page change.
            lastPosition = component.viewPager.currentItem
            component.proxyAbility?.proxyHolder?.let { proxyHolder ->
                component.fakePlayerHelper.pauseFakePlayer(
                    proxyHolder,
                    component.playerAbility
                )
            }
        }
    }
}
