/*
 * Animates a rank card whose label keeps its text and suffix but changes its index. The old index
 * number fades out while its text view resizes to the width of the new number. Unparsable or
 * mismatched labels hide the card instead.
 */
package app.ui

import Y.AUListenerS267S0100000_34
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.cardview.widget.CardView

class RankCountAnimation(
    cardView: CardView,
    animationManager: RankAnimationManager
) : RankEntranceHolder(cardView, animationManager) {

    override fun playAnimation(from: RankEntranceState, to: RankEntranceState) {
        bindViews()
        
        val parsedFromRank = VersionStringParser.parseVersion(topText.text.toString())
        val parsedToRank = VersionStringParser.parseVersion(from.rankText)
        
        // Both labels must parse and differ only in index. For example, the same text and suffix
        // with index 9 then 10 passes, while equal indices or a changed suffix hide the card.
        if (parsedFromRank == null || parsedToRank == null || parsedFromRank.text != parsedToRank.text || parsedFromRank.suffix != parsedToRank.suffix || parsedFromRank.index == parsedToRank.index) {
            setShowing(false)
            return
        }
        
        ViewUtils2.applyVisibility(8, topContainer)
        ViewUtils2.setVisibilityOf(0, getScoreContainer())
        ViewUtils2.setContainerAlpha(getScoreContainer(), 1.0f)
        
        // Measuring with each number in turn gives the start and end widths. The old number is
        // then put back and its width pinned, so the view starts at its old size.
        getSubtitleText().text = parsedFromRank.index.toString()
        RankEntranceHolder.measureView(getSubtitleText())
        val fromTextWidth = getSubtitleText().measuredWidth
        
        getSubtitleText().text = parsedToRank.index.toString()
        RankEntranceHolder.measureView(getSubtitleText())
        val toTextWidth = getSubtitleText().measuredWidth
        
        getSubtitleText().text = parsedFromRank.index.toString()
        RankEntranceHolder.setViewWidth(getSubtitleText(), fromTextWidth)
        
        getTitleText().text = parsedToRank.text
        getScoreText().text = parsedToRank.suffix
        
        RankEntranceHolder.applyRankIcon(this, getIconView(), from, false, false, 12)
        
        // Control points (0,0) and (1,1) make this easing linear. This fade and the resize both
        // wait 1500 ms, so they begin together.
        val fadeOutAnim = ObjectAnimator.ofFloat(getSubtitleText(), View.ALPHA, 1.0f, 0.0f)
        fadeOutAnim.duration = 300L
        fadeOutAnim.startDelay = 1500L
        fadeOutAnim.interpolator = CubicBezierInterpolators.create(0.0f, 0.0f, 1.0f, 1.0f)
        fadeOutAnim.addListener(EnterAnimatorListener(this, parsedToRank, 19))
        ViewUtils2.startAnimator(fadeOutAnim)
        
        val widthAnim = ValueAnimator.ofInt(fromTextWidth, toTextWidth)
        widthAnim.duration = 700L
        widthAnim.startDelay = 1500L
        widthAnim.addUpdateListener(AUListenerS267S0100000_34(this, 148))
        widthAnim.addListener(AnimatorSwitchListener(this, 39))
        widthAnim.start()
    }
}
