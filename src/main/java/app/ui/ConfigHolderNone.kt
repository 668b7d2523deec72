package app.ui

internal object ConfigHolderNone {
    /**
     * No locking here, so the first access must not race across threads.
     */
    val config: HeConfig by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = {
            HeConfig()
        },
    )
}
