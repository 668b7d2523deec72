/*
 * Implements the voice play-control API over an editor player by wrapping it in a ProgressHost
 * built once at construction. The init block reads the current draft session from the injected
 * EditPreviewController and resolves an editor kit and player from it. If any of these is null,
 * progressHost stays null and every API method returns early with no effect, false or 0. Playback
 * commands go through ProgressHost, so registered listeners can consume them first. Positions and
 * durations read back from the engine are divided by 1000 before being returned.
 */
package app.ui

import kotlin.jvm.internal.AwS559S0100000_32

class EditPreviewPlayer(
    private val diContainer: DiContainer,
    private val panelEventDispatcher: PanelEventDispatcher
) : BaseComponent3(), VoicePlayControlApi, ApiComponentOwner {
    /**
     * The single property reference passed to the lazy delegate's getValue in getEditViewModel.
     */
    companion object {
        private val PROPERTIES = arrayOf(
            DelegatedPropertyRef(
                EditPreviewPlayer::class.java,
                "editPreviewApi",
                "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;",
                0
            )
        )
    }

    private val apiComponent: VoicePlayControlApi = this
    /**
     * Usable from init because diContainer is a constructor property, assigned before this
     * initializer runs.
     */
    private val editViewModel = DiProvider.lazyApi(getDiContainer(), EditPreviewController::class.java, null)
    /**
     * A val fixed in init: a draft session or player that appears later is never picked up by this
     * instance.
     */
    val progressHost: ProgressHost?

    init {
        val draftSessionOrNull3 = getEditViewModel().draftSession().getValue() as DraftSession?
        progressHost = if (draftSessionOrNull3 != null) {
            val editorKit = EditorResolver.resolve(draftSessionOrNull3)
            if (editorKit != null) {
                editorKit.playerHolder?.getPlayer()?.let { ProgressHost(it) }
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun getEditViewModel(): EditPreviewController {
        return editViewModel.getValue(this, PROPERTIES[0]) as EditPreviewController
    }

    override fun seekTo(position: Long, tag: String) {
        progressHost?.seek(position, tag, EditorSeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    override fun setSeekInProgress(enabled: Boolean) {
        progressHost?.seekInProgress = enabled
    }

    override fun play(tag: String): Boolean {
        // Listeners see the "play" action first; any stops at the first consumer, and a consumed
        // play returns false without starting the engine.
        val progressHost = progressHost ?: return false
        val action = AudioRecordResult(tag, "play")
        progressHost.fillTime(action)
        val listeners: ArrayList<CollageActionListener> = progressHost.listeners
        return if (listeners.any { it.onConsume(action) }) {
            false
        } else {
            val secondaryAction = CollageSecondaryAction()
            progressHost.fillTime(secondaryAction)
            EventBus2.post(AwS559S0100000_32(progressHost, secondaryAction, 220))
            // Reports true only when engine.play() returns 0.
            return progressHost.engine.play() == 0
        }
    }

    override fun getCurrentSecond(): Int {
        val progressHost = progressHost ?: return 0
        // Integer division truncates: 2999 / 1000 gives 2.
        return (progressHost.engine.getCurrentPosition() / 1000).toInt()
    }

    fun getSelfApi(): VoicePlayControlApi {
        return apiComponent
    }

    override fun seekDuringDrag(position: Long, tag: String) {
        progressHost?.seek(position, tag, EditorSeekFlag.EDITOR_SEEK_FLAG_OnGoing)
    }

    override fun removeListener(listener: CollageActionListener) {
        val progressHost = progressHost
        // The contains checks here and in addListener keep each listener in the list at most once.
        if (progressHost != null && progressHost.listeners.contains(listener)) {
            progressHost.listeners.remove(listener)
        }
    }

    override fun addListener(listener: CollageActionListener) {
        val progressHost = progressHost
        if (progressHost != null && !progressHost.listeners.contains(listener)) {
            progressHost.listeners.add(listener)
        }
    }

    override fun seekToFraction(fraction: Float, tag: String) {
        val progressHost = progressHost ?: return
        // Dividing then multiplying by 1000 drops the remainder first: duration 12345 with
        // fraction 0.5 gives 12000 * 0.5 = 6000. Uses the OnGoing flag, unlike
        // seekToFractionFinal.
        progressHost.seek(((progressHost.engine.getDuration() / 1000 * 1000L) * fraction).toLong(), tag, EditorSeekFlag.EDITOR_SEEK_FLAG_OnGoing)
    }

    override fun replay(tag: String): Boolean {
        // True only when the host exists and replay returns 0; a consumed replay returns 9999, so
        // false.
        return progressHost?.let { controller ->
            controller.replay(tag) == 0
        } ?: false
    }

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getDuration(): Int {
        val progressHost = progressHost ?: return 0
        return (progressHost.engine.getDuration() / 1000).toInt()
    }

    override fun isPlaying(): Boolean {
        val progressHost = progressHost ?: return false
        // Any playback state other than STARTED reports false.
        return progressHost.engine.getPlaybackState() == PlaybackState5.STARTED
    }

    override fun onCreate() {
        super.onCreate()
        panelEventDispatcher.addListener(VoiceChangeListener2(this))
    }

    override fun pause(tag: String): Boolean {
        return progressHost?.let { controller ->
            controller.pause(tag) == 0
        } ?: false
    }

    override fun seekToFractionFinal(fraction: Float, tag: String) {
        val progressHost = progressHost ?: return
        // Same position math as seekToFraction, but uses the LastSeek flag for the final position
        // of a drag.
        progressHost.seek(((progressHost.engine.getDuration() / 1000 * 1000L) * fraction).toLong(), tag, EditorSeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }
}
