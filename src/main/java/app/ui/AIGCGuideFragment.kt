/*
 * Shows a full-screen guide page with an animated hexagon shader behind rounded content, a back
 * icon, a title that doubles as the confirm button, and a loading view driven by observed state.
 * onCreateView only inflates the layout; onActivityCreated then finds every view, sizes margins
 * from the status bar, a bottom safe height and, after layout, the navigation bar, and subscribes
 * to state properties. The title click calls params.onConfirm and the back icon calls
 * params.onClose. onResume and onPause are forwarded to the shader view it started.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsHolder
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class AIGCGuideFragment : BaseFragment<AIPlaygroundLoadingStates, AIGCGuideState>() {
    /**
     * Resolved on first read, so it must not be read before the scene context is available;
     * onActivityCreated is the first reader.
     */
    private val context: Context by LazyFactory.create {
        requireSceneContext()
    }
    /**
     * These view fields are null until onActivityCreated finds them, which is why every use goes
     * through a safe call.
     */
    private var titleView: TuxTextView? = null
    private var generatingView: AiLoadingView? = null
    private var contentLayout: FrameLayout? = null
    private var backButton: TuxIconView? = null
    private var infoIcon: TuxIconView? = null
    private var divider: View? = null
    private var hexagonView: GlBgShaderView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated without attaching to the container; the cast requires the layout's root to be a
        // ViewGroup.
        return ViewUtils.inflateView(
            inflater,
            R.layout.k8,
            container,
            false,
        ) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Returning true consumes every touch on the root, so taps on empty areas of this page are
        // not handled as clicks on views behind it.
        mView?.setOnTouchListener { _, _ -> true }
        // With the flag on, the adapt plan's height is used, falling back to 11 dp when there is
        // no plan. scaleSize below then clamps the result to at least 11 dp, so a plan height of 8
        // dp still yields 11 dp.
        val safeBottom =
            if (FeatureFlags.isEnabled()) {
                AnalyticsHolder.adaptPlan?.adaptPlanHeight() ?: DimensionUtils.dpToPx(DpConverter.toDp(11))
            } else {
                DimensionUtils.dpToPx(DpConverter.toDp(11))
            }
        // Calculate bottom offset of the layout
        val scaleSize = maxOf(
            safeBottom,
            DimensionUtils.dpToPx(DpConverter.toDp(11))
        )

        // Status bar height
        val statusBarHeight = ScreenUtils.getStatusBarHeight(requireSceneContext())


        // Set content layout corner radius
        contentLayout = mView?.findViewById<FrameLayout>(R.id.bmy).apply {
            // findViewById may return null here, so the corner radius of 20 dp is only applied
            // when the view exists.
            this?.setCornerRadius(DpConverter.toDp(20f))
        }
        // Top and bottom offsets
        contentLayout?.applyMargins(
            top = DimensionUtils.dpToPx(DpConverter.toDp(14)) + statusBarHeight,
            bottom = DimensionUtils.dpToPx(DpConverter.toDp(44)) + scaleSize + DimensionUtils.dpToPx(DpConverter.toDp(16))
        )


        infoIcon = mView?.findViewById(R.id.etc)
        divider = mView?.findViewById(R.id.etd)
        // If the theme attribute does not resolve, the divider keeps whatever background the
        // layout gives it.
        ThemeAttrResolver.resolveAttrColor(R.attr.ym, context)?.let {
            divider?.setBackgroundColor(it)
        }

        hexagonView = mView?.findViewById(R.id.yaa)
        // The vertex and fragment sources are read from raw resources on each call; the uniforms
        // are passed as fixed values.
        hexagonView?.setShader(
            readRawResource(R.raw.hexagon_vert, requireSceneContext()),
            readRawResource(R.raw.hexagon_frag, requireSceneContext()),
            true,
            TuxShaderUniforms(
                1.0f,
                0.0f,
                0.0f,
                listOf(
                    0.0f,
                    0.0f
                ),
                listOf(
                    1.3f,
                    1.3f
                ),
                Color.rgb(
                    75,
                    183,
                    219
                ),
                Color.rgb(
                    0,
                    0,
                    0
                ),
                Color.rgb(
                    32,
                    154,
                    93
                ),
                Color.rgb(
                    0,
                    0,
                    0
                ),
                Color.rgb(
                    0,
                    0,
                    0
                ),
                1.0f,
                0.5f
            )
        )
        // Uses the same 20 dp radius as the content layout; the animation starts once the shader
        // has been set.
        hexagonView?.setCornerRadius(DpConverter.toDp(20f))
        hexagonView?.startAnimation()

        // Back button
        backButton = mView?.findViewById(R.id.bdx)
        // Pushes the icon below the status bar: with a 63 px status bar and 22 dp at density 3 (66
        // px) the top margin is 129 px.
        backButton?.applyMargins(top = statusBarHeight + DimensionUtils.dpToPx(DpConverter.toDp(22)))
        // Tint comes from a theme attribute and can be null when the attribute does not resolve.
        backButton?.setTuxIcon(
            TuxIconBuilder().apply {
                iconRes = R.raw.icon_chevron_left_ltr
                tintColor = ThemeAttrResolver.resolveAttrColor(
                    R.attr.e5,
                    context
                )
            }
        )

        titleView = mView?.findViewById(R.id.fsm)
        titleView?.apply {
            // Corner radius and pressed foreground use the same 22 dp value.
            setCornerRadius(DpConverter.toDp(22))
            setPressedForeground(DpConverter.toDp(22))
        }
        // The content's bottom margin is exactly 60 dp (44 + 16) larger than this one, and the
        // doOnLayout block keeps that gap when it adds the navigation bar height to both.
        titleView?.applyMargins(
            start = DimensionUtils.dpToPx(DpConverter.toDp(16)),
            end = DimensionUtils.dpToPx(DpConverter.toDp(16)),
            bottom = scaleSize
        )

        // When the view fills the screen, keep the bottom views above the navigation bar
        mView?.doOnLayout {
            // doOnLayout runs once, immediately if the view is already laid out, otherwise after
            // the next layout, so measuredHeight is valid here.
            val view = mView
            // Only when the view is as tall as the screen (for example 2400 px against a 2400 px
            // screen) does it reach under the navigation bar and need the extra offset.
            if (view != null && DeviceScreen.getHeight() == view.measuredHeight) {
                val bottomBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                    requireSceneContext()
                )
                // Both margins are rebuilt from their base terms plus the bar height rather than
                // added to their current values, so the 60 dp gap between them is unchanged.
                titleView?.applyMargins(bottom = scaleSize + bottomBarHeight)
                contentLayout?.applyMargins(
                    bottom = scaleSize + DimensionUtils.dpToPx(DpConverter.toDp(44)) + DimensionUtils.dpToPx(DpConverter.toDp(16)) + bottomBarHeight
                )
            }
        }


        // Left at the layout's text color when the attribute does not resolve.
        ThemeAttrResolver.resolveAttrColor(R.attr.zy, context)?.let {
            titleView?.setTextColor(it)
        }


        // The loading view's contentView starts INVISIBLE, which keeps its layout space while
        // hiding it.
        generatingView = mView?.findViewById<AiLoadingView?>(R.id.n40)?.apply {
            ViewUtils.setVisibility(View.INVISIBLE, contentView)
        }
        // The loading view gets its title text and a 100 × 100 dp size.
        generatingView?.setUIConfig(
            UIConfig(
                title = getStringRes(R.string.fka),
                size = Size(
                    DimensionUtils.dpToPx(DpConverter.toDp(100)),
                    DimensionUtils.dpToPx(DpConverter.toDp(100))
                ),
                mode = 1
            )
        )


        // Listen for state changes
        stateHolder().observeState(
            property = ProgressProperty.instance,
            lifecycleState = Lifecycle.State.STARTED,
            collector = { progress -> generatingView?.setProgress(progress) }
        )
        // Progress, cover path, visibility and remaining minutes each feed one setter on the
        // loading view, and each observer uses the STARTED lifecycle state.
        stateHolder().observeState(
            property = CoverPathProperty.instance,
            lifecycleState = Lifecycle.State.STARTED,
            collector = { coverPath -> generatingView?.setCoverPath(coverPath) }
        )
        stateHolder().observeState(
            property = VisibilityProperty.instance,
            lifecycleState = Lifecycle.State.STARTED,
            collector = { visibility -> generatingView?.visibility = visibility }
        )
        stateHolder().observeState(
            property = RemainTimeMinProperty.instance,
            lifecycleState = Lifecycle.State.STARTED,
            collector = { remainTimeMin -> generatingView?.setRemainTimeMin(remainTimeMin) }
        )
        // The confirm title is enabled only while the hasFace property is true.
        stateHolder().observeState(
            property = HasFaceProperty.instance,
            lifecycleState = Lifecycle.State.STARTED,
            collector = { hasFace -> titleView?.isEnabled = hasFace }
        )


        // Clicks reach the callbacks held in params, the AIGCGuideState given to this fragment.
        titleView?.let {
            ViewUtils.setOnTextClickListener(it) { params.onConfirm() }
        }
        backButton?.let {
            ViewUtils.setOnIconClickListener(it) { params.onClose() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the shader view that was started in onActivityCreated hears about the
        // fragment resuming.
        hexagonView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The pause counterpart to onResume, forwarded to the same shader view.
        hexagonView?.onPause()
    }
}
