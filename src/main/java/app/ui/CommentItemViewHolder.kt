/*
 * Shows one comment-panel row and restyles it on every bind from a BaseCommentParams: title, theme
 * colour, optional icon, corner rounding, padding and an optional highlight animation.
 * CommentAdapter2 sets aweme, comment, enterFrom, onDismiss and index at creation, and sets
 * boundItem and isDimmed during binds. ItemAttachCallback can swap the icon for attachedView and
 * later calls bindItem again on reset. Child views are reached through deferred values created
 * from the item view.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS576S0100000_14

class CommentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var boundItem: BaseCommentParams? = null
    var aweme: Aweme? = null
    var comment: Comment? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * ItemAttachCallback.addItem sets this when another view replaces the icon, and reset removes
     * that view from the container.
     */
    var attachedView: View? = null
    var enterFrom: String = ""
    val radiusLayoutLazy: DeferredValue2<RadiusLayout> = LazyFactory2.lazy(AwS541S0100000_14(view, 2722))

    val iconLazy: DeferredValue2<TuxIconView> = LazyFactory2.lazy(AwS541S0100000_14(view, 2721))

    val titleLazy: DeferredValue2<TextView> = LazyFactory2.lazy(AwS541S0100000_14(view, 2723))

    val containerLazy: DeferredValue2<ViewGroup> = LazyFactory2.lazy(AwS541S0100000_14(view, 2724))

    /**
     * This starts as true; the adapter's Boolean payload bind stores the inverse of the payload.
     */
    var isDimmed: Boolean = true

    var index: Int = 0

    companion object {}

    init {
        // Click handling for the item view is attached once, when the holder is built.
        ViewClickHelper2.attach(view, ViewHolderDelegate(this))
    }

    fun getIconView(): TuxIconView {
        return iconLazy.value
    }

    fun getRadiusLayout(): RadiusLayout {
        return radiusLayoutLazy.value
    }

    fun bindItem(nx: BaseCommentParams) {
        var str: String?
        this.apply {
            // A null title keeps whatever text the recycled view showed before.
            str = nx.title
            if (str != null) {
                titleLazy.value.text = str
            }
        }

        // One attribute drives both the title and icon colour: a0r normally and a0v for a selected
        // style. An unresolved attribute gives colour 0.
        var attr = R.attr.a0r

        val style = nx.style
        if (style.selected) {
            attr = R.attr.a0v
        }

        val resolve: Int? = ThemeAttrResolver2.resolve(attr, itemView.context)
        val resolve1: Int = resolve ?: 0

        titleLazy.value.setTextColor(resolve1)

        // Without an iconResId, the previous icon stays in place.
        val iconResId = nx.iconResId
        if (iconResId != null) {
            val drawable = IconDrawableBuilder().apply {
                this.resId = iconResId
                this.colorAttr = attr
            }
            getIconView()
                .setTuxIcon(drawable)
        }

        // Bit 0x1 rounds the top corners, bit 0x10 the bottom ones.
        val flags = style.flags
        // Both bits are tested first, so flags 0x11 round all corners with 19 dp top and bottom
        // padding. 0x01 rounds the top with 19/15, 0x10 rounds the bottom with 15/19, and neither
        // gives radius 0 with 15/15. Other bits are ignored, so 0x13 takes the first branch.
        when {
            (flags and 0x11) == 17 -> {
                val px = DimensionUtils2.px(DpConverter2.dp(19))
                getRadiusLayout().setRadius(DpConverter2.dp(10).toFloat())
                getRadiusLayout().setPaddings(
                    top = px,
                    bottom = px
                )
            }

            (flags and 0x1) == 1 -> {
                val px = DimensionUtils2.px(DpConverter2.dp(19))
                val px1 = DimensionUtils2.px(DpConverter2.dp(15))
                getRadiusLayout().LIZ(
                    DpConverter2.dp(10).toFloat(),
                    DpConverter2.dp(10).toFloat(),
                    0.0f,
                    0.0f
                )
                getRadiusLayout().setPaddings(top = px, bottom = px1)
            }

            (flags and 0x10) == 16 -> {
                val px = DimensionUtils2.px(DpConverter2.dp(15))
                val px1 = DimensionUtils2.px(DpConverter2.dp(19))
                getRadiusLayout().LIZ(
                    0.0f,
                    0.0f,
                    DpConverter2.dp(10).toFloat(),
                    DpConverter2.dp(10).toFloat()
                )
                getRadiusLayout().setPaddings(top = px, bottom = px1)
            }

            else -> {
                val px = DimensionUtils2.px(DpConverter2.dp(15))
                val px1 = DimensionUtils2.px(DpConverter2.dp(15))
                getRadiusLayout().setRadius(0.0f)
                getRadiusLayout().setPaddings(top = px, bottom = px1)
            }
        }

        // With the long-press option on, padding is overridden to 16 dp top and bottom after the
        // corner branch, while the rounding it chose stays.
        if (CommentLongPressOptHolder.isEnabled()) {
            val px = DimensionUtils2.px(DpConverter2.dp(16))
            getRadiusLayout().setPaddings(top = px, bottom = px)
        }

        val highlightType = style.highlightType
        if (highlightType != null) {
            // RED_DOT does nothing here; only HIGHLIGHT animates.
            when (highlightType) {
                HighlightType2.RED_DOT -> {

                }

                HighlightType2.HIGHLIGHT -> {
                    val layout = getRadiusLayout()
                    // The zm colour (default 0) and the a0p colour (default -1) go to the update
                    // listener together with an ArgbEvaluator, and the end listener receives the
                    // layout and the a0p colour.
                    val resolveFrom = ThemeAttrResolver2.resolve(R.attr.zm, layout.context)
                    val value = resolveFrom ?: 0

                    val fromTheme = ThemeAttrResolver2.resolve(R.attr.a0p, layout.context)
                    val value1 = fromTheme ?: -1

                    val argbEvaluator = ArgbEvaluator()

                    // Before interpolation, prog holds 0.95 for the first 10/11 of the run (3000
                    // of 3300 ms) and then rises to 1.0 in the last 300 ms.
                    val animator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofKeyframe(
                            "prog",
                            Keyframe.ofFloat(0.0f, 0.95f),
                            Keyframe.ofFloat(10.0f / 11.0f, 0.95f),
                            Keyframe.ofFloat(1.0f, 1.0f)
                        )
                    )

                    animator.setDuration(3300L)
                    animator.setInterpolator(InterpolatorFactory3.getSpringInterpolator())
                    animator.addUpdateListener(HighlightUpdateListener(argbEvaluator, value, value1, layout))
                    animator.addListener(HighlightEndListener(layout, value1))

                    // Start the animation once the layout is attached and laid out.
                    val runOnce = AwS576S0100000_14(animator, 553)
                    // A layout that is attached and has a live ViewTreeObserver waits for its next
                    // global layout; otherwise the start is left to the attach-state listener.
                    // Each HIGHLIGHT bind builds a new animator.
                    if (layout.viewTreeObserver.isAlive && layout.isAttachedToWindow()) {
                        ViewUtils5.addGlobalLayoutListener(
                            layout.viewTreeObserver,
                            GlobalLayoutHandler(layout, AwS575S0100000_13(runOnce, 578))
                        )
                    } else {
                        layout.addOnAttachStateChangeListener(ViewAttachStateListener(layout, runOnce, 7))

                    }
                }
            }
        }
    }
}
