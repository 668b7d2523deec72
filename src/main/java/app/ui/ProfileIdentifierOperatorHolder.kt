/*
 * Holds one IdentifierDetailsServiceImpl, built with this holder, and returns that same instance
 * from every getOperator call.
 */
package app.ui

class ProfileIdentifierOperatorHolder : OperatorHolder {

    val lazyValue: Lazy<Unit> = lazy { }

    private val operatorImpl: Operator = IdentifierDetailsServiceImpl(this)

    override fun getOperator(): Operator {
        return operatorImpl
    }

    override fun release() {

    }
}
