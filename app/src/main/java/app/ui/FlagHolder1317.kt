package app.ui

object FlagHolder1317 {

    /**
     * This flag is always false.
     */
    val lazyFlag: DeferredValue2<Boolean> = lazy { false }

}
