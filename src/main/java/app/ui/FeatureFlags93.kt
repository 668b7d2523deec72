/*
 * Holds three lazily built boolean flags, each computed once under a lock by constantFn;
 * isRecycleEnabled reads the recycle flag.
 */
package app.ui

public object FeatureFlags93 {
    public val newFeedFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, constantFn(arrayOf(6, -1, 15, -1, 6, 5)))
    public val fallbackFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, constantFn(arrayOf(8, -4, 6, -4, 3, 7)))
    public val recycleFlag: Lazy<Boolean> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, constantFn(arrayOf(7, -5, 1, -2, 8, 5, -5, -1)))

    public fun isRecycleEnabled(): Boolean = recycleFlag.value

}
