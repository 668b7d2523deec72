package app.ui

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMDailyScreenTimeAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen time lock policy.
 */
class DailyScreenTimeLockPolicy : PrioritizedTask {

    /**
     * Job started on the first prepare with a known meditation type.
     */
    private var job: kotlinx.coroutines.Job? = null
    /**
     * Reported by [isReady].
     */
    private var ready = false

    private var started = false

    /**
     * Listener registered with the player on the first prepare.
     */
    private val screenTimeState by lazy { DailyScreenTimeState(this) }

    /**
     * Whether the lock is ready.
     */
    override fun isReady() = ready

    /**
     * Decide whether handler should run based on current state.
     */
    override fun shouldRun() = SleepHourManager.dailyMeditation != null

    override fun createRunner() = STMDailyScreenTimeAssem::class

    /**
     * Declare the page key.
     */
    override fun getKey() = STMDailyScreenTimeAssem.sceneType

    /**
     * Declare handler priority.
     */
    override fun getPriority() = HandlerPriority.DAILY_SCREEN_TIME

    /**
     * Register the listener once and hand the video of the meditation type to the player.
     */
    override fun prepare() {
        // If there is no daily meditation, no type, or no content for the type, the call returns
        // before anything is registered, so a later call with complete data can still set up.
        val meditation = SleepHourManager.dailyMeditation ?: return
        val type = meditation.type ?: return
        val config = STMDailyScreenTimeAssem.typeContentMap[type] ?: return
        val titleRes = type.s

        // Builds a single-item list starting at index 0, with type.s passed as titleRes.
        val playerState = MeditationViewState(true, listOf(config.contentItem), 0, titleRes)
        val solidColor =
            LocalStateCompat.forState(playerState)
        // Setup happens once, but every complete prepare resends the video for the current type.
        if (!started) {
            started = true
            val headerState = screenTimeState
            LocalStateCompat.playerModule
                .addListener(headerState)
            // ready stays false until the state reports the video is no longer loading.
            job = CoroutineScope(Dispatchers.IO).launch {
                screenTimeState.meditationState.collect { isVideoLoading ->
                    ready = !isVideoLoading
                }
            }
        }

        LocalStateCompat.playerModule.onVideoListLoaded(
            512,
            listOf(solidColor),
        )
    }
}
