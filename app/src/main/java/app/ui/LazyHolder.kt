package app.ui

class LazyHolder : Operator2 {
    /**
     * The property is delegated, so every read goes through the delegate from LazyFactory2.
     */
    val value: String by LazyFactory2.createDeferred { "l" }
}
