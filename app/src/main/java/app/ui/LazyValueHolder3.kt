package app.ui

object LazyValueHolder3 {
    @JvmField
    val ids: Set<Int> = setOf(567753)

    @JvmField
    val warmUpValue: Lazy<Int> = lazy { 0 }

    // Forces the lazy value to be computed ahead of first use.
    @JvmStatic
    fun warmUp() {
        // Reading value runs the initializer once; later reads return the cached result.
        warmUpValue.value
    }
}
