package app.ui

class LazyHolder : Operator2 {
    /**
     * The property is delegated, so every read goes through the delegate from lazy.
     */
    val value: String by lazy { "l" }
}
