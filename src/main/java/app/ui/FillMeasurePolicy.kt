/*
 * Measure policy for a childless node that takes the largest size its constraints allow.
 */
package app.ui

import app.compose2.LayoutChild

object FillMeasurePolicy : MeasurePolicy2 {
    /**
     * Intrinsic queries are forwarded to IntrinsicsHelper together with this policy.
     */
    public override fun maxIntrinsicHeight(scope: LayoutChild, list: List<*>, i: Int): Int {
        return IntrinsicsHelper.maxIntrinsicHeight(this, scope, list, i)
    }

    public override fun maxIntrinsicWidth(scope: LayoutChild, list: List<*>, i: Int): Int {
        return IntrinsicsHelper.maxIntrinsicWidth(this, scope, list, i)
    }

    public override fun minIntrinsicHeight(scope: LayoutChild, list: List<*>, i: Int): Int {
        return IntrinsicsHelper.minIntrinsicHeight(this, scope, list, i)
    }

    public override fun minIntrinsicWidth(scope: LayoutChild, list: List<*>, i: Int): Int {
        return IntrinsicsHelper.minIntrinsicWidth(this, scope, list, i)
    }

    /**
     * Children are ignored: the node is laid out at maxWidth by maxHeight with no alignment lines,
     * and the placement block places nothing.
     */
    public override fun measure(scope: MeasureScope2, list: List<Measurable3?>, l: Long): MeasureResult2 {
        val constraints_maxWidth = Constraints2.maxWidth(l)
        val constraints_maxHeight = Constraints2.maxHeight(l)

        return scope.layout(
            constraints_maxWidth,
            constraints_maxHeight,
            MapUtils5.emptyMap()
        ) {}
    }
}
