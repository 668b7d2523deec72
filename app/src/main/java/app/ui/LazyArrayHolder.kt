package app.ui

class LazyArrayHolder {
    /**
     * The factory yields an empty array, never null.
     */
    val lazyValue: DeferredValue2<Array<String>> = lazy { emptyArray() }
}
