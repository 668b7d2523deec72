/*
 * Runs a panel that adjusts filter items, with a horizontal list of items, a slider, a title, a
 * preview, loading dots, a bottom view and an info icon. onCreateView clears every cached view
 * reference and then inflates one of two layouts, chosen by CurveFeatureFlags. onViewCreated then
 * styles and sizes those views by the same flag and by FeatureGate, attaches click, touch and
 * progress listeners, and creates the visible-item tracker. It finishes by binding ten state
 * mappers. Every view is read through a caching getter, so the cache fields are shared state that
 * must be reset whenever a new view hierarchy is inflated.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.DubClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.adjustfilter.HorizontalCenterLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS609S0100000_13
import listeners.ClickActionListener
import listeners.TouchActionListener
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

/**
 * diContainer is passed straight to BaseFilterFragment; activity is stored only as a public field.
 */
class AdjustFilterPanel(
    diContainer: DiContainer,
    @JvmField val activity: Activity,
) : BaseFilterFragment<AdjustFilterPanelSceneState, AdjustFilterPanelListener>(diContainer) {
    /**
     * The adapter is not built in the constructor; the factory result is created the first time
     * adapter reads value, which in onViewCreated happens when the recycler is set up.
     */
    @JvmField
    val adapterLazy: DeferredValue2<FilterListAdapter> =
        LazyFactory2.createLazy(AwS535S0100000_8(this, 408))

    val adapter: FilterListAdapter
        get() = this.adapterLazy.value

    /**
     * Assigned near the end of onViewCreated, after the pre-draw callback has been scheduled, and
     * stays null until then.
     */
    @JvmField
    var sceneBinder: VisibleItemTracker? = null

    // Views are looked up on demand and cached; a view that is not found is looked up again next time.
    @JvmField
    var cachedTopContainer: LinearLayout? = null

    @JvmField
    var cachedRootLayout: ConstraintLayout? = null

    @JvmField
    var cachedFrameContainer: FrameLayout? = null

    @JvmField
    var cachedRecyclerView: RecyclerView? = null

    @JvmField
    var cachedPreviewView: RtlSeekBarWithLabel? = null

    @JvmField
    var cachedSlider: NegativeProgressSeekBar? = null

    @JvmField
    var cachedTitleView: TuxTextView? = null

    @JvmField
    var cachedSlideBar: LoadingDotsView? = null

    @JvmField
    var cachedBottomView: _0En2? = null

    @JvmField
    var cachedInfoIcon: TuxIconView? = null

    /**
     * Calls requireView even when the cache is already filled, so every getter of this kind
     * depends on the panel's root view being available. The cast keeps null as null, but a view of
     * another type under the same id throws ClassCastException.
     */
    val infoIcon: TuxIconView?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedInfoIcon
            if (found == null) {
                found = root.findViewById(R.id.aa8)
                this.cachedInfoIcon = found as TuxIconView?
            }
            return found as TuxIconView?
        }

    val recyclerView: RecyclerView?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedRecyclerView
            if (found == null) {
                found = root.findViewById(R.id.gtu)
                this.cachedRecyclerView = found as RecyclerView?
            }
            return found as RecyclerView?
        }

    val topContainer: LinearLayout?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedTopContainer
            if (found == null) {
                found = root.findViewById(R.id.aa_)
                this.cachedTopContainer = found as LinearLayout?
            }
            return found as LinearLayout?
        }

    val slider: NegativeProgressSeekBar?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedSlider
            if (found == null) {
                found = root.findViewById(R.id.gtv)
                this.cachedSlider = found as NegativeProgressSeekBar?
            }
            return found as NegativeProgressSeekBar?
        }

    val previewView: RtlSeekBarWithLabel?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedPreviewView
            if (found == null) {
                found = root.findViewById(R.id.gtw)
                this.cachedPreviewView = found as RtlSeekBarWithLabel?
            }
            return found as RtlSeekBarWithLabel?
        }

    val titleView: TuxTextView?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedTitleView
            if (found == null) {
                found = root.findViewById(R.id.gtx)
                this.cachedTitleView = found as TuxTextView?
            }
            return found as TuxTextView?
        }

    val frameContainer: FrameLayout?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedFrameContainer
            if (found == null) {
                found = root.findViewById(R.id.gtk)
                this.cachedFrameContainer = found as FrameLayout?
            }
            return found as FrameLayout?
        }

    val slideBar: LoadingDotsView?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedSlideBar
            if (found == null) {
                found = root.findViewById(R.id.gts)
                this.cachedSlideBar = found as LoadingDotsView?
            }
            return found as LoadingDotsView?
        }

    val bottomView: _0En2?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedBottomView
            if (found == null) {
                found = root.findViewById(R.id.gtt)
                this.cachedBottomView = found as _0En2?
            }
            return found as _0En2?
        }

    private val rootLayout: ConstraintLayout?
        get() {
            val root = this.requireView()
            var found: View? = this.cachedRootLayout
            if (found == null) {
                found = root.findViewById(R.id.aa7)
                this.cachedRootLayout = found as ConstraintLayout?
            }
            return found as ConstraintLayout?
        }

    /**
     * Turning a view back on clears its touch listener, so any other touch listener set on that
     * view is removed as well, not just the blocking one.
     */
    companion object {
        // Dims the view and swallows its touches while it is disabled.
        @JvmStatic
        fun setEnabledAlpha(
            view: View?,
            enabled: Boolean
        ) {
            if (view == null) return
            if (enabled) {
                ViewUtils5.setViewAlpha(view, 1.0f)
                view.setOnTouchListener(null)
            } else {
                ViewUtils5.setViewAlpha(view, 0.36f)
                view.setOnTouchListener(BlockTouchListener)
            }
        }
    }

    /**
     * Sets up the view in a fixed order: styling and sizing, then listeners and the tracker, then
     * the state bindings last. By the time any state callback is registered, the adapter, the item
     * listener and the click handlers are already attached.
     */
    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // The themed context wraps the scene context with style x4. Only the CurveFeatureFlags
        // branch uses it; the other branch builds the title background from the plain view
        // context.
        val themedContext =
            ThemedContext(this.requireSceneContext(), R.style.x4)
        // Both branches give the title the same 200dp corner radius, which gives it fully rounded
        // ends on any normal title height. They differ only in the colour attribute and the
        // context used to resolve it.
        if (CurveFeatureFlags.isEnabled()) {
            val title = this.titleView
            if (title != null) {
                val drawableBuilder = GradientDrawableBuilder()
                drawableBuilder.defaultColorAttr = R.attr.a0n
                drawableBuilder.cornerRadius = DpConverter2.dp(200)
                title.background = drawableBuilder.build(themedContext)
            }
        } else {
            val title = this.titleView
            if (title != null) {
                val drawableBuilder = GradientDrawableBuilder()
                drawableBuilder.defaultColorAttr = R.attr.yr
                drawableBuilder.cornerRadius = DpConverter2.dp(200)
                title.background = drawableBuilder.build(view.context)
            }
        }

        val seekBar = this.slider
        if (seekBar != null) {
            // The slider gets 20dp side padding and 24dp thumb padding in both layout variants.
            seekBar.sidePadding = (DpConverter2.dp(20))
            seekBar.thumbPadding = (DpConverter2.dp(24))
        }

        // INVISIBLE hides the preview but keeps its layout space. VisibilityChangeHook is given
        // the previous visibility, the new one and the view, in that order.
        val previewView = this.previewView
        if (previewView != null) {
            val oldVisibility = previewView.visibility
            previewView.visibility = View.INVISIBLE
            VisibilityChangeHook.onChanged(oldVisibility, View.INVISIBLE, previewView)
        }

        // The slider starts dimmed to 0.36 alpha, with touches blocked, in every configuration.
        setEnabledAlpha(this.slider, false)
        if (CurveFeatureFlags.isEnabled()) {
            val seekBar = this.slider
            if (seekBar != null) {
                seekBar.enableThumbAlign = true
            }
        }

        val previewView2 = this.previewView
        if (previewView2 != null) {
            val oldVisibility = previewView2.visibility
            previewView2.visibility = View.INVISIBLE
            VisibilityChangeHook.onChanged(oldVisibility, View.INVISIBLE, previewView2)
        }

        // With FeatureGate on, the views are resized. Each size goes through DpConverter2.dp and
        // then DimensionUtils2.toPx. The layout params are changed in place and re-applied through
        // ViewUtils5.applyLayoutParams. Reading topContainer, frameContainer and similar getters
        // several times is cheap because the first read fills the cache.
        if (FeatureGate.isEnabled()) {
            val container = this.topContainer
            if (container != null) {
                val lp = container.layoutParams
                lp.height = DimensionUtils2.toPx(DpConverter2.dp(52))
                ViewUtils5.applyLayoutParams(container, lp)
            }

            val container2 = this.topContainer
            if (container2 != null) {
                RtlUtils4.setMargins(
                    container2,
                    DimensionUtils2.toPx(DpConverter2.dp(0)),
                    null,
                    null,
                    null,
                    false
                )
            }

            val container3 = this.topContainer
            if (container3 != null) {
                // Horizontal padding only: 16dp on the left and right, 0dp on the top and bottom.
                val left = DimensionUtils2.toPx(DpConverter2.dp(16))
                val top = DimensionUtils2.toPx(DpConverter2.dp(0))
                val right = DimensionUtils2.toPx(DpConverter2.dp(16))
                val bottom = DimensionUtils2.toPx(DpConverter2.dp(0))
                RtlUtils4.setPadding(container3, left, top, right, bottom)
            }

            // The 12dp frame padding and the margin change apply only to the layout chosen when
            // CurveFeatureFlags is off.
            if (!CurveFeatureFlags.isEnabled()) {
                val frame = this.frameContainer
                if (frame != null) {
                    val left = DimensionUtils2.toPx(DpConverter2.dp(12))
                    val top = DimensionUtils2.toPx(DpConverter2.dp(12))
                    val right = DimensionUtils2.toPx(DpConverter2.dp(12))
                    val bottom = DimensionUtils2.toPx(DpConverter2.dp(12))
                    RtlUtils4.setPadding(frame, left, top, right, bottom)
                }

                val frame2 = this.frameContainer
                if (frame2 != null) {
                    RtlUtils4.setMargins(
                        frame2,
                        null,
                        null,
                        DimensionUtils2.toPx(DpConverter2.dp(0)),
                        null,
                        false
                    )
                }
            }

            val previewView = this.previewView
            if (previewView != null) {
                val lp = previewView.layoutParams
                lp.height = DimensionUtils2.toPx(DpConverter2.dp(44))
                ViewUtils5.applyLayoutParams(previewView, lp)
            }

            // The second margin argument is negative, so the title is pulled 40dp into the space
            // of its neighbour rather than pushed away.
            val title = this.titleView
            if (title != null) {
                RtlUtils4.setMargins(
                    title,
                    null,
                    DimensionUtils2.toPx(DpConverter2.dp(-40)),
                    null,
                    null,
                    false
                )
            }

            val title2 = this.titleView
            if (title2 != null) {
                ViewUtils5.setViewSpacing(title2, DpConverter2.dp(7))
            }

            val seekBar2 = this.slider
            if (seekBar2 != null) {
                val lp = seekBar2.layoutParams
                lp.height = DimensionUtils2.toPx(DpConverter2.dp(44))
                ViewUtils5.applyLayoutParams(seekBar2, lp)
            }
        }

        // The root is sized to the screen height minus the status bar height; for example, a 2400
        // screen with a 100 status bar gives 2300. The params object is changed in place, so
        // requestLayout is needed for the new height to take effect. If the root has no layout
        // params, the height is left as inflated.
        val root = this.rootLayout
        if (root != null) {
            val lp = root.layoutParams
            if (lp != null) {
                lp.height =
                    DimensionConstants.screenHeight() - DimensionConstants.statusBarHeight
                root.requestLayout()
            }
        }

        // Clicks on the frame go through a debounce helper, so rapid repeated taps are filtered
        // before DubClickListener runs.
        val frame3 = this.frameContainer
        if (frame3 != null) {
            ViewUtils5.setDebounceClickListener(
                DubClickListener(
                    this,
                    34
                ), frame3
            )
        }

        // Reading this.adapter here is what creates the lazy adapter. The item animator is
        // removed, so adapter updates are applied without change animations. The item listener is
        // attached only when the recycler exists.
        val recycler = this.recyclerView
        if (recycler != null) {
            recycler.setLayoutManager(
                HorizontalCenterLayoutManager(recycler.context)
            )
            recycler.setAdapter(this.adapter)
            recycler.setItemAnimator(null)
            this.adapter.itemListener = FilterWrapper(this)
        }

        val bar = this.slider
        if (bar != null) {
            ViewUtils5.setProgressChangeListener(
                bar,
                ProgressListener19(this)
            )
        }

        val top = this.topContainer
        if (top != null) {
            ViewUtils5.setClickListener(
                top,
                ClickActionListener(
                    this,
                    70
                )
            )
        }

        // The tracker receives recyclerView as returned by the getter, which may be null, together
        // with the same adapter instance that the recycler uses.
        val binder =
            VisibleItemTracker(
                this.recyclerView,
                this.adapter,
                AwS609S0100000_13(
                    this,
                    48
                )
            )
        // The callback runs before the recycler's next draw, that is, after this method returns
        // and layout has run. sceneBinder is assigned right after scheduling it.
        ViewLayoutUtils.runOnPreDraw(
            this.recyclerView, AwS559S0100000_32(
                this,
                542
            )
        )
        this.sceneBinder = binder

        val button = this.bottomView
        if (button != null) {
            ViewUtils5.setActionClickListener(
                button,
                ClickActionListener(
                    this,
                    71
                )
            )
        }

        // Only one of two interaction setups applies: a click binding on the frame for the curve
        // layout, or the info-icon handling for the other layout.
        if (CurveFeatureFlags.isEnabled()) {
            val frame4 = this.frameContainer
            if (frame4 != null) {
                ClickBinder4.bind(
                    frame4, AwS559S0100000_32(
                        this,
                        543
                    )
                )
            }
        } else {
            // The info icon gets its touch handler only when template editing is enabled for the
            // shared editModel2.
            if (HslFilterUtils.isTemplateEditEnabled(
                    BaseFilterFragment.editModel2
                )
            ) {
                val icon = this.infoIcon
                if (icon != null) {
                    icon.setOnTouchListener(
                        TouchActionListener(
                            this,
                            10
                        )
                    )
                }
            }

            // With FeatureGate on, the info icon becomes a 40dp square with 11dp padding on each
            // side, which leaves 40 − 22 = 18dp for the glyph.
            if (FeatureGate.isEnabled()) {
                val icon2 = this.infoIcon
                if (icon2 != null) {
                    val lp = icon2.layoutParams
                    lp.height = DimensionUtils2.toPx(DpConverter2.dp(40))
                    lp.width = DimensionUtils2.toPx(DpConverter2.dp(40))
                    ViewUtils5.applyLayoutParams(icon2, lp)
                }

                val icon3 = this.infoIcon
                if (icon3 != null) {
                    val left = DimensionUtils2.toPx(DpConverter2.dp(11))
                    val top = DimensionUtils2.toPx(DpConverter2.dp(11))
                    val right = DimensionUtils2.toPx(DpConverter2.dp(11))
                    val bottom = DimensionUtils2.toPx(DpConverter2.dp(11))
                    RtlUtils4.setPadding(icon3, left, top, right, bottom)
                }
            }
        }

        // Each bindState call pairs one mapper over the scene state from getStateHolder with a
        // callback on this panel, and every call passes Lifecycle.State.STARTED. Adding a new
        // piece of scene state means adding a mapper and a binding like these.
        this.bindState(
            this.getStateHolder(), SceneFilterMapper,
            Lifecycle.State.STARTED, AwS588S0100000_26(
                this,
                430
            )
        )
        this.bindState(
            this.getStateHolder(), SceneStateMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                375
            )
        )
        this.bindState(
            this.getStateHolder(), SceneSliderMapper,
            Lifecycle.State.STARTED, AwS575S0100000_13(
                this,
                524
            )
        )
        this.bindState(
            this.getStateHolder(), SceneTitleMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                363
            )
        )
        this.bindState(
            this.getStateHolder(), SceneLoadingMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                368
            )
        )
        this.bindState(
            this.getStateHolder(), SceneRetryMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                369
            )
        )
        this.bindState(
            this.getStateHolder(), ScenePreviewMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                370
            )
        )
        this.bindState(
            this.getStateHolder(), SceneResetMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                371
            )
        )
        this.bindState(
            this.getStateHolder(), SceneSlideMapper,
            Lifecycle.State.STARTED, AwS594S0100000_32(
                this,
                373
            )
        )
        this.bindState(
            this.getStateHolder(), SceneErrorMapper,
            Lifecycle.State.STARTED, AwS588S0100000_26(
                this,
                429
            )
        )
    }

    /**
     * The caches must be cleared before inflating. Without this, the getters would keep returning
     * views from a previous inflation, because they only look up an id when the cached field is
     * null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        this.cachedTopContainer = null
        this.cachedRootLayout = null
        this.cachedFrameContainer = null
        this.cachedRecyclerView = null
        this.cachedPreviewView = null
        this.cachedSlider = null
        this.cachedTitleView = null
        this.cachedSlideBar = null
        this.cachedBottomView = null
        this.cachedInfoIcon = null
        // The layout is picked by the same CurveFeatureFlags check that onViewCreated uses for its
        // styling branches. It is inflated without attaching to the container, and the result is
        // cast to ViewGroup.
        return if (CurveFeatureFlags.isEnabled()) {
            ViewUtils5.inflate(
                inflater, R.layout.c0d, container,
                false
            ) as ViewGroup
        } else {
            ViewUtils5.inflate(
                inflater, R.layout.c0c, container,
                false
            ) as ViewGroup
        }
    }
}
