package app.ui

import app.listener.PanelDataObserver
import app.listener.PanelFlagObserver
import app.listener.PanelObserver
import app.listener.PanelStateObserver
import app.ui.click.ClickActionListener
import app.ui.click.DubClickListener
import app.ui.click.KeyboardDismissListener
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS558S0100000_31
import kotlin.jvm.internal.AwS559S0100000_32

class HostFragment(context: Context) : FrameLayout(context, null, 0), LifecycleOwner {

    @JvmField
    var marked: Boolean = false

    @JvmField
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    lateinit var navBarView: TuxNavBar
    lateinit var musicAvatarView: SmartImageView
    lateinit var musicCoverView: View
    lateinit var startBtn: View
    lateinit var endBtn: View
    lateinit var dividerView: View
    lateinit var startBtnTitle: TuxTextView
    lateinit var startHint1: ProgressLabelLayout
    lateinit var startHint2: StatusView4
    lateinit var startHint3: TuxTextView
    lateinit var songTitleView: View
    lateinit var dubBtn: View
    lateinit var costBannerView: SearchEditText
    lateinit var galleryView: DiceEffectView
    lateinit var galleryLayout: CenterSelector
    lateinit var galleryCloseBtn: View

    @JvmField
    val viewModelLazy = LazyFactory2.create(AFwS213S0000000_32.`get$arr$`(216))
    val viewModel
        get() = viewModelLazy.value as MusicPanelViewModel

    @JvmField
    val keyboardHelperLazy = LazyFactory2.create(
        AwS426S0200000_32(
            context,
            this,
            60
        )
    )
    val keyboardHelper
        get() = keyboardHelperLazy.value as KeyboardHelper4?

    @JvmField
    val keyboardStateListenerLazy =
        LazyFactory2.create(AwS559S0100000_32(this, 717))
    val keyboardStateListener
        get() = keyboardStateListenerLazy.value as KeyboardStateListener

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    @JvmField
    val navCloseBtnLazy =
        LazyFactory2.create(AwS559S0100000_32(this, 721))
    val navCloseBtn
        get() = navCloseBtnLazy.value as NavActionGroup

    @JvmField
    val navBackBtnLazy =
        LazyFactory2.create(AwS559S0100000_32(this, 719))
    val navBackBtn
        get() = navBackBtnLazy.value as NavActionGroup

