/*
 * Maps an integer kind onto one per-frame update, so a single AnimatorUpdateListener type can
 * drive many unrelated views and helpers. On each frame the animator's current animatedValue is
 * cast to the type that kind expects (Int, Float, IntArray or PointF). That value is then written
 * into the target as a scale, rotation, alpha, translation, layout size, margin, scroll offset,
 * layout weight, or a custom field followed by invalidate. The target is held as Any? and cast
 * again on every frame, so the caller must pair each kind with a matching target and value type; a
 * mismatch fails at the first update, not at construction. Several kinds share identical bodies
 * and differ only in the number the caller chose.
 */
package Y

import X.AnchorCardView
import X.BaseMusicViewHolder
import X.BdTuringWebView
import X.BulletinEmojiView
import X.CoinFloatingView
import X.ComponentHolder
import X.CountdownButton
import X.DimensionUtils2
import X.DpConverter2
import X.FlyHeartAnimator
import X.FloatingSearchBar
import X.ImageAnimHolder
import X.LayoutParamsUpdater
import X.MusicItemViewHolder
import X.PressScaleView
import X.PulseDotView
import X.RecordButtonLayout
import X.RecordDotView
import X.RecordRingView
import X.RtlUtils6
import X.StringBuilderUtils
import X.TapBubbleAnimator
import X.TapFloatLike
import X.TranslationFeedbackLayout
import X.ViewAttachTracker
import X.ViewUtils5
import X.WebViewCustom

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ss.android.ugc.tools.chat.message.cell.genereatingcell.AIGeneratingAssem

