/*
 * Padding layout modifier that also publishes padding to its descendants through paddingKey. Both
 * states start as sizeState. Once addListener reads the enclosing value, paddingState holds what
 * measure applies and providedState holds what currentValue exposes further down. measure shrinks
 * the constraints by the resolved padding, measures the child, adds the padding back and places
 * the child at the left and top offset.
 */
package app.ui

class PaddingValuesModifier(
    @JvmField val sizeState: ValueHolder4
) : LayoutModifier2, ModifierLocalListener, ModifierKey<ValueHolder4> {
    @JvmField
    val paddingState: MutableState2 = StateFactory3.mutableOf(sizeState)

    @JvmField
    val providedState: MutableState2 = StateFactory3.mutableOf(sizeState)

    override val currentValue: ValueHolder4
        get() = providedState.value as ValueHolder4

    override val key: ComposeStateHolder<ValueHolder4>
        get() = paddingKey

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
     * Both states are rebuilt from the enclosing value and sizeState each time this runs; until
     * the first call they still hold sizeState alone.
     */
    override fun addListener(listener: ModifierListener) {
        val parent = listener.read(paddingKey) as ValueHolder4
        paddingState.value = PaddingValuesSnapshot(
            sizeState,
            parent
        )
        providedState.value = CombinedPaddingValues(
            parent,
            sizeState
        )
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R = operation(
        initial,
        this
    )

    override fun measure(
        oa: MeasureScope2,
        nd: Measurable3,
        l: Long
    ): MeasureResult2 {
        // Left and right are resolved with the scope's layout direction, while top and bottom need
        // only the scope.
        val left = (paddingState.value as ValueHolder4).getLeft(
            oa,
            oa.layoutDirection
        )
        val top = (paddingState.value as ValueHolder4).getTop(oa)
        val right = (paddingState.value as ValueHolder4).getRight(
            oa,
            oa.layoutDirection
        )
        val bottom = (paddingState.value as ValueHolder4).getBottom(oa)
        val size = right + left
        val verticalSize = bottom + top
        // With left 16 and right 8, size is 24, so the child gets constraints 24px narrower, and a
        // 100px child yields width 124, clamped into the incoming constraints.
        val placeable = nd.measure(ConstraintFactory.offset(
            -size,
            -verticalSize,
            l
        ))
        val width = ConstraintFactory.constrainWidth(
            placeable.width + size,
            l
        )
        val height = ConstraintFactory.constrainHeight(
            placeable.height + verticalSize,
            l
        )

        return oa.layout(
            width,
            height,
            MapUtils5.empty()
        ) {
            // Placing at (left, top) leaves the right and bottom padding as the space after the
            // child.
            place(
                placeable,
                left,
                top
            )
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

    /**
     * Equality and hashing use sizeState only, not the values resolved from the enclosing padding.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaddingValuesModifier) {
            return false
        }
        return other.sizeState == sizeState
    }

    override fun hashCode(): Int {
        return sizeState.hashCode()
    }
}