    // Handles entered text while no consumed song is selected; otherwise resets and returns false.
    fun tryUseMemeSong(): Boolean {
        val galleryText = ApiCallHooks.getEditTextEditable(costBannerView, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HYIYeX3XvhRxH5OKB2ruboWof/TrsELK23u/SjpmUQr1yM06gUEbNE8pVBqyCUpxEA==", null)).toString()
        if (galleryText.length != 0) {
            val selectedList = viewModel.selectedSongs
            val firstSelected = ListUtils17.firstOrNull(selectedList)
            if (firstSelected == null || !firstSelected.hasConsumed) {
                val activityContext = ActivityUtils2.findActivity(context)
                if (activityContext != null) {
                    when (viewModel.currentState) {
                        0 -> {
                            viewModel.resetState()
                        }
                        40 -> {
                            val consumeCallback = AwS559S0100000_32(viewModel, 715)
                            val dialogBuilder = AlertDialogBuilder(activityContext)
                            dialogBuilder.setTitle(activityContext.getString(R.string.gx))
                            AlertDialogActions.addConfirmAction(
                                dialogBuilder,
                                AwS385S0200000_26(activityContext, consumeCallback, 69)
                            )
                            AlertDialogWrapper(dialogBuilder).show()
                        }
                        20 -> {
                            viewModel.currentTask?.ready = true
                            viewModel.changeState(11)
                        }
                        21 -> {
                            viewModel.changeState(11)
                        }
                        else -> {
                            viewModel.resetState()
                        }
                    }
                }
                return true
            }
        }
        viewModel.resetState()
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        keyboardHelper?.let {
            ViewUtils5.addGlobalLayoutListener(
                it.rootView.getViewTreeObserver(),
                it.globalLayoutListener
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        keyboardHelper?.let {
            ViewUtils5.removeGlobalLayoutListener(
                it.rootView.getViewTreeObserver(),
                it.globalLayoutListener
            )
        }
    }

    fun setInitModels(models: List<MemeSongModel>?) {
        if (models != null) {
            viewModel.initModels = models
        }
    }

    init {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        val layoutRes = R.layout.dpa
        ViewUtils5.inflate(ViewUtils5.inflaterOf(context), layoutRes, this, true)
        navBarView = findViewById(R.id.nll)
        navBarView?.setNavBackground(0)
        navBarView?.setBackgroundColor(0)
        musicAvatarView = findViewById(R.id.nlc)
        val musicCover = findViewById<SmartImageView>(R.id.nlj)
        val imageUrl = UriProtector.parse(
            "https://cdn.example/obj/static/badge_aisong.png"
        )
        val builder = ImageRequestFactory4.fromUri(imageUrl)
        builder.target = musicCover
        ViewUtils5.loadImage(builder)
        musicCoverView = findViewById(R.id.nl7)
        startBtn = findViewById(R.id.nlb)
        val startBtnBg = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.dz
            cornerRadius = DpConverter2.getDp(8)
        }
        startBtn.setBackground(startBtnBg.build(context))
        ViewTouchUtils.setTouchListenerWithHandler(startBtn, null)
        endBtn = findViewById(R.id.nl8)
        val endBtnBg = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.e5
            cornerRadius = DpConverter2.getDp(8)
        }
        endBtn.setBackground(endBtnBg.build(context))
        ViewTouchUtils.setTouchListenerWithHandler(endBtn, null)
        dividerView = findViewById(R.id.nl9)
        startBtnTitle = findViewById(R.id.nl_)
        startHint1 = findViewById(R.id.nln)
        startHint2 = findViewById(R.id.nlf)
        startHint3 = findViewById(R.id.nla)
        val startHint3Bg = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.e5
            cornerRadius = DpConverter2.getDp(8)
        }
        startHint3.setBackground(startHint3Bg.build(context))
        songTitleView = findViewById(R.id.nl6)
        dubBtn = findViewById(R.id.nlh)
        costBannerView = findViewById(R.id.nld)
        galleryView = findViewById(R.id.nlt)
        galleryLayout = findViewById(R.id.nlu)
        galleryCloseBtn = findViewById(R.id.nlp)
        val msgView = findViewById<ScrollView>(R.id.nle)
        val msgViewTouchListener = ScrollTouchListener(
            costBannerView,
            msgView,
            AwS558S0100000_31(this, 91)
        )
        msgView.setOnTouchListener(msgViewTouchListener)
        val statusError = findViewById<View>(R.id.nlg)
        val statusErrorClickListener =
            ClickActionListener(this, 27)
        ViewUtils5.setClickListener(statusErrorClickListener, statusError)
        val activityContext = ActivityUtils2.findActivity(context)
        if (activityContext != null) {
            viewModel.context = activityContext
        }
        val floatingStateListener = FloatingStateListener(this)
        val loadErrorRetryListener = LoadErrorRetryListener(this)
        galleryView.floatingView.stateListener = floatingStateListener
        galleryView.retryListener = loadErrorRetryListener
        val startBtnClickListener =
            DubClickListener(this, 38)
        ViewUtils5.setClickListener(startBtnClickListener, startBtn)
        val endBtnClickListener =
            DubClickListener(this, 39)
        ViewUtils5.setClickListener(endBtnClickListener, endBtn)
        val musicAvatarClickListener =
            KeyboardDismissListener(this, 0)
        ViewUtils5.setClickListener(musicAvatarClickListener, musicAvatarView)
        val dubBtnClickListener =
            KeyboardDismissListener(this, 1)
        ViewUtils5.setClickListener(dubBtnClickListener, dubBtn)
        costBannerView.setFilters(arrayOf<InputFilter>(DescriptionLengthFilter(this)))
        costBannerView.addTextChangedListener(TextWatcherDispatcher6(this, 7))
        galleryLayout.setCenterSelectListener(SongSelectionListener(this))
        val startHint3ClickListener =
            DubClickListener(this, 40)
        ViewUtils5.setClickListener(startHint3ClickListener, startHint3)
        val songTitleClickListener =
            DubClickListener(this, 41)
        ViewUtils5.setClickListener(songTitleClickListener, songTitleView)
        val statusModel = StatusModel()
        EmptyStateHelper.setupErrorStateWithRetry(statusModel, AwS559S0100000_32(this, 716))
        startHint2.setStatus(statusModel)
        viewModel.loadingState.observe(
            this,
            PanelStateObserver(this, 98)
        )
        viewModel.hintState.observe(
            this,
            PanelObserver(this, 32)
        )
        viewModel.editPanelState.observe(
            this,
            PanelObserver(this, 24)
        )
        viewModel.listEmptyState.observe(
            this,
            PanelObserver(this, 25)
        )
        viewModel.retryState.observe(
            this,
            PanelObserver(this, 26)
        )
        viewModel.noticeState.observe(
            this,
            PanelObserver(this, 27)
        )
        viewModel.emptyState.observe(
            this,
            PanelObserver(this, 28)
        )
        viewModel.progressLiveData.observe(this,
            PanelDataObserver(this, 183)
        )
        viewModel.titleLiveData.observe(this,
            PanelDataObserver(this, 184)
        )
        viewModel.busyState.observe(this,
            PanelDataObserver(this, 185)
        )
        viewModel.errorState.observe(this,
            PanelStateObserver(this, 94)
        )
        viewModel.selectionIndexLiveData.observe(
            this,
            PanelStateObserver(this, 95)
        )
        viewModel.enabledState.observe(
            this,
            PanelObserver(this, 29)
        )
        viewModel.cancelState.observe(this,
            PanelObserver(this, 30)
        )
        viewModel.showState.observe(
            this,
            PanelStateObserver(this, 96)
        )
        viewModel.selectionsLiveData.observe(
            this,
            PanelStateObserver(this, 97)
        )
        viewModel.playingState.observe(
            this,
            PanelFlagObserver(this, 0)
        )
        viewModel.visibleState.observe(
            this,
            PanelFlagObserver(this, 1)
        )
        viewModel.pendingState.observe(this,
            PanelDataObserver(this, 186)
        )
        viewModel.subtitleLiveData.observe(this,
            PanelObserver(this, 31)
        )
    }

    fun setActions(listener: SongViewCallback?) {
        viewModel.listener = listener
    }

    fun setFrom(str: String) {
        viewModel.from = str
    }
}
