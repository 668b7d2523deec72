package app.ui

@Suppress
val enabledLazy = LazyFactory2.createLazyValue { false }
/**
 * Always false, since the lazy value is computed as false.
 */
fun enabled() = enabledLazy.value as Boolean
