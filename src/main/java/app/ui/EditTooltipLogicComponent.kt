/*
 * Holds registered tooltip playback controls keyed by timeline. Once the edit toolbar's errorState
 * LiveData reads true, it force-starts the first one that is playing. On create it checks the
 * value at once or observes it. When it reaches true, the observer is removed, so the check
 * happens at most once. anchorTypes only lists the filter anchor, so controls registered for other
 * timelines are stored but never started here.
 */
package app.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarApi
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

class EditTooltipLogicComponent(
    private val diContainer: DiContainer
) : SelfComponent, PublisherComponent, BaseComponent2() {
    fun getSelf(): PublisherComponent = this
    private val anchorTypes = listOf(
        GuideAnchorType.ANCHOR_FILTER
    )

    /**
     * A second registration for the same timeline replaces the earlier control.
     */
    private val mediaPlaybackControls: ConcurrentHashMap<GuideAnchorType, MediaPlaybackControl> =
        ConcurrentHashMap()

    private val editToolbarApi: EditToolbarApi? by DiProvider.optionalReference(
        diContainer,
        EditToolbarApi::class.java,
        null,
    )

    /**
     * Kept as a field so the same instance can later be passed to removeObserver.
     */
    private val readinessObserver = Observer<Boolean> { showFirstReadyTooltip() }

    fun showFirstReadyTooltip() {
        // Returns while the value is false or null, or when no toolbar API is bound.
        if (editToolbarApi?.errorState?.value != true) return
        editToolbarApi?.errorState?.removeObserver(readinessObserver)
        // only the first tooltip that is ready gets shown
        anchorTypes.forEach { timeline ->
            val mediaPlaybackControl = mediaPlaybackControls[timeline] ?: return@forEach
            ToolsLog.log(EditLogTag.TOOLTIP, TAG, "check ${mediaPlaybackControl.getTimeline()}")
            if (!mediaPlaybackControl.isPlaying()) return@forEach
            ToolsLog.log(EditLogTag.TOOLTIP, TAG, "show ${mediaPlaybackControl.getTimeline()}")
            // Released before forceStart. Controls that are not playing are skipped, and if none
            // is playing, nothing is shown even though observing has stopped.
            mediaPlaybackControl.release()
            mediaPlaybackControl.forceStart()
            return
        }
    }

    override fun getApiComponent(): ComponentMarker = getSelf()

    override fun getDiContainer(): DiContainer = diContainer

    private fun observeReadiness() {
        if (editToolbarApi?.errorState?.value == true) {
            // toolbar is already ready, so no need to wait for it
            lifecycleScope.launch { showFirstReadyTooltip() }
            return
        }

        // Observing with this component as owner ties the observer to its lifecycle.
        editToolbarApi?.errorState?.observe(
            this,
            readinessObserver
        )
    }

    override fun onCreate() {
        super.onCreate()
        observeReadiness()
    }

    /**
     * Controls registered after readiness has been handled are only stored and are never started.
     */
    override fun registerTooltip(mediaPlaybackControl: MediaPlaybackControl) {
        ToolsLog.log(EditLogTag.TOOLTIP, TAG, "register ${mediaPlaybackControl.getTimeline()}")
        mediaPlaybackControls[mediaPlaybackControl.getTimeline()] = mediaPlaybackControl
    }

    companion object {
        private const val TAG = "EditTooltipLogicComponent"
    }
}
