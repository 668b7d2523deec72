/*
 * Builds one QuickPostOperator around itself and returns it as its operator. release does nothing.
 */
package app.ui

class HighlightStateHolder : OperatorHolder<Any> {

    val lazyValue: Lazy<Boolean> = lazy { false }

    @JvmField
    val quickPostOperator = QuickPostOperator(this)

    override fun getOperator(): Operator {
        return quickPostOperator
    }

    override fun release() {}
}
