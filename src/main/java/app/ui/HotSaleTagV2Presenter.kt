/*
 * Shows a tag with the sold label and an optional count. prepareAnimations picks one of three
 * paths: a first show (measure once, lay out with layoutTags, then show), an in-place update when
 * the tag changes, or clearing the tag when the count is negative. The helpers from
 * TagPresenterBase do the sizing and animation, and createShowAnimator slides the container by
 * topOffset. shownTag records the tag last put on screen so that later calls can compare it with
 * tag through isSameTag.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.tiktok.lite.R

class HotSaleTagV2Presenter(tagType: Int, tagLayout: ViewGroup) : TagPresenterBase(
    tagType, tagLayout
  ) {
  /**
   * Null while hidden; setTagVisible(false) and the clearing branch both reset it, so the next
   * positive tag counts as a fresh show.
   */
  var shownTag: AtmosphereTag? = null
  val containerView: FrameLayout by lazy { tagPresenter find R.id.jd2 }
  private val priceView: ViewGroup by lazy { tagPresenter find R.id.jd0 }
  private val countView: TuxTextView by lazy { tagPresenter find R.id.jd4 }
  val labelView: TuxTextView by lazy { tagPresenter find R.id.jd1 }
  /**
   * The 56dp start is replaced on the first show by availableWidth minus the price view's
   * horizontal padding and margins.
   */
  private var tagWidth = 56.dpToPx()
  private var needMeasure = true
  /**
   * False when the layout has no container view; visibility changes are then skipped and isShowing
   * always returns false.
   */
  private var enabled = hasChildView(R.id.jd2)
  private val topOffset = context.resources.getDimensionPixelOffset(R.dimen.tn)

  override fun getPriority(): Int = 2
  override fun getTagWidth(): Int = topOffset

  override fun createShowAnimator(): Animator {
    return containerView.createSlideAnimator(topOffset)
  }

  override fun createHideAnimator(): Animator {
    return createEnterAnimator(containerView, countView, labelView)
  }

  override fun isShowing(): Boolean {
    // A tag that is being hidden counts as not showing, so prepareAnimations takes the first-show
    // path for it again.
    return enabled && containerView.isViewVisible && !hiding
  }

  override fun setTagVisible(visible: Boolean) {
    if (enabled)
      setViewVisibilityAnim(if (visible) View.VISIBLE else View.GONE, containerView)
    if (!visible) {
      shownTag = null
    }
  }

  override fun prepareAnimations(
    time: Long,
    animators: MutableList<Animator>
  ): TagAnimationResult {
    // A missing tag maps to -1 and takes the clearing branch; zero still shows the label, just
    // without a count.
    val hotCount = tag?.count ?: -1L
    val result = TagAnimationResult()

    Logger.log("HotSaleTagV2 show hotCount = ${hotCount}, isShow = ${isShowing()}")
    when{
      hotCount >= 0L -> {
        when{
          !isShowing() -> {
            if(needMeasure){
              needMeasure = false
              val containerLength =
                priceView.paddingStart + priceView.paddingEnd +
                  ((priceView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                  ((priceView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
              // Example: availableWidth 300px, padding 10+10 and margins 8+8 give tagWidth 264px,
              // which is reused on every later layout.
              tagWidth = availableWidth - containerLength
            }
            // INVISIBLE keeps the container in layout, so the labels can be sized before show
            // reveals it.
            setViewVisibilityAnim(View.INVISIBLE, containerView)
            val layout = containerView
            setTopMargin(tagStrategy.marginTop, layout)
            val secondLabelText = when {
              // A zero count leaves the count text empty; 1500 becomes "999+" followed by two
              // non-breaking spaces.
              hotCount > 0L -> formatCount(hotCount)
              else -> ""
            }
            layoutTags(
              priceView,
              countView,
              labelView,
              "${soldLabel}\u00A0",
              secondLabelText,
              tagWidth,
              13,
              9
            )
            show(0L)
            // Recorded after show so that the next call treats this tag as the one on screen.
            shownTag = tag
            result.animated = true
          }
          else -> {
            // An equal tag does nothing, which leaves result.animated false.
            if (!isSameTag(tag, shownTag)) {
              if (hotCount > 0L) {
                val previousTag = shownTag
                // With no previous tag no view changes, but shownTag is still updated below.
                if (previousTag != null) {
                  // If the count was already positive, the tag is laid out again in place and the
                  // count fades in. If it goes from zero to positive, the width animates to fit
                  // and then the count fades in.
                  if (previousTag.count > 0L) {
                    val secondLabelText = formatCount(hotCount)
                    layoutTags(
                      priceView,
                      countView,
                      labelView,
                      "${soldLabel}\u00A0",
                      secondLabelText,
                      tagWidth,
                      13,
                      9
                    )
                    createFadeInAnimator(labelView).start()
                  } else {
                    animateCollapse(priceView, countView, labelView, "${soldLabel}\u00A0", formatCount(hotCount), tagWidth, 13, 9, 15.dpToPx())
                  }
                }
              } else {
                val previousTag = shownTag
                // If the count drops to zero, the width shrinks and the count exits; a tag that
                // was already at zero needs no change.
                if (previousTag != null && previousTag.count > 0L) {
                  animateCollapse(priceView, countView, labelView, "${soldLabel}\u00A0\u00A0", "", tagWidth, 13, 9, 15.dpToPx())
                }
              }
              result.animated = true
              shownTag = tag
            }
          }
        }
        // Set for any count of zero or more, whether or not anything animated.
        result.shown = true
      }else -> {
        // A negative count hides the container and forgets both the current tag and the displayed
        // tag.
        isShow = false
        setTagVisible(false)
        tag = null
        shownTag = null
      }
    }
    return result
  }


}
