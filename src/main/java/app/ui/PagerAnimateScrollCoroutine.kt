/*
 * Animates a pager to a target page. A far target first snaps close to the destination, then the
 * remaining distance plus the offset fraction is animated from 0 through the offset controller.
 */
package app.ui

import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS619S0100000_23

suspend fun pagerAnimateScrollCoroutine(state: FeedItemRef2, targetPage: Int, scrollOffsetFraction: Float, animationSpec: AnimationSpec2<Float>, scope: OffsetSource) {
    val controller = OffsetAnimController(scope, state)
    val pageUpdater = AwS619S0100000_23(state, 128)
    val positionThreshold = PagerSettings.positionThreshold
    pageUpdater.invoke(controller, targetPage)
    val forward = targetPage > state.firstVisiblePage
    // Pages on screen, e.g. first visible 5 and last visible 7 gives 3.
    val visiblePages = controller.lastVisibleIndex() - state.firstVisiblePage + 1
    // Far-away targets first jump close to the target before animating the rest of the distance
    if ((if (forward) targetPage > controller.lastVisibleIndex() else targetPage < state.firstVisiblePage) && Math.abs(targetPage - state.firstVisiblePage) >= 3) {
        // Stops one screenful short of the target without moving back past the current page; e.g.
        // first 2, 3 visible, target 10 gives max(7, 2) = 7, and backwards first 10, target 1
        // gives min(4, 10) = 4.
        val jumpIndex = if (forward) {
            maxOf(targetPage - visiblePages, state.firstVisiblePage)
        } else {
            minOf(visiblePages + targetPage, state.firstVisiblePage)
        }
        controller.snapToItem(jumpIndex, 0)
    }
    val distance = controller.distanceTo(targetPage, 0) + scrollOffsetFraction
    val previous = FloatHolder()
    AnimationRunner.animate(0f, distance, 0f, animationSpec, AwS451S0200000_23(previous, controller, 63))
}
