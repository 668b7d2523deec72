/*
 * Lays out a scrollable child and an icon child, with the scrollable height eased between a saved
 * full-list height and its measured height. A first pass only scans for the measure-only marker.
 * measure then finds the two children by layout id and measures the icon first, so the scrollable
 * gets the remaining height. On the first pass only, it records the starting sizes into
 * scrollPosition. offset drives the interpolation, and the placement block receives both
 * placeables with the width and the eased height. All intrinsic sizes defer to
 * MeasurePolicyDefaults.
 */
package app.ui

import kotlin.jvm.internal.AwS22S0202000_23
import app.compose2.j1

class IconScrollMeasureOnlyPolicy(
    @JvmField val children: StateList<ToolbarItemEntry<ToolbarItemData, ToolbarItem<out ToolbarItemData>>>,
    @JvmField val scrollPosition: BehaviorScale,
    offset: AnimatedStates.FloatState
) : MeasurePolicy {
    @JvmField
    val offset: IndicatorScale<Float> = offset

    override fun minIntrinsicWidth(
        scope: j1,
        measurables: List<*>,
        height: Int
    ): Int {
        return MeasurePolicyDefaults.minIntrinsicWidth(this, scope, measurables, height)
    }

    override fun minIntrinsicHeight(
        scope: j1,
        measurables: List<*>,
        width: Int
    ): Int {
        return MeasurePolicyDefaults.minIntrinsicHeight(this, scope, measurables, width)
    }

    override fun maxIntrinsicWidth(
        scope: j1,
        measurables: List<*>,
        height: Int
    ): Int {
        return MeasurePolicyDefaults.maxIntrinsicWidth(this, scope, measurables, height)
    }

    override fun maxIntrinsicHeight(
        scope: j1,
        measurables: List<*>,
        width: Int
    ): Int {
        return MeasurePolicyDefaults.maxIntrinsicHeight(this, scope, measurables, width)
    }

    override fun measure(
        scope: DrawerConfig,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Scans for the measure-only marker; the result is not used.
        val iterator = measurables.iterator()
        while (iterator.hasNext() && LayoutIds.layoutId(iterator.next()) != "alwaysItemMeasureOnly") {
        }
        // Both ids must be present. If either is missing, measure throws NoSuchElementException
        // with the same message Kotlin's first with a predicate uses.
        for (scrollable in measurables) {
            if (LayoutIds.layoutId(scrollable) == "scrollable") {
                for (icon in measurables) {
                    if (LayoutIds.layoutId(icon) == "icon") {
                        val itemCount = children.size
                        // Each child counts as 52 dp rounded to pixels; for example, 5 children at
                        // density 2 give 5 * 104 = 520 px.
                        val itemsHeight = itemCount * scope.roundToPx(52f)
                        val iconPlaceable = icon.measure(constraints)
                        // The scrollable gets whatever maximum height the icon leaves: an 800 px
                        // maximum and a 120 px icon leave 680 px, while the minimums stay the
                        // parent's.
                        val maxScrollableHeight = Constraints.maxHeight(constraints) - iconPlaceable.measuredHeight()
                        val scrollablePlaceable = scrollable.measure(
                            Constraints.create(
                                Constraints.minWidth(constraints), Constraints.maxWidth(constraints),
                                Constraints.minHeight(constraints), maxScrollableHeight
                            )
                        )
                        val state = scrollPosition
                        // Written only on the first measure. Later passes keep the first
                        // itemsHeight even if the number of children changes.
                        if (!state.initialized) {
                            state.itemsHeight = itemsHeight
                            state.initialHeight = scrollablePlaceable.height
                            state.initialized = true
                        }
                        // The layout is as wide as the wider of the two children.
                        val width = Math.max(scrollablePlaceable.width, iconPlaceable.width)
                        val fromHeight = scrollPosition.itemsHeight
                        val toHeight = scrollablePlaceable.height
                        // offset.value sets where the scrollable height falls between the saved
                        // itemsHeight and the current measured height. The icon's height is then
                        // added to give the layout height.
                        val scrollableHeight = Interpolation.lerp(offset.value.toFloat(), fromHeight, toHeight)
                        val height = iconPlaceable.height + scrollableHeight
                        val placement = AwS22S0202000_23(scrollablePlaceable, width, iconPlaceable, scrollableHeight, 1)
                        return scope.layout(width, height, MapUtils5.emptyMap(), placement)
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
