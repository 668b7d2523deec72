/*
 * Drives an audio-recording panel over a video timeline: a click on the record button toggles
 * recording, a long press records until the finger lifts, and an undo icon removes the most recent
 * segment from the wave view. The `recording` flag is switched only by startRecording and
 * stopRecording, which also update the button style, the presenter callbacks, the dimming of the
 * wave strip and the bottom view's visibility. State bindings push wave points, video duration and
 * playback progress into RecordWaveView. The wave view reports the playhead index back through
 * onPointChanged, which can disable the button or end a recording. The original-sound checkbox
 * keeps its enabled state across a recording by saving it before the recording starts and
 * restoring it afterwards.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Stack

internal class RecordSceneFragment(
    private val editModel: VideoPublishEditModel,
    private val recordViewModel: EditPreviewApi2,
    private val sceneEvents: StickerEditContract
) : BaseFragment2<StickerStateData, MusicPanelPresenter3>() {

    /**
     * True from startRecording until stopRecording. The click handler, onPause, the touch
     * listener, the ToggleCheckBoxState binding and updateUndoVisibility all read it.
     */
    private var recording = false

    private lateinit var bottomView: View

    /**
     * Set in onPause and cleared in onResume. While it is set, the long-click handler returns
     * false and does not enter long-press mode.
     */
    private var isPaused = false

    /**
     * Set only when a long click is accepted, so the ACTION_UP that ends a plain click does not
     * stop the recording.
     */
    private var isLongPressRecording = false

    private lateinit var waveView: RecordWaveView

    private lateinit var recordButton: ImageAnimHolderB

    private lateinit var undoIcon: TuxIconView

    private lateinit var optionsLayout: LinearLayout

    /**
     * Updated by the wave view's state listener. startRecording does nothing unless this is IDLE.
     */
    private var recordState = RecordState.IDLE

    //record as original audio
    private lateinit var confirmButton: CheckBoxView
    private lateinit var confirmText: TuxTextView
    /**
     * Holds the checkbox's enabled state from just before startRecording disables it, so
     * stopRecording can restore it.
     */
    private var wasConfirmEnabled = false

    /**
     * Safe to call more than once, because each call reassigns the views and rebinds the state
     * observers. A click anywhere on the options row flips the checkbox.
     */
    private fun initViews() {
        optionsLayout = requireViewById(R.id.b2_)
        confirmButton = requireViewById(R.id.b2a)
        confirmText = requireViewById(R.id.b2b)
        optionsLayout.setOnClickListener {
            confirmButton.setChecked(!confirmButton.isChecked)
        }

        // A ToggleCheckBoxState is ignored while recording, so the checkbox cannot change
        // mid-recording. States not handled here leave the views as they are.
        stateViewModel().bindState(this, OriginalSoundStateProperty) {
            when (it) {
                is DontShowCheckBox -> {
                    confirmButton.visibility = View.GONE
                    confirmText.visibility = View.GONE
                }

                is DefaultCheckBox -> {
                    confirmButton.visibility = View.VISIBLE
                    confirmText.visibility = View.VISIBLE
                    setConfirmEnabled(it.enable)
                    confirmButton.setChecked(it.check)
                }

                is ToggleCheckBoxState -> {
                    if (!recording) {
                        confirmButton.visibility = View.VISIBLE
                        confirmText.visibility = View.VISIBLE
                        setConfirmEnabled(it.enable)
                        confirmButton.setChecked(it.check)
                    }
                }

                else -> {}
            }
        }

        // Only the music volume type disables the checkbox, and every other type enables it.
        stateViewModel().bindState(this, AudioRecorderParamAccessor) { recorderParam ->
            if (recorderParam.audioVolumnType == AudioVolumnType.MUSIC_VOLUMN) {
                setConfirmEnabled(false)
            } else {
                setConfirmEnabled(true)
            }
        }

        if (EditModelUtils.hasOriginalAudio(editModel)) {
            optionsLayout.setVisibility(View.VISIBLE)
        } else {
            optionsLayout.setVisibility(View.GONE)
        }
        //disable record as original audio if under special circumstances
        if (editModel.isDuet
            || PublishEditHelper2.isMvOrCutSame(editModel)
            || editModel.isPhotoMvMode
            || editModel.editMusicSyncMode
            || editModel.getStitchParams() != null
            || editModel.isStickPointMode
            || editModel.isCurrentAutoCutMode
            || editModel.isMuted
        ) {
            // This runs after the original-audio check, so any of these edit modes hides the row
            // even when original audio exists.
            optionsLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Reads the duration from the session data, falling back to 0 when there is none. The audio
     * security check runs on both show and hide.
     */
    override fun onShow() {
        val editorState = recordViewModel.sessionData().value
        waveView.duration = editorState?.getDuration() ?: 0L
        initViews()
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
            .checkAudioSecurity()
    }

    override fun onHide() {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
            .checkAudioSecurity()
    }

    /**
     * An active recording is ended as a stop, not a pause, with no segment index (-1) and reason
     * "on_pause".
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        if (recording) {
            stopRecording(
                current = -1,
                reason = "on_pause",
                isPause = false,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }
    /**
     * When disabled, only the label is dimmed, to 0.66 alpha.
     */
    private fun setConfirmEnabled(enable: Boolean) {
        confirmButton.setEnabled(enable)
        confirmText.setAlpha(if (enable) 1f else 0.66f)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a themed background with 12dp rounding on the top corners only.
        view.background = GradientDrawableBuilder()
            .apply {
                defaultColorRes = R.attr.bm
                topLeftRadius =
                    dpToPx(12).pixelSize().toFloat()
                topRightRadius =
                    dpToPx(12).pixelSize().toFloat()
            }
            .build(requireSceneContext())

        val waveView = requireViewById<RecordWaveView>(R.id.b2p)
        this.waveView = waveView
        // Each (first, second) pair becomes a Point stamped with the current time. setStack
        // replaces the whole stack and redraws it.
        stateViewModel().bindState(this, OriginWavePointsProperty) { its ->
            val stack = Stack<Point>()
            its.mapTo(stack) { Point(it.first, it.second, System.currentTimeMillis()) }
            waveView.setStack(stack)
        }
        // The second value from the point callback is ignored. The state callback keeps
        // recordState in sync for startRecording's guard.
        waveView.setListener({ index, _, isStart ->
            onPointChanged(index, isStart)
        }) { state ->
            recordState = state
        }
        stateViewModel().bindState(this, UpdateVideoProperty) {
            val duration = recordViewModel.sessionData().value?.getDuration() ?: 0L
            waveView.duration = duration
        }

        val undo = requireViewById<TuxIconView>(R.id.s9f)
        this.undoIcon = undo
        // Pops the newest segment, which also redraws the wave, then recomputes whether any
        // segment is left to undo.
        undo.setOnClickListener {
            waveView.pop()
            updateUndoVisibility()
        }
        updateUndoVisibility()
        bottomView = requireViewById(R.id.fif)
        recordButton = requireViewById(R.id.vc0)
        recordButton.setOnClickListener {
            if (recording) {
                stopRecording(-1, "", false)
            } else {
                startRecording("click")
            }
        }
        recordButton.setOnLongClickListener {
            startRecording("long")
            if (isPaused) {
                return@setOnLongClickListener false
            }
            isLongPressRecording = true
            true
        }
        // a long press ends when the finger is lifted
        recordButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && isLongPressRecording) {
                isLongPressRecording = false
                if (recording) {
                    stopRecording(-1, "", false)
                }
            }
            false
        }
        requireViewById<View>(R.id.yre).setOnClickListener {
            presenter().clickDone()
        }
        stateViewModel().bindState(this, PlaySeekToAccessor) { progress ->
            waveView.onProgress(progress)
        }

        // Each start and stop sets this same size again after changing the button's style.
        recordButton.setSize(dpToPx(24).pixelSize(), dpToPx(24).pixelSize())

        val imageId = R.raw.icon_mic_fill
        recordButton.setRecordingTintRes(imageId)
        initViews()
        presenter().onViewReady()
    }

    /**
     * Undo is shown only when at least one segment exists and no recording is running.
     */
    private fun updateUndoVisibility() {
        val stack = waveView.getStack()
        val hasStack = !stack.isEmpty()
        val visible: Int = if (hasStack && !recording) View.VISIBLE else View.GONE
        undoIcon.setVisibility(visible)
    }

    /**
     * findStart returns the start of the segment containing index, or index itself once index
     * reaches duration - 1, or -1. Example with segment [100, 300) and duration 1000: index 350
     * gives -1, which re-enables the button. Index 200 gives 100, which dims and disables the
     * button while idle. Index 999 returns 999, so it counts as occupied. While recording, a
     * non-start event inside a segment stops the recording at that segment's start.
     */
    private fun onPointChanged(index: Int, isStart: Boolean) {
        val done = requireViewById<View>(R.id.s9l)
        val findStart = waveView.findStart(index)
        val startPoint = findStart != -1
        if (!startPoint) {
            if (recordButton.isEnabled) {
                return
            }
            recordButton.setAlpha(1f)
            recordButton.setEnabled(true)
            done.setAlphaCompat(1f)
            return
        }
        if (!recording) {
            if (!recordButton.isEnabled) {
                return
            }
            recordButton.setAlpha(.5f)
            recordButton.setEnabled(false)
            done.setAlphaCompat(.5f)
            return
        }
        if (!isStart) {
            stopRecording(findStart, "", false)
        }
    }

    /**
     * The button is restyled only if a recording is active. The remaining steps, including both
     * presenter callbacks, run even when nothing was recording.
     */
    private fun stopRecording(
        current: Int,
        reason: String,
        isPause: Boolean
    ) {
        if (recording) {
            // Falls back to color 0 if the theme attribute cannot be resolved.
            recordButton.setBgColorRes(
                ThemeAttrResolver2.resolveColor(
                    R.attr.zd,
                    requireSceneContext()
                ) ?: 0
            )
            recordButton.stateView?.stopAnimation()
            recordButton.setSize(dpToPx(24).pixelSize(), dpToPx(24).pixelSize())
        }
        setConfirmEnabled(wasConfirmEnabled)

        recording = false
        presenter().stopCallback(
            isPause,
            current,
            null,
            reason
        )
        presenter().onRecordingEnded()
        waveView.setRecording(false)
        updateUndoVisibility()
        setVisibilityCompat(View.GONE, bottomView)
    }

    /**
     * Ignored unless the wave view reports IDLE. The type ("click" or "long") is passed to the
     * presenter.
     */
    private fun startRecording(type: String) {
        if (recordState != RecordState.IDLE) {
            return
        }
        wasConfirmEnabled = confirmButton.isEnabled
        setConfirmEnabled(false)
        recording = true
        // The start time comes from the session, or 0 when no session data exists.
        waveView.pointWaveView.setStartRecordTime(
            recordViewModel.sessionData().value?.recordStartTime() ?: 0L
        )

        presenter().startCallback(null, type)

        // Clears the idle background and starts the button's recording animation.
        recordButton.setBgColorDrawable(null)
        recordButton.stateView?.startAnimation()
        val stopColor = R.attr.zd
        recordButton.setStopTintColorRes(stopColor)
        recordButton.setSize(dpToPx(24).pixelSize(), dpToPx(24).pixelSize())
        waveView.setRecording(true)

        setVisibilityCompat(View.VISIBLE, bottomView)
        updateUndoVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = inflate(inflater, R.layout.eu5, container, false) as ViewGroup
        return root
    }
}
