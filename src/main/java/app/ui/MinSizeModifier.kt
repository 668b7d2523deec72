/*
 * Layout modifier that grows its child to a minimum size and centers it. measure splits the packed
 * minSize through ViewUtils5 into width and height and converts them to pixels. Intrinsic queries
 * delegate to IntrinsicMeasurePolicy, and equality and hashing depend only on minSize.
 */
package app.ui

class MinSizeModifier(
    @JvmField val minSize: Long
) : LayoutModifier2 {
    override fun maxIntrinsicWidth(
        nc: IntrinsicMeasureScope2,
        ps: IndexSource,
        i: Int
    ): Int = IntrinsicMeasurePolicy.maxIntrinsicWidth(
        this,
        nc,
        ps,
        i
    )

    override fun minIntrinsicWidth(
        nc: IntrinsicMeasureScope2,
        ps: IndexSource,
        i: Int
    ): Int = IntrinsicMeasurePolicy.minIntrinsicWidth(
        this,
        nc,
        ps,
        i
    )

    /**
     * Folding applies the operation once, to this element alone.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R = operation(
        initial,
        this
    )

    override fun measure(
        oa: MeasureScope2,
        nd: Measurable3,
        l: Long
    ): MeasureResult2 {
        // The child is measured with the incoming constraints unchanged; only the reported size is
        // then raised to the minimum.
        val placeable = nd.measure(l)
        val width = placeable.width.coerceAtLeast(oa.roundToPx(
            ViewUtils5.widthOf(minSize)
        ))
        val height = placeable.height.coerceAtLeast(oa.roundToPx(
            ViewUtils5.heightOf(minSize)
        ))
        return oa.layout(
            width,
            height,
            MapUtils5.empty()
        ) {
            // Integer division floors the offset: a 31px child in a 48px box lands at x = 8,
            // leaving 9px on the right.
            place(placeable, (width - placeable.width) / 2, (height - placeable.height) / 2)
        }
    }

    override fun all(predicate: (Modifier2.Element) -> Boolean): Boolean = ModifierAny.all(
        this,
        predicate
    )

    override fun minIntrinsicHeight(
        nc: IntrinsicMeasureScope2,
        ps: IndexSource,
        i: Int
    ): Int = IntrinsicMeasurePolicy.minIntrinsicHeight(
        this,
        nc,
        ps,
        i
    )

    override fun maxIntrinsicHeight(
        nc: IntrinsicMeasureScope2,
        ps: IndexSource,
        i: Int
    ): Int = IntrinsicMeasurePolicy.maxIntrinsicHeight(
        this,
        nc,
        ps,
        i
    )

    override fun then(other: Modifier2): Modifier2 = ModifierOps.combine(
        this,
        other
    )

    override fun equals(other: Any?): Boolean {
        return (other as? MinSizeModifier)?.let {
            minSize == it.minSize
        } ?: false
    }

    override fun hashCode(): Int = minSize.hashCode()
}
