/*
 * Builds a horizontal stack of overlapping circular avatars from an AvatarStackBuilder and binds
 * avatar data to them. bindConfig stores the config and calls rebuild. rebuild clears the row and
 * the binder list, then adds an optional leading "+N" circle or large slot view. Next it adds one
 * framed avatar per shown entry, each with an optional count badge and corner content, and finally
 * binds each shown avatar's data. The row runs against the text direction, while every count label
 * runs with it. rebuild reads only config, so changes to the builder show after the next
 * bindConfig or rebuild call.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.ExtraSlotView
import vfg.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class AvatarStackView4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LayerFrameLayout(context, attrs, 0) {

    /**
     * Read once at construction; it picks both the row direction and the direction of every count
     * label.
     */
    val isRtl = RtlUtils4.isRtl(context)
    val container = LinearLayout(context)
        .apply {
            ViewUtils5.setLinearLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The row is laid out against the text direction
            layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
        }

    /**
     * Holds one entry per shown avatar, filled by rebuild; each closure binds one data item into
     * its own AvatarView5.
     */
    val itemBinders = mutableListOf<(Any) -> Unit>()

    /**
     * Starts as a default builder so rebuild can run before bindConfig; bindConfig replaces it
     * wholesale.
     */
    var config: AvatarStackBuilder = AvatarStackBuilder()

    init {
        addView(container)
    }

    fun bindConfig(stackConfig: AvatarStackBuilder) {
        config = stackConfig
        rebuild()
    }

    /**
     * Recreates every child view instead of updating in place, so calling it twice with the same
     * config gives the same tree.
     */
    fun rebuild() {
        ViewUtils5.removeAllChildren(container)


        // Must be emptied together with the views; otherwise binders would point at detached views
        // and the index match with avatars below would shift.
        itemBinders.clear()

        val onClick = config.onClick
        // With a null handler this block is skipped, and no listener is set or removed here.
        if (onClick != null) {
            val listener = View.OnClickListener { onClick() }
            // The listener is wrapped by ClickListenerWrapper only when ClickWrapConfig.enabled,
            // and always by TrackingClickListener, so the config's handler runs innermost.
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (OfflineMode.service.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
        }

        val outlineWidth = config.outlineWidthPx
        val avatarSizeDp = config.avatarSizeDp

        // A plain empty View is built when the config gives no content builder.
        val hollowContentBuilder = config.hollowContentBuilder ?: {
            View(context)
        }
        val hollowContentSizePx = config.hollowContentSizePx
        val hollowOffsetPx = config.hollowOffsetPx

        val avatars = config.avatars
        val extraViewType = config.extraViewType

        // Example: showLimit 3 with 5 avatars shows 3; with 2 avatars it shows 2.
        val showCount = minOf(config.showLimit, avatars.size)

        // Any leading view is added before the avatars, so it becomes child 0, and the first
        // avatar overlaps it through the negative margin below.
        if (!(extraViewType is DefaultExtraViewType)) {
            if (!(extraViewType is NoneExtraViewType)) {
                if (extraViewType is EmptyExtraViewType) {
                    // This extra view type adds no view to the stack
                }
                else if (extraViewType is CustomExtraViewType) {
                }
                else if (extraViewType is LargeExtraViewType) {
                    // Added whenever the type is Large, even when no avatars are hidden; it sits
                    // at child 0, which the badge check below relies on.
                    val largeAvatarView = ExtraSlotView(context)
                    val size = DimensionUtils2.roundPx(
                        DpConverter2.dpToPx(config.avatarSizeDp)
                    )
                    val lp = FrameLayout.LayoutParams(
                        size,
                        size
                    ).apply { gravity = Gravity.CENTER }


                    ViewMutationHook.onMutate(largeAvatarView)
                    largeAvatarView.setLayoutParams(lp)
                    container.addView(largeAvatarView)
                }
            }

        }
        else {
            // Example: 5 avatars with showLimit 3 give 2 and a "+2" circle; with showLimit 5 or
            // more the count is 0 or negative and nothing is added.
            val extraCount = avatars.size - config.showLimit
            if (extraCount > 0) {
                val extraSize = DimensionUtils2.roundPx(DpConverter2.dpToPx(avatarSizeDp))

                if (config.extraViewType is DefaultExtraViewType) {
                    val extraView = FrameLayout(context)
                    ViewUtils5.setFrameLayoutParams(extraView, FrameLayout.LayoutParams(extraSize, extraSize))
                    extraView.background = GradientDrawableBuilder().apply {
                        colorResId = R.attr.adc
                        strokeWidth = extraSize / 2f
                    }.build(extraView.context)

                    val tv = TuxTextView(context).apply {
                        val txtLp = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply { gravity = Gravity.CENTER }
                        ViewUtils5.setTextViewLayoutParams(this, txtLp)
                        setTuxFont(config.extraViewType.viewType)
                        text = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(extraCount))
                        gravity = Gravity.CENTER
                        // Falls back to a transparent colour when the theme attribute does not
                        // resolve, which leaves the text invisible.
                        setTextColor(
                            ThemeAttrResolver2.findColor(R.attr.e5, this.context)
                                ?: Color.TRANSPARENT
                        )

                        // Restores the locale direction for the text, which would otherwise
                        // inherit the row's reversed direction.
                        layoutDirection =
                            if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    }

                    extraView.addView(tv)
                    container.addView(extraView)
                }
            }
        }


        for (i in 0 until showCount) {

            // Built inside the loop because a view can have only one parent, so each avatar needs
            // its own content view.
            val hollowContentView = hollowContentBuilder()

            val avatarContainer = FrameLayout(context)
            val containerLp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (container.childCount > 0) {
                    // Example: overlapSizePx 6 and outlineWidth 2 give a margin of -9 px, so this
                    // avatar overlaps the previous child by the overlap plus the outline and one
                    // extra pixel.
                    marginStart = -(config.overlapSizePx.toFloat() + outlineWidth + 1).toInt()
                } //第二个开始搞重叠
            }
            ViewUtils5.setFrameLayoutParams(avatarContainer, containerLp)

            // Sized to the avatar plus one outline on each side. For example, 32 dp at density 2
            // gives 64 + 2×2 = 68 px, so the ring drawn around the centred avatar fills this frame
            // exactly.
            val hollowBg = HollowFrameLayout(context).apply {
                val lp = FrameLayout.LayoutParams(
                    DimensionUtils2.roundPx(
                        DpConverter2.dpToPx(avatarSizeDp)
                    ) + outlineWidth * 2,
                    DimensionUtils2.roundPx(
                        DpConverter2.dpToPx(avatarSizeDp)
                    ) + outlineWidth * 2
                )
                ViewMutationHook.onMutate(this)
                layoutParams = lp
                this.outlineWidth = outlineWidth.toFloat()
            }

            val avatarView = AvatarView5(context).apply {
                val lp =
                    FrameLayout.LayoutParams(
                        DimensionUtils2.roundPx(
                            DpConverter2.dpToPx(avatarSizeDp)
                        ),
                        DimensionUtils2.roundPx(
                            DpConverter2.dpToPx(avatarSizeDp)
                        )
                    ).apply { gravity = Gravity.CENTER }
                ViewUtils5.setAvatarLayoutParams(this, lp)

                setSize(avatarSizeDp)
            }
            hollowBg.addView(avatarView)

            avatarContainer.addView(hollowBg)
            // ✅ Badge（如果下一个位置有剩余）
            val remaining = avatars.size - config.showLimit
            // childCount is read before this avatar's container is added. For Large, the slot sits
            // at child 0, so the first clause holds only for the first avatar. For Custom, nothing
            // leads the row, so the second clause also holds only then. The badge therefore covers
            // only the first avatar, and only when avatars were hidden.
            val showBadge =
                (container.childCount == 1 && config.extraViewType is LargeExtraViewType && remaining > 0) ||
                        (container.childCount == 0 && config.extraViewType is CustomExtraViewType && remaining > 0)

            if (showBadge) {
                val size = DimensionUtils2.roundPx(
                    DpConverter2.dpToPx(avatarSizeDp)
                )

                val badgeView = FrameLayout(context)
                val badgeLp = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
                ViewUtils5.setFrameLayoutParams(badgeView, badgeLp)

                badgeView.background = GradientDrawableBuilder().apply {
                    defaultColor = 0x66000000
                    strokeWidth = size / 2f
                }.build(badgeView.context)

                val tv = TuxTextView(context).apply {
                    val txtLp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER }
                    ViewUtils5.setTextViewLayoutParams(this, txtLp)
                    setTuxFont(config.extraViewType.viewType)
                    // Example: 5 avatars with showLimit 3 read "+2".
                    text = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(remaining))
                    gravity = Gravity.CENTER
                    setTextColor(
                        ThemeAttrResolver2.findColor(R.attr.e5, this.context)
                            ?: Color.TRANSPARENT
                    )
                    layoutDirection =
                        if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                }

                badgeView.addView(tv)
                avatarContainer.addView(badgeView)
            }


            // Added after the badge, so it draws above it. It sits at the absolute bottom-right,
            // not the locale end, and is then shifted in pixels by hollowOffsetPx, first as x and
            // second as y.
            if (config.showHollowContent) {
                val hollowView = HollowFrameLayout(context).apply {
                    val lp = FrameLayout.LayoutParams(
                        hollowContentSizePx + outlineWidth * 2,
                        hollowContentSizePx + outlineWidth * 2
                    ).apply { gravity = Gravity.BOTTOM or Gravity.RIGHT }
                    ViewMutationHook.onMutate(this)
                    layoutParams = lp
                    this.outlineWidth = outlineWidth.toFloat()
                }

                val contentLp =
                    FrameLayout.LayoutParams(hollowContentSizePx, hollowContentSizePx)
                        .apply { gravity = Gravity.CENTER }
                hollowView.addView(hollowContentView, contentLp)

                ViewMutationHook.onMutate(hollowView)
                hollowView.translationX = hollowOffsetPx.first.toFloat()
                ViewMutationHook.onMutate(hollowView)
                hollowView.translationY = hollowOffsetPx.second.toFloat()

                avatarContainer.addView(hollowView)
            }



            container.addView(avatarContainer)
            // Binders are kept in reverse order of the avatar views
            val binder: (Any) -> Unit = { avatar -> avatarView.bind(avatar) }
            // Example: avatars A, B, C with views v0, v1, v2 leave the binders ordered for v2, v1,
            // v0, so the loop below puts A in v2 and C in v0.
            ListProtector.add(itemBinders, 0, binder)
        }


        // Runs only over showCount binders, so idx stays inside avatars, and entries past
        // showLimit are never bound.
        itemBinders.forEachIndexed { idx, binder ->
            binder(ListProtector.get(avatars, idx))
        }
    }
}