// Shared animator update listener; [kind] selects which update is applied to [target].
class AnimUpdateListener(var target: Any?, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Called for each animation frame and keeps no state between calls, so every frame reads the
     * current animatedValue and target fresh.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only kinds 0 to 47 have branches; any other kind makes this call do nothing.
        when (kind) {
           // Kind 0 expects Int values in the drawable alpha range 0..255. When backgroundDrawable
           // is null the alpha write is skipped, but the view is still invalidated.
           0 -> {
               (target as BulletinEmojiView).backgroundDrawable?.alpha = animation.animatedValue as Int
               (target as BulletinEmojiView).invalidate()
           }
           1 -> {
               val webView = target as WebViewCustom
               val params = webView.layoutParams
               // The value must be an IntArray with at least two entries: index 0 becomes the
               // width and index 1 the height, so [720, 480] yields a 720 by 480 box.
               val preferedRange = animation.animatedValue as IntArray
               params.width = preferedRange[0]
               params.height = preferedRange[1]
               ViewAttachTracker.refreshView(webView)
               // Assigning the mutated params object back to the view is what makes the view
               // notice the change and request a new layout; editing the fields alone would not
               // re-measure it.
               webView.layoutParams = params
           }
           2 -> {
               // A null or non-Float value falls back to 0, which leaves the view untranslated.
               val preferedX = animation.animatedValue as? Float ?: 0f
               val targetView = target as View
               // The value is a fraction of the view's own width, negated: 0.5 on a 400 px wide
               // view sets translationX to -200, sliding it left by half its width.
               ViewUtils5.setTranslationX(targetView, -preferedX * targetView.width)
               (target as View).invalidate()
           }
           // Kinds 3, 4 and 10 share this body: a uniform scale of the image, skipped while
           // imageView is null.
           3 -> {
               val v = target as FlyHeartAnimator
               val floatValue = animation.animatedValue as Float
               if (v.imageView != null) {
                   ViewUtils5.setScaleX(v.imageView!!, floatValue)
                   ViewUtils5.setScaleY(v.imageView!!, floatValue)
               }
           }
           4 -> {
               val v = target as FlyHeartAnimator
               val floatValue = animation.animatedValue as Float
               if (v.imageView != null) {
                   ViewUtils5.setScaleX(v.imageView!!, floatValue)
                   ViewUtils5.setScaleY(v.imageView!!, floatValue)
               }
           }
           // Kinds 5 and 6 rotate the image around its vertical axis by the animated Float,
           // skipped while imageView is null.
           5 -> {
               val imageView = (target as FlyHeartAnimator).imageView
               if (imageView != null) {
                   ViewUtils5.setRotationY(imageView, animation.animatedValue as Float)
               }
           }
           6 -> {
               val imageView = (target as FlyHeartAnimator).imageView
               if (imageView != null) {
                   ViewUtils5.setRotationY(imageView, animation.animatedValue as Float)
               }
           }
           7 -> {
               // The PointF is the point where the image's centre should sit, in the same
               // coordinates as the image's left and top.
               val pointF = animation.animatedValue as PointF
               val imageView = (target as FlyHeartAnimator).imageView
               if (imageView != null) {
                   // Subtracting half the size and the laid-out edge turns the centre point into a
                   // translation: x 300, width 100 and left 200 give 300 - 50 - 200 = 50, so the
                   // centre lands at 200 + 50 + 50 = 300.
                   ViewUtils5.setImageTranslationX(imageView, pointF.x - imageView.width / 2f - imageView.left)
                   ViewUtils5.setImageTranslationY(imageView, pointF.y - imageView.height / 2f - imageView.top)
               }
           }
           8 -> {
               // Kinds 8, 9 and 12 take an Int alpha in 0..255 and divide it into the 0..1 view
               // alpha, so 128 gives about 0.502.
               val alpha = animation.animatedValue as Int
               val imageView = (target as FlyHeartAnimator).imageView
               if (imageView != null) {
                   ViewUtils5.setAlpha(imageView, alpha.toFloat() / 255)
               }
           }
           9 -> {
               val alpha = animation.animatedValue as Int
               val imageView = (target as FlyHeartAnimator).imageView
               if (imageView != null) {
                   ViewUtils5.setAlpha(imageView, alpha.toFloat() / 255)
               }
           }
           10 -> {
               val v = target as FlyHeartAnimator
               val floatValue = animation.animatedValue as Float
               if (v.imageView != null) {
                   ViewUtils5.setScaleX(v.imageView!!, floatValue)
                   ViewUtils5.setScaleY(v.imageView!!, floatValue)
               }
           }
           11 -> {
               // The !! makes a null target fail here before the cast, as it does in every kind
               // written with target!!.
               val v = (target!! as TapBubbleAnimator)
               val floatValue = animation.animatedValue as Float
               if (v.imageView != null) {
                   ViewUtils5.setScaleX(v.imageView!!, floatValue)
                   ViewUtils5.setScaleY(v.imageView!!, floatValue)
               }
           }
           12 -> {
               val alpha = animation.animatedValue as Int
               if ((target!! as TapBubbleAnimator).imageView != null) {
                   ViewUtils5.setAlpha((target!! as TapBubbleAnimator).imageView!!, alpha.toFloat() / 255)
               }
           }
           // Kinds 13 and 14 are identical; the Int is stored on the target unchanged.
           13 -> {
               (target!! as TapFloatLike).alphaValue = animation.animatedValue as Int
           }
           14 -> {
               (target!! as TapFloatLike).alphaValue = animation.animatedValue as Int
           }
           15 -> {
               (target!! as TapFloatLike).setLottieProgress(animation.animatedValue as Float)
           }
           // Kinds 16 to 19, 41 and 42 copy the Float into the view's own animatedValue field.
           // They then invalidate so the next draw picks up the new value.
           16 -> {
               (target!! as RecordDotView).animatedValue = animation.animatedValue as Float
               (target!! as RecordDotView).invalidate()
           }
           17 -> {
               (target!! as RecordDotView).animatedValue = animation.animatedValue as Float
               (target!! as RecordDotView).invalidate()
           }
           18 -> {
               (target!! as PulseDotView).animatedValue = animation.animatedValue as Float
               (target!! as PulseDotView).invalidate()
           }
           19 -> {
               (target!! as PulseDotView).animatedValue = animation.animatedValue as Float
               (target!! as PulseDotView).invalidate()
           }
           20 -> {
               // Kinds 20, 21, 43 and 44 scale a child view uniformly. Unlike the image kinds
               // above, they have no null check on that child.
               val scale = animation.animatedValue as Float
               ViewUtils5.setScaleX((target!! as PressScaleView).iconView, scale)
               ViewUtils5.setScaleY((target!! as PressScaleView).iconView, scale)
           }
           21 -> {
               val scale = animation.animatedValue as Float
               ViewUtils5.setScaleX((target!! as PressScaleView).iconView, scale)
               ViewUtils5.setScaleY((target!! as PressScaleView).iconView, scale)
           }
           // Kind 22 uses the same two-entry IntArray width and height contract as kind 1, applied
           // to a different target class.
           22 -> {
               val webView = (target as BdTuringWebView)
               val params = webView.layoutParams
               val preferedRange = animation.animatedValue as IntArray
               params.width = preferedRange[0]
               params.height = preferedRange[1]
               ViewAttachTracker.refreshView(webView)
               webView.layoutParams = params
           }
           // Kind 23 rotates the coin icon and resizes it with the angle, showing
           // smallCoinDrawable.
           23 -> {
               val target1 = (target as CoinFloatingView).coinIconView
               val target2 = (target as CoinFloatingView)
               val rotationValue = animation.animatedValue as Float
               ViewUtils5.setRotation(target1, rotationValue)
               // The size factor is 1 - r/90 * 0.1, so it is 1.0 at 0 degrees and 1.1 at -90. With
               // a base of 96 px, r = -45 gives 1.05 * 96 = 100.8, truncated to 100.
               val newH =
                   (-rotationValue / 90f * 0.1 + 1) * DimensionUtils2.px(DpConverter2.dp(32))
               val tempDrawable = target2.smallCoinDrawable
               if (tempDrawable != null) {
                   // The drawable's bounds are set to the same square before it is reassigned, so
                   // it draws at the new size and not at its previous bounds.
                   tempDrawable.setBounds(0, 0, newH.toInt(), newH.toInt())
                   target1.setImageDrawable(tempDrawable)
               }
               // The layout size uses the same newH, so the view box and the drawable stay
               // matched.
               LayoutParamsUpdater.update(target1) { params ->
                   params.width = newH.toInt()
                   params.height = newH.toInt()
               }
           }
           24 -> {

               val target1 = (target as CoinFloatingView).coinIconView
               val target2 = (target as CoinFloatingView)
               val rotationValue = animation.animatedValue as Float
               ViewUtils5.setRotation(target1, rotationValue)
               // The factor is 1.1 - (90 - r)/90 * 0.1, giving 1.0 at 0 degrees and 1.1 at 90,
               // paired with coinIconDrawable.
               val newH =
                   (1.1 - (90f - rotationValue) / 90f * 0.1) * DimensionUtils2.px(DpConverter2.dp(32))
               val tempDrawable = target2.coinIconDrawable
               if (tempDrawable != null) {
                   tempDrawable.setBounds(0, 0, newH.toInt(), newH.toInt())
                   target1.setImageDrawable(tempDrawable)
               }
               LayoutParamsUpdater.update(target1) { params ->
                   params.width = newH.toInt()
                   params.height = newH.toInt()
               }
               StringBuilderUtils.release(
                   StringBuilderUtils.obtain().append("rotateShowAnimator animator.animatedValue as Float = ")
                       .append(animation.animatedValue as Float)
               )
           }
           // Kinds 25 and 30 apply the Float text scale only when tipTextView is non-null.
           25 -> {
               (target!! as CoinFloatingView).tipTextView?.let {
                   ViewUtils5.setTextScale(it, animation.animatedValue as Float)
               }
           }
           26 -> {
               // Kinds 26 and 27 animate only the hint container's width. A null layoutParams
               // skips the width write but still passes null to applyLayoutParams.
               val targetValue = animation.animatedValue as Int
               val target1 = (target as CoinFloatingView)
               val params = target1.coinHintContainer.layoutParams
               params?.width = targetValue
               ViewUtils5.applyLayoutParams(params, target1.coinHintContainer)
           }
           27 -> {
               val targetValue = animation.animatedValue as Int
               val target1 = (target as CoinFloatingView)
               val params = target1.coinHintContainer.layoutParams
               params?.width = targetValue
               ViewUtils5.applyLayoutParams(params, target1.coinHintContainer)
           }
           28 -> {
               val target1 = (target as CoinFloatingView).coinIconView
               val target2 = (target as CoinFloatingView)
               val rotationValue = animation.animatedValue as Float
               ViewUtils5.setRotation(target1, rotationValue)
               // Kind 28 uses 1 + r/90 * 0.1, growing from 1.0 at 0 degrees to 1.1 at 90. Here the
               // layout params change before the drawable bounds, the reverse of the order in
               // kinds 23 and 24.
               val newH =
                   (rotationValue / 90f * 0.1 + 1) * DimensionUtils2.px(DpConverter2.dp(32))
               LayoutParamsUpdater.update(target1) { params ->
                   params.width = newH.toInt()
                   params.height = newH.toInt()
               }
               val tempDrawable = target2.coinIconDrawable
               if (tempDrawable != null) {
                   tempDrawable.setBounds(0, 0, newH.toInt(), newH.toInt())
                   target1.setImageDrawable(tempDrawable)
               }
           }
           29 -> {

               val target1 = (target as CoinFloatingView).coinIconView
               val target2 = (target as CoinFloatingView)
               val rotationValue = animation.animatedValue as Float
               ViewUtils5.setRotation(target1, rotationValue)
               // The factor 1.1 - (r + 90)/90 * 0.1 gives 1.1 at -90 degrees and 1.0 at 0, paired
               // with smallCoinDrawable like kind 23.
               val newH =
                   (1.1 - (rotationValue + 90f) / 90f * 0.1) * DimensionUtils2.px(DpConverter2.dp(32))
               val tempDrawable = target2.smallCoinDrawable
               if (tempDrawable != null) {
                   tempDrawable.setBounds(0, 0, newH.toInt(), newH.toInt())
                   target1.setImageDrawable(tempDrawable)
               }
               LayoutParamsUpdater.update(target1) { params ->
                   params.width = newH.toInt()
                   params.height = newH.toInt()
               }
               StringBuilderUtils.release(
                   StringBuilderUtils.obtain().append("rotateShowAnimator animator.animatedValue as Float = ")
                       .append(animation.animatedValue as Float)
               )
           }
           30 -> {
               (target!! as CoinFloatingView).tipTextView?.let {
                   ViewUtils5.setTextScale(it, animation.animatedValue as Float)
               }
           }
           31 -> {
               // Only Int values are applied; any other type leaves the height as it was.
               val targetValue = animation.animatedValue
               if (targetValue is Int) {
                   val target1 = (target !! as View)
                   // The params are mutated in place rather than reassigned, so requestLayout is
                   // what makes the new height take effect.
                   target1.layoutParams.height = targetValue
                   target1.requestLayout()
               }
           }
            // Kind 32 sets the progress to 0 when the value is not a Float, then redraws.
            32 -> {
                (target as CountdownButton).progress = animation.animatedValue as? Float ?: 0f
                (target as CountdownButton).invalidate()
            }
            33 -> {
                val target1 = (target as BaseMusicViewHolder)
                val targetValue = animation.animatedValue as Int
                // In right-to-left layouts the trailing edge is on the left, so the animated
                // margin goes to leftMargin; otherwise it goes to rightMargin. The content view's
                // params must be MarginLayoutParams or the cast throws.
                if (RtlUtils6.isRtl(target1.context)) {
                    (target1.contentView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = targetValue
                } else {
                    (target1.contentView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = targetValue
                }
                (target1.contentView).requestLayout()
            }
            34 -> {
                val target1 = (target as MusicItemViewHolder)
                val targetValue = animation.animatedValue as Int
                // Kind 34 repeats kind 33's trailing-margin logic for a different holder type.
                if (RtlUtils6.isRtl(target1.context)) {
                    (target1.contentView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = targetValue
                } else {
                    (target1.contentView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = targetValue
                }
                (target1.contentView).requestLayout()
            }
           35 -> {
               val target1 = target as ComponentHolder
               // A Float alpha in 0..1 is scaled to paint alpha 0..255 by truncation, so 0.5 gives
               // 127. The invalidate below runs even when paint is null.
               val alpha = animation.animatedValue as Float
               if(target1.paint != null) {
                   target1.paint!!.alpha = (alpha * 255).toInt()
               }
               (target as ComponentHolder).invalidate()
           }
           36 -> {
               val target1 = target as AIGeneratingAssem
               val targetValue = animation.animatedValue as Int
               // Kind 36 passes the Int value straight to setProgress.
               target1.setProgress(targetValue)
           }
           37 -> {
               val target1 = target as AnchorCardView
               val targetValue = animation.animatedValue as Int
               val params = target1.bodyView.layoutParams
               // Kind 37 changes only the body height; the width in the same params object is left
               // as it was.
               params.height = targetValue
               ViewUtils5.setLayoutParams(target1.bodyView, params)
           }
           38 -> {
               val targetView = target as FloatingSearchBar
               val params = targetView.layoutParams
               // Only the width changes; the height keeps its current layout value. The params are
               // reassigned as in kind 1.
               params.width = animation.animatedValue as Int
               ViewAttachTracker.refreshView(targetView)
               targetView.layoutParams = params
           }
           39 -> {
               val v = target as ImageAnimHolder
               val floatValue = animation.animatedValue as Float
               // Kinds 39 and 40 are identical and use imageView without a null check.
               ViewUtils5.setScaleX(v.imageView, floatValue)
               ViewUtils5.setScaleY(v.imageView, floatValue)
           }
           40 -> {
               val v = target as ImageAnimHolder
               val floatValue = animation.animatedValue as Float
               ViewUtils5.setScaleX(v.imageView, floatValue)
               ViewUtils5.setScaleY(v.imageView, floatValue)
           }
           41 -> {
               (target as RecordRingView).animatedValue = animation.animatedValue as Float
               (target as RecordRingView).invalidate()
           }
           42 -> {
               (target as RecordRingView).animatedValue = animation.animatedValue as Float
               (target as RecordRingView).invalidate()
           }
           43 -> {
               val floatValue = animation.animatedValue as Float
               ViewUtils5.setScaleX((target as RecordButtonLayout).avatarView, floatValue)
               ViewUtils5.setScaleY((target as RecordButtonLayout).avatarView, floatValue)
           }
           44 -> {
               val floatValue = animation.animatedValue as Float
               ViewUtils5.setScaleX((target as RecordButtonLayout).avatarView, floatValue)
               ViewUtils5.setScaleY((target as RecordButtonLayout).avatarView, floatValue)
           }
           45 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    val targetValue = value as? Int? ?: return
                    val targetView = target as TranslationFeedbackLayout
                    val viewTo = targetView.commentList
                    // Scrolling by the target minus the current scrollY moves the list to the
                    // absolute position targetValue: scrollY 120 and value 200 scroll by 80. A
                    // null commentList skips the scroll.
                    viewTo?.scrollBy(0, targetValue - viewTo.scrollY)
                }
            }
          46 -> {
               // Unlike kind 45, which ignores non-Int values, kind 46 casts directly and throws
               // on any other type.
               val targetValue = animation.animatedValue as Int
               val viewTo = (target as TranslationFeedbackLayout).commentList
               viewTo?.scrollBy(0, targetValue - viewTo.scrollY)
           }
          47 -> {
               val w = animation.animatedValue as Float
               val layout = (target!! as LinearLayout)
               // Kind 47 hands the Float to ViewUtils5.setLayoutWeight with the LinearLayout
               // target; a null target fails at the !! first.
               ViewUtils5.setLayoutWeight(layout, w)
           }
       }
    }
}
