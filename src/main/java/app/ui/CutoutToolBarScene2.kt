/*
 * Builds the cutout brush toolbar: a brush-size slider, a normal-brush toggle, and quick-brush,
 * brush and eraser buttons. Each button background is a StateListDrawable that swaps a selected
 * and an unselected icon-on-rounded-square image. onCreateView only inflates, finds and styles the
 * views. onActivityCreated runs after it: it attaches the scene to its logic container, resolves
 * the toolbar, observes panel state to enable or dim groups and move the slider, and installs
 * click listeners. The observers dereference container fields with !!, so they depend on
 * onCreateView having found every one of them.
 */
package app.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CutoutToolBarScene2: BaseFragment2<CutoutPanelState, CutoutPanelActions>() {

    /**
     * The lazy value calls requireContext only when the first drawable is built, and throws if the
     * fragment is not attached at that moment.
     */
    @JvmField
    val contextLazy = LazyFactory2.create {
        requireContext()
    }
    @JvmField var titleContainer: LinearLayout? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var progressBar: SideIndexBar? = null
    @JvmField var normalBrushButton: View? = null
    @JvmField var quickBrushContainer: LinearLayout? = null
    @JvmField var quickBrushButton: View? = null
    @JvmField var brushContainer: LinearLayout? = null
    @JvmField var brushButton: View? = null
    @JvmField var eraserContainer: LinearLayout? = null
    @JvmField var eraserButton: View? = null
    @JvmField var toolbar: InboxView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        val root = ViewUtils2.inflate(inflater, R.layout.c23, container, false)
        titleContainer = root.findViewById(R.id.c9t)
        titleView = root.findViewById(R.id.c9v)
        progressBar = root.findViewById(R.id.c9u)
        normalBrushButton = root.findViewById(R.id.b5p)
        quickBrushContainer = root.findViewById(R.id.rxc)
        quickBrushButton = root.findViewById(R.id.rxd)
        brushContainer = root.findViewById(R.id.c9q)
        brushButton = root.findViewById(R.id.c9r)
        eraserContainer = root.findViewById(R.id.gwl)
        eraserButton = root.findViewById(R.id.gwm)
        progressBar?.let {
            it.setVibrate(false)
            val drawable = NegativeProgressDrawable()
            // Both colours come from theme attributes and fall back to white when there is no
            // scene context.
            drawable.backgroundColor = getSceneContext()?.let { ctx -> AttrResolver.resolveInt(R.attr.a0r, ctx) } ?: Color.WHITE
            drawable.progressColor = getSceneContext()?.let { ctx -> AttrResolver.resolveInt(R.attr.zc, ctx) } ?: Color.WHITE
            it.setProgressDrawable(drawable)
            // The slider starts at the first value of the current brushSize pair.
            it.setProgress(stateFlow().state.brushSize.first)
        }
        // The normal-brush drawable is assembled by hand rather than through
        // setIconStateBackground. Its selected icon is recoloured with a black SRC_ATOP filter
        // instead of a tint attribute, and it is 30dp instead of 24dp.
        val normalBrushDrawable = StateListDrawable()
        val selectedIconBuilder = IconDrawableBuilder()
        selectedIconBuilder.iconRes = R.raw.icon_color_green_screen_fill
        selectedIconBuilder.width = NumberUtils.roundToInt((30).dp())
        selectedIconBuilder.height = NumberUtils.roundToInt((30).dp())
        val selectedIcon: TuxIconDrawable = selectedIconBuilder.build(contextLazy.value)
        // The selected icon is drawn in black on the highlighted background
        selectedIcon.setColorFilter(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP))
        val selectedBrushDrawable = selectedIcon.combine(createCircleBackground(true))
        val unselectedIconBuilder = IconDrawableBuilder()
        unselectedIconBuilder.iconRes = R.raw.icon_color_green_screen_fill
        unselectedIconBuilder.width = NumberUtils.roundToInt((30).dp())
        unselectedIconBuilder.height = NumberUtils.roundToInt((30).dp())
        val unselectedBrushDrawable = unselectedIconBuilder.build(contextLazy.value).combine(createCircleBackground(false))
        // StateListDrawable picks the first matching entry in insertion order. The empty state set
        // matches everything, so the selected entry must be added before it.
        normalBrushDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedBrushDrawable)
        normalBrushDrawable.addState(intArrayOf(), unselectedBrushDrawable)
        normalBrushButton?.background = normalBrushDrawable

        setIconStateBackground(R.raw.icon_quick_brush, quickBrushButton)
        setIconStateBackground(R.raw.icon_brush, brushButton)
        setIconStateBackground(R.raw.icon_eraser_fill, eraserButton)
        return root as ViewGroup
    }

    /**
     * Produces a 48dp square with 8dp corners, using a different colour attribute for selected and
     * unselected.
     */
    fun createCircleBackground(selected: Boolean): Drawable {
        val builder = BackgroundDrawableBuilder()
        builder.colorAttr = if (selected) R.attr.ys else R.attr.yq
        builder.height = NumberUtils.roundToInt(48.dp())
        builder.width = NumberUtils.roundToInt(48.dp())
        builder.cornerRadius = 8.dp()
        return builder.build(contextLazy.value)
    }

    /**
     * Places a 24dp icon, tinted by a selection-dependent attribute, over the matching rounded
     * background.
     */
    fun createIconDrawable(iconType: Int, selected: Boolean): Drawable {
        val builder = IconDrawableBuilder()
        builder.iconRes = iconType
        builder.tintColorAttr = if (selected) R.attr.yj else R.attr.e5
        builder.width = NumberUtils.roundToInt((24).dp())
        builder.height = NumberUtils.roundToInt((24).dp())
        return builder.build(contextLazy.value).combine(createCircleBackground(selected))
    }

    /**
     * Same ordering rule as above: selected first, default last. A null view is skipped, but both
     * drawables are still built.
     */
    fun setIconStateBackground(iconType: Int, v: View?) {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_selected), createIconDrawable(iconType, true))
        drawable.addState(intArrayOf(), createIconDrawable(iconType, false))
        v?.background = drawable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A clickable root consumes touches, so they do not fall through to views beneath the
        // toolbar.
        mView.isClickable = true
        SceneConfigurator.configure(this) { }
        ActivityResolver3.resolveActivityHost(this, "CutoutToolBarScene") { }
        AlsContainerProvider.attachToScene(this, "CutoutToolBarScene") { }
        // The cast throws if the container is of another type. requireNotNull throws if it has no
        // DI container.
        val reactor6 = AlsContainerProvider.findLogicContainer(this) as FeatureAlsLogicContainer
        toolbar = requireNotNull(reactor6.diContainer).resolve(null, InboxView::class.java)
        toolbar?.setTitle(ResourceUtils5.getStringRes(R.string.g47))
        toolbar?.setUserInfo(CutoutToolBarCallback(this))

        // Exactly one of the brush and eraser groups is enabled per pen style, and any other style
        // dims both. Each observer here collects only while the lifecycle is at least STARTED.
        observeState(stateFlow(), CurPenStyleAltRef, Lifecycle.State.STARTED) {
            setGroupEnabled(brushContainer!!, it == CurrentPenStyle.BRUSH)
            setGroupEnabled(eraserContainer!!, it == CurrentPenStyle.ERASER)
        }

        // The pair is destructured after orDefault resolves nulls. The title group follows the
        // first value, and the normal-brush button shows selected whenever the second is not true.
        observeState(stateFlow(), AutoCutoutSelectedRef, Lifecycle.State.STARTED) { (aligned, reseted) ->
            setGroupEnabled(titleContainer!!, aligned.orDefault())
            normalBrushButton?.isSelected = !reseted.orDefault()
        }

        // The prompt fires only on a drop from positive to non-positive, for example 5 to 0. Going
        // from 0 to 0 stays silent, but the slider is updated either way.
        observeState(stateFlow(), BrushSizeAltRef, Lifecycle.State.STARTED) { (old, cur) ->
            if (old.orDefault() > 0 && cur.orDefault() <= 0) {
                builtinPrompt(contextLazy.value, R.string.hw2).show()
            }
            progressBar?.setProgress(cur.orDefault())
        }

        // This observer also writes the title group's enabled state, so whichever observer emits
        // last decides it.
        observeState(stateFlow(), EnableBrushSizeAltRef, Lifecycle.State.STARTED) { it ->
            setGroupEnabled(titleContainer!!, it)
        }

        // One flag gates the quick-brush and brush groups together. The eraser group is controlled
        // only by the pen-style observer.
        observeState(stateFlow(), EnableBrushesProperty, Lifecycle.State.STARTED) {
            setGroupEnabled(quickBrushContainer!!, it)
            setGroupEnabled(brushContainer!!, it)
        }

        progressBar?.let {
            ViewUtils2.setProgressChangeListener(it, BrushSizeSeekListener(this, 3))
        }

        normalBrushButton?.let {
            ViewUtils2.setClickListener(View.OnClickListener {
                onNormalBrushClicked()
            }, it)
        }
        quickBrushButton?.let {
            ViewUtils2.setClickListener(View.OnClickListener {
                onQuickBrushClicked()
            }, it)
        }
        brushButton?.let {
            ViewUtils2.setClickListener(View.OnClickListener {
                onBrushClicked()
            }, it)
        }
        eraserButton?.let {
            ViewUtils2.setClickListener(View.OnClickListener {
                onEraserClicked()
            }, it)
        }
    }

    /**
     * The logging action is dispatched first. Mask selection is checked before body selection, so
     * if both are set, only the mask's radio result is sent. If neither is set, a prompt is shown.
     */
    private fun onNormalBrushClicked() {
        val state = stateFlow()
        state.actions(logging())
        val scene = state.state
        if (scene.maskSelected.orDefault()) {
            sendFragmentResult(ToolControlAction193.FRAGMENT_RESULT_KEY, Bundle().apply {
                putString("result", "setSecondRadioSelectedInternal")
            })
            return
        }
        if (scene.bodySelected.orDefault()) {
            sendFragmentResult(ToolControlAction193.FRAGMENT_RESULT_KEY, Bundle().apply {
                putString("result", "setFirstRadioSelectedInternal")
            })
            return
        }
        builtinPrompt(contextLazy.value, R.string.hw3).show()
    }

    /**
     * After dispatching, this click shows the prompt every time.
     */
    private fun onQuickBrushClicked() {
        stateFlow().actions(logTyped())
        builtinPrompt(contextLazy.value, R.string.hw2).show()
    }

    /**
     * An actionKind of 1 blocks the click with a prompt and dispatches nothing.
     */
    private fun onBrushClicked() {
        val state = stateFlow()
        val flags = BehaviorFlagFactory3.fromActionKind(state)
        if (flags.actionKind == 1) {
            builtinPrompt(contextLazy.value, R.string.hw3).show()
            return
        }
        state.actions(logTyped())
    }

    private fun onEraserClicked() {
        val state = stateFlow()
        val flags = BehaviorFlagFactory3.fromActionKind(state)
        if (flags.actionKind == 1) {
            builtinPrompt(contextLazy.value, R.string.hw3).show()
            return
        }
        // Both actions are dispatched in one call, in this order.
        state.actions(resetEdit(), uuid())
    }

    companion object {
        @JvmStatic
        fun setGroupEnabled(group: ViewGroup, enable: Boolean) {
            val c = group.childCount
            for (i in 0 until c) {
                val child = group.getChildAt(i)
                child.isEnabled = enable
            }
            ViewUtils2.setAlpha(group, if (enable) 1.0f else 0.5f)
        }
    }
}
