/*
 * Shows a league-tier badge made of an outlined label and one of two bars, each bar holding a
 * class name and three level icons. The title string decides the layout: updateTierBar looks for
 * the "[league_tier_and_fragments]" token and picks prefixBar, tierBar or no bar as activeBar. The
 * label shows the title with the token removed. measure sizes the badge by filling the content for
 * a moment and then clearing it. bind draws a state at once, while update animates from the state
 * stored by the last bind or update: a vertical roll of the class name when the class changes, and
 * a fade of the three icons when points change.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.TextUtils
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R

// 联赛牌位
class LeagueTierHolder(outerLayout: FixedSizeFrameLayout) :
    AnimatedCountHolder(outerLayout, R.string.x31) {

    /**
     * Title string that holds the token; every method strips or searches the same token in it.
     */
    val titleRes = R.string.x31
    val container3: LinearLayout = outerLayout.findViewById(R.id.s25)
    val prefixBar: FadeImageLayout = outerLayout.findViewById(R.id.hr_)
    val tierBar: FadeImageLayout = outerLayout.findViewById(R.id.hty)
    val tierLabel: OutlineTextView = outerLayout.findViewById(R.id.ym_)

    /**
     * Null until updateTierBar picks a bar. After that it never changes, because updateTierBar
     * returns early once it is set.
     */
    var activeBar: FadeImageLayout? = null

    /**
     * Hides the inherited container so that container3 alone carries the badge. The stroke offset
     * read from settings here is also added to the measured width in measure.
     */
    init {
        setGone(container)
        setVisible(container3)
        tierLabel.useBoldTypeface()
        val so = RankStickerSettings.settingsValue
        tierLabel.strokeEnabled = true
        tierLabel.strokeOffset = so
    }

    /**
     * Shows the label, the progress text and all three icons before measuring container3 without
     * constraints, so the size includes that content. Afterwards it clears the text and hides
     * every icon, including the next-level ones, so the badge is empty until bind runs. The
     * returned width adds the settings value used as the stroke offset.
     */
    override fun measure(): Pair<Int, Int> {
        val so = RankStickerSettings.settingsValue
        tierLabel.setText(getStringResource(titleRes).replace("[league_tier_and_fragments]", "", ignoreCase = false))
        updateTierBar()
        activeBar?.let { setVisible(it) }
        activeBar?.progressView?.setText("D5")
        activeBar?.levelIcon?.let { setVisible(it) }
        activeBar?.levelIcon2?.let { setVisible(it) }
        activeBar?.levelIcon3?.let { setVisible(it) }
        RankStickerUtils.measureUnconstrained(container3)
        activeBar?.progressView?.setText("")
        activeBar?.levelIcon?.let { setGone(it) }
        activeBar?.levelIcon2?.let { setGone(it) }
        activeBar?.levelIcon3?.let { setGone(it) }
        activeBar?.nextLevelIcon?.let { setGone(it) }
        activeBar?.nextLevelIcon2?.let { setGone(it) }
        activeBar?.nextLevelIcon3?.let { setGone(it) }
        tierLabel.setText("")
        return Pair(container3.measuredWidth + so, container3.measuredHeight)
    }

    /**
     * currentState is stored first because resetIcon reads its class from it. A missing display
     * value falls back to class 0.
     */
    override fun bind(rankState: RankStickerState) {
        currentState = rankState
        resetIcon()
        val data = RankStickerUtils.resolveDisplayValue(rankState)

        // 初始标签渲染
        tierLabel.setStrokeColor(ProgressLevelResources.getTextColor(data?.classType ?: 0))
        val s = getStringResource(titleRes)
            .replace("[league_tier_and_fragments]", "", ignoreCase = false)
        tierLabel.setText(s)

        updateTierBar()
        activeBar?.let { setVisible(it) }

        // With no bar (the title has no token), only the label and the icon are drawn.
        val bar = activeBar ?: return

        bar.levelIcon?.let { setVisible(it) }
        bar.levelIcon2?.let { setVisible(it) }
        bar.levelIcon3?.let { setVisible(it) }

        val values = RankStickerUtils.resolveDisplayValue(rankState)
        val classType = values?.classType ?: 0
        val points = (RankStickerUtils.resolveDisplayValue(rankState)?.points ?: 0L).toInt()
        bar.progressView?.let {
            val currentColor = ProgressLevelResources.getTextColor(classType)
            it.setStrokeColor(currentColor)

            it.setGradientColors(
                Utils.getClassName(classType) ?: "",
                ProgressLevelResources.getGradient(classType)
            )
        }


        bar.currentLevel = classType


        bar.progressView?.setText(Utils.getClassName(classType))

        // Icon slots 1, 2 and 3 each get their image from the same class and points, chosen by
        // slot index.
        ProgressLevelResources.applyLevelImage(classType, 1, points, bar.levelIcon)
        ProgressLevelResources.applyLevelImage(classType, 2, points, bar.levelIcon2)
        ProgressLevelResources.applyLevelImage(classType, 3, points, bar.levelIcon3)
    }





    /**
     * Old values come from the stored state and new ones from the resolved display value. If no
     * bind or update has stored a state yet, it returns without storing rankState, so nothing
     * animates.
     */
    override fun update(rankState: RankStickerState) {
        val cur = currentState ?: return
        currentState = rankState

        activeBar?.let { setVisible(it) }
        val bar = activeBar ?: return

        // Marks the holder as animating and invalidates container3 when an animation starts. It
        // clears the flag when one ends.
        val set = { visible: Boolean ->
            isAnimating = visible
            if (visible) {
                container3.invalidate()
            }
        }

        val newValue = RankStickerUtils.resolveDisplayValue(rankState)
        val oldClass = cur.classInfo?.classType ?: 0
        val newClass = newValue?.classType ?: 0
        val oldPts = cur.classInfo?.points ?: 0L
        val newPts = newValue?.points ?: 0L
        var delay = 0L

        // 段位改变（文字滚动）
        if (oldClass != newClass) {
            set(true)
            // The class name rolls vertically by the label height h. Example: class 2 to 3 sets
            // goUp, so nextLabel starts at +h and slides to 0 while labelParent moves from 0 to
            // -h. A move down mirrors this. If labelParent is missing, h is 0 and nothing visibly
            // moves.
            bar.isAnimating = true
            val goUp = newClass > oldClass
            val h = bar.labelParent?.height ?: 0
            setVisible(bar.nextLabel)
            bar.nextLabel?.setGradientColors(Utils.getClassName(newClass) ?: "", ProgressLevelResources.getGradient(newClass))
            bar.nextLabel?.setText(Utils.getClassName(newClass))
            bar.nextLabel?.let { ViewUtils5.setTranslationYCompat(it, if (!goUp) -h.toFloat()  else h.toFloat() ) }

            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.duration = 600L
            // The S-shaped bezier eases the 600 ms roll in and out.
            anim.interpolator = cubicBezier(0.66f, -0f, 0.34f, 1f)
            anim.addUpdateListener { ve ->
                val v = ve.animatedValue as Float
                ViewUtils5.setTranslationYCompat(bar.labelParent!!, if (!goUp) h * v else -h * v)
                ViewUtils5.setTranslationYCompat(bar.nextLabel!!, if (!goUp) -h * (1 - v) else h * (1 - v))
            }
            // At the end the new name is written into progressView, and labelParent is snapped
            // back to 0 while nextLabel is hidden. The label then rests in place showing the new
            // class.
            anim.addListener(OnAnimationEnd {
                bar.progressView?.setText(Utils.getClassName(newClass))
                ViewUtils5.setTranslationYCompat(bar.labelParent!!, 0f)
                setGone(bar.nextLabel!!)
                set(false)
            })
            anim.start()

            // When the class also changed, the icon fade below starts 80 ms after the roll begins.
            // Otherwise it starts at once.
            delay = 80L
            val iconDelay = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 10
                startDelay = delay
            }
            iconDelay.addListener(OnAnimationEnd {
            })
            iconDelay.start()
        }

        // 积分变化（图标渐变切换）
        val i1 = bar.levelIcon
        val i2 = bar.levelIcon2
        val i3 = bar.levelIcon3
        // Fades each of the three icons toward its next-level counterpart. This needs all three
        // icons to be present, and it passes on whether the class changed as well.
        if (oldPts != newPts && i1 != null && i2 != null && i3 != null) {
            set(true)
            bar.isAnimating = true
            val didSegmentUp = oldClass != newClass
            val anim1 = bar.createFadeAnimator(i1, bar.nextLevelIcon, oldPts, newPts, 1, newClass, didSegmentUp)
            val anim2 = bar.createFadeAnimator(i2, bar.nextLevelIcon2, oldPts, newPts, 2, newClass, didSegmentUp)
            val anim3 = bar.createFadeAnimator(i3, bar.nextLevelIcon3, oldPts, newPts, 3, newClass, didSegmentUp)
            // The bar records the new class before the fade starts.
            bar.currentLevel = newClass
            val iconSet = AnimatorSet().apply {
                addListener(OnAnimationEnd { set(false) })
                playTogether(anim1, anim2, anim3)
                startDelay = delay
            }
            iconSet.start()
        }
    }

    override fun playScaleAnimation(rankState: RankStickerState) {
    }
    /**
     * Shows the class icon for the stored state, with class 0 when there is none. In right-to-left
     * layouts it mirrors the icon by rotating it 180 degrees around Y.
     */
    override fun resetIcon() {
        val classType = currentState?.classInfo?.classType ?: 0
        ViewUtils5.setVisibility(0, iconView)
        iconView.setImageResource(ProgressLevelResources.getIcon(classType))
        if (isRtl()) {
            iconView.prepareForRtl()
            iconView.setRotationY(180f)
        }
    }

    /**
     * Picks the bar once from where the token sits. With no token, both bars are hidden and
     * activeBar stays null. With the token at the very start (empty prefix), prefixBar is used.
     * With text before the token, as in "Rank [league_tier_and_fragments]", tierBar is used.
     */
    fun updateTierBar() {
        if (activeBar != null) return
        val content = getStringResource(titleRes)
        val index = content.indexOf("[league_tier_and_fragments]", ignoreCase = false)
        when {
            index < 0 -> {
                setGone(prefixBar); setGone(tierBar); activeBar = null
            }
            TextUtils.isEmpty(content.substring(0, index)) -> {
                setVisible(prefixBar); setGone(tierBar); activeBar = prefixBar
            }
            else -> {
                setGone(prefixBar); setVisible(tierBar); activeBar = tierBar
            }
        }
    }
}
