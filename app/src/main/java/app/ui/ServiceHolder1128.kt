package app.ui

object ServiceHolder1128 {

    /**
     * This value is always null; callers must handle the absent service.
     */
    val lazyService: DeferredValue2<Any?> = lazy { null }

}
