/*
 * Handles a tap on the rating rules entry: it logs a click event and a show event, then opens a
 * non-cancelable panel with an icon, title, message and one button. A tap on that button logs a
 * click on the prompt, and the panel appears only when the view's context yields an activity.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Show a panel with information about the rating rules
 */
class RatingRulesClickListener(
    val poiId: String?,
    val enterFrom: String?,
    val summaryModel: PoiReviewsApi.PoiReviewSummaryModel,
    val reviewSummaryView: ReviewSummaryView
) : View.OnClickListener {
  override fun onClick(v: View) {
    val score = summaryModel.score
    val pageFinder = reviewSummaryView.pageFinder
    // Here enter_from is fixed, a null poiId becomes an empty string, and a null score is written
    // as "null".
    val params = LinkedHashMap<String, String>()
    params["enter_from"] = "poi_reviews"
    params["poi_id"] = poiId ?: ""
    appendEnterFromParams(enterFrom, params)
    params["rating"] = score.toString()
    EventTracker.onEvent("ttls_poi_rating_rules_entrance_click", params, BtmPageSource(pageFinder))
    // The prompt events read poiId, enterFrom and score from the view, which bindSummary sets, not
    // from this listener's own fields.
    PoiReviewTracker.showPoiRatingRulesPrompt(reviewSummaryView.poiId, reviewSummaryView.enterFrom, reviewSummaryView.score, "show",
        reviewSummaryView.pageFinder)
    PanelBuilder().apply {
      iconDrawable = DrawableBuilder().apply {
        resId = R.drawable.vx
      }.build(reviewSummaryView.context)
      type = 1
      cancelable = false
      title = reviewSummaryView.context.getString(R.string.q3e)
      message = reviewSummaryView.context.getString(R.string.q3c)
      addButton(reviewSummaryView.context.getString(R.string.q3d)) {
        PoiReviewTracker.showPoiRatingRulesPrompt(reviewSummaryView.poiId, reviewSummaryView.enterFrom, reviewSummaryView.score, "click",
            reviewSummaryView.pageFinder)
      }
    }.build().dialogFragment.apply {
      // Without an activity the return leaves onClick before the dialog is shown, after both
      // events above were already logged.
      show(reviewSummaryView.context.activity?.supportFragmentManager ?: return, "poi_rating")
    }
  }
}
