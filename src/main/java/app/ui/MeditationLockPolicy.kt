package app.ui

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen time lock policy.
 */
class MeditationLockPolicy : PrioritizedTask {

    /**
     * Job started on the first prepare.
     */
    private var job: kotlinx.coroutines.Job? = null
    /**
     * Reported by [isReady].
     */
    private var ready = false

    private var started = false
    private var prepared = false

    /**
     * Listener registered with the player on the first prepare.
     */
    private val meditationState by lazy { MeditationState(this) }

    /**
     * Whether the lock is ready.
     */
    override fun isReady() = ready

    /**
     * Decide whether handler should run based on current state.
     */
    override fun shouldRun() = SleepHourManager.shouldShowPrompt()

    override fun createRunner() = STMMeditationAssem::class

    /**
     * Declare the page key.
     */
    override fun getKey() = PageView.MEDITATION_VIDEO

    /**
     * Declare handler priority.
     */
    override fun getPriority() = HandlerPriority.SLEEP_HOUR

    /**
     * Register the listener once and hand the meditation video to the player.
     */
    override fun prepare() {
        // The body runs once per instance; later calls return before handing the video to the
        // player again.
        if (prepared) return
        prepared = true
        val solidColor =
            LocalStateCompat.forState(STMMeditationAssem.lightTextColor.value)
        // The listener and the collector are set up only once, and this happens before the video
        // list is handed over.
        if (!started) {
            started = true
            val headerState = meditationState
            LocalStateCompat.playerModule
                .addListener(headerState)
            // ready starts false and then mirrors the inverse of the loading flag, so it turns
            // true only once the video reports it is not loading.
            job = CoroutineScope(Dispatchers.IO).launch {
                meditationState.meditationState.collect { isVideoLoading ->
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
