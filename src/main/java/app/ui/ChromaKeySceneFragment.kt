package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AFwS276S0000000_35
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS594S0100000_32

class ChromaKeySceneFragment : BaseFragment2<ChromaKeyState, ChromaKeyCallbacks>() {

    init {
        this.setTheme(R.style.x2)
    }
    @JvmField
    var sliderContainer: LinearLayout? = null
    @JvmField
    val lazyTopSpacer = Lazy2.createLazy(AwS532S0100000_5(this, 504))
    @JvmField
    var firstSlider: NegativeProgressSeekBar? = null
    @JvmField
    var firstValueLabel: TuxTextView? = null
    @JvmField
    var secondSlider: NegativeProgressSeekBar? = null
    @JvmField
    var secondValueLabel: TuxTextView? = null
    @JvmField
    val lazyBubbleContainer = Lazy2.createLazy(AwS532S0100000_5(this, 503))
    @JvmField
    val lazyFirstTrack = Lazy2.createLazy(AwS532S0100000_5(this, 505))
    @JvmField
    val lazySecondTrack = Lazy2.createLazy(AwS532S0100000_5(this, 506))
    @JvmField
    val lazyBubbleLabel = Lazy2.createLazy(AwS532S0100000_5(this, 507))
    @JvmField
    var panelHolder: PanelHolderView? = null
    @JvmField
    var titleBar: InboxView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsVmConfigurator.bindVm(this, AFwS276S0000000_35.`get$arr$`(49))
        configureSceneContainer(this, "ChromaKeyScene", false, AFwS270S0000000_32.`get$arr$`(207), 2)
        attachToScene(this, "ChromaKeyScene", AwS590S0100000_28(this, 231))

        val featureContainer = findLogicContainer(this)
        val diContainer = (featureContainer as FeatureAlsLogicContainer).LLJILLL
        if (diContainer != null) {
            titleBar = diContainer.resolve(null, InboxView::class.java)
        }

        titleBar?.setTitle("")

        titleBar?.setEmptyView(BottomUIConfig(
            DimensionUtils2.toPixels(DpConverter2.dpToFloat(24)),
            DimensionUtils2.toPixels(DpConverter2.dpToFloat(16)),
            R.raw.icon_tick,
            R.raw.icon_arrow_counter_clockwise,
        ))

        val sliderFirst = setupFirstSlider()
        sliderFirst?.let { slider ->
            ViewUtils5.setOnSeekBarChangeListener(slider, SeekBarProgressListener2(this@ChromaKeySceneFragment, 1))
        }

        val sliderSecond = setupSecondSlider()
        sliderSecond?.let { slider ->
            ViewUtils5.setOnSeekBarChangeListener(slider, SeekBarProgressListener2(this@ChromaKeySceneFragment, 2))
        }

