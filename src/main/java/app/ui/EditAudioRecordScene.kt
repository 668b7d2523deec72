/*
 * Runs the voice-over recording panel of the video editor. setPanelVisible opens the panel, loads
 * the saved record parameters into audioRecorderParam, creates a fresh recordingSession and
 * resizes the preview; closing it restores the preview layout. startRecording and stopRecording
 * toggle a take: they pause or drive the player, open and close a segment on the PointSeekBar, and
 * keep audioRecorderParam.mStack in step with the wave view's stack. isRecording, recordPoint,
 * recordState and the lateinit views are shared by all of these, so onActivityCreated must run
 * first to bind the views and copy the player and its duration. A WeakHandler routes
 * loading-overlay messages to handleMsg.
 */
package app.ui

import app.ui.click.DubClickListener
import app.ui.guard.ClickListenerWrapper
import app.ui.lambda.CallableAdapter
import app.ui.lambda.CallableWrapper
import app.ui.lambda.IndexedObserver
import app.ui.lambda.IndexedRunnable
import app.ui.lambda.IndexedStringRunnable
import app.ui.lambda.IndexedTouchListener
import app.ui.lambda.IndexedUpdateListener
import app.ui.layout.PanelLayoutConfig
import app.ui.click3.TrackingClickListener

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData

import com.bytedance.bpea.basics.Cert
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS12S0501000_32
import kotlin.math.roundToInt

/**
 * As the WeakHandler.IHandler, this receives the messages posted to handler in handleMsg, and as
 * the SeekHost it reports isRecording through isRecordingAudio.
 */
class EditAudioRecordScene(override val diContainer: DiContainer) : Scene(), WeakHandler.IHandler, ApiComponentOwner, SeekHost {
    /**
     * Set from the preview API in onActivityCreated. While it is null, startRecording returns at
     * once and no frame strip is built.
     */
    private var videoModel: DraftSession? = null
    private val editAudioRecordApi: EditAudioRecordApi by DiProvider.provide(diContainer, EditAudioRecordApi::class.java, null)
    val durationLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    private val originalSoundLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Stays 1 until onActivityCreated copies the player's duration. It is the denominator of the
     * wave progress ratio, the segment end for a completed take and the limit passed to
     * session.start.
     */
    private var videoDuration: Int = 1
    /**
     * Counts 1..10 over 1000 ms and repeats forever once onActivityCreated configures it. It runs
     * only while a take is active and is cancelled on stop, on panel close and in onDestroyView.
     */
    private val pulseAnimator = ValueAnimator.ofInt(1, 10)
    /**
     * Only written here: set true in onPause and false in onResume.
     */
    private var isFirstRecord = true
    /**
     * Cleared when opening the panel forces voiceVolume from 0 up to 1.0.
     */
    private var voiceVolumeUnchanged = true
    private val mVideoPublishEditModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApiLazy = SceneApiLookup.lazyApi(this, EditPreviewController::class.java)
    private val editVolumeV2Api: EditVolumeV2Api? by DiProvider.provideLazy(diContainer, EditVolumeV2Api::class.java, null)
    private val editSubtitleApi: EditSubtitleApi? by DiProvider.provideLazy(diContainer, EditSubtitleApi::class.java, null)
    private val editLoudnessApi: EditLoudnessApiComponent? by DiProvider.provideLazy(diContainer, EditLoudnessApiComponent::class.java, null)
    private val editAudioMetricsApi: EditAudioMetricsApiComponent? by DiProvider.provideLazy(diContainer, EditAudioMetricsApiComponent::class.java, null)
    private val editAdapterApi: EditAdapterApi by DiProvider.provide(diContainer, EditAdapterApi::class.java, null)
    /**
     * The working parameters for the open panel. setPanelVisible replaces them when the model has
     * no saved parameters, and each stop copies the wave view's stack into mStack.
     */
    private var audioRecorderParam: AudioRecorderParam = AudioRecorderParam()
    /**
     * True from a startRecording call with isRecord set until stopRecording. onPause uses it to
     * decide whether a take must be stopped.
     */
    private var isRecording = false
    /**
     * Set by the non-record branch of startRecording and cleared at the end of every
     * stopRecording.
     */
    private var isStopPending = false
    /**
     * The segment returned by audioWaveView.startSegment. Its y is overwritten with the stop
     * position, or with videoDuration for a completed take. Opening the panel sets it to null, so
     * the first take starts from the player position.
     */
    private var recordPoint: Point? = null
    private lateinit var recordState: MutableLiveData<CollageStateFactory>
    private lateinit var rootView: View
    private lateinit var progressView: StatusView
    private lateinit var processingView: View
    private lateinit var stopView: View
    private lateinit var cancelView: View
    private lateinit var recordButton: View
    private lateinit var waveContainer: FrameLayout
    private lateinit var frameList: FrameListView
    private lateinit var videoLayout: View
    private lateinit var audioWaveView: PointSeekBar
    private lateinit var panelContainer: ViewGroup
    private lateinit var recordButtonView: RecordButtonView
    /**
     * isGrowing and its sibling flag are read and cleared only in stopRecording. When either is
     * true, it ends one button animator and starts the reverse one.
     */
    private var isGrowing = false
    private var isShrinking = false
    private lateinit var stackBackground: View
    private lateinit var recordIndicator: AudioEffectView
    private lateinit var recordAnimationView: RecordingLottieView
    private lateinit var originalSoundCheckBox: CheckBox
    private lateinit var coverGenerator: VEVideoCoverGeneratorImpl
    private lateinit var coverFrameProvider: CoverFrameProvider
    private lateinit var firstFrameBitmapLiveData: MutableLiveData<Bitmap>
    private lateinit var firstFrameVisibleLiveData: MutableLiveData<Boolean>
    /**
     * Replaced with a new wrapper each time the panel opens. prepareRecording destroys the
     * previous recorder once, guarded by the released flag.
     */
    private var recordingSession: AudioRecorderWrapper? = null
    private var chooseMediaListener: ChooseMediaListener? = null

