package app.ui

import Y.ObserverLambda
import Y.RunnableLambda
import Y.ViewClickListener
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.setting.performance.videoquality.HDRCameraConfig
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import p4.ViewTouchHelper

class MusicChooseScene(
    val chooseStore: MusicChooseStore,
    val visibilityLiveData: LiveDataSourceAdapter<Boolean>?,
    val chooseParams: StickerController2,
    val shortVideoContext: ShortVideoContext,
    val showCancelButton: Boolean,
    val isEditMode: Boolean
) : Scene(), JediSubscriber {

    var chooseCallback: MusicChooseCallback? = null
    var chooseViewModel: CameraPageState? = null
    var shortVideoContextViewModel: ShortVideoContextViewModel? = null
    var leftIconView: TuxIconView? = null
    var rightIconView: TuxIconView? = null
    var titleTextView: TuxTextView? = null
    var rootLayout: RelativeLayout? = null
    var dividerView: View? = null
    var iconAnimator: Animator? = null
    var hintView: View? = null
    var hasHintShown: Boolean = false
    var lastShownTime: Long? = null
    var pendingTitle: String? = null
    var chooseMusicDocker: MusicChooseDocker? = null
    val showTitleView = true
    val handlerLazy = LazyFactory2.createLazy(AwS542S0100000_15(this, 839))
    val contextLazy = LazyFactory2.createLazy(AwS542S0100000_15(this, 838))
    val useNoteIconFlag = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(316))
    val cameraNoteFlag = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(315))
    /**
     * icon res id
     * @return icon res id
     */
    val iconResId: Int = if ((HdrCameraConfigProvider.hdrSettingB.value as HDRCameraConfig).enable) {
        R.raw.icon_color_camera_single_note
    } else if (cameraNoteFlag.value as Boolean) {
        R.raw.icon_camera_single_note
    } else {
        R.raw.icon_music_note_s_alt
    }

    fun getMusicTitle(music: AVMusic): String {
        return when (MusicTypeResolver.resolveAvType(music)) {
            MusicSourceType.USE_NEW_TITLE -> mView.context.getString(R.string.m8h, music.authorName)
            MusicSourceType.USE_ONLINE -> music.name ?: ""
            MusicSourceType.USE_PGC -> music.matchedPGCSoundInfo?.title ?: ""
            else -> throw NoWhenBranchException()
        }
    }

    fun getReceiverNickname(): String {
        return shortVideoContext.creativeModel.initialModel.dmCameraModel.receiverNickname ?: ""
    }

    /**
     * Get SafeHandler instance
     * @return The SafeHandler instance
     */
    fun getSafeHandler(): SafeHandler = handlerLazy.value as SafeHandler

    fun setHintVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        hintView?.let { ViewUtils5.setVisibility(visibility, it) }
        chooseMusicDocker?.setDockerVisible(visible)
        this.chooseMusicDocker?.setUpCutVisibilityAB(false)
    }

    fun updateChooseMusicVisibility(readyToShow: Boolean) {
        val docker = chooseMusicDocker
        if (docker != null) {
            if (readyToShow) {
                val textView = docker.chooseMusicTextView
                if (textView != null) {
                    val previousVisibility = textView.visibility
                    textView.visibility = View.VISIBLE
                    AttachInfoRecomputeHelper.animateVisibility(previousVisibility, 0, textView)
                }
                getSafeHandler().postDelayed(RunnableLambda(docker, 115), 100L)
            } else {
                val textView = docker.chooseMusicTextView
                if (textView != null) {
                    val previousVisibility = textView.visibility
                    textView.visibility = View.GONE
                    AttachInfoRecomputeHelper.animateVisibility(previousVisibility, 8, textView)
                }
            }
        } else if (readyToShow && showTitleView) {
            val textView = titleTextView
            if (textView != null) {
                ViewUtils5.setViewVisibility(textView, 0)
            }
            getSafeHandler().post(RunnableLambda(this, 116))
        } else {
            val textView = titleTextView
            if (textView != null) {
                ViewUtils5.setViewVisibility(textView, 8)
            }
        }
    }

    fun updateDockStyle() {
        val selectedMusic = chooseStore.selectedMusicLiveData.getValue()
        var shouldShowCancelButton = false
        if (selectedMusic != null) {
            val shootExtraData = shortVideoContext.creativeFlowData.shootExtraData
            // With background download the cancel button waits for the download to finish
            val musicReady = if ((ScrollFeatureGate.flag.value as Number).toInt() == 2 &&
                shootExtraData != null && shootExtraData.downloadMusicInBackground == true
            ) {
                shortVideoContext.creativeModel.musicBuzModel.isMDPMusicDownloadFinished
            } else {
                selectedMusic.first != null
            }
            shouldShowCancelButton = musicReady &&
                !shortVideoContext.isMultiTabProfessionalCreator() &&
                (!shortVideoContext.isDmCameraMvModel() || !shortVideoContext.isMusicEnable()) &&
                chooseStore.musicEnabledLiveData.getValue() != false
        }
        val style = if (shouldShowCancelButton) {
            MusicDockStyle.DARK_COLOR_WITH_CANCEL_BUTTON
        } else {
            MusicDockStyle.DARK_COLOR_WITHOUT_CANCEL_BUTTON
        }

        chooseMusicDocker?.setDockStyle(style)
        chooseMusicDocker?.refreshDock()
    }

    fun setupIcons() {
        val config = IconDrawableBuilder().apply {
            this.iconRes = R.raw.icon_paperplane_fill
            this.tintAttr = R.attr.e5
            this.width = DimensionUtils2.convert(DpConverter2.convert(16))
            this.height = DimensionUtils2.convert(DpConverter2.convert(16))
        }

        leftIconView?.setTuxIcon(config)
        rightIconView?.setTuxIcon(config)
    }

    override fun <S : MarkerInterface, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out LazyValueHolder4<out T>>,
        config: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>,
        onError: Function2<SubscriberScope, Throwable, Unit>,
        onLoading: Function1<SubscriberScope, Unit>,
        onSuccess: Function2<SubscriberScope, T, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, model, selector, config, onError, onLoading, onSuccess)
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this

    override fun getReceiver(): UnusedMarkerInterface {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = if (useNoteIconFlag.value as Boolean) R.layout.i4g else R.layout.i4h
        return ViewUtils5.inflate(inflater, layoutId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        iconAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        titleTextView?.requestFocus()
        chooseMusicDocker?.chooseMusicTextView?.requestFocus()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootLayout = findViewById(R.id.t03)
        leftIconView = findViewById(R.id.kwe)
        rightIconView = findViewById(R.id.dgw)
        titleTextView = findViewById(R.id.zod)

        if (isEditMode) {
            val formattedTitle = ViewUtils5.formatString(
                getString(R.string.ghf),
                getReceiverNickname()
            )
            titleTextView?.text = formattedTitle
            setupIcons()
            val iconContainer = findViewById<RoundedLinearLayout>(R.id.dgr)
            iconContainer?.let {
                it.setRadius(100)
                val anchorColor = ThemeAttrResolver2.resolveAttr(R.attr.yq, contextLazy.value as Context)
                it.setBackgroundColor(anchorColor ?: -12303292)
            }
        } else {
            titleTextView?.setText(R.string.sfb)
            if (useNoteIconFlag.value as Boolean) {
                leftIconView?.setIconRes(iconResId)
                rightIconView?.setIconRes(iconResId)
            }
        }

        if ((TitleEllipsizeExperiment.experimentFlag.value as Number).toInt() == 2) {
            titleTextView?.setEllipsize(TextUtils.TruncateAt.END)
        }

        dividerView = findViewById(R.id.kwh)
        hintView = findViewById(R.id.mri)
        hintView?.let { ViewUtils5.setVisibility(View.GONE, it) }

        chooseMusicDocker = view as? MusicChooseDocker
        chooseMusicDocker?.apply {
            chooseMusicDockerContentView = findViewById(R.id.dgr)
            if (ExperimentSwitch3.isEnabled()) {
                ThemeAttrResolver2.resolveAttr(R.attr.yq, getContext())?.let { anchorColor ->
                    chooseMusicDockerContentView?.setBackgroundColor(anchorColor)
                }
            }
            chooseMusicClickContainer = findViewById(R.id.dgz)
            chooseMusicTextView = findViewById(R.id.zod)
            chooseMusicIconView = findViewById(R.id.dgw)
            cancelMusicClickContainer = findViewById(R.id.dgp)
            chooseMusicLoadingView = findViewById(R.id.kwj)
            cancelMusicIconView = findViewById(R.id.dgq)
            chooseMusicDockerDivider = findViewById(R.id.dgu)
            chooseMusicClickContainerNew = findViewById(R.id.dh1)
            chooseMusicClickContainerNew?.let {
                ViewTouchHelper.setAccessibilityDelegate(it, ButtonAccessibilityDelegate(2))
            }
            chooseMusicClickContainer?.let {
                ViewTouchHelper.setAccessibilityDelegate(it, ButtonAccessibilityDelegate(2))
            }
            cancelMusicClickContainer?.let {
                ViewTouchHelper.setAccessibilityDelegate(it, ButtonAccessibilityDelegate(2))
            }
        }

        updateDockStyle()

        shortVideoContextViewModel = ViewModelProvider5.of(this, null, null, 6)
            .get(ShortVideoContextViewModel::class.java)

        if (isEditMode) {
            titleTextView?.setTuxFont(52)
        } else if (!(useNoteIconFlag.value as Boolean)) {
            val trebuchetFont = TypefaceFactory2.createTypeface(0.0f, 500, 17.0f, 0.0f, 16.0f, 0.0f, 0, null, 224)
            trebuchetFont?.let { titleTextView?.setTypeface(it) }
        }

        val visibility = visibilityLiveData
        visibility?.observe(this, ObserverLambda(this, 174))

        if (!isEditMode) {
            chooseStore.editLiveData.observe(this, ObserverLambda(this, 175))
        }

        if ((HdrCameraConfigProvider.hdrSettingB.value as HDRCameraConfig).enable) {
            leftIconView?.LIZJ()
            rightIconView?.LIZJ()
        }

        val autoSelectEnabled = (MusicExperimentFlags.mainFlag.value as Boolean) || ((MusicExperimentFlags.singleSongFlag.value as Boolean) && shortVideoContext.shootWay == "single_song") || ((MusicExperimentFlags.propFlag.value as Boolean) && (shortVideoContext.shootWay == "prop_reuse" || shortVideoContext.shootWay == "prop_page"))
        if (!isEditMode) {
            chooseStore.autoSelectLiveData.observe(this, LiveDataObserver3(autoSelectEnabled, this))
        }

        chooseStore.musicEnabledLiveData.observe(this, ObserverLambda(this, 176))
        chooseStore.selectedMusicLiveData.observe(this, ObserverLambda(this, 177))
        chooseStore.shownLiveData.observe(this, ObserverLambda(this, 178))
        chooseStore.downloadLiveData.observe(this, ObserverLambda(this, 179))
        chooseStore.titleLiveData.observe(this, ObserverLambda(this, 180))
        chooseStore.chooseParamLiveData.observe(this, ObserverLambda(this, 170))

        // Hide the choose-music docker for photo movie drafts
        if (shortVideoContextViewModel!!.shortVideoContext.isPhotoMvMode && shortVideoContextViewModel!!.shortVideoContext.mIsFromDraft) {
            updateChooseMusicVisibility(false)
            chooseMusicDocker?.let { ViewUtils5.setDockerVisibility(it, View.GONE) }
        }

        chooseStore.bgmLiveData.observe(this, ObserverLambda(this, 171))
        chooseStore.cancelLiveData.observe(this, ObserverLambda(this, 172))
        chooseStore.stopLiveData.observe(this, ObserverLambda(this, 173))
        hintView?.let {
            ViewUtils5.setClickListener(
                ViewClickListener(this, 82),
                it
            )
        }
        chooseMusicDocker?.cancelMusicLayerListener = ViewClickListener(this, 83)
    }

    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        action: Function2<JediSubscriber, A, Unit>
    ) {
        EventSubscribeHelper.selectNonNull(this, model, selector, config, action)
    }

    override fun <S : MarkerInterface, A> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        action: Function2<SubscriberScope, A, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeOne(this, model, selector, config, action)
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        block: ThreeArgCallback<SubscriberScope, A, B, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeTwo(this, model, selector, selector2, config, block)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        config: SubscribeConfig2<TripleSubscriber<A, B, C>>,
        block: FourArgCallback<SubscriberScope, A, B, C, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeThree(this, model, selector, selector2, selector3, config, block)
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        config: SubscribeConfig2<QuadSubscriber<A, B, C, D>>,
        block: FiveArgCallback<SubscriberScope, A, B, C, D, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeFour(this, model, selector, selector2, selector3, selector4, config, block)
    }

    override fun <S : MarkerInterface> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig2<S>,
        callback: Function2<SubscriberScope, S, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeState(this, model, config, callback)
    }

    override fun <S : MarkerInterface, A> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector3<S, out EventValue<out A>>,
        config: SubscribeConfig2<Tuple1<EventValue<A>>>,
        action: Function2<JediSubscriber, A, Unit>
    ) {
        EventSubscribeHelper.subscribeEvent(this, model, selector, config, action)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        model: VM1,
        block: Function1<S1, R>
    ): R {
        return block.invoke(model.bG2())
    }
}
