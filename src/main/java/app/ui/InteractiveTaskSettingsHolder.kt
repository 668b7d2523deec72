package app.ui

/**
 * Holds one DeferredValue2 whose DefaultGroupTaskCounter is produced by the lambda given to
 * LazyFactory2.of.
 */
internal object InteractiveTaskSettingsHolder {
    val counter: DeferredValue2<DefaultGroupTaskCounter> = LazyFactory2.of { DefaultGroupTaskCounter() }
}