    fun getEditPreviewApi(): EditPreviewController = editPreviewApiLazy.value

    fun getVolumeApi(): EditVolumeV2Api? =
        editVolumeV2Api

    override fun isRecordingAudio(): Boolean {
        return isRecording
    }

    @Volatile
    private var isLoadingVisible = true
    /**
     * Delivers posted messages to handleMsg. onDestroyView drops whatever is still queued.
     */
    private val handler = WeakHandler(this)
    /**
     * These are the codes handleMsg matches: msgShowLoading shows the overlay, msgHideLoading
     * hides it, and msgCancel hides it and also resets the player and the recording flag.
     */
    private val msgShowLoading = 1
    private val msgHideLoading = 2
    private val msgCancel = 4
    /**
     * Also installed as the seek bar's seekChangeListener. setPanelVisible calls it with progress
     * 0 to reset the view.
     */
    private val progressCallback = ClipProgressCallback(this)
    /**
     * Registered with chooseMediaListener while the panel is open and unregistered when it closes.
     */
    private val backKeyListener = ClipBackKeyListener(this)

    /**
     * Switches every text-speak track and every voice track in the current editor model, then
     * commits once after the whole loop. It returns quietly when there is no draft session, but
     * requireNotNull throws if the session has no editor. startRecording passes false for a take
     * and true on its non-record path.
     */
    fun setAddedAudioEnabled(isEnable: Boolean) {
        val draftSession = getEditPreviewApi().videoModel().value ?: return
        val editorProject = requireNotNull(draftSession.resolveEditor())
        EditorProjectLogger.logInfo("EditAudioRecordScene", "enableAddedAudio, isEnable:$isEnable")
        val allTextSpeakAndVoiceTracks =
            editorProject.editor.currentModel().tracks.filter {
                TrackUtils.isTextSpeakTrack(it) || TrackUtils.isVoiceTrack(it)
            }
        allTextSpeakAndVoiceTracks.forEach { it.setEnable(isEnable) }
        editorProject.editor.commit()
    }

    /**
     * One listener instance is shared by the stop, cancel, record button, video layout and stack
     * background views.
     */
    private val clickListener = DubClickListener(this, 22)

    /**
     * Snapshot of the last parameters pushed by applyAudioParam. Comparing against it skips
     * updates when nothing has changed.
     */
    private val audioRecorderParamCopy = AudioRecorderParam()

