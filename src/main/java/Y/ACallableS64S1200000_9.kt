/*
 * Runs one of two jobs chosen by id, each between matching TraceLogger begin and end calls. Id 0
 * reports a detail lynx card runtime error with the card type, aweme id, entry info, message and
 * card schema. Id 1 sends a search survey request, chains SurveyContinuation onto its result and
 * returns the chained task. The primary, extra and label inputs are cast per branch, and any other
 * id returns null.
 */
package Y

import androidx.fragment.app.Fragment
import app.ui.AppContextHolder20
import common.ClientInfoHelper
import app.ui.EventTracker43
import app.ui.FeedParam2
import app.ui.FeelGoodSurveyHelper
import common.FeelgoodSurveyService
import app.ui.ParamsBuilder
import common.SurveyContinuation
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyReportParam
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyRequestBody
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.concurrent.Callable

class ACallableS64S1200000_9(private val primary: Any?, private val extra: Any?, private val label: String?, private val id: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (id) {
            0 -> {
                TraceLogger.begin("DetailLynxCardMobUtils@9ceb.mobCardContainerRuntimeError\$1")
                // The Aweme type stands in as card type and becomes 0 when primary is null.
                val cardType = ((primary as Aweme?)?.getAwemeType() ?: 0)
                EventTracker43.trackEventAll("rd_feed_detail_lynx_card_runtime_error", ParamsBuilder().apply {
                    putInt(cardType, "card_type")
                    putSanitized("aweme_id", (primary as Aweme?)?.getAid() ?: "")
                    // extra is cast non-null, so id 0 needs a FeedParam2 even when primary is
                    // null; a missing event type or enter method is sent as an empty string.
                    putSanitized("enter_from", (extra as FeedParam2).getEventType() ?: "")
                    putSanitized("enter_method", (extra as FeedParam2).getEnterMethodValue() ?: "")
                    putSanitized("msg", label)
                    // "no schema" is sent when any link from the Aweme to the schema is null.
                    putSanitized("schema", (primary as Aweme?)?.getLynxCardStruct()?.dynamicPatch?.schema ?: "no schema")
                }.params)
                TraceLogger.end("DetailLynxCardMobUtils@9ceb.mobCardContainerRuntimeError\$1")
                return Unit
            }
            1 -> {
                TraceLogger.begin("FeelgoodSearchSurveyViewModel@84ac.sendRequest\$1\$1")
                // label is the first argument to sendRequest; the app language falls back to an
                // empty string when the i18n service is missing, and the task from continueWith is
                // returned to the caller.
                val result = FeelgoodSurveyService.sendRequest(label, FeelgoodSurveyRequestBody("7140153608942780417", "tt_search", FeelgoodSurveyReportParam((primary as FeelGoodSurveyHelper).surveyParams, "search.survey.example", (pluggableSpi(I18nServiceApi::class.java) as I18nServiceApi?)?.getI18nManagerService()?.getAppLanguage(AppContextHolder20.getAppContext()) ?: "", 3, ClientInfoHelper.getClientInfo()), "", "")).continueWith(SurveyContinuation((extra as Fragment), (primary as FeelGoodSurveyHelper), 4))
                TraceLogger.end("FeelgoodSearchSurveyViewModel@84ac.sendRequest\$1\$1")
                return result
            }
        }
        return null
    }
}