        titleBar?.setUserInfo(ConfirmCallbackAdapter(this))
        val holder = getStateHolder()
        val property = PanelVisibleProperty4.PANEL_VISIBLE
        val action = AwS567S0100000_5(this, 354)
        observeState(holder, property, Lifecycle.State.STARTED, action)
        val holder1 = getStateHolder()
        val property1 = IsLoadingProperty5.IS_LOADING
        val action1 = AwS567S0100000_5(this, 355)
        observeState(holder1, property1, Lifecycle.State.STARTED, action1)
        val holder2 = getStateHolder()
        val property2 = ShowErrorViewProperty2.SHOW_ERROR_VIEW
        val action2 = AwS567S0100000_5(this, 356)
        observeState(holder2, property2, Lifecycle.State.STARTED, action2)
        val holder3 = getStateHolder()
        val property3 = ResetEnabledProperty.RESET_ENABLED
        val action3 = AwS590S0100000_28(this, 230)
        observeState(holder3, property3, Lifecycle.State.STARTED, action3)
        val holder4 = getStateHolder()
        val property4 = SeekersEnabledProperty.SEEKERS_ENABLED
        val action4 = AwS594S0100000_32(this, 399)
        observeState(holder4, property4, Lifecycle.State.STARTED, action4)
    }

    fun setupFirstSlider(): NegativeProgressSeekBar? {
        val view = requireView()
        val slider = firstSlider ?: view.findViewById<NegativeProgressSeekBar>(R.id.kg0).also { firstSlider = it }
        slider?.apply {
            setVibrate(false)
            val hp = DimensionUtils2.toPixels(DpConverter2.dpToFloat(16))
            app.ui.RtlUtils4.applyPadding(this, hp, null, DimensionUtils2.toPixels(DpConverter2.dpToFloat(16)), null, false, 26)
            val newDrawable = NegativeProgressDrawable().also { drawable ->
                drawable.backgroundColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, getContext()) ?: Color.WHITE
                drawable.trackColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.zc, getContext()) ?: Color.BLACK
                drawable.thumbColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.o9, getContext()) ?: Color.BLACK
            }
            setProgressDrawable(newDrawable)
            setEnableThumbAlign(true)
            val sidePadding = DpConverter2.dpToFloat(20)
            val thumbPadding = DpConverter2.dpToFloat(24)
            this.sidePadding = sidePadding
            this.thumbPadding = thumbPadding
            val initialProgress = (getStateHolder().state.intensity * 100).toInt()
            setProgress(initialProgress)
            getFirstValueLabel()?.text = "$initialProgress"
        }
        return slider
    }

    fun getFirstValueLabel(): TuxTextView? {
        val view = requireView()
        val label = firstValueLabel ?: view.findViewById<TuxTextView>(R.id.kg2).also { firstValueLabel = it }
        return label
    }

    fun setupSecondSlider(): NegativeProgressSeekBar? {
        val view = requireView()
        val slider = secondSlider ?: view.findViewById<NegativeProgressSeekBar>(R.id.ua4).also { secondSlider = it }
        slider?.apply {
            setVibrate(false)
            val hp = DimensionUtils2.toPixels(DpConverter2.dpToFloat(16))
            app.ui.RtlUtils4.applyPadding(this, hp, null, DimensionUtils2.toPixels(DpConverter2.dpToFloat(16)), null, false, 26)
            val newDrawable = NegativeProgressDrawable().also { drawable ->
                drawable.backgroundColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0r, getContext()) ?: Color.WHITE
                drawable.trackColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.zc, getContext()) ?: Color.BLACK
                drawable.thumbColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.o9, getContext()) ?: Color.BLACK
            }
            setProgressDrawable(newDrawable)
            setEnableThumbAlign(true)
            val sidePadding = DpConverter2.dpToFloat(20)
            val thumbPadding = DpConverter2.dpToFloat(24)
            this.sidePadding = sidePadding
            this.thumbPadding = thumbPadding
            val initialProgress = (getStateHolder().state.shadow * 100).toInt()
            setProgress(initialProgress)
            getSecondValueLabel()?.text = "$initialProgress"
        }
        return slider
    }

    fun getSecondValueLabel(): TuxTextView? {
        val view = requireView()
        val label = secondValueLabel ?: view.findViewById<TuxTextView>(R.id.ua7).also { secondValueLabel = it }
        return label
    }

    fun getBubbleLabel(): TuxTextView? = lazyBubbleLabel.value as TuxTextView?


    // Places the value bubble above the seek bar's thumb, kept inside the parent's horizontal bounds.
    fun constrainUiElements(seekBar: SeekBar?) {
        if (seekBar == null) return
        val bubhole = lazyBubbleContainer.value as View? ?: return
        val paddingStart = seekBar.getPaddingStart()
        val paddingEnd = seekBar.getPaddingEnd()
        val trackWidth = seekBar.getMeasuredWidth() - paddingStart - paddingEnd
        val actualSeekBar = seekBar as? NegativeProgressSeekBar ?: return
        val progress = actualSeekBar.actualProgress
        getBubbleLabel()?.text = "$progress"
        val bubbleW = getBubbleLabel()?.measuredWidth?.takeIf { it != 0 } ?: DimensionUtils2.toPixels(DpConverter2.dpToFloat(53))
        val bubbleH = getBubbleLabel()?.measuredHeight?.takeIf { it != 0 } ?: DimensionUtils2.toPixels(DpConverter2.dpToFloat(33))
        val scaleFactor = actualSeekBar.scale
        val dx = actualSeekBar.getX() + paddingStart + scaleFactor * trackWidth
        val dy = dx - (bubbleW / 2.0)
        val parentView = actualSeekBar.getParent() as? ViewGroup ?: return
        var translationX = dy.toFloat()
        val maxTranslation = parentView.getWidth() - bubbleW - DpConverter2.dpToFloat(5.5)
        if (translationX > maxTranslation) translationX = maxTranslation
        val minTranslation = DpConverter2.dpToFloat(5.5)
        if (translationX < minTranslation) translationX = minTranslation
        getBubbleLabel()?.let { label ->
            ViewUtils5.setTranslationX(label, if (RtlHelper.isContextRtl(requireSceneContext())) -translationX else translationX)
        }
        getBubbleLabel()?.let { label ->
            val topPadding = parentView.getTop() + bubhole.getPaddingTop()
            val topMargin = (bubhole.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val dy3 = (topPadding + topMargin + actualSeekBar.getTop()).toFloat() - bubbleH - DimensionUtils2.toPixels(DpConverter2.dpToFloat(2))
            ViewUtils5.setTranslationY(label, dy3)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.c1t, container, false) as ViewGroup
    }
}
