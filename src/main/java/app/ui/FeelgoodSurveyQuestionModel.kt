/*
 * Bundles a survey's content, authorization string, signing parameters and custom text; only the
 * sign-parameter map is non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.CustomText
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel

data class FeelgoodSurveyQuestionModel(
    val surveyContent: FeelgoodSurveyModel?,
    val authorization: String?,
    val signParamsMap: Map<String, String>,
    val customText: CustomText?,
)
