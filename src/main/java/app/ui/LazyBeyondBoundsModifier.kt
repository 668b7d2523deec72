/*
 * Lets a lazy list lay out items past its visible edge on request. getSlot stores this node under
 * LazyBeyondBoundsKeyHolder.beyondBoundsKey. runWithCheck takes a direction, grows an interval in
 * beyondBounds by one item per pass and invalidates the layout node so the list remeasures with
 * those items. After each step it calls the caller's block. measure passes the child through at
 * its own size and position 0,0, and intrinsic sizes go to the shared helpers.
 */
package app.ui

class LazyBeyondBoundsModifier(
    var itemProvider: GridLayoutInfo,
    var beyondBounds: BeyondBoundsList,
    var reverseLayout: Boolean,
    var orientation: LayoutOrientation,
) : ModifierNodeBase2(), ModifierLocalProvider, CheckedRunner, LayoutModifier {
    override fun <T> runWithCheck(direction: Int, function: (Condition4) -> T): T? {
        // All three conditions must hold before any interval is added; otherwise the else branch
        // runs the block once with no search.
        if (itemProvider.itemCount > 0 && itemProvider.hasVisibleItems() && beyondBoundsEnabled) {
            val first =
                if (isLookingForward(direction)) itemProvider.getLastVisibleIndex() else itemProvider.getFirstVisibleIndex()
            // The seed interval is a single index: the last visible item when looking forward,
            // the first visible item otherwise.
            var last = BeyondBoundsInfo(first, first)
            beyondBounds.items.add(last)
            val expectedNumberOfPasses = itemProvider.getVisibleItemsCount() * 2
            // The pass budget is twice the visible count, capped at the item count: 4 visible of
            // 100 items gives 8 passes, while 4 visible of 5 items gives 5.
            var remainingLookaheadCount =
                if (expectedNumberOfPasses > itemProvider.itemCount) itemProvider.itemCount
                else expectedNumberOfPasses
            // widens the interval by one item per pass and remeasures, until the block returns a result,
            // no items are left in that direction or the lookahead budget runs out
            var res: T? = null
            while (hasItemsBeyond(last, direction) && remainingLookaheadCount > 0) {
                var start = last.start
                var end = last.end
                if (isLookingForward(direction)) {
                    end++
                } else {
                    start--
                }
                val next = BeyondBoundsInfo(start, end)
                // Adding next before removing last keeps one interval in beyondBounds throughout
                // the swap.
                beyondBounds.items.add(next)
                beyondBounds.items.remove(last)
                last = next
                remainingLookaheadCount--
                // we know there are items beyond. request re-measure with those items included
                requireLayoutNode(this).invalidate()
                // The block sees the widened interval; a non-null result ends the loop, while null
                // asks for one more item.
                res = function(SizeCondition(this, last, direction))
                if (res != null) {
                    break
                }
            }
            // remove the lookahead interval and remeasure without it
            beyondBounds.items.remove(last)
            requireLayoutNode(this).invalidate()
            // Null here means items or budget ran out before the block returned anything.
            return res
        } else {
            // emptyBoundsInfo is shared, so every call that skips the search gets the same object.
            return function(emptyBoundsInfo)
        }
    }

    fun hasItemsBeyond(interval: BeyondBoundsInfo, direction: Int): Boolean {
        // 1 and 2 work in any orientation, 3 and 4 only in a horizontal list, 5 and 6 only in a vertical one
        when (direction) {
            1, 2 -> {}
            3, 4 -> {
                // A direction that does not match the orientation reports nothing beyond, so
                // runWithCheck adds no items and returns null.
                if (orientation == LayoutOrientation.Vertical) return false
            }
            5, 6 -> {
                if (orientation == LayoutOrientation.Horizontal) return false
            }
            else -> error("Lazy list does not support beyond bounds layout for the specified direction")
        }

        // With 10 items, looking forward from end 8 gives true and from end 9 gives false; looking
        // backward needs start above 0.
        return if (isLookingForward(direction)) (interval.end < itemProvider.itemCount - 1)
        else (interval.start > 0)
    }

    fun isLookingForward(direction: Int): Boolean {
        return when (direction) {
            // 1 always looks backward and 2 always forward; 5 looks forward only in a reversed
            // layout, and 6 only in a non-reversed one.
            1 -> false
            2 -> true
            5 -> reverseLayout
            6 -> if (reverseLayout) false else true
            // 3 and 4 depend on the layout direction
            3 -> when (requireLayoutNode(this).avatarViewInStyle3) {
                LayoutDirection.Ltr -> reverseLayout
                LayoutDirection.Rtl ->
                    if (reverseLayout) false else true
            }
            // 4 mirrors 3: in LTR it looks forward unless reversed, and in RTL only when reversed.
            4 -> when (requireLayoutNode(this).avatarViewInStyle3) {
                LayoutDirection.Ltr ->
                    if (reverseLayout) false else true
                LayoutDirection.Rtl -> reverseLayout
            }
            else -> error("Lazy list does not support beyond bounds layout for the specified direction")
        }
    }

    override fun minIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMinWidth(this, intrinsicScope, indexSource, size)
    }

    override fun maxIntrinsicWidth(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMaxWidth(this, intrinsicScope, indexSource, size)
    }

    /**
     * The node adds no size of its own; beyond-bounds items come from the invalidations in
     * runWithCheck, not from this measure pass.
     */
    override fun measure(scope: MeasureScope, measurable: Measurable3, constraints: Long): MeasureResult2 {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) {
            placeable.x = 0;
            placeable.y = 0;
            placeable.placeChildren()
        }
    }

    override fun minIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMinHeight(this, intrinsicScope, indexSource, size)
    }

    override fun maxIntrinsicHeight(intrinsicScope: IntrinsicMeasureScope, indexSource: IndexSource, size: Int): Int {
        return intrinsicMaxHeight(this, intrinsicScope, indexSource, size)
    }

    /**
     * Builds a provider slot for beyondBoundsKey whose state holds this node as the runner.
     */
    override fun getSlot(): LocalSlot {
        val pair = Pair(LazyBeyondBoundsKeyHolder.beyondBoundsKey, this)
        val outSlot = LocalProviderSlot(pair.first)
        // The slot has to carry the very same key object, compared by identity; if it does not,
        // the call throws before any value is set.
        if (pair.first !== outSlot.key) {
            throwIllegalStateException("Check failed.")
        }
        outSlot.state.value = pair.second
        return outSlot
    }

    /**
     * Other modifier locals are resolved through ModifierLocalLookup, starting from this node.
     */
    override fun getValue(key: ComputedValue<*>): Any? {
        return ModifierLocalLookup.findModifierLocal(this, key)
    }

    companion object {
        /**
         * Passed to the block whenever no beyond-bounds search can run.
         */
        val emptyBoundsInfo = BoundsInfo()
    }
}
