package app.ui

import lambdas.CapturingObserver
import lambdas.CapturingRunnable
import lambdas.CapturingTouchListener
import lambdas.CapturingUpdateListener
import lambdas.FloatCapturingRunnable
import lambdas.RunnableCallable
import lambdas.StringCapturingRunnable
import lambdas.WrappingCallable

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import listeners.CapturingClickListener

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.components.audiorecord.FTCEditAudioRecordViewModel
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.vesdk.VEEditor

import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS542S0100000_15

import previewconfig.PreviewLayoutConfig

import clicktrace.TracedClickListener

import clickproxy.ProxyClickListener

class AudioRecordScene(
    private val diContainer: DiContainer
) : Scene(),
    WeakHandler.IHandler,
    JediViewHost,
    ApiComponentOwner {

    var videoData: EditPlayer? = null
    var listenerRegistry: BackPressDispatcher? = null
    var isRecording = false
    var hasPendingStop = false
    var currentPoint: Point? = null
    lateinit var recordStateLiveData: MutableLiveData<RecordState>
    lateinit var rootView: View
    lateinit var progressView: LoadingStatusView
    lateinit var loadingView: View
    lateinit var recordLayout: View
    lateinit var stopLayout: View
    lateinit var controlsView: View
    lateinit var coverContainer: FrameLayout
    lateinit var coverList: VideoEditView
    lateinit var videoLayout: View
    lateinit var slider: SliderLayout
    lateinit var waveContainer: ViewGroup
    lateinit var recordAnimView: RecordButtonLayout
    var animStartPending = false
    var animReverse = false
    lateinit var originalSoundHint: View
    lateinit var audioEffectView: AudioEffectView
    lateinit var recordingAnimation: RecordingLottieView
    lateinit var originalSoundCheck: CheckBox
    lateinit var coverGenerator: VEVideoCoverGeneratorImpl
    lateinit var coverFrameProvider: CoverFrameProvider
    lateinit var firstFrameBitmap: MutableLiveData<Bitmap>
    lateinit var firstFrameVisible: MutableLiveData<Boolean>
    var audioRecorderHolder: AudioRecorderHolder? = null

    var videoDuration = 1
    val durationLazy = Lazies.of(AFwS213S0000000_32.`get$arr$`(338))
    val originalSoundLazy = Lazies.of(AFwS213S0000000_32.`get$arr$`(337))
    val pulseAnimator: ValueAnimator = ValueAnimator.ofInt(1, 10)
    var isPaused = true

    val mVideoPublishEditModel: VideoPublishEditModel
            by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi
            by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)

    val audioRecordViewModelLazy = Lazies.of(AwS542S0100000_15(this, 1143))
    var audioRecorderParam = AudioRecorderParam()

    @Volatile
    var isActive = true

    val handler = WeakHandler(this)
    val progressCallback = PlayerProgressCallback(this)
    val backKeyListener = PlayerBackKeyListener(this)
    val viewClickListener = CapturingClickListener(this, 47)

    val audioRecordViewModel: FTCEditAudioRecordViewModel
        get() = audioRecordViewModelLazy.value as FTCEditAudioRecordViewModel

    val recordPositionLiveData: MutableLiveData<Long>
        get() = durationLazy.value as MutableLiveData<Long>

    fun releaseRecorder(path: String) {
        val holder = audioRecorderHolder
        if (holder != null) {
            holder.recorder.destory()
        }
        val releaseRunnable = StringCapturingRunnable(this, path, 4)
        TaskRunner.call(WrappingCallable(releaseRunnable, 6), ToolsExecutors.background(), null)
    }

    // Height left for the video preview above the 334dp record panel.
    fun calculatePreviewHeight(): Int {
        return ScreenUtils.getFullScreenHeight(mActivity) - DisplayUtils.dpToPx(334.0f, mActivity).toInt() -
            ScreenUtils.getStatusBarHeight(mActivity) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(mActivity)
    }

    // A position of -1 takes the position reported by the recorder.
    fun stopRecord(position: Int, cert: Cert, reachedEnd: Boolean) {
        var stopPosition = position
        recordStateLiveData.value = RecordState.paused()
        val player = videoData
        if (player != null) {
            player.pause()
            recordPositionLiveData.value = player.currentPosition().toLong()
        }
        pulseAnimator.cancel()
        ViewHooks.setVisibility(0, controlsView)
        if (animStartPending) {
            animStartPending = false
            val button = recordAnimView
            button.pressAnimator.end()
            button.releaseAnimator.start()
        }
        if (animReverse) {
            animReverse = false
            val inner = recordAnimView.innerButton
            inner.collapseAnimator.end()
            inner.expandAnimator.start()
        }
        if (isRecording) {
            val holder = audioRecorderHolder
            if (holder != null) {
                if (reachedEnd) {
                    currentPoint?.y = videoDuration
                    ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).onRecordStop()
                    holder.recorder.stopRecord(cert)
                } else {
                    ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).onRecordStop()
                    val recordedPosition = holder.recorder.stopRecord(cert).toInt()
                    if (stopPosition == -1) {
                        stopPosition = recordedPosition
                    }
                    currentPoint?.y = stopPosition
                    recordStateLiveData.value = RecordState.atPosition(stopPosition)
                    val track = slider
                    val progress = stopPosition.toFloat() / videoDuration
                    HandlerHook.viewPost(track, FloatCapturingRunnable(track, progress, 2))
                }
                slider.onRecordStopped()
            }
            isRecording = false
            val point = currentPoint
            if (point != null) {
                recordPositionLiveData.value = point.y.toLong()
            }
        }
        hasPendingStop = false
        audioRecorderParam.mStack = slider.stack
        if (audioRecorderParam.mStack.isEmpty()) {
            ViewHooks.setVisibility(8, originalSoundHint)
        } else {
            ViewHooks.setVisibility(0, originalSoundHint)
        }
        ViewHooks.setEffectViewVisibility(audioEffectView, 0)
        ViewHooks.setLottieVisibility(4, recordingAnimation)
        recordingAnimation.cancelAnimation()
    }

    fun syncRecorderParam() {
        audioRecorderParam.mStack = slider.stack
        val needOriginalSound = (originalSoundLazy.value as LiveData<Boolean>).value
        if (needOriginalSound != null) {
            audioRecorderParam.needOriginalSound = needOriginalSound
        }
    }

    fun togglePanel(show: Boolean) {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).onPanelVisibilityChanged()
        if (show) {
            val parent = mParentScene as EditGroupScene?
            parent?.show(this)
        }
        PanelAnimator.animate(
            waveContainer, show, DisplayUtils.dpToPx(282.0f, mActivity).toInt(),
            findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.i9n), BooleanCapturingCallback(this, show, 2)
        )
        if (show) {
            val veAudioRecorderParam = mVideoPublishEditModel.veAudioRecorderParam
            if (veAudioRecorderParam != null) {
                veAudioRecorderParam.needDel = true
                AudioRecordApplier.apply(editPreviewApi, veAudioRecorderParam)
            } else {
                audioRecorderParam = AudioRecorderParam()
            }
            audioRecorderParam.copyFrom(mVideoPublishEditModel.veAudioRecorderParam)
            if (audioRecorderParam.needOriginalSound) {
                audioRecorderParam.voiceVolume = mVideoPublishEditModel.voiceVolume
            }
            currentPoint = null
            originalSoundCheck.isChecked = audioRecorderParam.needOriginalSound
            (originalSoundLazy.value as MutableLiveData<Boolean>).value = audioRecorderParam.needOriginalSound
            ViewHooks.setVisibility(0, controlsView)
            progressCallback.onProgress(0.0f, true)
            slider.stack = audioRecorderParam.mStack
            val track = slider
            HandlerHook.viewPost(track, FloatCapturingRunnable(track, 0.0f, 2))
            recordPositionLiveData.value = 0L
            if (audioRecorderParam.mStack.isEmpty()) {
                ViewHooks.setVisibility(8, originalSoundHint)
            } else {
                ViewHooks.setVisibility(0, originalSoundHint)
            }
            listenerRegistry?.addListener(backKeyListener)
            val initRunnable = CapturingRunnable(this, 181)
            audioRecorderHolder = AudioRecorderHolder()
            TaskRunner.call(RunnableCallable(initRunnable, 31), ToolsExecutors.background(), null)
            if (mVideoPublishEditModel.veAudioEffectParam != null) {
                val toast = ToastBuilder(mActivity)
                toast.setMessage(com.ss.android.ugc.tiktok.lite.R.string.fp9)
                toast.show()
            }
            val api = editPreviewApi
            val backgroundColor = EditBackgroundColors.get(true, false, false, false)
            val topMargin = DisplayUtils.dpToPx(52.0f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            val bottomMargin = DisplayUtils.dpToPx(282.0f, mActivity).toInt()
            val previewHeight = calculatePreviewHeight()
            PreviewLayoutConfig.INSTANCE.refresh()
            api.updatePreviewLayout(
                PreviewLayoutParams.createWithDefaults(backgroundColor, topMargin, bottomMargin, previewHeight, false, false, 1984)
            )
            return
        }
        ViewHooks.setVisibility(8, recordLayout)
        ViewHooks.setVisibility(8, stopLayout)
        listenerRegistry?.removeListener(backKeyListener)
        pulseAnimator.cancel()
        val api = editPreviewApi
        val backgroundColor = ThemeUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.dr, recordLayout.context)
        val topMargin = DisplayUtils.dpToPx(52.0f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
        val bottomMargin = DisplayUtils.dpToPx(282.0f, mActivity).toInt()
        val previewHeight = calculatePreviewHeight()
        PreviewLayoutConfig.INSTANCE.refresh()
        api.updatePreviewLayout(PreviewLayoutParams.create(backgroundColor, topMargin, bottomMargin, previewHeight))
    }

    fun startPlayback(cert: Cert, record: Boolean) {
        val player = videoData ?: return
        ViewHooks.setVisibility(4, controlsView)
        var startPosition = 0
        val musicVolume: Float
        val voiceVolume: Float
        if (record) {
            audioRecorderParam.needDel = true
            AudioRecordApplier.apply(editPreviewApi, audioRecorderParam)
            ViewHooks.setEffectViewVisibility(audioEffectView, 4)
            ViewHooks.setVisibility(4, originalSoundHint)
            recordingAnimation.playAnimation()
            ViewHooks.setLottieVisibility(0, recordingAnimation)
            musicVolume = 0.0f
            voiceVolume = 0.0f
        } else {
            hasPendingStop = true
            audioRecorderParam.mStack = slider.stack
            if (!audioRecorderParam.mStack.isEmpty() && audioRecorderHolder != null &&
                audioRecorderParam.audioRecordIndex < 0
            ) {
                AudioRecordApplier.apply(editPreviewApi, audioRecorderParam)
            }
            voiceVolume = mVideoPublishEditModel.voiceVolume
            musicVolume = mVideoPublishEditModel.musicVolume
        }
        audioRecordViewModel.updateVolume(musicVolume, voiceVolume)
        if (record) {
            val point = currentPoint
            if (point != null) {
                recordStateLiveData.value = RecordState.atPosition(point.y)
                val y = point.y
                currentPoint = slider.trackView.mStack.push(Point(y, y, System.currentTimeMillis()))
            } else {
                val currentPosition = player.currentPosition()
                if (currentPosition >= 50) {
                    startPosition = currentPosition
                }
                currentPoint = slider.trackView.mStack
                    .push(Point(startPosition, startPosition, System.currentTimeMillis()))
            }
            isRecording = true
            val holder = audioRecorderHolder
            if (holder != null) {
                val recordStart = player.currentPosition() + 50
                val duration = videoDuration
                ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).onRecordStart()
                holder.recorder.startRecord(1.0f, recordStart, duration, cert)
            }
        }
        recordStateLiveData.value = RecordState.playing()
        pulseAnimator.start()
    }

    override fun <S : ViewState, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        prop: PropertySelector<S, AsyncValue<T>>,
        config: SubscriptionConfig<Tuple1<AsyncValue<T>>>,
        onError: JediSubscriber.(Throwable) -> Unit,
        onLoading: JediSubscriber.() -> Unit,
        onSuccess: JediSubscriber.(T) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberDefaults.asyncSubscribe(this, viewModel, prop, config, onError, onLoading, onSuccess)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getReceiver(): SubscriberReceiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder<JediSubscriber> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    // Message 1 shows the loading mask, messages 2 and 4 hide it again.
    override fun handleMsg(message: Message) {
        when (message.what) {
            1 -> {
                isActive = false
                ViewHooks.setVisibility(0, loadingView)
                ViewHooks.setStatusViewVisibility(progressView, 0)
                progressView.startLoading()
            }
            2 -> {
                isActive = true
                ViewHooks.setStatusViewVisibility(progressView, 8)
                ViewHooks.setVisibility(8, loadingView)
            }
            4 -> {
                isActive = true
                ViewHooks.setStatusViewVisibility(progressView, 8)
                ViewHooks.setVisibility(8, loadingView)
                audioRecordViewModel.setRecording(false)
                videoData?.restorePlayback(true)
                recordStateLiveData.value = RecordState.playing()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recordStateLiveData = editPreviewApi.recordState()
        val player = editPreviewApi.editPlayer().value as EditPlayer?
        videoData = player
        if (player != null) {
            videoDuration = player.duration
        }
        recordLayout = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.zfq)!!
        stopLayout = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.ykh)!!
        controlsView = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.la3)!!
        coverContainer = findViewById<FrameLayout>(com.ss.android.ugc.tiktok.lite.R.id.tw1)!!
        videoLayout = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.videolayout)!!
        waveContainer = findViewById<ViewGroup>(com.ss.android.ugc.tiktok.lite.R.id.eke)!!
        recordAnimView = findViewById<RecordButtonLayout>(com.ss.android.ugc.tiktok.lite.R.id.vbi)!!
        originalSoundHint = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.bem)!!
        audioEffectView = findViewById<AudioEffectView>(com.ss.android.ugc.tiktok.lite.R.id.z63)!!
        audioEffectView.setup()
        originalSoundCheck = findViewById<CheckBox>(com.ss.android.ugc.tiktok.lite.R.id.d8d)!!
        originalSoundCheck.text = SpanBuilder.build(
            SpanBuilder.create().append("  ")
                .append(getString(com.ss.android.ugc.tiktok.lite.R.string.fnv))
        )
        progressView = findViewById<LoadingStatusView>(com.ss.android.ugc.tiktok.lite.R.id.n3p)!!
        val loadingMask = findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.n3q)!!
        loadingView = loadingMask
        ViewHooks.setClickListener(LoadingMaskClickListener.INSTANCE, loadingMask)
        recordingAnimation = findViewById<RecordingLottieView>(com.ss.android.ugc.tiktok.lite.R.id.n7r)!!
        recordingAnimation.setAnimation("creation_recording_dark_tux_lottie.json")
        recordingAnimation.setRepeatCount(-1)
        ViewHooks.setVisibility(8, findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.g01))
        originalSoundHint.setBackgroundResource(com.ss.android.ugc.tiktok.lite.R.drawable.a5v)

        val trackLayout = SliderLayout(mActivity as HostActivity, this)
        slider = trackLayout
        val horizontalMargin = DisplayUtils.dpToPx(16.0f, mActivity).toInt()
        val verticalMargin = DisplayUtils.dpToPx(6.0f, mActivity).toInt()
        val thumbUnit = DisplayUtils.dpToPx(4.0f, mActivity).toInt()
        val duration = videoDuration
        val callback = progressCallback
        trackLayout.horizontalPadding = horizontalMargin
        trackLayout.thumbWidth = thumbUnit * 5
        trackLayout.duration = duration
        trackLayout.progressCallback = callback
        val trackParams = RelativeLayout.LayoutParams(-1, -1)
        trackParams.bottomMargin = verticalMargin
        trackParams.topMargin = verticalMargin
        trackParams.rightMargin = horizontalMargin
        trackParams.leftMargin = horizontalMargin
        val trackView = trackLayout.trackView
        val trackColor = ColorProtector.parseColor("#ccfe2c55")
        trackView.paint.color = trackColor
        trackView.paint.style = Paint.Style.FILL
        trackView.duration = duration
        trackView.radius = DisplayUtils.dpToPx(0.0f, trackView.context)
        trackLayout.addView(trackLayout.trackView, trackParams)
        val thumbParams = RelativeLayout.LayoutParams(trackLayout.thumbWidth, -1)
        if (RtlUtils.isRtl(trackLayout.context)) {
            thumbParams.addRule(21)
            thumbParams.marginEnd = horizontalMargin - trackLayout.thumbWidth / 2
        } else {
            thumbParams.leftMargin = horizontalMargin - trackLayout.thumbWidth / 2
        }
        val thumbDrawable: Drawable =
            DrawableFactory.create(0, -1, 1, DisplayUtils.dpToPx(2.0f, trackLayout.context).toInt())
        trackLayout.thumbView.setImageDrawable(thumbDrawable)
        val thumb: View = trackLayout.thumbView
        val thumbPadding = (trackLayout.thumbWidth * 0.4f).toInt()
        thumb.setPadding(thumbPadding, 0, thumbPadding, 0)
        trackLayout.addView(trackLayout.thumbView, thumbParams)
        trackLayout.thumbView.setOnTouchListener(CapturingTouchListener(trackLayout, 14))
        coverContainer.addView(slider, FrameLayout.LayoutParams(-1, -1))

        coverList = findViewById<VideoEditView>(com.ss.android.ugc.tiktok.lite.R.id.dh9)!!
        listenerRegistry = BackPressDispatchers.of(this)
        firstFrameVisible = editPreviewApi.firstFrameVisible()
        firstFrameBitmap = editPreviewApi.firstFrameBitmap()
        pulseAnimator.duration = 1000L
        pulseAnimator.repeatCount = -1
        pulseAnimator.addUpdateListener(CapturingUpdateListener(this, 75))
        ViewHooks.setClickListener(viewClickListener, recordLayout)
        ViewHooks.setClickListener(viewClickListener, stopLayout)
        ViewHooks.setClickListener(viewClickListener, controlsView)
        ViewHooks.setClickListener(viewClickListener, videoLayout)
        ViewHooks.setClickListener(viewClickListener, originalSoundHint)
        val recordButton: View = recordAnimView
        val clickListener: View.OnClickListener = CapturingClickListener(this, 48)
        val tracedListener: View.OnClickListener =
            if (ClickTraceConfig.enabled) TracedClickListener(clickListener) else clickListener
        val proxyListener = ProxyClickListener(tracedListener)
        if (ViewListenerMonitor.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(recordButton)
        }
        recordButton.setOnClickListener(proxyListener)
        recordAnimView.setOnLongClickListener(CapturingLongClickListener(this, 5))
        recordAnimView.setOnTouchListener(CapturingTouchListener(this, 15))
        recordPositionLiveData.observe(this, CapturingObserver(this, 119))
        (originalSoundLazy.value as LiveData<Boolean>).observe(this, CapturingObserver(this, 120))
        ViewHooks.setCheckedChangeListener(originalSoundCheck, CapturingCheckedListener(this, 10))

        val editPlayer = videoData
        if (editPlayer != null) {
            coverList.reset()
            coverList.layoutManager = WrapLinearLayoutManager(mActivity, 0)
            val frameHeight = coverList.frameHeight
            val frameWidth = coverList.frameWidth
            val sidePadding = MathUtils.round(DisplayUtils.dpToPx(16.0f, mActivity)) * 2
            val coverCount = Math.ceil(
                ((DisplayUtils.getScreenWidth(mActivity) - sidePadding) / (frameWidth * 1.0f)).toDouble()
            ).toInt()
            coverList.coverSize = coverCount
            val framesFlags = if (CoverSettings.isNormalFrameMode()) {
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
            } else {
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT
            }
            coverGenerator = VEVideoCoverGeneratorImpl(
                editPlayer, SceneScopes.of(this), coverList.coverSize, framesFlags, "ai_music"
            )
            coverFrameProvider = CoverFrameProvider(coverGenerator, frameWidth, frameHeight, coverCount)
            if (!mVideoPublishEditModel.isMvThemeVideoType) {
                val adapter = CoverFrameAdapter(coverFrameProvider, frameWidth, frameHeight)
                coverList.adapter = adapter
                return
            }
            val mvAdapter = MvCoverFrameAdapter(frameWidth, frameHeight)
            coverList.adapter = mvAdapter
            val creator = MvChooseCoverBitmapCreator()
            creator.setMvThemeVideoCoverErrorListener(MvCoverErrorHandler.INSTANCE)
            creator.setFirstFrameVisibleLiveData(firstFrameVisible)
            creator.setFirstFrameBitmapLiveData(firstFrameBitmap)
            creator.setNeedCompileFrame(true)
            creator.setImgSize(frameWidth, frameHeight)
            val activity = mActivity
            val interceptor = IntentInterceptors.find(this)
            if (interceptor != null) {
                interceptor.intercept("getIntent", MvCoverIntentTask(creator, activity, this, coverCount, mvAdapter))
            } else {
                creator.getBitmapList(activity, videoData, coverCount, MvCoverBitmapCallback(mvAdapter))
            }
            coverList.adapter = mvAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = ViewHooks.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.eum, container, false)
        rootView = view
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pulseAnimator.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        if (isRecording) {
            stopRecord(
                -1,
                CertFactory.INSTANCE.create(AudioCertToken.STOP_AUDIO_FTC_PAUSE, CertReason.PAGE_INVISIBLE),
                false
            )
        }
        isPaused = true
    }

    override fun onResume() {
        isPaused = false
        super.onResume()
    }

    override fun <S : ViewState, A> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        prop: PropertySelector<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onChanged: JediViewHost.(A) -> Unit
    ) {
        JediViewDefaults.selectNonNullSubscribe(this, viewModel, prop, config, onChanged)
    }

    override fun <S : ViewState, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop: PropertySelector<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onChanged: JediSubscriber.(A) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberDefaults.selectSubscribe(this, viewModel, prop, config, onChanged)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: PropertySelector<S, A>,
        prop2: PropertySelector<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onChanged: TriFunction<JediSubscriber, A, B, Unit>
    ): SubscriptionHandle {
        return JediSubscriberDefaults.selectSubscribe(this, viewModel, prop1, prop2, config, onChanged)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: PropertySelector<S, A>,
        prop2: PropertySelector<S, B>,
        prop3: PropertySelector<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onChanged: QuadFunction<JediSubscriber, A, B, C, Unit>
    ): SubscriptionHandle {
        return JediSubscriberDefaults.selectSubscribe(this, viewModel, prop1, prop2, prop3, config, onChanged)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: PropertySelector<S, A>,
        prop2: PropertySelector<S, B>,
        prop3: PropertySelector<S, C>,
        prop4: PropertySelector<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onChanged: QuintFunction<JediSubscriber, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return JediSubscriberDefaults.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, config, onChanged)
    }

    override fun <S : ViewState> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        onChanged: JediSubscriber.(S) -> Unit
    ): SubscriptionHandle {
        return JediSubscriberDefaults.subscribe(this, viewModel, config, onChanged)
    }

    override fun <S : ViewState, A> subscribeEvent(
        viewModel: JediViewModel<S>,
        prop: PropertySelector<S, OneTimeEvent<A>>,
        config: SubscriptionConfig<Tuple1<OneTimeEvent<A>>>,
        onEvent: JediViewHost.(A) -> Unit
    ) {
        JediViewDefaults.subscribeEvent(this, viewModel, prop, config, onEvent)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(viewModel1: VM1, block: (S1) -> R): R {
        return block(viewModel1.bG2())
    }
}
