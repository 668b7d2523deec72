/*
 * Animates a rank change on the entrance card: the old content slides out vertically as the second
 * content slides in, and the container and index widths move to newly measured sizes. The card
 * also scales up and back, and for some rank types a crossed milestone swaps background colors.
 * playInternal first decides needChangeContainerBgColor from the ranking config, then calls
 * animateRankChange either at once or on the next pre-draw of topText; animateRankChange reads
 * that flag, so the order matters. Each animator is kept in a field so onReset can cancel it, and
 * argbColorAnimator's end turns off the manager's animation flag and calls setShowing(false).
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.cardview.widget.CardView

import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceCompetitionNodeSetting
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingPerceptionImprovementSetting
import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceRiseAndFallAnimationConfig
import com.bytedance.android.livesdk.rank.api.RankTypeV2

/**
 * Implements the "Rise and Fall" animation where ranks rise or fall to their new position.
 * 实现排名升降动画，排名会上升或下降到新位置
 */
class RiseAndFallProcessor(
    view: CardView,
    animationManager: RankAnimationManager
) : RankEntranceHolder(view, animationManager) {

    // Animator references for cancellation
    var mainSlideAnimator: ValueAnimator? = null
    /**
     * Each animator started in animateRankChange or the background color helpers is stored here so
     * onReset can cancel it; a later play overwrites the reference.
     */
    var secondarySlideAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    var alphaAnimator: ValueAnimator? = null
    var argbColorAnimator: ValueAnimator? = null
    var firstWidthAnimator: ValueAnimator? = null
    var secondWidthAnimator: ValueAnimator? = null
    var firstBgColorAnimator: ValueAnimator? = null
    var secondBgColorAnimator: ValueAnimator? = null

    // Animation configuration
    val bgColorDelayMs = 3000L
    /**
     * Set in playInternal before animateRankChange runs, and read there to decide whether the two
     * background color animators start.
     */
    var needChangeContainerBgColor = false

    /**
     * ValueAnimator.cancel() also dispatches onAnimationEnd, so cancelling a running animator here
     * still runs its end listener, for example argbColorAnimator's setShowing(false) or the
     * subtitle text update.
     */
    override fun onReset() {
        mainSlideAnimator?.cancel()
        secondarySlideAnimator?.cancel()
        fadeAnimator?.cancel()
        alphaAnimator?.cancel()
        argbColorAnimator?.cancel()
        firstWidthAnimator?.cancel()
        secondWidthAnimator?.cancel()
        firstBgColorAnimator?.cancel()
        secondBgColorAnimator?.cancel()
    }

    override fun resetAnimationViews() {
        super.resetAnimationViews()
        // topIconView is made visible only during animateRankChange, so the reset hides it again
        // and restores full alpha.
        topIconView?.visibility = View.GONE
        topIconView?.alpha = 1f
    }

    override fun playInternal(newState: RankEntranceState, oldState: RankEntranceState?) {
        Logger.d("Ranking Entrance Unification", "RiseAndFallProcessor - playInternal")
        bindViews()

        // 新旧排名
        // Old and new rank
        val oldRankVal = oldState?.let { VersionStringParser.parseVersion(it.displayText)?.index } ?: 0
        val newRankVal = VersionStringParser.parseVersion(newState.displayText)?.index ?: 0
        Logger.d(
            "Ranking Entrance Unification",
            "setUpContainerBGColorChangeAnimation - ${newState.rankDetail.rankType} - $oldRankVal - $newRankVal"
        )
        // 重置状态
        Logger.d("Ranking Entrance Unification", "needToChangeContainerBGColor set to FALSE")
        // Cleared on every play so the result of the previous rank change cannot carry into this
        // one.
        needChangeContainerBgColor = false
        // 根据排名里程碑判断是否需要切换容器背景色
        // Decide by rank milestones whether the container background color changes
        if (newState.rankDetail.rankType == RankTypeV2.LJIJJLI &&
            !LivePopularityRankingPerceptionImprovementSetting.riseAndFallAnimBgColorOpt()
        ) {
            // 该榜单类型不切换背景色
        } else if ((newState.rankDetail.rankType == RankTypeV2.LIZ ||
                    newState.rankDetail.rankType == RankTypeV2.LJIIL) &&
            !LiveCreatorRankingEntranceCompetitionNodeSetting.value
        ) {
            // 该榜单类型不切换背景色
        } else {
            // 默认处理
            val configList =
                LiveRankingEntranceRiseAndFallAnimationConfig.value.rankingRiseAndFallAnimationConfigList
            // Only configs whose rankType matches the new state's type are checked; the first
            // qualifying milestone ends both loops through the labelled break.
            configLoop@ for (config in configList) {
                if (config.rankType != newState.rankDetail.rankType.type) {
                    continue
                }
                val list = config.riseAnimationRankingMilestoneList
                for (milestoneRank in list) {
                    // A milestone counts when the new rank reaches it and the old rank was behind
                    // it or absent: with milestones 10 and 3, old 12 and new 8 match on 10, while
                    // old 5 and new 4 match neither, since 10 is not below 5 and 3 is not at or
                    // above 4.
                    if (milestoneRank >= newRankVal &&
                        (milestoneRank < oldRankVal || oldRankVal <= 0)
                    ) {
                        Logger.d(
                            "Ranking Entrance Unification",
                            "needToChangeContainerBGColor set to TRUE - $milestoneRank - $oldRankVal - $newRankVal"
                        )
                        needChangeContainerBgColor = true
                        break@configLoop
                    }
                }
            }
            Logger.d("Ranking Entrance Unification", "needToChangeContainerBGColor - $needChangeContainerBgColor")

            // report
            if (needChangeContainerBgColor) {
                // Reported only in the default branch, and only when the milestone check set the
                // flag.
                RankReporter.reportEntrance(
                    owner = animationManager.hostContext.owner,
                    detail = newState.rankDetail
                )
            }
        }
        if (animationManager.useTextPreDraw) {
            // With useTextPreDraw, the new display text is set briefly so the next pass up to
            // pre-draw runs with it; the listener then removes itself so it fires once, puts the
            // old text back and starts the animation.
            val originalText = topText.text
            topText.text = newState.displayText

            val vto = topText.viewTreeObserver
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    topText.viewTreeObserver.removeOnPreDrawListener(this)
                    // The old text must be back before animateRankChange, which parses
                    // topText.text as the old rank; returning true lets the frame draw.
                    topText.text = originalText
                    animateRankChange(newState)
                    return true
                }
            })
        } else {
            animateRankChange(newState)
        }
    }

    /**
     * Compares the rank parsed from topText's current text with the new display text and starts
     * all animators at once, each with its own delay. The slides and width changes run from 0 to
     * 750 ms, the scale-up from 250 to 750 ms, the scale-back from 2250 to 2750 ms, and the border
     * color from 2250 to 3000 ms; the border color's end finishes the play.
     */
    fun animateRankChange(newState: RankEntranceState) {

        // 解析新旧排名文本
        val oldTextModel = VersionStringParser.parseVersion(topText.text.toString())
        val newTextModel = VersionStringParser.parseVersion(newState.displayText)

        // 名称和子名称必须一致，且排名数字有实际变化才播放动画
        if (oldTextModel == null || newTextModel == null ||
            oldTextModel.text != newTextModel.text ||
            oldTextModel.subText != newTextModel.subText ||
            oldTextModel.index == newTextModel.index
        ) {
            // Nothing animates unless both texts parse, their text and subText match and the index
            // differs; in every other case the play ends at once through setShowing(false).
            setShowing(false)
            return
        }

        // 排名上升
        val isRise = newTextModel.index < oldTextModel.index
        defaultContentView.width
        ResourceUtils.dp2px(8f)
        // The default content is hidden and topIconView shows the old title, old index and sub
        // text, while rankText and secondContentView receive the new values.
        defaultContentView.visibility = View.GONE
        topIconView?.visibility = View.VISIBLE
        topIconView?.alpha = 1f
        mainTitleText.text = oldTextModel.text
        subtitleText.text = oldTextModel.index.toString()
        animSubText.text = oldTextModel.subText
        rankText?.text = newTextModel.index.toString()
        bindState(secondContentView, newState)

        // 测量文本宽度以供内容变化前做动画
        val extraView = extraGroup
        var oldContentWidth: Int
        var newContentWidth: Int
        if (extraView != null) {
            // extraGroup is measured twice, once showing subtitleText with the old index and once
            // showing rankText with the new index, which gives the start and end widths for
            // secondWidthAnimator before the visibility is restored.
            measureView(extraView)
            oldContentWidth = extraView.measuredWidth
            // 显示新排名文本，记录宽度
            subtitleText.visibility = View.GONE
            rankText?.visibility = View.VISIBLE
            measureView(extraView)
            newContentWidth = extraView.measuredWidth
            // 恢复原可见性
            subtitleText.visibility = View.VISIBLE
            rankText?.visibility = View.GONE
        } else {
            // Without extraGroup both widths equal subtitleText's current width, so the index
            // width animator leaves the width unchanged.
            oldContentWidth = subtitleText.width
            newContentWidth = subtitleText.width
        }

        // 目标动画高度
        val targetAnimHeight = animationManager.heightPx
        // 第一个容器目标 translationY
        val targetFirstContainerTranslationY = if (isRise) targetAnimHeight * -1f else targetAnimHeight
        // 第二个容器起始 translationY
        val secondStartTranslationY = if (isRise) targetAnimHeight else -1f * targetAnimHeight

        // 1、上下容器动画
        mainSlideAnimator = ValueAnimator.ofFloat(0f, targetFirstContainerTranslationY).apply {
            // A smaller new index counts as a rise: for old 5 and new 3 with heightPx 40,
            // topIconView moves from 0 to -40 while secondContentView comes from 40 to 0; a fall
            // reverses both signs.
            interpolator = CubicBezierInterpolators.create(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750L
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                topIconView?.translationY = animatedValue
            }
            start()
        }
        secondarySlideAnimator = ValueAnimator.ofFloat(secondStartTranslationY, 0f).apply {
            interpolator = CubicBezierInterpolators.create(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Once the slide ends, subtitleText switches to the new index so the first
                    // content also shows the new rank.
                    subtitleText.text = newTextModel.index.toString()
                }
            })
            addUpdateListener {
                val value = it.animatedValue as Float
                secondContentView.translationY = value
            }
            start()
        }

        // 2、卡片缩放
        fadeAnimator = ValueAnimator.ofFloat(animationManager.minScale, animationManager.scaleFactor).apply {
            // Scales rankContainer from minScale to scaleFactor by 750 ms, then alphaAnimator
            // brings it back from scaleFactor to 1 starting at 2250 ms, so the enlarged card holds
            // for 1500 ms.
            interpolator = CubicBezierInterpolators.create(0.42f, 0f, 0.58f, 1f)
            startDelay = 250
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Float
                val rankContainer = rankContainer
                rankContainer.scaleX = value
                rankContainer.scaleY = value
            }
            start()
        }
        alphaAnimator = ValueAnimator.ofFloat(animationManager.scaleFactor, 1f).apply {
            interpolator = CubicBezierInterpolators.create(0.42f, 0f, 0.58f, 1f)
            startDelay = 250 + 2000
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Float
                val rankContainer = rankContainer
                rankContainer.scaleX = value
                rankContainer.scaleY = value
            }
            start()
        }

        // 3、RankContainer 边框渐变色
        argbColorAnimator = ValueAnimator.ofArgb(animationManager.highlightColor, animationManager.borderColor).apply {
            interpolator = CubicBezierInterpolators.create(0f, 0f, 1f, 1f)
            startDelay = 250 + 2000
            duration = 750L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This end, at 3000 ms, closes the whole sequence; it also runs when onReset
                    // cancels the animator.
                    animationManager.animationEnabled = false
                    setShowing(false)
                }
            })
            start()
        }

        // 4、右侧文本宽度动画
        val originalWidth = rankContainer.width
        // rightCard is measured with the full new display text in rightText, and rankContainer's
        // width animates from its current width to that measured width.
        rightText.text = newState.displayText

        // 测量右侧卡片宽度
        measureView(rightCard)
        val firstAnimView = rankContainer
        firstWidthAnimator = ValueAnimator.ofInt(originalWidth, rightCard.measuredWidth).apply {
            interpolator = CubicBezierInterpolators.create(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750L
            addUpdateListener {
                val value = it.animatedValue as Int
                val params = firstAnimView.layoutParams
                params.width = value
                firstAnimView.layoutParams = params
            }
            start()
        }

        // 5、排名文本宽度动画
        val secondAnimView = indexText

        secondWidthAnimator = ValueAnimator.ofInt(oldContentWidth, newContentWidth).apply {
            interpolator = CubicBezierInterpolators.create(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750L
            addUpdateListener {
                val value = it.animatedValue as Int
                val params = secondAnimView.layoutParams
                params.width = value
                secondAnimView.layoutParams = params
            }
            start()
        }

        // 6、背景色变化动画
        if (needChangeContainerBgColor) {
            // Both background animators run only when playInternal found a crossed milestone.
            setUpFirstContainerBgColorAnimation(newState)
            setUpSecondContainerBgColorAnimation(newState)
        }
    }

    fun setUpFirstContainerBgColorAnimation(newState: RankEntranceState) {
        Logger.d("Ranking Entrance Unification", "setUpFirstContainerBGColorChangeAnimation")
        // The outer container fades from the rank type's color to the default color over 500 ms,
        // starting at once.
        val itemBgColor = animationManager.defaultColor
        val newTypeColor = animationManager.bgColorForRankType(newState.rankDetail.rankType.type)
        firstBgColorAnimator = ValueAnimator.ofArgb(newTypeColor, itemBgColor).apply {
            interpolator = LinearInterpolator()
            startDelay = 0
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Int
                containerRoot.setBackgroundColor(value)
            }
            start()
        }
    }

    /**
     * 正在播放时立即开始，否则延迟 bgColorDelayMs 后开始
     */
    fun setUpSecondContainerBgColorAnimation(newState: RankEntranceState) {
        Logger.d("Ranking Entrance Unification", "setUpSecondContainerBGColorChangeAnimation")
        val newTypeColor = animationManager.bgColorForRankType(newState.rankDetail.rankType.type)
        val itemBgColor = animationManager.defaultColor
        secondBgColorAnimator = ValueAnimator.ofArgb(itemBgColor, newTypeColor).apply {
            interpolator = LinearInterpolator()
            // With isAnimating false, the fade-in starts after bgColorDelayMs, the same 3000 ms at
            // which argbColorAnimator ends.
            startDelay = if (this@RiseAndFallProcessor.isAnimating) 0 else bgColorDelayMs
            duration = 500L
            addUpdateListener {
                val value = it.animatedValue as Int
                secondContentView.setBackgroundColor(value)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // When the second content has finished turning the rank color, the outer
                    // container is set back to the default color.
                    containerRoot.setBackgroundColor(itemBgColor)
                }
            })
            start()
        }
    }

}
