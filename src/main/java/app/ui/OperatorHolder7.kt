package app.ui

import kotlin.jvm.internal.AFwS210S0000000_29

class OperatorHolder7 : OperatorHolder4<Any> {
    @JvmField
    val repository = FypAffiliateRepository()

    override val operator: Operator2
        get() = repository

    override fun release() {}

    companion object {
        @JvmField
        val lazyHolder: DeferredValue2<OperatorHolder7> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(39))
    }
}
