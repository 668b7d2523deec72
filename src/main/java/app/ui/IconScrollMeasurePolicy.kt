/*
 * Measures a layout with a scrollable child and an icon child, easing the scrollable's height
 * between a saved full-list height and its measured height. measure looks both children up by
 * layout id and measures the icon first, so the scrollable is capped at the height left over. On
 * the first pass it stores starting sizes in scrollPosition, then uses offset to interpolate and
 * hands both placeables to the placement block. The intrinsic sizes all come from
 * MeasurePolicyDefaults.
 */
package app.ui

import kotlin.jvm.internal.AwS22S0202000_23
import app.compose2.j1

class IconScrollMeasurePolicy(
    @JvmField val children: StateList<ToolbarItemEntry<ToolbarItemData, ToolbarItem<out ToolbarItemData>>>,
    @JvmField val scrollPosition: BehaviorScale,
    @JvmField val offset: IndicatorScale<Float>
) : MeasurePolicy {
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
        // Both the scrollable and icon ids must exist; a missing one makes measure throw
        // NoSuchElementException.
        for (scrollable in measurables) {
            if (LayoutIds.layoutId(scrollable) == "scrollable") {
                for (icon in measurables) {
                    if (LayoutIds.layoutId(icon) == "icon") {
                        val itemCount = children.size
                        // Each child is counted at 52 dp rounded to pixels: 3 children at density
                        // 3 give 3 * 156 = 468 px.
                        val itemsHeight = itemCount * scope.roundToPx(52f)
                        val iconPlaceable = icon.measure(constraints)
                        // The scrollable is capped at what the icon leaves of the maximum height,
                        // for example 900 px minus a 150 px icon gives 750 px.
                        val maxScrollableHeight = Constraints.maxHeight(constraints) - iconPlaceable.measuredHeight()
                        val scrollablePlaceable = scrollable.measure(
                            Constraints.create(
                                Constraints.minWidth(constraints), Constraints.maxWidth(constraints),
                                Constraints.minHeight(constraints), maxScrollableHeight
                            )
                        )
                        val state = scrollPosition
                        // Runs once. After that, itemsHeight and initialHeight stay at their first
                        // values, whatever later passes measure.
                        if (!state.initialized) {
                            state.itemsHeight = itemsHeight
                            state.initialHeight = scrollablePlaceable.height
                            state.initialized = true
                        }
                        val width = Math.max(scrollablePlaceable.width, iconPlaceable.width)
                        val fromHeight = scrollPosition.itemsHeight
                        val toHeight = scrollablePlaceable.height
                        // The scrollable's drawn height lies between the saved itemsHeight and its
                        // current measured height, as set by offset.value.
                        val scrollableHeight = Interpolation.lerp(offset.value.toFloat(), fromHeight, toHeight)
                        val height = iconPlaceable.height + scrollableHeight
                        val placement = AwS22S0202000_23(scrollablePlaceable, width, iconPlaceable, scrollableHeight, 2)
                        return scope.layout(width, height, MapUtils5.emptyMap(), placement)
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
