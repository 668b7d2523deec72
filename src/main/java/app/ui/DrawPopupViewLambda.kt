/*
 * Turns a nullable list of map cards into popup views on a PoiBackgroundMapComponent. With exactly
 * one card, the component builds one view that is added to its binding's popup container,
 * constrained on all four sides. With two or more cards, only the first two get views, and
 * calculateAnchor compares their locations to pick one of the component's two alignment methods
 * and the order of its arguments. Every return path closes the trace section opened at the start,
 * so any new early exit must also call TraceLogger.end.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi.PoiDiscoveryCardListResponseV2
import com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapmode.model.Location

/**
 * Holds the inputs for a single draw: the cards, the component that builds and places views, and
 * the context and response passed through to each createPopupView call.
 */
class DrawPopupViewLambda(
    private val cards: List<PoiGeneralCard>?,
    private val component: PoiBackgroundMapComponent,
    private val context: Context,
    private val response: PoiDiscoveryCardListResponseV2
) {
    /**
     * Returns without drawing when the list is null, when it is empty, or when any needed view
     * comes back null.
     */
    suspend fun drawPopupView() {
        TraceLogger.begin("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
        if (cards == null) {
            TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
            return
        }
        if (cards.size == 1) {
            val view = component.createPopupView(cards.first(), context, response) as View?
            if (view == null) {
                TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
                return
            }
            val params = ConstraintLayoutParams(-2, -2).apply {
                startToStart = 0
                topToTop = 0
                endToEnd = 0
                bottomToBottom = 0
            }
            component.binding().popupContainer.addView(view, params)
            TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
        } else {
            // Inside this branch the size is not 1, so this check only catches an empty list.
            if (cards.size < 2) {
                TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
                return
            }
            // Any cards after the second are ignored.
            val firstTwo = cards.take(2)
            val leftView = component.createPopupView(
                ListProtector.get(firstTwo, 0) as PoiGeneralCard?, context, response
            ) as PoiBackgroundMapPopupViewV2?
            if (leftView == null) {
                TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
                return
            }
            val rightView = component.createPopupView(
                ListProtector.get(firstTwo, 1) as PoiGeneralCard?, context, response
            ) as PoiBackgroundMapPopupViewV2?
            if (rightView == null) {
                TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
                return
            }
            // A missing card or location makes calculateAnchor fall back to TOP_START.
            val leftLocation = (ListProtector.get(firstTwo, 0) as PoiGeneralCard?)?.location
            val rightLocation = (ListProtector.get(firstTwo, 1) as PoiGeneralCard?)?.location
            // Only the first card's position is used; the second is always the opposite corner, so
            // it adds nothing here.
            val leftAnchor = calculateAnchor(leftLocation, rightLocation).first
            // Example: left at lat 10, lng 1 and right at lat 5, lng 2 gives TOP_START, so the
            // left view is the first argument of alignTopStartAndBottomEnd. The END cases call the
            // same methods with the arguments swapped.
            when (leftAnchor) {
                PopupPosition.TOP_START -> component.alignTopStartAndBottomEnd(leftView, rightView)
                PopupPosition.BOTTOM_START -> component.alignBottomStartAndTopEnd(leftView, rightView)
                PopupPosition.TOP_END -> component.alignBottomStartAndTopEnd(rightView, leftView)
                PopupPosition.BOTTOM_END -> component.alignTopStartAndBottomEnd(rightView, leftView)
            }
            TraceLogger.end("PoiBackgroundMapComponent@79e4.drawPopupView\$1\$1")
        }
    }

    // Places the first popup relative to the second by comparing their coordinates.
    private fun calculateAnchor(first: Location?, second: Location?): Pair<PopupPosition, PopupPosition> {
        val firstLng = first?.lng
        val firstLat = first?.lat
        val secondLng = second?.lng
        val secondLat = second?.lat
        // If either location lacks a coordinate, the default puts the first popup at top-start.
        if (firstLng == null || firstLat == null || secondLng == null || secondLat == null) {
            return Pair(PopupPosition.TOP_START, PopupPosition.BOTTOM_END)
        }
        // Equal latitude counts as above and equal longitude counts as left. For example, first
        // (lat 3, lng 7) and second (lat 3, lng 5) gives isAbove and isRight, so the result is
        // TOP_END, BOTTOM_START.
        val isAbove = firstLat >= secondLat
        val isBelow = firstLat < secondLat
        val isLeft = firstLng <= secondLng
        val isRight = firstLng > secondLng
        if (isAbove) {
            if (isLeft) {
                return Pair(PopupPosition.TOP_START, PopupPosition.BOTTOM_END)
            }
            if (isRight) {
                return Pair(PopupPosition.TOP_END, PopupPosition.BOTTOM_START)
            }
        }
        if (isBelow) {
            if (isLeft) {
                return Pair(PopupPosition.BOTTOM_START, PopupPosition.TOP_END)
            }
            if (isRight) {
                return Pair(PopupPosition.BOTTOM_END, PopupPosition.TOP_START)
            }
        }
        // Reached only when neither check in a pair holds; it returns the same result as the
        // missing-coordinate default.
        return Pair(PopupPosition.TOP_START, PopupPosition.BOTTOM_END)
    }
}
