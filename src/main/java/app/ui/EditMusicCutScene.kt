/*
 * Lets the user choose where the music starts against the edited video, by dragging a handle over
 * a selection range or scrolling a waveform. The lifecycle order matters: onCreateView sets
 * rootLayout, onViewCreated inflates contentView into it, and onActivityCreated finds views inside
 * contentView, reads durations, and loads the waveform either from a bean in the arguments or
 * asynchronously. Touch events move handleImage and turn its pixel position into musicStartTime in
 * proportion to totalDuration. applyMusicCut writes the start, end and loop flag into editModel
 * and pushes them to the preview. Nothing here assigns editModel or mvEditor, so both must be set
 * before onActivityCreated runs.
 */
package app.ui

import Y.ClickListener
import Y.DelayedRunnable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.ftc.components.cutmusic.FTCEditMusicCutViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.port.IAnotherMusicService
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS660S0100000_32

class EditMusicCutScene(private val diContainer: DiContainer) : Scene(), JediViewHost,
    ApiComponentOwner, View.OnTouchListener {

    /**
     * Main-looper handler that runs hideTask; setContentVisible(false) clears every callback and
     * message queued on it.
     */
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    val editPreviewApi: EditPreviewApi2 by DiProvider.inject(diContainer, EditPreviewApi2::class.java, null)

    lateinit var handleImage: ImageView
    lateinit var waveSelectView: RangeView
    lateinit var startTimeText: TextView
    lateinit var totalTimeText: TextView
    lateinit var waveView: BubbleView4
    lateinit var remainingTimeText: TextView
    lateinit var controlLayout: RelativeLayout
    lateinit var rootLayout: FrameLayout
    lateinit var contentView: View
    lateinit var mvEditor: ChooseSceneCallbacks
    lateinit var editModel: VideoPublishEditModel
    /**
     * Cached once in onActivityCreated and used for wave resampling and cut pixel math;
     * getVideoDuration() reads the preview again on each call.
     */
    var videoDuration: Int = 0
    var musicStartTime: Int = 0
    var pendingOffset: Int = 0
    var soundLoop: Boolean = false
    var hasWaveData: Boolean = false
    /**
     * Span in milliseconds that waveSelectView.width stands for; every pixel-to-time conversion
     * divides by it.
     */
    var totalDuration: Int = 0
    var touchDownX = 0f
    var handleStartX = 0f
    var musicLength: Int = 0

    var musicRegistration: ChooseMediaListener? = null
    var applyTask: OwnerHolder? = null
    var playbackStarter: MusicPlaybackStarter? = null
    val updateTask: MusicPlayCallback2 = MusicPlayCallback2(this)
    val musicListener: BackKeyListener14 = BackKeyListener14(this)
    val hideTask: DelayedRunnable = DelayedRunnable(this, 190)

    lateinit var stickerViewModel: FTCEditStickerViewModel
    lateinit var musicCutViewModel: FTCEditMusicCutViewModel
    var hasPendingLoad: Boolean = false

    /**
     * Pixel length of the cut on the selection bar: a fixed 15000 ms when the video is at least
     * totalDuration long, otherwise the video length. For example, width 1000 and total 60000 give
     * 500 px for a 30000 ms video and 250 px for a 70000 ms video. onTouch uses it to stop the
     * handle where the cut would run past the bar.
     */
    fun getCutLengthPixels(): Int {
        return if (videoDuration >= totalDuration) {
            (1.0f * waveSelectView.width * 15000L / totalDuration).toInt()
        } else {
            (1.0 * waveSelectView.width * videoDuration / totalDuration).toInt()
        }
    }

    /**
     * Same proportion as getCutLengthPixels, except that the full bar width is used when the video
     * covers totalDuration. For example, width 900, total 60000 and video 20000 give 300 px.
     */
    fun getCutWidthPixels(): Int {
        return if (videoDuration >= totalDuration) {
            waveSelectView.width
        } else {
            (1.0 * waveSelectView.width * videoDuration / totalDuration).toInt()
        }
    }

    /**
     * Returns 0 when the preview has no info yet.
     */
    fun getVideoDuration(): Int {
        return editPreviewApi.previewInfo().value?.getDuration() ?: 0
    }

    /**
     * The model and preview are written only once applyTask exists, which onActivityCreated sets
     * up. The listener is detached on every call.
     */
    fun applyMusicCut() {
        val task = applyTask
        if (task != null) {
            val model: VideoPublishEditModel = editModel
            model.setMMusicStart(musicStartTime)
            model.setIsSoundLoop(soundLoop)
            var musicDuration: Int = MusicDurationUtils.getDuration(-1, model.getMMusicPath())
            val avMusic: AVMusic? = extractAVMusic(model.creativeModel.musicBuzModel)
            // Picks the music length. With no AVMusic or a shoot duration of 0 or less, it uses
            // min(15000, video). Otherwise the file duration wins when it is within 1000 ms of the
            // shoot duration. For example, file 30400 and shoot 30000 give 30400, while file 45000
            // and shoot 30000 give 30000.
            musicDuration = if (avMusic == null || avMusic.getShootDuration() <= 0) {
                Math.min(15000, getVideoDuration())
            } else {
                if (Math.abs(musicDuration - avMusic.getShootDuration()) < 1000) {
                    musicDuration
                } else {
                    avMusic.getShootDuration()
                }
            }
            // The clip is capped by the video. With start 5000, music 30000 and video 20000, the
            // clip is 20000 and the end is 25000.
            val clipEndMs: Int = Math.min(musicDuration, getVideoDuration())
            model.setMMusicEnd(musicStartTime + clipEndMs)
            // Logged-in or commerce-enabled sessions get the first flag set; all others get all
            // four flags false.
            if (ServiceLocator30.get().getAccountService().isLoggedIn() ||
                AVCommerceServiceImpl.getInstance().isCommerceEnabled()
            ) {
                editPreviewApi.updatePanelState(true, false, true, true)
            } else {
                editPreviewApi.updatePanelState(false, false, false, false)
            }
            // Hides the cut UI, shows stickers and leaves cut mode before the new start reaches
            // the preview.
            setContentVisible(false)
            stickerViewModel.stickerVisibleData().value = true
            editPreviewApi.setCutMode(false)
            // The op takes the clip length (clipEndMs), not the absolute end stored in the model.
            editPreviewApi.changeMusicStart(
                MusicStartChangeOp(
                    model.getMMusicStart(),
                    clipEndMs,
                    model.getIsSoundLoop()
                )
            )
            // Voice volume is re-sent only when the video keeps its original sound.
            if (model.hasOriginalSound()) {
                editPreviewApi.changeVolume(VEVolumeChangeOp.ofVoice(model.getVoiceVolume()))
            }
            if (getVideoDuration() <= editModel.getMCurMusicLength()) {
                stickerViewModel.stickerVisibleData().setValue(true)
            }
            // Only MV-theme videos whose create data has mvType 1 are passed the new music range.
            if (model.isMvThemeVideoType() &&
                model.getMvCreateVideoData() != null &&
                model.getMvCreateVideoData()?.mvType == 1
            ) {
                mvEditor.updateMusic(
                    model.getMMusicPath(),
                    model.getMMusicStart(),
                    model.getMMusicEnd(),
                    -1,
                    false
                )
            }
        }
        musicRegistration?.onPreviewDetached(musicListener)
    }

    /**
     * Both branches return early when contentView already has the target state (0 is VISIBLE, 4 is
     * INVISIBLE). Showing fades alpha from 0 to 1 over 200 ms and queues hideTask. Hiding removes
     * all pending mainHandler work, which also cancels that hideTask.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            if (contentView.visibility == 0) return
            ViewUtils5.setVisibility(View.VISIBLE, contentView)
            ViewUtils5.setAlpha(contentView, 0f)
            contentView.animate().alpha(1.0f).setDuration(200L).start()
            ViewUtils5.postTask(mainHandler, hideTask)
        } else {
            if (contentView.visibility == 4) return
            ViewUtils5.setVisibility(View.INVISIBLE, contentView)
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Switches between two modes. With true, the selection bar, both time texts and the handle are
     * shown and waveView is GONE; with false it is the reverse. Each switch is reported with
     * status 0 or 1.
     */
    fun setCutControlsVisible(visible: Boolean) {
        val targetView: View = waveSelectView
        val selectVisibility = if (visible) 0 else View.GONE
        val oldSelectVisibility = targetView.visibility
        targetView.visibility = selectVisibility
        VisibilityChangeTracker.onVisibilityChanged(oldSelectVisibility, selectVisibility, targetView)
        ViewUtils5.updateVisibility(startTimeText, if (visible) 0 else View.GONE)
        ViewUtils5.updateVisibility(totalTimeText, if (visible) 0 else View.GONE)
        val waveVisibility = if (visible) View.GONE else 0
        val oldWaveVisibility = waveView.visibility
        waveView.visibility = waveVisibility
        VisibilityChangeTracker.onVisibilityChanged(oldWaveVisibility, waveVisibility, waveView)
        ViewUtils5.applyVisibility(if (visible) 0 else View.GONE, handleImage)
        // Compares the video with the current music length plus 1000 ms. For example, video 16500
        // and music 15000 give 16500 > 16000, so eks is shown.
        remainingTimeText.text = getString(
            if (getVideoDuration() > editModel
                    .getMCurMusicLength() + 1000
            ) R.string.eks else R.string.hg9
        )
        val paramV3: ParamV3 = ParamV3()
        paramV3.putString("scene", "EditMusicCutScene")
        paramV3.putInt(if (visible) 0 else 1, "status")
        EventReporter.report("tool_performance_show_music_wave", paramV3.params)
    }

    /**
     * Stores musicLength and shows the range controls. If the bean has no wave points, the
     * controls stay and the method returns. Otherwise the wave is clamped and resampled against
     * videoDuration and musicDuration, and the waveform replaces the controls.
     */
    fun updateMusicWaveData(
        waveData: AVMusicWaveBean?,
        musicDuration: Int,
        videoOffset: Int
    ) {
        ToolsLog.debug(
            "SoundLoop, EditMusicCutScene.updateMusicWaveData " +
                    "musicLength = $musicDuration videoLength = $videoDuration"
        )
        musicLength = musicDuration
        setCutControlsVisible(true)
        if (waveData == null ||
            !MusicWaveUtils
                .hasData(waveData.getMusicWavePointArray())
        ) {
            setCutControlsVisible(true)
            return
        }
        MusicWaveProcessor.clampWaveHeights(waveData)
        MusicWaveProcessor
            .resampleWave(
                waveData,
                videoDuration,
                musicDuration
            )
        setCutControlsVisible(false)
        // A non-zero offset scrolls by ratio: 15000 of 60000 gives 0.25, and the bubble shows
        // 15000.
        if (videoOffset == 0) {
            waveView.resetScroll()
        } else {
            waveView.scrollToRatio(videoOffset * 1.0f / musicDuration)
            waveView.setTimeBubble(videoOffset)
        }
        val bubbleView: BubbleView4 = waveView
        val instance: MusicWaveProcessor = MusicWaveProcessor
        // Counts the bars that fit the screen, with one extra gap in the numerator and integer
        // division. For example, screen 1080, gap 4 and bar 6 give 1084 / 10 = 108. When
        // videoDuration is not positive, 2000 is used.
        val maxPoints: Int = if (videoDuration > 0) {
            (instance.screenWidth + instance.effectiveGap) /
                    (instance.barWidth + instance.effectiveGap)
        } else 2000
        bubbleView.setOnScreenMaxWavePointCount(maxPoints)
        waveView.setAudioWaveViewData(waveData)
    }

    /**
     * Passes the view model's bG2() result straight to block and returns the block's result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        viewModel: VM1,
        block: Function1<in S1, out R>,
    ): R {
        return block.invoke(viewModel.bG2())
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * The scene itself acts as the lifecycle owner, its holder, the receiver and the receiver
     * holder.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 {
        return this
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<JediSubscriber> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        musicRegistration = MediaListenerProvider.from(this)
        stickerViewModel = JediViewModelProviders.of(this).get(
            FTCEditStickerViewModel::class.java
        )
        musicCutViewModel = JediViewModelProviders.of(this).get(
            FTCEditMusicCutViewModel::class.java
        )

        // Read before any wave work, because MusicWaveProcessor.totalDuration and
        // updateMusicWaveData depend on it.
        videoDuration =
            editPreviewApi.previewInfo().value?.getDuration() ?: 0
        waveSelectView = contentView.findViewById(
            R.id.llw
        )
        startTimeText = contentView.findViewById(
            R.id.zjb
        )
        totalTimeText = contentView.findViewById(
            R.id.ysh
        )
        waveView = contentView.findViewById(
            R.id.f3l
        )
        remainingTimeText = contentView.findViewById(
            R.id.ype
        )
        controlLayout = contentView.findViewById(
            R.id.uw9
        )

        ViewUtils5.setOnClickListener(
            contentView.findViewById<ImageView>(
                R.id.kyq
            ), ClickListener(
                this, 168
            )
        )

        totalTimeText.setText(TimeFormatUtils.format(totalDuration))
        startTimeText.text = contentView.context.getString(
            R.string.u46
        )

        // The handle is built in code with FIT_XY, so the drawable stretches to the view's size.
        handleImage = ImageView(contentView.context)
        handleImage.setImageResource(
            R.drawable.byl
        )
        handleImage.setScaleType(ImageView.ScaleType.FIT_XY)

        HandlerHook.viewPostDelay(
            contentView,
            DelayedRunnable(
                this,
                192
            ),
            10L
        )

        waveView
            .setBubbleTextViewAttribute(MusicWaveUtils.getBubbleTextAttribute(waveView.context))
        waveView
            .setScrollListener(SeekBarListener7(this))
        // Initial position as a ratio of totalDuration: start 10000 of 40000 gives 0.25.
        waveView
            .scrollToRatio(musicStartTime * 1.0f / totalDuration)
        waveView.setTimeBubble(musicStartTime)
        waveView.setSoundLoopListener(SoundLoopListener())

        contentView.bringToFront()

        // Unless contentView is already INVISIBLE, the next call clears every pending mainHandler
        // callback, including this hideTask.
        ViewUtils5.postTask(mainHandler, hideTask)
        setContentVisible(false)

        // Dimensions and total duration must be set before the wave is clamped, resampled or
        // loaded.
        MusicWaveProcessor.initDimens(requireActivity())
        MusicWaveProcessor.totalDuration = videoDuration

        val musicBuzModel: MusicBuzModel = editModel.creativeModel.musicBuzModel
        val avMusic: AVMusic? = extractAVMusic(musicBuzModel)

        ToolsLog.debug("OLD_DRAFT avMusicIsNull:${avMusic == null}")

        if (avMusic != null) {
            val musicService: IAnotherMusicService =
                MusicServiceHolder.getMusicService()
            val extractWaveData: AVMusicWaveBean? =
                musicService.parseMusicWaveBean(
                    SceneNavigationUtils.getHost(this).getArgumentsSafely()?.getSerializable("music_wave_data")
                )

            // Fills a missing duration from the music service and copies it into the model's
            // MusicObject so later reads agree.
            if (avMusic.getDuration() <= 0) {
                avMusic.setDuration(
                    MusicServiceHolder
                        .getMusicService().getMusicDuration(avMusic.path)
                )
                val music: MusicObject? = editModel
                    .creativeModel.musicBuzModel.music
                if (music != null) {
                    editModel.creativeModel.musicBuzModel.music =
                        MusicObject.withDuration(music, avMusic.getDuration())
                }
            }

            ToolsLog.debug("OLD_DRAFT musicWaveBeanIsNull:${extractWaveData == null}")

            // A bean passed under "music_wave_data" is drawn at once, starting at the model's
            // music start. Without it, the wave is loaded from a file.
            if (extractWaveData != null) {
                updateMusicWaveData(
                    extractWaveData,
                    avMusic.getDuration(),
                    editModel.getMMusicStart()
                )
            } else {
                // avMusic.path is used only if it is non-null and the file exists; otherwise the
                // model's music path is used.
                var path: String? = avMusic.path
                if (path != null) {
                    path = if (!FileChecker2.isFileExists(
                            applicationContext,
                            path
                        )
                    ) {
                        editModel.getMMusicPath()
                    } else {
                        avMusic.path
                    }
                } else {
                    path = editModel.getMMusicPath()
                }

                val audioPath: String? = path ?: editModel.getMMusicPath()
                // Marks a load in flight before the async request; the callback receives avMusic.
                hasPendingLoad = true
                MusicWaveProcessor.loadWaveAsync(
                    audioPath,
                    MusicWaveCallback2(
                        this, avMusic
                    )
                )
            }
        }
        // Created last, so applyMusicCut writes nothing and a touch release starts no playback
        // before this point.
        applyTask = OwnerHolder(this)
        playbackStarter = MusicPlaybackStarter(this)
        JediViewDefaults.subscribeSelection(
            this,
            musicCutViewModel,
            MusicCutStateProperty,
            MusicCutSubscribeConfig,
            AwS660S0100000_32(
                this, 21
            )
        )
    }

    /**
     * The inflated root is cast to FrameLayout so onViewCreated can add the content view to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ViewUtils5.inflate(
        inflater, R.layout.euq, container, false
    ).also { rootLayout = it as FrameLayout }

    /**
     * Action 0 (down) records the raw X and the handle's X. Action 1 (up) turns the handle centre
     * into musicStartTime and starts playback. Action 2 (move) drags and clamps the handle. All
     * other actions are also consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            0 -> {
                touchDownX = event.rawX
                handleStartX = handleImage.x
                return true
            }

            1 -> {
                // Handle centre relative to the bar start, with negatives raised to 0, scaled by
                // totalDuration. For example, handle x 250, bar x 50, handle width 40, bar width
                // 1000 and total 60000 give 220 / 1000 × 60000 = 13200 ms. Half the width uses
                // integer division.
                musicStartTime = (((handleImage.x - waveSelectView.x)
                        + handleImage.width / 2).toInt()
                        .let { currentStart ->
                            if (currentStart >= 0) currentStart else 0
                        } * 1.0 /
                        waveSelectView.width * totalDuration).toInt()
                playbackStarter?.let {
                    it.start()
                    return true
                }
            }

            2 -> {
                // New position is the handle's down X plus the finger's drag distance. The left
                // clamp keeps the handle centre at or after the bar start.
                val newHandleX = handleStartX + (event.rawX - touchDownX)
                val clampedX = if (newHandleX < waveSelectView.x -
                    handleImage.width / 2
                ) {
                    waveSelectView.x - handleImage.width / 2
                } else {
                    newHandleX
                }

                val offsetFromSelectStart: Float = (clampedX - waveSelectView.x) + handleImage.width / 2
                // Pins the centre so the cut still fits: with bar width 1000 and cut 250 px, the
                // centre offset stops at 750.
                val finalX = if (offsetFromSelectStart >= waveSelectView.width -
                    getCutLengthPixels()
                ) {
                    waveSelectView.x - handleImage.width / 2 +
                            waveSelectView.width -
                            getCutLengthPixels()
                } else {
                    clampedX
                }

                // Keeps the handle at or right of x = 0 in its parent.
                val constrainedX = if (finalX < 0) 0F else finalX

                handleImage.animate().x(constrainedX)
                    .setDuration(0L).start()

                // The selected range starts at the handle centre and spans getCutWidthPixels().
                val startOffset: Int = ((handleImage.x + handleImage.width / 2) - waveSelectView.x).toInt()
                waveSelectView.setStart(startOffset)
                waveSelectView.setLength(getCutWidthPixels())

                // Negative positions show 0; positions past the total duration also fall back to 0.
                startTimeText.setText(
                    TimeFormatUtils.format(
                        ((handleImage.x * 1.0 - waveSelectView.x + handleImage.width / 2) /
                                waveSelectView.width * totalDuration).toInt()
                            .let { time: Int ->
                                if (time >= 0) time else 0
                            }
                            .let { clampedTime: Int ->
                                if (clampedTime <= totalDuration) clampedTime else 0
                            }
                    )
                )
                return true
            }
        }
        // Reached after an up event with no playbackStarter and for every unhandled action.
        return true
    }

    /**
     * The content layout is inflated into rootLayout here, before onActivityCreated looks up views
     * in contentView.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val inflated: View = ViewUtils5.inflate(
            ViewUtils5.getInflater(mActivity),
            R.layout.d7j,
            rootLayout,
            false
        )
        contentView = inflated
        rootLayout.addView(inflated)
    }
}
