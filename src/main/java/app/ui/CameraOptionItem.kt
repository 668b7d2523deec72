/*
 * Builds one tappable 42dp-high row for a camera option, showing either a text label or a 24dp
 * icon depending on whether the option is a TextCameraOption. The constructor creates the content
 * view, wraps it in a lazily created FrameLayout that receives clicks, and finally calls
 * setSelected(false) so the unselected colour is applied from the start. setSelected later
 * switches the text colour or icon tint between two theme attributes, and getItemView hands the
 * frame to the caller.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CameraOptionItem(
    val context: Context,
    val cameraOption: CameraOption,
    val onClick: () -> Unit,
): BaseItemHolder() {
    /**
     * Although lazy, the frame is forced in init when the click listener is attached, so it always
     * exists once construction finishes.
     */
    val itemViewLazy = LazyFactory2.create { FrameLayout(context) }

    val contentView: View

    init {
        // The branch chosen here fixes the view type for the item's lifetime, and setSelected
        // relies on checking the same condition again.
        contentView = if (cameraOption is TextCameraOption) {
            TuxTextView(context).apply {
                minimumWidth = DimensionUtils2.roundToInt(DpConverter2.toPx(58F))
                ViewUtils5.setTextViewLayoutParams(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DimensionUtils2.roundToInt(DpConverter2.toPx(42F)), Gravity.CENTER
                    )
                )
                PaddingUtils.setPadding(
                    this,
                    start = DimensionUtils2.roundToInt(DpConverter2.toPx(8F)),
                    end = DimensionUtils2.roundToInt(DpConverter2.toPx(8F))
                )
                ViewUtils5.setTextViewAlpha(this, 0.9F)
                gravity = Gravity.CENTER
                // A null textRes leaves the label empty but still keeps the 58dp minimum width and
                // 8dp side padding.
                val label = cameraOption.textRes
                if (label != null) {
                    setText(label)
                }
                setTuxFont(42)
            }
        } else {
            TuxIconView(context, null, R.attr.xb).apply {
                minimumWidth = DimensionUtils2.roundToInt(DpConverter2.toPx(58F))
                ViewUtils5.setIconViewLayoutParams(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        DimensionUtils2.roundToInt(DpConverter2.toPx(42F)), Gravity.CENTER
                    )
                )
                ViewUtils5.setIconViewAlpha(this, 0.9F)
                // With no icon, the icon view is added with no drawable and only its tint changes
                // on selection.
                val icon = cameraOption.getIcon()
                if (icon != null) {
                    val iconBuilder = IconDrawableBuilder().apply {
                        width = DimensionUtils2.roundToInt(DpConverter2.toPx(24F))
                        height = DimensionUtils2.roundToInt(DpConverter2.toPx(24F))
                        iconRes = icon.iconRes
                    }
                    // Build the icon drawable from the builder's settings
                    val iconContext = this.context
                    // The drawable is configured by hand from the builder's fields rather than
                    // through the builder itself.
                    val iconDrawable = IconDrawable(iconContext, iconBuilder.iconRes)
                    iconDrawable.rotation = icon.rotation
                    iconDrawable.invalidateSelf()
                    val iconWidth = iconBuilder.width
                    // Both sizes were set to 24dp just above, so these checks only skip a size if
                    // the rounded conversion comes out negative.
                    if (iconWidth >= 0) {
                        iconDrawable.setIconWidth(iconWidth)
                    }
                    val iconHeight = iconBuilder.height
                    if (iconHeight >= 0) {
                        iconDrawable.setIconHeight(iconHeight)
                    }
                    // This block sets no tint or tint attribute on the builder, so these lines
                    // only take effect if the builder starts with non-null values.
                    iconBuilder.tintColor?.let { iconDrawable.setTintColor(it) }
                    iconBuilder.tintColorAttr?.let { iconDrawable.setTintColorAttr(it, iconContext) }
                    iconDrawable.applyAutoMirrored(iconBuilder.autoMirrored)
                    iconDrawable.iconStyle = iconBuilder.iconStyle
                    setImageDrawable(iconDrawable)
                }
            }
        }
        // The listener goes on the frame rather than on contentView, so the whole row is tappable,
        // not just the text or icon.
        ViewUtils5.setOnClickListener(View.OnClickListener { onClick.invoke() }, itemViewLazy.value)

        (itemViewLazy.value as FrameLayout).apply {
            // The frame fills the parent's width at the same 42dp height as the content, which is
            // centred inside it.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils2.roundToInt(DpConverter2.toPx(42F))
            ).apply {
                gravity = Gravity.CENTER
            }
            ViewUtils5.setFrameLayoutParams(this, layoutParams)
            addView(contentView)
        }
        // This must run after contentView is assigned, because setSelected casts and recolours it.
        setSelected(false)
    }

    override fun setSelected(isSelected: Boolean) {
        applySelectedState(isSelected)
        // The safe casts cannot fail for a view built by init, since both use the same
        // TextCameraOption test.
        if (cameraOption is TextCameraOption) {
            (contentView as? TuxTextView)?.setTextColorRes(
                if (isSelected) R.attr.yj else R.attr.ys
            )
        } else {
            (contentView as? TuxIconView)?.setTintColorRes(
                if (isSelected) R.attr.yj else R.attr.ys
            )
        }
    }

    override fun getItemView(): View {
        return itemViewLazy.value
    }
}
