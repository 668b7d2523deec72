/*
 * Holds one immutable snapshot of the survey screen, which the collector jobs receive as a flow
 * and pass on.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class AceSurveyUiState(
  val brandName: String?,
  val title: String?,
  val coverUrl: UrlModel?,
  val surveyVisibility: Boolean,
  val rateInputValue: Int,
  val moreFeedBackBtnText: String?,
  val moreFeedBackBtnVisible: Boolean,
  val submitState: Boolean,
)