    /**
     * Reads the publish edit model fresh on every call, so the event always carries the current
     * shoot way and creation id.
     */
    fun buildEventParams(): EventParams {
        val eventParams = EventParams()
        eventParams.put("content_source", ContentSourceUtils.getContentSource(getPublishEditModel()))
        eventParams.put("enter_from", "video_edit_page")
        eventParams.put("shoot_way", getPublishEditModel().mShootWay)
        eventParams.put("creation_id", getPublishEditModel().creationId)
        eventParams.put("content_type", "video")
        return eventParams
    }

    // Space left for the video preview above the 334dp record panel.
    fun getPreviewHeight(): Int {
        // Example: a 2400 px screen at density 3 loses 1002 px for the panel. Subtracting a 72 px
        // status bar and a 144 px navigation bar then leaves 1182 px.
        return ScreenUtils.getFullScreenHeight(mActivity) - UnitUtils.dp2px(334f, SceneContexts.requireContext(this)).toInt() -
            ScreenUtils.getStatusBarHeight(mActivity) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(mActivity)
    }

    /**
     * A position of -1 means the recorder's own stop position is used. With isComplete set, the
     * state is not switched to stopped, no seek happens, and the segment end becomes
     * videoDuration. Example: session.stop returns 3200 with videoDuration 10000, so y is 3200,
     * the state seeks to 3200 and the progress is 0.32.
     */
    fun stopRecording(position: Int, cert: Cert, isComplete: Boolean) {
        var stopPosition = position
        if (!isComplete) {
            recordState.value = CollageStateFactory.stopped()
        }
        val player = videoModel
        // Pausing first freezes the position published here. For a take, the segment end written
        // below later replaces it.
        if (player != null) {
            player.pause()
            durationLiveData.value = player.currentPosition().toLong()
        }
        pulseAnimator.cancel()
        ViewUtils.setVisibility(View.VISIBLE, recordButton)
        // Ending the expand animator jumps it to its final value, so the collapse starts from a
        // fully expanded button instead of a half-run one.
        if (isGrowing) {
            isGrowing = false
            val adapterState = editAdapterApi.bottomBarState().current() as EditAdapterState?
            adapterState?.setActive(false)
            val buttonView = recordButtonView
            buttonView.expandAnimator.end()
            buttonView.collapseAnimator.start()
        }
        // Same pattern for the ring: the shrink animator is finished before the grow animator
        // reverses it.
        if (isShrinking) {
            isShrinking = false
            val adapterState = editAdapterApi.bottomBarState().current() as EditAdapterState?
            adapterState?.setActive(false)
            val ringView = recordButtonView.ringView
            ringView.ringShrinkAnimator.end()
            ringView.ringGrowAnimator.start()
        }
        // The recorder is stopped only while a take is running, so a second call after a stop
        // leaves the session alone.
        if (isRecording) {
            val session = recordingSession
            if (session != null) {
                if (isComplete) {
                    recordPoint?.y = videoDuration
                    session.stop(cert)
                } else {
                    // The value returned by stop is used only when the caller passed -1.
                    val stoppedAt = session.stop(cert).toInt()
                    if (stopPosition == -1) {
                        stopPosition = stoppedAt
                    }
                    recordPoint?.y = stopPosition
                    recordState.value = CollageStateFactory.seekTo(stopPosition)
                    audioWaveView.setProgress(stopPosition.toFloat() / videoDuration)
                }
                // Closes the open segment on the wave view in both the completed and the
                // interrupted case.
                audioWaveView.finishSegment()
            }
            isRecording = false
            val point = recordPoint
            if (point != null) {
                // Publishes the segment end, overriding the player position set earlier in this
                // method.
                durationLiveData.value = point.y.toLong()
            }
        }
        isStopPending = false
        // Copies the wave view's stack back into the parameters. The stack background is shown
        // only when at least one segment exists.
        audioRecorderParam.mStack = audioWaveView.stack
        if (audioRecorderParam.mStack.isEmpty()) {
            ViewUtils.setVisibility(View.GONE, stackBackground)
        } else {
            ViewUtils.setVisibility(View.VISIBLE, stackBackground)
        }
        // Restores the idle indicator and stops the looping recording animation that
        // startRecording started.
        ViewUtils.setIndicatorVisibility(recordIndicator, View.VISIBLE)
        ViewUtils.setLottieVisibility(View.INVISIBLE, recordAnimationView)
        recordAnimationView.cancelAnimation()
    }

