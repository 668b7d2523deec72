package app.ui

/**
 * Builds the main activity's recreate monitor on first use.
 */
class MainActivityEventsInitializer(private val activity: SafMainActivityBase) : () -> SafRecreateMonitor {
    override fun invoke(): SafRecreateMonitor = SafRecreateMonitor(activity)
}
