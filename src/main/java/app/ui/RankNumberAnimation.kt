/*
 * Plays an entrance animation for a rank card, driven by the animationInfo text of the from state
 * after brackets are stripped from it. When the manager allows it and the numeric run overflows
 * the right-hand text view, the run is colored and timed fades play on the right card. Otherwise
 * the text is split into prefix, number and suffix and shown in the score container, which
 * animates through resize, fade and slide steps. A missing numeric run or a failed split hides the
 * card.
 */
package app.ui

import Y.AUListenerS267S0100000_34
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import com.bytedance.android.livesdk.rank.api.RankAnimationType
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import kotlin.jvm.internal.AwS428S0200000_34

class RankNumberAnimation(
    cardView: CardView,
    animationManager: RankAnimationManager
) : RankEntranceHolder(cardView, animationManager) {

    /**
     * Slide distance for the split path, read once from the manager's height at construction.
     */
    val translationDistance: Float = animationManager.heightPx
    val highlightColor: Int

    init {
        val context = cardView.context
        // Uses the theme color when the card has a context, else the manager's divider color; the
        // color is applied only to type EIGHT text.
        highlightColor = context?.let {
            ThemeAttrResolver2.resolveColorAttr(R.attr.en5, it)
        } ?: animationManager.dividerColor
    }

    @Throws(IOException::class)
    override fun playAnimation(from: RankEntranceState, to: RankEntranceState) {
        // Writes the stripped text back into animationInfo.content, so both paths below and any
        // later reader of from see it without '[' and ']'. A null content becomes an empty string.
        val animationInfo = from.animationInfo
        if (animationInfo != null) {
            val content = animationInfo.content
            val sb = StringBuilder()
            content?.let {
                for (char in it) {
                    if (char != '[' && char != ']') sb.append(char)
                }
            }
            animationInfo.content = sb.toString()
        }

        if (manager.showAnimation) {
            // The card is shown at zero alpha only so it can be measured and its text laid out. It
            // is hidden again and restored to full alpha after the scan.
            ViewUtils2.setVisibility(rightCard, 0)
            ViewUtils2.setAlpha(rightCard, 0f)
            rightText.text = from.animationInfo?.content ?: ""

            RankEntranceHolder.measureView(rightCard)
            setWidthCapped(rightCard.measuredWidth, rightGroup)

            prepareTextState()
            
            val text = rightText.text
            // For "Top 10% today" the scan gives first 4 and last 7, so the run is "10% ",
            // trailing space included. A space before the first digit moves lastDigitIndex
            // briefly, but the first digit resets it.
            var firstDigitIndex = -1
            var lastDigitIndex = -1
            var foundDigit = false
            
            // Locate the numeric part (digits, '%' and spaces) of the text
            for (i in text.indices) {
                if (!foundDigit && (Character.isDigit(text[i]) || text[i] == '%')) {
                    firstDigitIndex = i
                    lastDigitIndex = i
                    foundDigit = true
                } else if (!Character.isDigit(text[i]) && text[i] != '%' && text[i] != ' ') {
                    if (foundDigit) break
                } else {
                    lastDigitIndex = i
                }
            }
            
            ViewUtils2.setVisibility(rightCard, 8)
            ViewUtils2.setAlpha(rightCard, 1.0f)
            
            val layout = rightText.layout
            // With no layout yet the width counts as 0, which never overflows, so control falls
            // through to the split path.
            val textWidth = if (layout != null) layout.getLineWidth(0) else 0.0f
            val isTextOverflowing = textWidth > rightText.width
            
            // The highlight path runs only when a numeric run exists and the first laid-out line
            // is wider than the view. Otherwise rightCard stays hidden and the split path runs.
            if (firstDigitIndex >= 0 && firstDigitIndex < text.length && lastDigitIndex >= 0 && lastDigitIndex < text.length && isTextOverflowing) {
                val color = if (from.animationInfo?.type == RankAnimationType.EIGHT.type) {
                    highlightColor
                } else {
                    manager.dividerColor
                }
                
                val span = ForegroundColorSpan(color)
                val builder = SpannableStringBuilder(from.animationInfo?.content ?: "")
                // setSpan throws on out-of-range indices. The catch drops that error, so the text
                // is then shown without color.
                try {
                    builder.setSpan(span, firstDigitIndex, lastDigitIndex + 1, 33)
                } catch (e: Throwable) { }
                
                rightText.text = builder
                
                val endAction = AwS428S0200000_34(this, from, 111)
                
                rootCard.setCardBackgroundColor(manager.textColor)
                innerCard.setCardBackgroundColor(manager.accentColor)
                
                ViewUtils2.setVisibility(rightCard, 0)
                ViewUtils2.setTranslationX(rightContainer, 0.0f)
                
                // Timeline, each step 300 ms: at 0 ms a value falls from 1 to 0, and at 100 ms one
                // rises and finishes with endAction. At 2400 ms another falls, and at 2500 ms the
                // last one rises.
                val anim1 = ValueAnimator.ofFloat(1.0f, 0.0f)
                anim1.duration = 300L
                anim1.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
                anim1.addUpdateListener(AUListenerS267S0100000_34(this, 69))
                anim1.addListener(EnterAnimatorListener(this, from, 7))
                anim1.start()
                
                ViewUtils2.setVisibility(rightCard, 0)
                
                val anim2 = ValueAnimator.ofFloat(0.0f, 1.0f)
                anim2.duration = 300L
                anim2.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
                anim2.addUpdateListener(AUListenerS267S0100000_34(this, 81))
                anim2.addListener(AnimatorSwitchListener(endAction, 14))
                anim2.startDelay = 100L
                anim2.start()
                
                val anim3 = ValueAnimator.ofFloat(1.0f, 0.0f)
                anim3.duration = 300L
                anim3.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
                anim3.addUpdateListener(AUListenerS267S0100000_34(this, 85))
                anim3.addListener(AnimatorSwitchListener(this, 18))
                anim3.startDelay = 2400L
                anim3.start()
                
                val anim4 = ValueAnimator.ofFloat(0.0f, 1.0f)
                anim4.duration = 300L
                anim4.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
                anim4.addUpdateListener(AUListenerS267S0100000_34(this, 89))
                anim4.addListener(AnimatorSwitchListener(this, 20))
                anim4.startDelay = 2500L
                anim4.start()
                return
            }
        }

        // Reached when the highlight path did not run. The scan is repeated on the content itself
        // rather than on rightText.
        bindViews()
        var firstDigitIndex = -1
        var lastDigitIndex = -1
        var foundDigit = false

        val text = from.animationInfo?.content ?: ""
        for (i in text.indices) {
            if (!foundDigit && (Character.isDigit(text[i]) || text[i] == '%')) {
                firstDigitIndex = i
                lastDigitIndex = i
                foundDigit = true
            } else if (!Character.isDigit(text[i]) && text[i] != '%' && text[i] != ' ') {
                if (foundDigit) break
            } else {
                lastDigitIndex = i
            }
        }

        // Any run found meets these bounds. With no run both indices stay -1, and the card is
        // hidden at the end.
        if (firstDigitIndex >= 0 && firstDigitIndex < text.length && lastDigitIndex >= 0 && lastDigitIndex < text.length) {
            // split triple
            val prefix = text.substring(0, firstDigitIndex)
            // With the example above this gives prefix "Top ", number "10% " and suffix "today".
            val number = text.substring(firstDigitIndex, lastDigitIndex + 1)
            val suffix = text.substring(lastDigitIndex + 1, text.length)
            
            // If building the triple throws NumberFormatException, the card is hidden and nothing
            // animates.
            val parts = try {
                RankTextTriple(prefix, number, suffix)
            } catch (e: NumberFormatException) {
                setShowing(false)
                return
            }

            ViewUtils2.setVisibilityOf(0, getScoreContainer())
            ViewUtils2.setContainerAlpha(getScoreContainer(), 0.0f)
            
            getTitleText().text = parts.primaryText
            getSubtitleText().text = parts.secondaryText
            getScoreText().text = parts.tertiaryText
            
            RankEntranceHolder.applyRankIcon(this, getIconView(), from, false, false, 12)
            
            // rootCard is pinned to innerCard's current width, and the score container's measured
            // width is the target. widthAnim1 moves between them over 200 ms, and widthAnim2 moves
            // back starting at 2400 ms.
            val oldWidth = innerCard.width
            RankEntranceHolder.setViewWidth(rootCard, oldWidth)
            
            RankEntranceHolder.measureView(getScoreContainer())
            val newWidth = getScoreContainer().measuredWidth
            
            val widthAnim1 = ValueAnimator.ofInt(oldWidth, newWidth)
            widthAnim1.interpolator = LinearInterpolator()
            widthAnim1.duration = 200L
            widthAnim1.addUpdateListener(AUListenerS267S0100000_34(this, 101))
            widthAnim1.start()
            
            val fadeIn1 = ValueAnimator.ofFloat(1.0f, 0.0f)
            fadeIn1.duration = 300L
            fadeIn1.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
            fadeIn1.addUpdateListener(AUListenerS267S0100000_34(this, 107))
            fadeIn1.addListener(EnterAnimatorListener(this, from, 14))
            fadeIn1.start()
            
            val fadeIn2 = ValueAnimator.ofFloat(0.0f, 1.0f)
            fadeIn2.duration = 300L
            fadeIn2.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
            fadeIn2.addUpdateListener(AUListenerS267S0100000_34(this, 122))
            fadeIn2.startDelay = 100L
            fadeIn2.start()
            
            // Type EIGHT slides in from +translationDistance and other types from
            // -translationDistance. Both end at 0 after a 100 ms delay.
            val slideAnim = if (from.animationInfo?.type == RankAnimationType.EIGHT.type) {
                ValueAnimator.ofFloat(translationDistance, 0.0f)
            } else {
                ValueAnimator.ofFloat(-translationDistance, 0.0f)
            }
            slideAnim.duration = 300L
            slideAnim.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
            slideAnim.addListener(EnterAnimatorListener(this, from, 15))
            slideAnim.addUpdateListener(AUListenerS267S0100000_34(this, 132))
            slideAnim.startDelay = 100L
            slideAnim.start()
            
            // The exit starts at 2400 ms together with the width shrink, and the slide-out follows
            // 100 ms later, the same offset as the entry.
            val fadeOut1 = ValueAnimator.ofFloat(1.0f, 0.0f)
            fadeOut1.duration = 300L
            fadeOut1.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
            fadeOut1.addUpdateListener(AUListenerS267S0100000_34(this, 133))
            fadeOut1.addListener(AnimatorSwitchListener(this, 33))
            fadeOut1.startDelay = 2400L
            fadeOut1.start()
            
            val slideOut = ValueAnimator.ofFloat(0.0f, 1.0f)
            slideOut.duration = 300L
            slideOut.interpolator = CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f)
            slideOut.addUpdateListener(AUListenerS267S0100000_34(this, 136))
            slideOut.addListener(AnimatorSwitchListener(this, 24))
            slideOut.startDelay = 2500L
            slideOut.start()
            
            val widthAnim2 = ValueAnimator.ofInt(newWidth, oldWidth)
            widthAnim2.interpolator = LinearInterpolator()
            widthAnim2.duration = 200L
            widthAnim2.addUpdateListener(AUListenerS267S0100000_34(this, 99))
            widthAnim2.startDelay = 2400L
            widthAnim2.start()
            return
        }
        // No numeric run was found in the content, so the card is hidden.
        setShowing(false)
    }
}
