/*
 * Holds a named, mutable Bounds3 inside a value state and answers intrinsic-measure queries from
 * its current edges. setRect writes through the same state that getRect reads, so equality, hash
 * code and text all follow the latest rect.
 */
package app.ui

/**
 * 可变Bounds状态
 */
class MutableRectState(rect: Bounds3, val name: String) : IntrinsicMeasurePolicy {

    val state: ValueState<Bounds3> = SafeAccessor.mutableStateOf<Bounds3>(rect)

    override fun minIntrinsicWidth(scope: PointerDensityScope): Int {
        return getRect().top
    }

    override fun maxIntrinsicWidth(scope: PointerDensityScope, layoutDirection: LayoutDirectionMode): Int {
        return getRect().right
    }

    override fun minIntrinsicHeight(scope: PointerDensityScope, layoutDirection: LayoutDirectionMode): Int {
        return getRect().left
    }

    override fun maxIntrinsicHeight(scope: PointerDensityScope): Int {
        return getRect().bottom
    }

    fun getRect(): Bounds3 {
        return state.value
    }

    /**
     * The cast requires the state created by mutableStateOf to be a WritableValueState.
     */
    fun setRect(rect: Bounds3) {
        (state as WritableValueState<Bounds3>).value = rect
    }

    /**
     * name is ignored: two instances with different names and equal rects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MutableRectState) return false

        return getRect() == other.getRect()
    }

    override fun hashCode(): Int {
        return getRect().hashCode()
    }

    override fun toString(): String {
        // Gives, for example, "box(left=0, top=0, right=10, bottom=20)" for name "box".
        return "$name(left=${getRect().left}, top=${getRect().top}, right=${getRect().right}, bottom=${getRect().bottom})"
    }
}
