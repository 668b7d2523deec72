/*
 * Runs one of two handlers, fixed by stage at construction, on each emitted value. Stage 0 loads a
 * UrlModel into the survey view's cover image and makes that image clickable. Stage 1 opens the
 * survey submit page with its survey parameters when it receives true. collector and viewModel are
 * kept untyped and cast back inside emit, so the kinds passed to the constructor must suit the
 * stage. Any other stage ignores its values.
 */
package Y

import app.AVColorSchemeCheck
import app.ui.AceSurveyCache
import app.AceSurveyManager
import app.ui.AceSurveyUtils
import app.ImageRequestFactory
import app.ValueCollector
import app.ViewUtils
import app.toImageUrlModel

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM
import com.ss.android.ugc.aweme.base.model.UrlModel

import kotlin.jvm.internal.AwS543S0100000_16

class AceSurveyEmitter(
    collector: AVColorSchemeCheck?,
    viewModel: AdFollowUpAceSurveyVM?,
    @JvmField val stage: Int,
) : ValueCollector<Any?> {

    @JvmField
    var collector: Any? = collector

    @JvmField
    var viewModel: Any? = viewModel

    /**
     * The value must be a UrlModel for stage 0 and a non-null Boolean for stage 1; any other type
     * throws a ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val model = value as UrlModel
                val surveyView = collector as AVColorSchemeCheck
                val view = surveyView.coverImage
                // With no cover image, nothing is loaded and no click listener is bound.
                if (view != null) {
                    val vm = viewModel as AdFollowUpAceSurveyVM?
                    val request = ImageRequestFactory.create(toImageUrlModel(model))
                    // The context, scene and target are all set on the request before
                    // loadSafelyWithCallback starts the load.
                    request.context = surveyView.context
                    request.setScene("AdFollowUpAceSurveyView")
                    request.target = view
                    request.loadSafelyWithCallback(null)
                    ViewUtils.bindClickListener(view, AceSurveyListener(vm, 11))
                }
            }
            1 -> {
                // A false value does nothing, so only true emissions open the page.
                if (value as Boolean) {
                    val surveyView = collector as AVColorSchemeCheck
                    val context = surveyView.context
                    // Without a context the page is not opened, and the value is dropped.
                    if (context != null) {
                        val vm = viewModel as AdFollowUpAceSurveyVM?
                        val launcher = surveyView.webViewLauncher.value
                        SettingsManager.getInstance().javaClass
                        val url = SettingsManager.getStringValue(
                            "ace_submit_page_url",
                            "https://inapp.example/ad/tetris/experience/feedback_rate?hide_nav_bar=1"
                        )
                        val aweme = surveyView.aweme
                        val cacheLazy = AceSurveyManager.instanceLazy
                        // The parameters combine the shown count for this aweme's id, the aweme
                        // itself and the label followup2, and the view model is wrapped in
                        // AwS543S0100000_16 with 72.
                        launcher.open(
                            url,
                            context,
                            AceSurveyUtils.buildSurveyParams(
                                AceSurveyCache.getInstance().getShownCount(AceSurveyUtils.getAwemeId(surveyView.aweme)),
                                aweme,
                                "followup2"
                            ),
                            AwS543S0100000_16(vm, 72)
                        )
                    }
                }
            }
            else -> Unit
        }
    }
}
