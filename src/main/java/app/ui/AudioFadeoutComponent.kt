/*
 * Runs an audio fade-out on the edit preview across a background HandlerThread and the main
 * thread. startAudioFadeout prepares the preview, sets the arbiter's fadeout flag, stores the
 * duration and posts MSG_START_FADEOUT. handleMessage then fills the shared AudioFadeoutState and
 * publishes STATE_FADEOUT_STARTED. sendFadeoutMessage schedules MSG_END_FADEOUT stamped with
 * certificateNum, and only a message whose stamp still matches leads to finishFadeout, which
 * publishes STATE_FADEOUT_FINISHED and stops the preview. onResume acts on the last published
 * state and then resets it, while onDestroy quits the thread and clears the shared state.
 */
package app.ui

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

class AudioFadeoutComponent(
    private val diContainer: DiContainer,
    private val postTask: (ComponentHost?, Runnable) -> Unit
) : BaseComponent<AudioFadeoutApi>(),
    AudioFadeoutApi,
    ApiComponentOwner,
    FadeoutHost,
    Handler.Callback {

    /**
     * Holds the STATE_* codes. It is set directly in finishFadeout and onResume, and through
     * postValue from the handler thread.
     */
    val stateLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    private val editPreviewApi: EditPreviewApi by diContainer.injectApi<EditPreviewApi>()

    /**
     * The lazy returns the AudioFadeoutState object itself, so this state is shared with any other
     * code that uses that object.
     */
    val fadeoutState: AudioFadeoutState by lazy {
        AudioFadeoutState
    }

    /**
     * The thread starts the first time it is read, normally when messageHandler is first created.
     * onDestroy also reads it, so it starts there if it was never used.
     */
    val handlerThread: HandlerThread by lazy {
        HandlerThread("AudioFadeoutThread").apply {
            start()
        }
    }
    /**
     * Messages sent to this handler are delivered to handleMessage on handlerThread, not on the
     * main thread.
     */
    private val messageHandler by lazy {
        Handler(handlerThread.looper, this)
    }

    // Bumped when a fadeout finishes so that stale end-of-fadeout messages are ignored
    private val certificateNum = AtomicInteger(0)

    /**
     * Read-only view of stateLiveData, handed out by getFadeoutLiveData.
     */
    private val fadeoutLiveData: LiveData<Int> by lazy { stateLiveData }

    /**
     * Fade length for the current run. startAudioFadeout sets it, and sendFadeoutMessage and
     * startFadeoutIfNeeded read it.
     */
    private var fadeoutDuration = 0

    override val apiComponent: AudioFadeoutApi by lazy { this }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super<BaseComponent>.onCreate()
        certificateNum.set(0)
    }

    override fun onDestroy() {
        super<BaseComponent>.onDestroy()
        handlerThread.quitSafely()
        // The session and the pending list are cleared only once a fade has set them up. The state
        // then goes back to UNINITIALIZED in every case.
        if (fadeoutState.state != FadeoutStateEnum.UNINITIALIZED) {
            fadeoutState.draftSession = null
            fadeoutState.pendingComponents.clear()
        }
        fadeoutState.state = FadeoutStateEnum.UNINITIALIZED
    }

    override fun onResume() {
        // If the last published state is STARTED, the fade is finished now. In both the STARTED
        // and FINISHED cases the editor's isAutoStart is set and the preview is marked not
        // playing.
        stateLiveData.value?.let {
            when (it) {
                STATE_FADEOUT_STARTED -> {
                    postDelayedFadeout()
                    editPreviewApi.getAudioEditor()?.isAutoStart = true
                    editPreviewApi.setPreviewPlaying(false)
                }
                STATE_FADEOUT_FINISHED -> {
                    if (editPreviewApi.isPreviewPlaying) {
                        editPreviewApi.getAudioEditor()?.isAutoStart = true
                        editPreviewApi.setPreviewPlaying(false)
                    }
                }
                else -> {}
            }
        }
        // Consumes the published state, so a later resume does nothing until a new fade publishes
        // again.
        stateLiveData.value = STATE_NONE
        fadeoutState.state = FadeoutStateEnum.IDLE
        super<BaseComponent>.onResume()
    }

    override fun getFadeoutLiveData(): LiveData<Int> = fadeoutLiveData

    override fun startAudioFadeout(duration: Int?) {
        AppLogger.logger().d("AudioFadeout || AudioFadeoutComponent startAudioFadeout, " +
                "certificateNum: $certificateNum")
        editPreviewApi.prepareFadeout()
        editPreviewApi.getAudioEditor()?.arbiter?.isAudioFadeoutRunning = true
        // A null duration falls back to DEFAULT_FADE_DURATION (1000).
        fadeoutDuration = duration ?: DEFAULT_FADE_DURATION
        ViewUtils.postMessage(messageHandler, Message.obtain(messageHandler, MSG_START_FADEOUT))
    }

    override fun sendFadeoutMessage() {
        // The fade is capped to what is left of the session. For example, duration 5000, start
        // offset 4200 and fadeoutDuration 1000 give a remainder of 800, so fadeoutTime is 800.
        // With no session the value is 0.
        val fadeoutTime = editPreviewApi.getAudioEditor()?.draftSession?.let {
            val remainTime = it.duration - it.getStartOffset()
            if (remainTime > fadeoutDuration) {
                fadeoutDuration
            } else {
                remainTime
            }
        }?.toLong() ?: 0L
        // A negative remainder, where the offset is past the duration, is clamped to 0 so the end
        // message goes out at once.
        val endFadeoutTime = if (fadeoutTime >= 0) {
            fadeoutTime
        } else {
            0L
        }
        ViewUtils.postMessageDelayed(messageHandler,
            Message.obtain(messageHandler, MSG_END_FADEOUT).apply {
                // If finishFadeout bumps the counter before this message arrives, handleMessage
                // drops it.
                arg1 = certificateNum.get()
            }, endFadeoutTime)
    }

    override fun finishFadeout() {
        // Invalidates any MSG_END_FADEOUT still queued. Assigning stateLiveData.value below must
        // happen on the main thread.
        certificateNum.incrementAndGet()
        stateLiveData.value = STATE_FADEOUT_FINISHED
        editPreviewApi.getAudioEditor()?.arbiter?.isAudioFadeoutRunning = false
        editPreviewApi.stopEditorPreview()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_START_FADEOUT -> {
                startFadeoutIfNeeded()
                // Uses postValue because this code runs on handlerThread.
                stateLiveData.postValue(STATE_FADEOUT_STARTED)
            }
            MSG_END_FADEOUT -> {
                // For example, a message stamped 0 that arrives after the counter has reached 1 is
                // ignored.
                if (msg.arg1 == certificateNum.get().toInt()) {
                    postDelayedFadeout()
                }
            }
            else -> {}
        }
        return false
    }

    private fun postDelayedFadeout() {
        // finishFadeout runs later as a task posted through MainThreadExecutor with zero delay,
        // not inline.
        MainThreadExecutor.postDelayed(0L) {
            finishFadeout()
        }
    }

    private fun startFadeoutIfNeeded() {
        val draftSession = editPreviewApi.getAudioEditor()?.draftSession
        val fadeoutType = AudioEffectType.AUDIO_FADEOUT
        // The current session, type and duration are written to the shared state, and the pending
        // list is cleared, before the state is checked.
        fadeoutState.apply {
            this.draftSession = draftSession
            this.fadeoutType = fadeoutType
            pendingComponents.clear()
            state = FadeoutStateEnum.INITIALIZED
            duration = fadeoutDuration
        }
        if (fadeoutState.state == FadeoutStateEnum.UNINITIALIZED ||
            fadeoutState.state == FadeoutStateEnum.IDLE ||
            fadeoutState.fadeoutType != fadeoutType
        ) {
            return
        }
        val fadeoutStateState = fadeoutState.state
        // RUNNING schedules the end message and queues this component. FADEOUT_ENDED schedules it
        // and finishes at once. Any other state only queues the component.
        when (fadeoutStateState) {
            FadeoutStateEnum.RUNNING -> {
                sendFadeoutMessage()
                fadeoutState.pendingComponents.add(this)
            }
            FadeoutStateEnum.FADEOUT_ENDED -> {
                sendFadeoutMessage()
                finishFadeout()
            }
            else -> {
                fadeoutState.pendingComponents.add(this)
            }
        }
    }

    /**
     * The MSG_* codes are Message.what values and the STATE_* codes are LiveData values, so the
     * shared numbers 1 and 3 never meet.
     */
    companion object {
        private const val MSG_START_FADEOUT = 1
        private const val MSG_END_FADEOUT = 3
        private const val STATE_NONE = 0
        private const val STATE_FADEOUT_STARTED = 1
        private const val STATE_FADEOUT_FINISHED = 3
        private const val DEFAULT_FADE_DURATION = 1000
    }
}
