/*
 * Shows a POI's review summary and wires its taps. bindSummary fills the score texts and stores
 * poiId, enterFrom and score, which RatingRulesClickListener reads back from this view. It also
 * pushes the score to a rating listener, sets click handlers and chooses between an avatar stack
 * and a plain review count. updateSummaryVisibility runs at construction and on each bind,
 * switching between the two rating widgets by the experiment flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.experiment.TtlsStandardUiExperiment
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * A view summarizing the reviews of a POI: the score, the score range, a rating bar, the total
 * count of reviews and the avatars of some review authors.
 *
 * The experiment's ratingBar value decides whether [RatingSummaryView] or [ScoreView] is shown.
 */
class ReviewSummaryView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

  private val rootView = inflate(context, R.layout.eb4, this)
  private val scoreValueText = rootView.findViewById<TuxTextView>(R.id.qna)
  private val scoreRangeText = rootView.findViewById<TuxTextView>(R.id.qnc)
  private val ratingBarView = rootView.findViewById<ScoreView>(R.id.qnb)
  private val ratingSummaryView = rootView.findViewById<RatingSummaryView>(R.id.qnk)
  private val ruleIcon = rootView.findViewById<TuxIconView>(R.id.qnd)
  private val avatarStack = rootView.findViewById<CameoImageLoader>(R.id.qn4)
  private val totalCountText = rootView.findViewById<TuxTextView>(R.id.qne)
  private val reviewCountText = rootView.findViewById<TuxTextView>(R.id.qnf)
  /**
   * findExtraPageFinder runs only on the first read of pageFinder, not during construction.
   */
  private val pageFinderLazy = lazy { findExtraPageFinder() }
  private val verticalDivider = rootView.findViewById<View>(R.id.vertical_divider)

  var poiId: String? = null
  var enterFrom: String? = null
  var score: Double? = null

  val pageFinder: PageFinder
    get() = pageFinderLazy.value

  /**
   * Applies the experiment's widget choice before any bind, so the right rating widget shows even
   * if bindSummary never runs.
   */
  init {
    ratingSummaryView.trackParams = LsStandardUiShowTrackParams(
        currentPage = "poi_secondary_reviews_page",
        currentScene = "review_summary_panel",
    )
    updateSummaryVisibility()
  }

  /**
   * Both results wrap this view: flag value 1 picks the summary listener and any other value the
   * value listener, so this never returns null.
   */
  private fun getRateBar(): RatingBar? {
    if (TtlsStandardUiExperiment.config.ratingBar != 1) {
      // Use old rating scheme.
      return RatingValueListener(this)
    }
    // Use new rating scheme.
    return RatingSummaryListener(this)
  }

  fun bindSummary(summaryModel: PoiReviewsApi.PoiReviewSummaryModel, poiId: String?, enterFrom: String?) {
    // A bind with the same poiId and enterFrom as the last one returns at once and keeps the
    // earlier texts; since both start null, a first bind with null poiId and null enterFrom does
    // nothing.
    if (this.poiId == poiId && this.enterFrom == enterFrom) return
    this.poiId = poiId
    this.enterFrom = enterFrom
    score = summaryModel.score
    scoreValueText.LJJJJ(40f)
    scoreValueText.text = summaryModel.score.toString()
    scoreRangeText.text = summaryModel.scoreRangeDisplay
    updateSummaryVisibility()
    // With a null score this block is skipped, so no rating value, click handlers or avatar choice
    // are applied.
    summaryModel.score?.let {
      val score = it.toFloat()
      getRateBar()?.onValueChanged(score)
      totalCountText.text = summaryModel.totalCountDisplay
      clickWithFastPoiTrack {
        showReviewSummaryDialog(poiId, enterFrom, summaryModel)
      }
      ruleIcon.setOnClickListener(RatingRulesClickListener(poiId, enterFrom, summaryModel, this))
      ruleIcon.clickWithFastPoiTrack {
        PoiReviewTracker.showPoiRatingRulesPrompt(poiId, enterFrom, summaryModel.score, "click", pageFinder)
        showReviewSummaryDialog(poiId, enterFrom, summaryModel)
      }
      // Zero, one or two authors hide the avatars and total count and show the count in its own
      // text; for example, 2 authors take this branch while 3 fill the stack.
      if (summaryModel.reviewSummaryAuthors.isNullOrEmpty() || summaryModel.reviewSummaryAuthors!!.size <= 2) {
        avatarStack.visibility = View.GONE
        totalCountText.visibility = View.GONE
        reviewCountText.visibility = View.VISIBLE
        reviewCountText.text = summaryModel.totalCountDisplay
        // Re-anchors the divider's end to the review count text that this branch makes visible.
        val dividerParams = verticalDivider.layoutParams as? ConstraintLayoutParams
        dividerParams?.endToStart = R.id.qnf
        verticalDivider.layoutParams = dividerParams
      } else {
        // Both branches set three slots and load them from the first three authors.
        if (summaryModel.reviewSummaryAuthors!!.size <= 3) {
          avatarStack.setTotalCount(3)
          avatarStack.load(0, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 0)?.avatarThumb?.urlList), "avatar0")
          avatarStack.load(1, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 1)?.avatarThumb?.urlList), "avatar1")
          avatarStack.load(2, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 2)?.avatarThumb?.urlList), "avatar1")
        } else {
          avatarStack.setTotalCount(3)
          avatarStack.load(0, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 0)?.avatarThumb?.urlList), "avatar0")
          avatarStack.load(1, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 1)?.avatarThumb?.urlList), "avatar1")
          avatarStack.load(2, ImageUrls(ListProtector.get(summaryModel.reviewSummaryAuthors, 2)?.avatarThumb?.urlList), "avatar2")
        }
      }
    }
  }

  fun updateSummaryVisibility() {
    // Flag value 1 shows the summary view and hides the score bar; any other value does the
    // reverse.
    val isNewRatingScheme = TtlsStandardUiExperiment.config.ratingBar == 1
    if (isNewRatingScheme) {
      // The old visibility is captured before the change and passed with the target to
      // fadeTransition; only the summary view fades, while the score bar switches at once.
      ratingSummaryView.visibility.let {
        ratingSummaryView.visibility = View.VISIBLE
        fadeTransition(it, View.VISIBLE, ratingSummaryView)
      }
      ratingBarView.visibility = View.GONE
    } else {
      ratingBarView.visibility = View.VISIBLE
      ratingSummaryView.visibility.let {
        ratingSummaryView.visibility = View.GONE
        fadeTransition(it, View.GONE, ratingSummaryView)
      }
    }
  }
}
