package app.ui

/**
 * Gives the main activity its legacy cold-start trackers: the single-activity main activity runs
 * without them, so there are none.
 */
class MainLegacyTrackersInitializer(private val activity: SafMainActivityBase) : () -> LegacyTrackers? {
    override fun invoke(): LegacyTrackers? = null
}
