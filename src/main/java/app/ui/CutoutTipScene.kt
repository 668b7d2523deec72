/*
 * Shows a tip layout stretched to the screen height, with a shadowed message and a round close
 * button that calls the supplied callback. onCreateView sizes the layout and adjusts two child
 * views; onViewCreated then styles the text and builds the close icon on the created view.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class CutoutTipScene(private val paddingValue: Int, private val onCloseClicked: () -> Unit) :
    Scene() {
    /**
     * Runs at construction, so every instance opts out of scene restore.
     */
    init {
        disableSceneRestore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?):
        View {
        // Inflated with no parent, so layoutParams may be null, in which case the height step is
        // skipped.
        return inflater.inflateView(R.layout.c0n, null).apply {
            layoutParams?.apply {
                // Height becomes the y component of the screen size read from the container's
                // context.
                height = GlobalOrientationApollo.getScreenSize(container.context).y
            }
            findViewById<View>(R.id.agu)?.applyVisibility(View.GONE)
            // The constructor's paddingValue becomes this child's bottom padding.
            findViewById<View>(R.id.agv).applyPadding(bottom = paddingValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks views up through mView; each styling block is skipped if the view or id is
        // missing.
        mView?.findViewById<TextView>(R.id.ggd)?.apply {
            text = context.getString(R.string.bt)
            // A radius-2 shadow offset 2 downward, colored from a theme attribute, or black when
            // the context or the resolved color is null.
            setShadowLayer(
                2.0f, 0.0f, 2.0f,
                context?.resolveColorAttr(R.attr.yk) ?: Color.BLACK
            )
        }
        mView?.findViewById<TuxIconView>(R.id.ggc)?.apply {
            val context = context
            // A 20dp icon is combined with a 28dp background shape behind it.
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.width = 20.dpToPx()
            iconBuilder.height = 20.dpToPx()
            iconBuilder.iconRes = R.raw.icon_x_mark_small
            iconBuilder.tintColorAttr = R.attr.e7
            val drawable = iconBuilder.build(context)
            val backgroundBuilder = ShapeDrawableBuilder()
            backgroundBuilder.height = 28.dpToPx()
            backgroundBuilder.width = 28.dpToPx()
            backgroundBuilder.colorAttr = R.attr.du
            // Float.MAX_VALUE asks for the largest corner radius the 28dp square allows.
            backgroundBuilder.cornerRadius = Float.MAX_VALUE
            setImageDrawable(
                RtlUtils4.combineDrawables(drawable, backgroundBuilder.build(context))
            )
            // Tapping only invokes the constructor callback; the scene does not close itself here.
            setClickListener {
                onCloseClicked()
            }
        }
    }
}
