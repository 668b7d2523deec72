/*
 * Shows one emoji chip: a horizontal row of an emoji label and a count label, over a rounded fill
 * and a rounded outline in the theme colour. bind stores the abilities and the item, then redraws
 * only when needsAnimation is set or when the emoji, count, reaction state or item id differs from
 * the cached values. A reaction chip gets the fill, which is faded in once by an animator set when
 * the item asks for animation. A non-reaction chip gets a transparent fill and a visible outline.
 */
package app.ui

import Y.ACListenerS146S0100000_28
import Y.AUListenerS261S0100000_28
import Y.AUListenerS82S0101000_28
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R

class BulletinEmojiView(context: Context) : LinearLayout(context) {
    val emojiView: TuxTextView
    val countView: TuxTextView
    val themeColor: Int
    val backgroundDrawable: GradientDrawable
    val strokeDrawable: GradientDrawable
    /**
     * Set by bind and null until the first bind.
     */
    var item: BulletinEmojiItem? = null
    var commonAbility: BulletinCommonAbility? = null
    var interactionAbility: BulletinInteractionAbility? = null
    var emojiAbility: BulletinEmojiAbility? = null
    var animationAbility: BulletinEmojiAnimationAbility? = null

    /**
     * These four fields cache what the last redraw drew. The -1 and null start values make the
     * first bind compare unequal unless the item carries those same values.
     */
    var emojiText: String? = null
    var lastReaction: Boolean? = null
    var lastKey: String? = null
    var lastCount = -1L

