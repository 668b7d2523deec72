/*
 * Builds the effect preview toolbar. It gives the container a translucent gradient and routes
 * cancel, save and play clicks to the scene model. It keeps the container's width equal to the
 * icon's right edge through a global layout listener. Playback state is mirrored onto the icon's
 * selected state, and the cancel and save views are shown or hidden together.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class LayoutHostFragment : BaseFragment2<AEPreviewSceneStates, AEPreviewSceneActions>() {
    var layoutContainer: FrameLayout? = null
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    var isLaidOut = false

    var leftView: View? = null
    var rightView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils5.inflate(
        inflater,
        R.layout.esi,
        container,
        false
    ) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leftView = requireViewById(R.id.zfq)
        rightView = requireViewById(R.id.ykb)
        titleView = requireViewById(R.id.zar) as TuxTextView
        layoutContainer = requireViewById(R.id.zas) as FrameLayout

        // The background is a 75% opaque vertical gradient with square corners, built with the
        // container's context.
        layoutContainer?.background = BackgroundDrawableOptions().apply {
            colorAttr = R.attr.yj
            orientation = GradientOrientation.VERTICAL
            interpolator = GradientInterpolator.EASE_IN_OUT
            cornerRadius = 0f
            alpha = 0.75f
        }.build(layoutContainer!!.context)

        ViewUtils5.setOnClickListener(View.OnClickListener {
            sceneModel().onCancelClick()
        }, leftView)

        ViewUtils5.setOnClickListener(View.OnClickListener {
            sceneModel().onSaveClick()
        }, rightView)

        // The icon is resolved before the layout listener below, which reads its position.
        iconView = requireViewById(R.id.la3) as TuxIconView
        val icon = iconView!!
        val container = layoutContainer!!
        // Stretches the container to the right edge of the icon
        ViewUtils5.addOnGlobalLayoutListener(icon.viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener {
            // x is measured in the parent and includes translation. For example, x=40.6 with width
            // 48 gives 88, because toInt truncates.
            val width = (icon.x + icon.width).toInt()
            val lp = container.layoutParams
            // Setting params triggers another layout pass and so another callback. Updating only
            // on change stops that from repeating forever.
            if (lp.width != width) {
                lp.width = width
                ViewUtils5.setLayoutParams(container, lp)
            }
        })
        ViewUtils5.setOnClickListener(View.OnClickListener {
            sceneModel().togglePlay()
        }, iconView)

        // Playing marks the icon as selected.
        bindState(sceneModel(), AEPreviewSceneStates::playVideo) { playing ->
            iconView?.isSelected = playing
        }
        bindState(sceneModel(), AEPreviewSceneStates::voiceChangeStatus) {
        }
        bindState(sceneModel(), AEPreviewSceneStates::cancelAndSaveVisible) { v ->
            if (v) {
                leftView?.visibility = View.VISIBLE
                rightView?.visibility = View.VISIBLE
            }
            else {
                // INVISIBLE keeps their space, so the rest of the toolbar does not shift.
                leftView?.visibility = View.INVISIBLE
                rightView?.visibility = View.INVISIBLE
            }
        }
    }
}
