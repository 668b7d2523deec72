package app.ui

import Y.AObserverS187S0200000_28
import Y.ATListenerS450S0100000_32
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.AkS50S0100000_28
import app.ui.click.AkS54S0100000_32
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS12S0501000_32
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32
import kotlin.jvm.internal.AwS660S0100000_32

/**
 * 记录条
 *
 * 管理录制栏的显示和 UI 交互，支持录制中的状态管理
 *
 */
class RecordBarFragment(
    val editModel: VideoPublishEditModel,
    viewModel: EditPreviewViewModel,
    val presenter: RecordSeekPresenter,
    val actions: StickerData,
) : BaseFragment2<RecordSceneStates, RecordSceneActions>() {
    val viewModel: EditPreviewController = viewModel
    lateinit var timelineView: AudioWaveTimelineView
    lateinit var undoIcon: TuxIconView
    lateinit var recordButton: ImageAnimHolderB
    lateinit var toolbarLayout: LinearLayout
    lateinit var checkBoxView: CheckBoxView
    lateinit var labelView: TuxTextView
    lateinit var hintView: View
    var isRecording = false
    var wasButtonEnabled = false
    var stateFlag = false
    var isPaused = false
    var recordState = ScrollState2.IDLE

    override fun onHide() {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).stopCheck()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        if (isRecording) {
            // 暂停时结束录制
            stopRecording(-1, "", false)
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onShow() {
        loadCoverFrames()
        setupViews()
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).stopCheck()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup = ViewExt.inflateView(inflater, R.layout.esj, container, false) as ViewGroup

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // 设置面板背景色与圆角
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.colorAttr = R.attr.bm
        val radius = 12
        backgroundBuilder.radiusStart = DimenUtils3.dp(DpConverter.dp(radius)).toFloat()
        backgroundBuilder.radiusEnd = DimenUtils3.dp(DpConverter.dp(radius)).toFloat()
        view.background = backgroundBuilder.build(requireSceneContext())

        timelineView = requireViewById(R.id.b2p) as AudioWaveTimelineView
        loadCoverFrames()

        presenter.selector = timelineView
        BaseFragment2.bindState(this, getBindScope(), OriginWavePointsAccessor, AwS567S0100000_5(this, 268))
        timelineView.setScrollListener(AwS628S0100000_32(this, 11))
        timelineView.setOnScrollStateChanged(AwS660S0100000_32(this, 0))

        BaseFragment2.bindState(this, getBindScope(), UpdateVideoAccessor, AwS594S0100000_32(this, 119))

        undoIcon = requireViewById(R.id.s9f) as TuxIconView
        ViewExt.setClickListener(AkS54S0100000_32(this, 5), undoIcon)
        updateUndoVisibility()

        hintView = requireViewById(R.id.fif) as View

        recordButton = requireViewById(R.id.vc0) as ImageAnimHolderB
        ViewExt.setClickListener(AkS54S0100000_32(this, 7), recordButton)
        recordButton.setOnLongClickListener(LongPressListener(this, 1))
        recordButton.setOnTouchListener(ATListenerS450S0100000_32(this, 4))

        val confirmView = requireViewById(R.id.yre) as View
        ViewExt.setClickListener(AkS50S0100000_28(this, 5), confirmView)

        val timeText = requireViewById(R.id.s9l) as View
        val positionPresenter = presenter
        val positionObserver = AwS387S0200000_28(this, timeText, 21)
        positionPresenter.getPositionLiveData().observe(
            this,
            AObserverS187S0200000_28(positionPresenter, positionObserver, 3),
        )

        recordButton.setButtonSize(DimenUtils3.dp(DpConverter.dp(24)), DimenUtils3.dp(DpConverter.dp(24)))

        recordButton.setRecordingTintRes(
            R.raw.icon_mic_fill,
        )

        setupViews()

        val beginTrackCallback = AwS555S0100000_28(this, 954)
        presenter.doUnInvoke(
            AwS590S0100000_28(this, 198),
            beginTrackCallback,
            AwS559S0100000_32(this, 213),
            AFwS213S0000000_32.`get$arr$`(99),
        )

        BaseFragment2.bindState(this, getBindScope(), PlayAccessor, AwS594S0100000_32(this, 121))
    }

    /**
     * 更新撤销图标的展示状态。
     */
    fun updateUndoVisibility() {
        ViewExt.updateVisibility(
            undoIcon,
            if (presenter.getStack().isNotEmpty() && !isRecording) View.VISIBLE else View.GONE,
        )
    }

    /**
     * 初始化原声开关与显示策略。
     */
    fun setupViews() {
        toolbarLayout = requireViewById(R.id.b2_) as LinearLayout
        checkBoxView = requireViewById(R.id.b2a) as CheckBoxView
        labelView = requireViewById(R.id.b2b) as TuxTextView

        ViewExt.setClickListener(AkS54S0100000_32(this, 6), toolbarLayout)

        BaseFragment2.bindState(this, getBindScope(), Bindings, AwS594S0100000_32(this, 122))

        BaseFragment2.bindState(this, getBindScope(), AudioRecorderParamProperty, AwS594S0100000_32(this, 123))

        val model = editModel
        if (DraftInfo2.hasOriginalAudio(model)) {
            ViewExt.applyVisibility(View.VISIBLE, toolbarLayout)
        } else {
            ViewExt.applyVisibility(View.GONE, toolbarLayout)
        }

        if (model.isDuet ||
            DraftCheck.isMvOrCutSame(model) ||
            model.isPhotoMvMode ||
            model.editMusicSyncMode ||
            model.stitchParams != null ||
            model.isStickPointMode ||
            model.isCurrentAutoCutMode ||
            model.isMuted
        ) {
            ViewExt.applyVisibility(View.GONE, toolbarLayout)
        }
    }

    /**
     * 根据视频时长计算封面帧数量。
     */
    private fun getCoverSizeByElementSize(size: Int): Int {
        return when {
            size < 1000 -> 1
            size >= 25000 -> 25
            else -> size / 1000
        }
    }

    /**
     * 加载视频封面帧并初始化时间轴视图。
     */
    fun loadCoverFrames() {
        val videoData = viewModel.sessionData.value as PreviewVideoData?
        val totalDuration = videoData?.duration?.toLong() ?: 0L

        if (::timelineView.isInitialized && totalDuration != timelineView.getDuration()) {
            val component = timelineView
            val coverStub = viewModel
            val context = requireActivity()
            val model = editModel
            val data = coverStub.sessionData.value as PreviewVideoData?

            if (data != null) {
                val holder = ConfigHolder130(coverStub)
                component.configHolder = holder

                val frameView = component.frameView
                frameView.clear()
                frameView.layoutManager = WrapLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)

                val frameHeight = frameView.frameHeight
                val frameWidth = frameView.frameWidth
                val frameSize = getCoverSizeByElementSize(data.duration)
                frameView.setCoverSize(frameSize)

                val mode = if (CoverEffectSwitch.isCoverEffectEnabled()) {
                    VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
                } else {
                    VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT
                }

                val coverGenerator = VEVideoCoverGeneratorImpl(
                    data,
                    FrameSourceFactory.create(frameView),
                    frameView.getCoverSize(),
                    mode,
                    "record_page",
                )

                val target = CoverFrameProvider(coverGenerator, frameWidth, frameHeight, frameSize)
                holder.target = target

                if (model.isMvThemeVideoType) {
                    val adapter = FrameAdapter(frameWidth, frameHeight)
                    frameView.adapter = adapter

                    val creator = MvChooseCoverBitmapCreator()
                    creator.setMvThemeVideoCoverErrorListener(ErrorLoggerA.INSTANCE)
                    creator.setFirstFrameVisibleLiveData(coverStub.firstFrameVisibleLiveData)
                    creator.setFirstFrameBitmapLiveData(coverStub.firstFrameBitmapLiveData)
                    creator.setImgSize(frameWidth, frameHeight)

                    val activityComponent = ActivityComponents.find(frameView)
                    if (activityComponent != null) {
                        activityComponent.dispatch(
                            "getIntent",
                            AwS12S0501000_32(creator, activityComponent, context, data, frameSize, adapter, 0),
                        )
                    } else {
                        creator.getBitmapList(
                            context,
                            data,
                            frameSize,
                            CoverBitmapListener2(adapter),
                        )
                    }

                    frameView.adapter = adapter
                } else {
                    frameView.adapter = RefreshableAdapter(holder.target, frameWidth, frameHeight)
                }
            }
        }

        timelineView.videoDuration = totalDuration
        timelineView.prepareChildren()
    }

    /**
     * 设置原声开关可用状态并更新文案透明度。
     */
    fun setRecordButtonEnable(enable: Boolean) {
        checkBoxView.setEnabled(enable)
        ViewExt.setViewAlpha(labelView, if (enable) 1.0f else 0.66f)
    }

    /**
     * 开始录制并同步相关 UI 与状态。
     */
    fun startRecording(source: String) {
        if (recordState != ScrollState2.IDLE) return

        wasButtonEnabled = checkBoxView.isEnabled
        setRecordButtonEnable(false)
        isRecording = true

        timelineView.waveView.setStartRecordTime(
            (viewModel.sessionData.value as PreviewVideoData?)?.currentPosition ?: 0L,
        )
        (getSceneActions() as RecordSceneActions).onStartRecord.invoke(null, source)
        recordButton.setBgColorDrawable(null)
        recordButton.animator?.start()
        recordButton.setStopTintColorRes(R.attr.zd)
        recordButton.setButtonSize(DimenUtils3.dp(DpConverter.dp(24)), DimenUtils3.dp(DpConverter.dp(24)))
        timelineView.setRecording(true)
        ViewExt.changeVisibility(View.VISIBLE, hintView)

        updateUndoVisibility()
    }

    /**
     * 结束录制并回传片段结果。
     */
    fun stopRecording(
        reason: Int,
        feature: String,
        type: Boolean,
    ) {
        if (isRecording) {
            val button = recordButton
            val color = ThemeAttrs.resolveColor(R.attr.zd, requireSceneContext())
            button.setBgColorRes(color ?: 0)
            recordButton.animator?.stop()
            recordButton.setButtonSize(DimenUtils3.dp(DpConverter.dp(24)), DimenUtils3.dp(DpConverter.dp(24)))
        }

        setRecordButtonEnable(wasButtonEnabled)
        isRecording = false

        (getSceneActions() as RecordSceneActions).onStopRecord.invoke(type, reason, null, feature)

        presenter.completeRecord()

        timelineView.setRecording(false)

        updateUndoVisibility()
        ViewExt.changeVisibility(View.GONE, hintView)
    }
}
