package app.ui

/**
 * Builds an activity's start timings on first use.
 */
class TikTokMonitorEventProvider(private val activity: SafActivity) : () -> TikTokMonitorEvent {
    override fun invoke(): TikTokMonitorEvent = TikTokMonitorEvent()
}
