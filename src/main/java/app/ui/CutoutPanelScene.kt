/*
 * Builds a bottom panel inside the given container with a close button and three item views. Their
 * icons and backgrounds vary with BottomBarSizes device settings. createView inflates the layout,
 * attaches it to the container and returns it. It wires the close button to the listener's confirm
 * and dismiss, styles each item through bindIcon, and, when isLargeScreen is set, changes the
 * animation ranges of two child images.
 */
package app.ui

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.scene.Scene
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class CutoutPanelScene(
    private val scene: Scene,
    private val container: ViewGroup,
    override val effectConfig: EditEffectPanelConfig,
    private val listener: EffectPanelCallback2
) : BaseEffectPanel(effectConfig, "", ArrayList()) {
    override val panelType: Int
        get() = 0
    override val panelName: String
        get() = ""

    private val context = scene.requireSceneContext()
    private var cropView: View? = null
    private var colorView: View? = null
    private var speakerView: View? = null

    /**
     * Each icon picks one of two raw resources, depending on whether
     * BottomBarSizes.isDeviceTypeEnabled is true. The choice is made once, when the object is
     * constructed.
     */
    private val cropIcon = EditorProNleUtils.createIconDrawable(
        if (BottomBarSizes.isDeviceTypeEnabled()) R.raw.icon_crop else R.raw.icon_crop_fill,
        context
    )

    private val colorIcon = EditorProNleUtils.createFlaggedIconDrawable(
        context,
        if (BottomBarSizes.isDeviceTypeEnabled()) R.raw.icon_color_triple_ellipse else R.raw.icon_color_triple_ellipse_fill,
        true
    )

    private val speakerIcon = EditorProNleUtils.createIconDrawable(
        if (BottomBarSizes.isDeviceTypeEnabled()) R.raw.icon_speaker_2_ltr else R.raw.icon_speaker_2_fill_ltr,
        context
    )

    private val isLargeScreen = RtlUtils4.isRtl(context)

    override fun createView(): View {
        val layoutInflater = LayoutInflater.from(container.context)
        // The view is inflated without attaching, then added explicitly, so contentView is already
        // in the container before the lookups below.
        contentView = layoutInflater.inflate(R.layout.c2d, container, false)

        container.addView(contentView)

        val closeBtnView = contentView.findViewById<View>(R.id.yx3)
        closeBtnView.observeLayoutSize()
        // A click calls onConfirm before onDismiss. The 600 ms value is passed to the binder along
        // with the view.
        TimestampedClickBinder.bindTimestampedClick(
            600L,
            closeBtnView
        ) {
            listener.onConfirm()
            listener.onDismiss()
        }

        cropView = contentView.findViewById(R.id.i3d)
        colorView = contentView.findViewById(R.id.i3e)
        speakerView = contentView.findViewById(R.id.i3f)

        bindIcon(cropView, cropIcon, false)
        // Only the color item is bound as active, which selects the other background attribute in
        // bindIcon.
        bindIcon(colorView, colorIcon, true)
        bindIcon(speakerView, speakerIcon, false)

        contentView.findViewById<View>(R.id.mr7).background =
            GradientDrawableBuilder().apply {
                colorId = R.attr.dj
                cornerRadius = DpConverter2.getPx(25)
            }.build(context)

        // Children 0 and 3 must be AnimatedImageView2 holding an AnimatedDrawable, or the casts
        // throw. Child 0 then runs its drawable from 0.1 to 0.8, and child 3 runs the reverse.
        if (isLargeScreen) {
            val parent = contentView.findViewById<View>(R.id.iz2)
            if (parent is ViewGroup) {
                parent.children.forEachIndexed { index, view ->
                    val img = view as? AnimatedImageView2
                    if (index == 0) {
                        (img?.drawable as AnimatedDrawable).apply {
                            startValue = 0.1f
                            endValue = 0.8f
                            // ImageView ignores setting the same drawable twice, so clearing it
                            // first makes the view take up the changed drawable again.
                            img.setImageDrawable(null)
                            img.setImageDrawable(this)
                        }

                    } else if (index == 3) {
                        (img?.drawable as AnimatedDrawable).apply {
                            startValue = 0.8f
                            endValue = 0.1f
                            img.setImageDrawable(null)
                            img.setImageDrawable(this)
                        }

                    }
                }
            }
        }

        return contentView
    }

    /**
     * Does nothing when itemView is null, or when the device type is anything other than 1 or 3.
     * In those cases the item keeps its inflated look.
     */
    fun bindIcon(
        itemView: View?,
        drawable: TuxIconDrawable,
        isActive: Boolean
    ) {
        itemView ?: return
        // A missing hint size becomes 0, which makes the background 0 by 0 px.
        val hintIconSize = BottomBarSizes.hintIconSize(
            PageConstantsUtils.getDensity(context)
        ) ?: 0
        // This shadows the outer context, so the background color is resolved under the x2 theme.
        // The drawable itself is built with the scene context.
        val context = ContextThemeWrapper(context, R.style.x2)
        val bgAttr = if (isActive) R.attr.zb else R.attr.yq
        if (BottomBarSizes.getDeviceType() == 1 || BottomBarSizes.getDeviceType() == 3) {
            itemView.background = GradientDrawableBuilder().apply {
                color = ResolveColorUtils.resolveColor(bgAttr, context)
                cornerRadius = DpConverter2.getPx(10)
                width = DpConverter2.getPx(hintIconSize).roundToInt()
                height = DpConverter2.getPx(hintIconSize).roundToInt()

            }.build(scene.requireSceneContext())

            val view = itemView.findViewById<BitmapImageView>(R.id.l28)
            view?.apply {
                setImageDrawable(drawable)
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            }


        }
    }


}
