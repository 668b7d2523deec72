/*
 * Builds a preview screen from an inflated layout, caching its child views in nullable fields,
 * then binds state properties to them once the activity exists. onCreateView must run before
 * onActivityCreated, because the observers and click handlers registered there act on the fields
 * it fills. Two observed flags switch the overlay container and the color picker between visible
 * and gone. The eye toggle gets a two-state icon background chosen by its selected state.
 */
package app.ui

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CutoutPreviewFragment : BaseFragment2<CutoutPreviewState, CutoutPreviewActions>() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Each view reference stays null until onCreateView looks it up, and stays null if the layout
     * has no view with that id.
     */
    var eyeToggleView: View? = null
    var topBar: RelativeLayout? = null
    var cutoutSeekBar: LoadingAnimationView? = null
    var bottomBar: RelativeLayout? = null
    var hintText: TuxTextView? = null
    var maskView: View? = null

    var previewContainer: View? = null
    var previewSurface: SurfaceView? = null
    var contentContainer: ConstraintLayout? = null
    var overlayContainer: FrameLayout? = null

    var colorPicker: ColorPickerView? = null

    var onCloseAction: (() -> Unit)? = null

    /**
     * The context comes from requireContext, which throws if the fragment is not attached when
     * this is first read.
     */
    private val appContext by lazyNone { requireContext() }

    /**
     * Builds a 16dp square icon from a raw resource, tinted through a theme attribute and built
     * against appContext.
     */
    private fun createEyeIcon(@RawRes id: Int): TuxIconDrawable {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = id
        iconBuilder.tintColorAttr = R.attr.e5
        iconBuilder.width = 16.dp.toPixelSize()
        iconBuilder.height = 16.dp.toPixelSize()
        return iconBuilder.build(appContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?):
        ViewGroup {
        // Runs before inflation, so whatever it sets is already in place while the layout is
        // built.
        setTheme(R.style.x2)
        // Inflated without attaching to container; the cast at the end throws if the layout root
        // is not a ViewGroup.
        return inflater.inflateLayout(R.layout.c26, container, false).apply {
            // The qualified this is needed because inside apply, plain this is the inflated view.
            this@CutoutPreviewFragment.rootView = this
            eyeToggleView = findViewById(R.id.emf)
            topBar = findViewById(R.id.w3j)
            cutoutSeekBar = findViewById(R.id.agu)
            bottomBar = findViewById(R.id.agv)
            hintText = findViewById(R.id.f3n)
            maskView = findViewById(R.id.f3m)

            previewContainer = findViewById(R.id.nah)
            previewSurface = findViewById(R.id.nag)
            contentContainer = findViewById(R.id.t2x)
            colorPicker = findViewById(R.id.dwp)
            overlayContainer = findViewById(R.id.dwr)

            // Rounds the preview surface corners; the step is skipped when that view is missing.
            val cornerRadius = 8.dp.toFloat()
            previewSurface?.apply {
                CornerRadiusUtil.setCornerRadius(this, cornerRadius)
            }

            // The receiver is nullable, so the background is assigned only when the toggle view
            // exists.
            eyeToggleView.apply {
                // The selected state shows the open eye; the empty state set matches every state,
                // so it must be added last, since StateListDrawable uses the first matching entry.
                val stateDrawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), createEyeIcon(R.raw.icon_eye))
                    addState(intArrayOf(), createEyeIcon(R.raw.icon_eye_slash))
                }
                this?.background = stateDrawable
            }
        } as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after super and after onCreateView, so the view fields used by the handlers
        // are already filled.
        observeProperty(stateSource(), ContrastBtnStateProperty, Lifecycle.State.STARTED) {
        }
        observeProperty(stateSource(), SurfaceSizeProperty, Lifecycle.State.STARTED) {
        }
        observeProperty(stateSource(), ResourceSizeProperty, Lifecycle.State.STARTED) {
        }
        // True shows the overlay; false uses GONE, so the overlay also stops taking layout space.
        observeProperty(stateSource(), ShowMagnifySurfaceProperty, Lifecycle.State.STARTED) {
            overlayContainer?.applyVisibility(
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
        observeProperty(stateSource(), ShowProgressProperty, Lifecycle.State.STARTED) {
        }
        observeProperty(stateSource(), TextChangedProperty, Lifecycle.State.STARTED) {
        }
        // Same mapping for the color picker: true gives VISIBLE, false gives GONE.
        observeProperty(stateSource(), ShowColorPickerProperty, Lifecycle.State.STARTED) {
            colorPicker?.applyVisibility(
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
        eyeToggleView?.setClickAction {
        }
        // The listener receives the fragment instance itself.
        maskView?.setClickAction(MaskViewClickListener(this))
    }
}
