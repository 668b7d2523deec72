package app.ui

/**
 * The block is empty, so its value is Unit.
 */
val lazyTask: Lazy<Any?> = lazy {
}

/**
 * Initializes [lazyTask] if it has not been initialized yet.
 */
fun preload() {
    // The block runs only on the first call.
    lazyTask.value
}
