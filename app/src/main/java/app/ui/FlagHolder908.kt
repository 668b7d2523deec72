package app.ui

object FlagHolder908 {

    val lazyFlag: DeferredValue2<Boolean> = lazy { false }

    /**
     * No cast is needed: the value is typed Boolean and always false.
     */
    fun getFlag908(): Boolean = lazyFlag.value

}
