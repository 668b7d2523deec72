package app.ui

object PreviewFeatureGate {
    val flag = lazy { resolvePreviewMaster() }

    // Shared callback handed out while the flag is off
    private val fallbackConfig: () -> Unit = {}

    val isEnabled: Boolean get() = flag.value

    /**
     * Returns null when enabled; otherwise returns the same no-op lambda on every call.
     */
    fun getFallbackConfig(): (() -> Unit)? =
        if (flag.value) null else fallbackConfig
}
