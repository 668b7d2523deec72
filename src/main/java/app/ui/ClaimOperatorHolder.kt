/*
 * Process-wide holder for one ClaimOperator, created on the first read of instance; release does
 * nothing.
 */
package app.ui

class ClaimOperatorHolder : OperatorHolder<Any> {
    @JvmField
    val operator = ClaimOperator()

    override fun getOperator(): ClaimOperator = operator

    override fun release() {
        // 暂无需额外释放
    }

    companion object {
        val instance =
            lazy {
                ClaimOperatorHolder()
            }
    }
}