    init {
        // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL. Clipping is turned off
        // so children and drawables may draw past their bounds.
        this.orientation = 0
        this.gravity = 16
        this.clipChildren = false
        this.clipToPadding = false
        // -2 is WRAP_CONTENT for the width. The height is fixed, and the right and bottom margins
        // space neighbouring chips.
        val marginParams = ViewGroup.MarginLayoutParams(
            -2, DimensionUtils2.toPx(DpConverter2.toDp(28))
        )
        marginParams.rightMargin = DimensionUtils2.toPx(DpConverter2.toDp(6))
        marginParams.bottomMargin = DimensionUtils2.toPx(DpConverter2.toDp(6))
        ViewAttachTracker.track(this)
        layoutParams = marginParams
        this.emojiView = TuxTextView(context, null, 6, 0).apply {
            id = R.id.gl8
            setTuxFont(72)
            val layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                marginStart = DimensionUtils2.toPx(DpConverter2.toDp(8))
            }
            ViewUtils5.attachLayoutParams(this, layoutParams)
        }
        this.countView = TuxTextView(context, null, 6, 0).apply {
            id = R.id.gl9
            setTuxFont(72)
            maxLines = 1
            setSingleLine(true)
            setTextColorRes(R.attr.a0r)
            val layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                marginStart = DimensionUtils2.toPx(DpConverter2.toDp(4))
                marginEnd = DimensionUtils2.toPx(DpConverter2.toDp(8))
            }
            ViewUtils5.attachLayoutParams(this, layoutParams)
        }
        this.addView(this.emojiView)
        this.addView(this.countView)
        // Falls back to 0 when the attribute does not resolve. The outline colour and the reaction
        // animation both derive from this value.
        this.themeColor = ThemeAttrResolver2.resolveInt(R.attr.zc, context) ?: 0
        this.backgroundDrawable = GradientDrawableBuilder().apply {
            defaultColorRes = R.attr.zc
            radius = DpConverter2.toDp(14)
        }.build(context) as GradientDrawable
        // The fill starts invisible; bind decides its alpha.
        this.backgroundDrawable.alpha = 0
        this.background = backgroundDrawable
        this.strokeDrawable = GradientDrawableBuilder().apply {
            radius = DpConverter2.toDp(14)
            strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1))
            strokeColor = themeColor
        }.build(context) as GradientDrawable
        // The outline is set as foreground, so it is drawn over both labels and the fill.
        this.foreground = strokeDrawable

        val clickListener: View.OnClickListener = ACListenerS146S0100000_28(this, 0)
        // The click listener is wrapped in ClickListenerWrapper only when
        // ClickWrapperSwitch.enabled is set. The result is then always wrapped in
        // TrackingClickListener.
        val wrappedListener: View.OnClickListener =
            if (ClickWrapperSwitch.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (AppEnvironment.current.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)

        this.setOnLongClickListener(EmojiLongClickListener(this, context, 0))
    }

    fun bind(
        newItem: BulletinEmojiItem,
        newCommonAbility: BulletinCommonAbility,
        newInteractionAbility: BulletinInteractionAbility,
        newEmojiAbility: BulletinEmojiAbility,
        newAnimationAbility: BulletinEmojiAnimationAbility
    ) {
        this.commonAbility = newCommonAbility
        this.interactionAbility = newInteractionAbility
        this.emojiAbility = newEmojiAbility
        this.animationAbility = newAnimationAbility
        this.item = newItem

        // Skips all view work when none of the cached values changed. A set needsAnimation forces
        // a redraw even for an identical item.
        if (newItem.needsAnimation || this.emojiText != newItem.emoji || this.lastCount != newItem.count || this.lastReaction != newItem.isReaction || this.lastKey != newItem.itemId) {
            this.emojiText = newItem.emoji
            this.lastCount = newItem.count

            val isCurrentReaction = newItem.isReaction
            this.lastReaction = isCurrentReaction

            val currentKey = newItem.itemId
            this.lastKey = currentKey

            this.emojiView.text = newItem.emoji
            val countText = newItem.pendingId
            // A non-empty pendingId, such as the one set by the double-tap task, is shown in place
            // of the count. Otherwise the count is formatted here.
            this.countView.text = if (countText.length == 0) CountFormatter2.instance.format(newItem.count) else countText

            if (newItem.isReaction) {
                if (newItem.needsAnimation) {
                    // The flag is cleared before the fade starts, so a later bind of the same item
                    // does not replay it.
                    newItem.needsAnimation = false
                    this.backgroundDrawable.alpha = 0
                    val currentEmoji = newItem.emoji
                    // The theme colour's own alpha is handed to the outline's update listener.
                    val alphaTargetColor = Color.alpha(this.themeColor)

                    val backgroundAlphaAnim = ValueAnimator.ofInt(0, 255).apply {
                        duration = 150L
                        interpolator = InterpolatorFactory3.createInterpolator()
                    }

                    backgroundAlphaAnim.addUpdateListener(AUListenerS261S0100000_28(this, 0))

                    val strokeAlphaAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 150L
                    }

                    strokeAlphaAnim.addUpdateListener(AUListenerS82S0101000_28(this, alphaTargetColor, 0))

                    val animatorSet = AnimatorSet().apply {
                        playTogether(backgroundAlphaAnim, strokeAlphaAnim)
                        // AnimatorSet.setDuration overrides each child's duration, so both
                        // animations run for 200 ms rather than 150 ms.
                        duration = 200L
                        addListener(EmojiAnimationListener(this@BulletinEmojiView, currentEmoji))
                    }
                    animatorSet.start()
                } else {
                    // A reaction chip that needs no animation gets a fully opaque fill at once.
                    this.backgroundDrawable.alpha = 255
                }
                val strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1))
                // For reaction chips the outline is redrawn from withAlpha with an alpha argument
                // of 0.
                val alphaColor = ColorUtils3.withAlpha(this.themeColor, 0)
                this.strokeDrawable.setStroke(strokeWidth, alphaColor)
            } else {
                // Non-reaction chip: the fill is hidden and the outline takes the theme colour
                // with that colour's own alpha.
                this.backgroundDrawable.alpha = 0
                val currentColorAlpha = Color.alpha(this.themeColor)
                val strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1))
                val strokeColor = ColorUtils3.withAlpha(this.themeColor, currentColorAlpha)
                this.strokeDrawable.setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
