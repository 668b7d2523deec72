package app.ui

object FlagHolder1317 {

    /**
     * This flag is always false.
     */
    val lazyFlag: DeferredValue2<Boolean> = LazyFactory2.create { false }

}
