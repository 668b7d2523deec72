package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS594S0100000_32

class BrushToolPanel : BaseFragment2<BrushConfig, BrushActionCallbacks>() {
    var hintView: View? = null
    var topIconView: TuxIconView? = null
    var bottomIconView: TuxIconView? = null
    var undoButton: View? = null
    var redoButton: View? = null
    var eraserIcon: TuxIconView? = null
    var normalBrushIcon: TuxIconView? = null
    var highlightBrushIcon: TuxIconView? = null
    var brushCanvas: SweepRingView? = null
    var toolbarContainer: View? = null
    var toolbarView: ColorPickerView4? = null
    var colorChangeView: View? = null
    var brushIconMap: MutableMap<BrushType, TuxIconView?> = mutableMapOf()

    fun updateBrushState(brushType: BrushType): Boolean {
        if (brushType == BrushType.ERASER) {
            brushCanvas?.isEnabled = false
            brushCanvas?.let {
                ViewAttachTracker.track(it)
                it.alpha = 0.4f
            }
        } else if (brushType != BrushType.CHANGE_COLOR) {
            brushCanvas?.isEnabled = true
            brushCanvas?.let {
                ViewAttachTracker.track(it)
                it.alpha = 1.0f
            }
        }
        if (brushType == BrushType.CHANGE_COLOR && brushCanvas?.isEnabled == false) {
            return false
        }
        for ((type, view) in brushIconMap) {
            if (type == brushType) {
                val context = sceneContext
                if (view != null) {
                    if (context != null) {
                        view.background = DrawableUtils3.getDrawable(context, R.drawable.aem)
                    }
                    view.setTintColorRes(R.attr.ys)
                }
            } else {
                view?.background = null
                view?.setTintColorRes(R.attr.yu)
            }
        }
        return true
    }

    fun exit() {
        topIconView?.let { ViewHider3.hide(it) }
        bottomIconView?.let { ViewHider3.hide(it) }

        // Animate hint view exit
        hintView?.let {
            ViewAnimUtils.slideOut(
                it,
                0L,
                DimensionUtils2.toPx(DpConverter2.dp(178)),
                InterpolatorFactory3.create(),
                AFwS213S0000000_32.`get$arr$`(48),
                9
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.ert, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hintView = mView.findViewById(R.id.c57)
        topIconView = mView.findViewById(R.id.sbp)
        bottomIconView = mView.findViewById(R.id.zvq)
        undoButton = mView.findViewById(R.id.jjt)
        redoButton = mView.findViewById(R.id.jo3)
        eraserIcon = mView.findViewById(R.id.l0t)
        normalBrushIcon = mView.findViewById(R.id.l_l)
        highlightBrushIcon = mView.findViewById(R.id.l89)
        brushCanvas = mView.findViewById(R.id.dwk)
        toolbarContainer = mView.findViewById(R.id.dwh)
        toolbarView = mView.findViewById(R.id.dwg)
        colorChangeView = mView.findViewById(R.id.en5)

        // Build brush icon map
        brushIconMap = mutableMapOf(
            BrushType.ERASER to eraserIcon,
            BrushType.NORMAL_BRUSH to normalBrushIcon,
            BrushType.HIGHLIGHT_BRUSH to highlightBrushIcon
        )

        val context = sceneContext
        if (context != null) {
            // Set up normal brush icon background
            normalBrushIcon?.background = DrawableUtils3.getDrawable(context, R.drawable.aem)

            // Initialize brush canvas color
            brushCanvas?.let { canvas ->
                val color = ThemeAttrResolver2.resolveColor(R.attr.a10, context) ?: -1
                canvas.ringColor = color
                canvas.fillPaint?.color = color
                canvas.invalidate()
            }

            // Initialize to normal brush selected
            updateBrushState(BrushType.NORMAL_BRUSH)
        }

        // Set up click listeners
        brushCanvas?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 11), it)
        }

        highlightBrushIcon?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 12), it)
        }

        eraserIcon?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 5), it)
        }

        normalBrushIcon?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 6), it)
        }

        undoButton?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 7), it)
        }

        redoButton?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 8), it)
        }

        topIconView?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 9), it)
        }

        bottomIconView?.let {
            ViewUtils5.setOnClick(BrushToolClickListener(this, 10), it)
        }

        // Observe events
        bindState(this, viewModel, BrushChangeEvent.eventKey, AwS594S0100000_32(this, 63))
        bindState(this, viewModel, BrushSelectEvent.eventKey, AwS594S0100000_32(this, 64))
        bindState(this, viewModel, BrushUndoEvent.eventKey, AwS594S0100000_32(this, 65))
        bindState(this, viewModel, BrushRedoEvent.eventKey, AwS594S0100000_32(this, 66))
        bindState(this, viewModel, BrushEraseEvent.eventKey, AwS594S0100000_32(this, 62))
    }
}
