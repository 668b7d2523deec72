package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22

class ExploreCacheHolder2 {
    companion object {
        @JvmField
        val lazyInstance: Lazy<ExploreCacheHolder2> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AFwS200S0000000_22.`get$arr$`(659) as () -> ExploreCacheHolder2
        )
    }
}