    fun setPanelVisible(show: Boolean) {
        // The audio security check runs on every call, both on show and on hide.
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).checkAudioSecurity()
        if (show) {
            // The parent scene is asked to show this scene before the panel slide animation
            // starts.
            val parent = mParentScene as EditGroupScene?
            parent?.show(this)
        }
        // Slides the panel over 282 dp. PanelToggleCallback receives the same show flag.
        PanelAnimator.animatePanel(
            panelContainer,
            show,
            UnitUtils.dp2px(282f, mActivity).toInt(),
            findViewById(R.id.i9n),
            PanelToggleCallback(this, show, 1)
        )
        if (show) {
            EventReporter.logEvent("click_dub", buildEventParams().params)
            val veAudioRecorderParam = getPublishEditModel().veAudioRecorderParam
            // Saved parameters from an earlier dub are applied to the preview again with needDel
            // set.
            if (veAudioRecorderParam != null) {
                veAudioRecorderParam.needDel = true
                AudioRecordUtils.applyAudioRecord(getEditPreviewApi(), veAudioRecorderParam)
            } else {
                audioRecorderParam = AudioRecorderParam()
                // Example: with a default volume of 0.0, voiceVolume 0.0 and no change mark,
                // voiceVolume becomes 1.0 and the volume API refreshes. If voiceVolume is 0.5, the
                // condition fails and nothing changes.
                if (getPublishEditModel().creativeModel.micDataModel.editDefaultVolume == 0.0f &&
                    getPublishEditModel().creativeModel.micDataModel.editDefaultVolume == getPublishEditModel().voiceVolume &&
                    !getPublishEditModel().creativeModel.micDataModel.editVolumeChangeMark
                ) {
                    getPublishEditModel().voiceVolume = 1.0f
                    getVolumeApi()?.updateVolume(false, false, true)
                    voiceVolumeUnchanged = false
                }
            }
            // Overwrites the working parameters with the model's saved ones. Both branches above
            // end here.
            audioRecorderParam.copyFrom(getPublishEditModel().veAudioRecorderParam)
            // With original sound kept, the current voice volume is carried into the parameters.
            if (audioRecorderParam.needOriginalSound) {
                audioRecorderParam.voiceVolume = getPublishEditModel().voiceVolume
            }
            // Clearing the segment makes the next take start at the player position instead of
            // continuing an old segment.
            recordPoint = null
            originalSoundCheckBox.isChecked = audioRecorderParam.needOriginalSound
            originalSoundCheckBox.isEnabled = !audioRecorderParam.muteByAudioCopyright
            originalSoundLiveData.value = audioRecorderParam.needOriginalSound
            ViewUtils.setVisibility(View.VISIBLE, recordButton)
            // Resets the thumb, the wave progress and the published duration to the start.
            progressCallback.onProgressChanged(0.0f, true)
            audioWaveView.stack = audioRecorderParam.mStack
            audioWaveView.setProgress(0.0f)
            durationLiveData.value = 0L
            if (audioRecorderParam.mStack.isEmpty()) {
                ViewUtils.setVisibility(View.GONE, stackBackground)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, stackBackground)
            }
            chooseMediaListener?.register(backKeyListener)
            // The new session is assigned before the background task is scheduled.
            val prepareRunnable = IndexedRunnable(this, 86)
            recordingSession = AudioRecorderWrapper()
            TaskRunner.call(CallableWrapper(prepareRunnable, 8), AppExecutors.background(), null)
            // A toast is shown only when an audio effect is already set and the activity is still
            // attached.
            if (getPublishEditModel().veAudioEffectParam != null) {
                val activity = mActivity
                if (activity != null) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.fp9)
                    builder.isTuxToastLegacy(true)
                    CreativeToasts.show(activity, 3082, builder)
                }
            }
            val previewApi = getEditPreviewApi()
            val backgroundColor = PreviewBackground.resolveColor(true, false, false, false)
            // Example: at density 3 with a 72 px status bar, the preview top is 156 + 72 = 228 px
            // and the panel height is 846 px.
            val previewTop = UnitUtils.dp2px(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            val panelHeight = UnitUtils.dp2px(282f, mActivity).toInt()
            val previewHeight = getPreviewHeight()
            PanelLayoutConfig.INSTANCE.ensureInitialized()
            previewApi.updatePreviewLayout(
                PreviewResizeParams.shown(backgroundColor, previewTop, panelHeight, previewHeight, false, false)
            )
            return
        }
        // Hide path: the controls are hidden, the back key is released, the pulse is stopped and
        // the preview gets its hidden layout.
        ViewUtils.setVisibility(View.GONE, stopView)
        ViewUtils.setVisibility(View.GONE, cancelView)
        chooseMediaListener?.unregister(backKeyListener)
        pulseAnimator.cancel()
        val previewApi = getEditPreviewApi()
        val backgroundColor = ThemeColors.getColor(R.attr.dr, stopView.context)
        val previewTop = UnitUtils.dp2px(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
        val panelHeight = UnitUtils.dp2px(282f, mActivity).toInt()
        val previewHeight = getPreviewHeight()
        PanelLayoutConfig.INSTANCE.ensureInitialized()
        previewApi.updatePreviewLayout(PreviewResizeParams.hidden(backgroundColor, previewTop, panelHeight, previewHeight))
    }

    /**
     * Returns without any change when there is no player. With isRecord true it starts a take.
     * With isRecord false it marks a stop as pending, re-syncs the stack and re-enables the added
     * audio tracks.
     */
    fun startRecording(cert: Cert, isRecord: Boolean) {
        val player = videoModel ?: return
        ViewUtils.setVisibility(View.INVISIBLE, recordButton)
        val startPosition = 0
        if (isRecord) {
            // Applies the current parameters with needDel set before the take, then swaps the idle
            // indicator for the recording animation.
            audioRecorderParam.needDel = true
            AudioRecordUtils.applyAudioRecord(getEditPreviewApi(), audioRecorderParam)
            ViewUtils.setIndicatorVisibility(recordIndicator, View.INVISIBLE)
            ViewUtils.setVisibility(View.INVISIBLE, stackBackground)
            recordAnimationView.playAnimation()
            ViewUtils.setLottieVisibility(View.VISIBLE, recordAnimationView)
            getVolumeApi()?.setRecordingMode(false)
            setAddedAudioEnabled(false)
        } else {
            isStopPending = true
            audioRecorderParam.mStack = audioWaveView.stack
            // Parameters are applied here only when there are segments, a session exists and
            // audioRecordIndex is below 0.
            if (!audioRecorderParam.mStack.isEmpty() && recordingSession != null && audioRecorderParam.audioRecordIndex < 0) {
                AudioRecordUtils.applyAudioRecord(getEditPreviewApi(), audioRecorderParam)
            }
            getVolumeApi()?.setRecordingMode(true)
            setAddedAudioEnabled(true)
        }
        EditorProjectLogger.logMessage("EditAudioRecordScene startRecording isRecording $isRecording isRecord $isRecord")
        if (isRecord) {
            // An existing segment is continued: the state seeks to its end, and a new segment
            // starts from there.
            val point = recordPoint
            if (point != null) {
                recordState.value = CollageStateFactory.seekTo(point.y)
                recordPoint = audioWaveView.startSegment(requireNotNull(recordPoint).y)
            } else {
                val currentPosition = player.currentPosition()
                // Example: a player position of 30 starts the segment at 0, while 1200 starts it
                // at 1200.
                val segmentStart = if (currentPosition >= 50) currentPosition else startPosition
                recordPoint = audioWaveView.startSegment(segmentStart)
            }
            isRecording = true
            val session = recordingSession
            val startResult: Int?
            if (session != null) {
                // Starts 50 past the player position, with videoDuration as the limit. A result of
                // 0 marks the start as a success and returns early.
                startResult = session.start(player.currentPosition() + 50, videoDuration, cert)
                if (startResult != null && startResult == 0) {
                    recordState.value = CollageStateFactory.started()
                    pulseAnimator.start()
                    return
                }
            } else {
                startResult = null
            }
            // A non-zero result or a missing session is reported, with Int.MAX_VALUE when no
            // result exists. Execution then continues below with isRecording already true.
            val creationId = getPublishEditModel().creationId
            val resultCode = startResult ?: Int.MAX_VALUE
            RecordMonitor.reportStartFailure(resultCode, creationId, "")
        }
        // The non-record path and the failed-start path both reach these two lines.
        recordState.value = CollageStateFactory.started()
        pulseAnimator.start()
    }

    override fun handleMsg(msg: Message) {
        if (msg.what == msgShowLoading) {
            // Showing the loading view sets the flag to false, and hiding it sets the flag back to
            // true.
            isLoadingVisible = false
            ViewUtils.setVisibility(View.VISIBLE, processingView)
            ViewUtils.setStatusVisibility(progressView, View.VISIBLE)
            progressView.startLoading()
        } else if (msg.what == msgHideLoading) {
            isLoadingVisible = true
            ViewUtils.setStatusVisibility(progressView, View.GONE)
            ViewUtils.setVisibility(View.GONE, processingView)
        } else if (msg.what == msgCancel) {
            isLoadingVisible = true
            ViewUtils.setStatusVisibility(progressView, View.GONE)
            ViewUtils.setVisibility(View.GONE, processingView)
            // Cancel also clears the recording flag in the API, resets the player and returns the
            // state to started.
            editAudioRecordApi.setRecording(false)
            videoModel?.resetPlayer(true)
            recordState.value = CollageStateFactory.started()
        }
    }

    /**
     * Binds the views and shared state that every other method relies on, builds the wave seek
     * bar, wires the listeners and observers, and fills the frame strip.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val stateLiveData: MutableLiveData<CollageStateFactory> = getEditPreviewApi().recordState()
        recordState = stateLiveData
        videoModel = getEditPreviewApi().videoModel().value
        // The player's duration becomes the seek bar's maximum and the wave length.
        videoModel?.apply {
            videoDuration = duration
        }
        stopView = findViewById(R.id.zfq)
        cancelView = findViewById(R.id.ykh)
        recordButton = findViewById(R.id.la3)
        waveContainer = findViewById(R.id.tw1)
        videoLayout = findViewById(R.id.videolayout)
        panelContainer = findViewById(R.id.eke)
        recordButtonView = findViewById(R.id.vbi)
        stackBackground = findViewById(R.id.bem)
        recordIndicator = findViewById(R.id.z63)
        recordIndicator.setUp()
        originalSoundCheckBox = findViewById(R.id.d8d)
        originalSoundCheckBox.setText("  ${getString(R.string.fnv)}")
        FontHelper.getTypeface(0f, 400, 17f, 0f, 16f)?.let {
            originalSoundCheckBox.typeface = it
        }
        progressView = findViewById(R.id.n3p)
        processingView = findViewById(R.id.n3q)
        // An empty listener makes the processing overlay consume taps while it is visible.
        ViewUtils.setOnClickListener(View.OnClickListener {}, processingView)
        recordAnimationView = findViewById(R.id.n7r)
        recordAnimationView.setAnimation("creation_recording_dark_tux_lottie.json")
        recordAnimationView.repeatCount = ValueAnimator.INFINITE
        ViewUtils.setVisibility(View.GONE, findViewById(R.id.g01))
        stackBackground.setBackgroundResource(R.drawable.a5v)
        // Example at density 3: the wave offset is 48 px, the thumb is 60 px wide and the thumb
        // padding is 24 px on each side.
        val seekBar = PointSeekBar(SceneContexts.requireContext(this), this)
        audioWaveView = seekBar
        val horizontalMargin = UnitUtils.dp2px(16f, mActivity).toInt()
        val verticalMargin = UnitUtils.dp2px(6f, mActivity).toInt()
        val pointSize = UnitUtils.dp2px(4f, mActivity).toInt()
        val maxDuration = videoDuration
        val seekListener = progressCallback
        seekBar.waveOffset = horizontalMargin
        seekBar.thumbWidth = pointSize * 5
        seekBar.maxDuration = maxDuration
        seekBar.seekChangeListener = seekListener
        val waveParams = RelativeLayout.LayoutParams(-1, -1)
        waveParams.bottomMargin = verticalMargin
        waveParams.topMargin = verticalMargin
        waveParams.rightMargin = horizontalMargin
        waveParams.leftMargin = horizontalMargin
        val waveView = seekBar.waveView
        val waveColor = ColorProtector.parseColor("#ccfe2c55")
        waveView.paint.color = waveColor
        waveView.paint.style = Paint.Style.FILL
        waveView.duration = maxDuration
        waveView.startOffset = UnitUtils.dp2px(0f, waveView.context)
        seekBar.addView(seekBar.waveView, waveParams)
        val thumbParams = RelativeLayout.LayoutParams(seekBar.thumbWidth, -1)
        // Rule 21 aligns the thumb to the parent's end in RTL layouts. Either way, the margin of
        // 48 − 30 = 18 px centres the thumb on the wave's start.
        if (RtlUtils.isRtl(seekBar.context)) {
            thumbParams.addRule(21)
            thumbParams.marginEnd = horizontalMargin - seekBar.thumbWidth / 2
        } else {
            thumbParams.leftMargin = horizontalMargin - seekBar.thumbWidth / 2
        }
        val thumbDrawable = ShapeDrawables.create(0, -1, 1, UnitUtils.dp2px(2f, seekBar.context).toInt())
        seekBar.thumbView.setImageDrawable(thumbDrawable)
        val thumbView: View = seekBar.thumbView
        val thumbPadding = (seekBar.thumbWidth * 0.4f).toInt()
        thumbView.setPadding(thumbPadding, 0, thumbPadding, 0)
        seekBar.addView(seekBar.thumbView, thumbParams)
        seekBar.thumbView.setOnTouchListener(IndexedTouchListener(seekBar, 6))
        waveContainer.addView(audioWaveView, FrameLayout.LayoutParams(-1, -1))
        frameList = findViewById(R.id.dh9)
        chooseMediaListener = ChooseMediaListeners.find(this)
        firstFrameVisibleLiveData = getEditPreviewApi().firstFrameVisible()
        firstFrameBitmapLiveData = getEditPreviewApi().firstFrameBitmap()
        // Configures the pulse that startRecording starts and that stop, panel close and
        // onDestroyView cancel.
        pulseAnimator.duration = 1000L
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.addUpdateListener(IndexedUpdateListener(this, 34))
        ViewUtils.setOnClickListener(clickListener, stopView)
        ViewUtils.setOnClickListener(clickListener, cancelView)
        ViewUtils.setOnClickListener(clickListener, recordButton)
        ViewUtils.setOnClickListener(clickListener, videoLayout)
        ViewUtils.setOnClickListener(clickListener, stackBackground)
        // The record button's click goes through DubClickListener 23, wrapped in
        // ClickListenerWrapper when the guard is enabled and then in TrackingClickListener.
        val recordClickTarget: View = recordButtonView
        val recordClickListener: View.OnClickListener = DubClickListener(this, 23)
        val guardedListener: View.OnClickListener =
            if (ClickGuardConfig.enabled) ClickListenerWrapper(recordClickListener) else recordClickListener
        val trackingListener = TrackingClickListener(guardedListener)
        if (BuildEnv.current.isOffline()) {
            ListenerInjector.instance.injectViewListener(recordClickTarget)
        }
        recordClickTarget.setOnClickListener(trackingListener)
        recordButtonView.setOnLongClickListener(RecordLongClickListener(this, 3))
        recordButtonView.setOnTouchListener(IndexedTouchListener(this, 7))
        durationLiveData.observe(this, IndexedObserver(this, 55))
        originalSoundLiveData.observe(this, IndexedObserver(this, 56))
        ViewUtils.setCheckedListener(originalSoundCheckBox, OriginalSoundCheckedListener(this, 0))


        // The checkbox is hidden by default and shown for original sound or fast import. The
        // music-sync, duet, stitch and stick-point modes then hide it again, so those checks take
        // priority.
        ViewUtils.setVisibilityOf(originalSoundCheckBox, View.GONE)

        val model = getPublishEditModel()
        if (model.realHasOriginalSound() || model.isFastImport) {
            ViewUtils.setVisibilityOf(originalSoundCheckBox, View.VISIBLE)
        }

        if (model.editMusicSyncMode || model.isDuet || model.stitchParams != null || model.isStickPointMode) {
            ViewUtils.setVisibilityOf(originalSoundCheckBox, View.GONE)
        }

        val player = videoModel
        if (player != null) {
            frameList.resetFrames()
            frameList.layoutManager = WrapLinearLayoutManager(SceneContexts.requireContext(this), 0)
            val frameHeight: Int = frameList.frameHeight
            val frameWidth: Int = frameList.frameWidth
            val horizontalPadding = UnitUtils.dp2px(16f, mActivity).roundToInt() * 2
            // Example: (1080 − 96) / 120 = 8.2, which rounds up to 9 frames.
            val frameSize: Int =
                Math.ceil(((UnitUtils.getScreenWidth(mActivity) - horizontalPadding) / (frameWidth * 1.0f)).toDouble()).toInt()
            frameList.coverSize = frameSize
            coverGenerator = VEVideoCoverGeneratorImpl(player, this, frameList.coverSize, null, "ai_music")
            coverFrameProvider = CoverFrameProvider(coverGenerator, frameWidth, frameHeight, frameSize)
            // Non-MV videos use a refreshable adapter fed by the cover generator and stop here. MV
            // videos load their bitmaps through MvChooseCoverBitmapCreator.
            if (!getPublishEditModel().isMvThemeVideoType) {
                val frameAdapter = RefreshableAdapter(coverFrameProvider, frameWidth, frameHeight)
                frameList.setAdapter(frameAdapter)
                return
            }
            val adapter = FrameAdapter(frameWidth, frameHeight)
            frameList.setAdapter(adapter)
            val creator = MvChooseCoverBitmapCreator()
            creator.setMvThemeVideoCoverErrorListener(MvCoverErrorListener.INSTANCE)
            creator.setFirstFrameVisibleLiveData(firstFrameVisibleLiveData)
            creator.setFirstFrameBitmapLiveData(firstFrameBitmapLiveData)
            creator.setNeedCompileFrame(true)
            creator.setImgSize(frameWidth, frameHeight)
            val activity = mActivity
            val deferredCall = DeferredCalls.find(this)
            // When a deferred call exists, loading waits on it. Otherwise the bitmaps are
            // requested at once into CoverBitmapCallback.
            if (deferredCall != null) {
                deferredCall.await("getIntent", AwS12S0501000_32(creator, activity, this, frameSize, deferredCall, adapter, 2))
            } else {
                creator.getBitmapList(activity, videoModel, frameSize, CoverBitmapCallback(adapter))
            }
            frameList.setAdapter(adapter)
        }
    }

    fun getPublishEditModel() = mVideoPublishEditModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the inflated root view so it can be returned to the scene framework.
        rootView = ViewUtils.inflateView(inflater, R.layout.esq, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token asks the handler to remove all queued messages and callbacks, so handleMsg
        // does not run after the views are gone.
        pulseAnimator.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Destroys the previous recorder once, because the released flag blocks a second destroy. It
     * then runs the prepare task with needOriginSound on a background executor.
     */
    fun prepareRecording(
        needOriginSound: String
    ) {
        val session = recordingSession
        if (session != null && !session.released) {
            session.released = true
            session.recorder.destory()
        }
        val runnable = IndexedStringRunnable(this, needOriginSound, 2)
        TaskRunner.call(CallableAdapter(runnable, 0), AppExecutors.background(), null)
    }

    fun applyAudioParam() {
        // The update is pushed only when hasChange reports a difference from the snapshot. The
        // snapshot is refreshed even when editLoudnessApi is null.
        if (audioRecorderParamCopy.hasChange(audioRecorderParam, true)) {
            audioRecorderParamCopy.copyFrom(audioRecorderParam)
            val editVideoEditApi =
                editLoudnessApi
            editVideoEditApi?.updateAudio(audioRecorderParam.audioUrl, audioRecorderParam.audioRecordIndex, videoModel)
        }
    }

    /**
     * An active take is stopped as interrupted, with -1 so the recorder's own position is used and
     * a cert describing the pause.
     */
    override fun onPause() {
        super.onPause()
        EditorProjectLogger.logMessage("EditAudioRecordScene pauseRecord isRecording $isRecording")
        if (isRecording) {
            stopRecording(
                -1,
                AudioSourceHelper.instance.createCert(
                    CameraCloseEvent.STOP_AUDIO_PAUSE,
                    PageVisibility.PAGE_INVISIBLE
                ),
                false
            )
        }
        isFirstRecord = true
    }

    /**
     * Clears the flag before the base resume runs.
     */
    override fun onResume() {
        isFirstRecord = false
        super.onResume()
    }
}
