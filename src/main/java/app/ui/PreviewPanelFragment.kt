/*
 * Hosts the preview canvas and inflates one of two layouts depending on the pro flag. It then
 * wires gesture, dispatch-draw and layout-change listeners on the canvas view and subscribes to
 * PreviewPanelStates properties so that each change reaches a callback. Each listener and callback
 * is built with the fragment itself, which owns the built-in overlay drawers and overlayList.
 * Views are looked up in onCreateView and used in onViewCreated, so that order is required. Every
 * view field is nullable and accessed with safe calls.
 */
package app.ui

import Y.ATListenerS430S0100000_8
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8
import unnamed.CurveFeatureFlags

class PreviewPanelFragment :
    BaseFragment2<PreviewPanelStates, GestureCallbacks>() {
    var iconView: AppCompatImageView? = null

    var lottieView: PreviewAnimationView? = null
    var previewCanvasView: EffectParams? = null
    var touchOverlayView: FrameLayout? = null
    var vibratorHelper: VibratorHelper2? = null

    val roundRectOverlayDrawer = RoundRectOverlayDrawer()
    val canvasEdgeLineOverlay = CanvasEdgeLineOverlay()
    val materialOverlayDrawer = MaterialOverlayDrawer()
    val canvasCenterLineOverlay = CanvasCenterLineOverlay()

    /**
     * Holds the same instances as the individual fields above, so changing a field's enabled flag
     * or state also changes the entries of this list.
     */
    val overlayDrawers: List<CanvasOverlayDrawable> = listOf(
        roundRectOverlayDrawer,
        canvasCenterLineOverlay,
        canvasEdgeLineOverlay,
        materialOverlayDrawer
    )

    /**
     * Starts as the built-in list. Because it is a var, it can be replaced by another list at
     * runtime while overlayDrawers stays fixed.
     */
    var overlayList: List<CanvasOverlayDrawable> = overlayDrawers

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The layout is chosen by CurveFeatureFlags.isProEnabled() at inflation time. Both layouts
        // must contain the IDs looked up below; otherwise findViewById returns null and the
        // matching field stays null.
        val root = ViewInflater.inflate(
            context = requireSceneContext(),
            layoutId = if (CurveFeatureFlags.isProEnabled()) {
                R.layout.tg
            } else {
                R.layout.tf
            },
            parent = container,
            attachToRoot = false
        ) as ViewGroup

        root.setOnTouchListener(ConsumeTouchListener10)
        iconView = root.findViewById(R.id.br8)
        previewCanvasView = root.findViewById(R.id.ifb)
        touchOverlayView = root.findViewById(R.id.eme)

        // Move slop is set to 2 dp converted to whole pixels by dpToPxInt, and long press is
        // turned on before any listener is attached.
        previewCanvasView?.run {
            moveSlop = DpUtils.dpToPxInt(2)
            setIsLongPressEnabled(true)
            gestureDetector.gestureFlag = false
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vibratorHelper = VibratorHelper2(view.context)

        // Runs only if the canvas view was found in onCreateView. The gesture, draw and layout
        // listeners are each built with this fragment.
        previewCanvasView?.run {
            setOnGestureListener(CallbackGestureTarget(this@PreviewPanelFragment))
            setOnDispatchDrawListener(OverlayDrawer(this@PreviewPanelFragment))
            addOnLayoutChangeListener(LayoutChangeHandler2(this@PreviewPanelFragment, 22))
        }

        // Only runs if the touch overlay view exists in the inflated layout.
        touchOverlayView?.run {
            setOnTouchListener(ATListenerS430S0100000_8(this@PreviewPanelFragment, 18))
        }

        // Subscribe to each state property and react to its changes
        bind(
            stateHolder(),
            TouchEventEnabledProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1039)
        )

        bind(
            stateHolder(),
            CustomOverlayDrawablesProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1041)
        )

        bind(
            stateHolder(),
            MaterialRectBorderVisibleProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1043)
        )

        bind(
            stateHolder(),
            CanvasEdgeLineVisibleProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1040)
        )

        bind(
            stateHolder(),
            CanvasCenterLineVisibleProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1042)
        )

        bind(
            stateHolder(),
            MaterialAngleVisibleProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1044)
        )

        bind(
            stateHolder(),
            MaterialRectInfoProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1045)
        )

        bind(
            stateHolder(),
            CenterLineStateProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1046)
        )

        bind(
            stateHolder(),
            CanvasEdgeLineStateProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1047)
        )

        // Unlike most bindings here, this one and the ShowAutoAdjustEffectProperty binding use the
        // overload that takes no Lifecycle.State argument. Both of these state fields hold
        // Consumable values rather than plain flags.
        bind(
            stateHolder(),
            NotifyInvalidateProperty,
            AwS570S0100000_8(this, 1048)
        )

        bind(
            stateHolder(),
            CapturedBitmapProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1037)
        )

        bind(
            stateHolder(),
            CapturedBitmapViewVisibleProperty,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 1038)
        )

        // Uses the AwS567S0100000_5 callback class instead of AwS570S0100000_8, as does the
        // ContrastEnabledProperty binding below.
        bind(
            stateHolder(),
            ShowAutoAdjustEffectProperty,
            AwS567S0100000_5(this, 875)
        )

        bind(
            stateHolder(),
            ContrastEnabledProperty,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 876)
        )
    }
}
