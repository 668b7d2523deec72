/*
 * Reports a show event for a feed bottom-bar entrance each time the shown video changes. Of the
 * callbacks, only onAwemeChanged does anything. It first builds a JSON array of templates from the
 * banner's customized info. It then has the card picked for the banner struct report itself. Last,
 * it calls mobTikbotEntranceShow with values read from the view model, the fragment enter info and
 * the aweme. Customized info is fetched again through BannerInfoUtils for each field that uses it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import org.json.JSONArray
import org.json.JSONObject

class FeedBarShowReporter(
    val viewModel: BannerViewModel
) : FeedBannerCallback {
    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onAwemeChanged(aweme: Aweme?) {
        // The array stays empty when there is no customized info or no aiTemplates, and it is
        // still sent under template_info.
        val templates = JSONArray()
        val customizedInfo = BannerInfoUtils.getCustomizedInfo(viewModel)
        customizedInfo?.aiTemplates?.let { list ->
            list.forEach { aiTemplate ->
                val jsonObject = JSONObject()
                jsonObject.put("template_id", aiTemplate.templateId)
                // Every entry gets the same fixed mode and template_type, so only template_id
                // differs between entries.
                jsonObject.put("mode", "create_image")
                jsonObject.put("template_type", "image_2_image")
                templates.put(jsonObject)
            }
        }
        // The card reports before the entrance show event is sent.
        BannerCardSelector.selectCard(viewModel.bannerStruct).report(viewModel.cardKey, BannerInfoUtils.getTailActionText(viewModel))
        // The entrance name is chosen in this order. If feedbarType is set, it counts as v2 only
        // when it equals chat; if feedbarType is null, it counts as v2 when botInfo is present.
        // Otherwise draw_create maps to bottom_bar_create, both ai_play types map to
        // bottom_bar_generate, and anything else maps to bottom_bar. For example, feedbarType
        // draw_create fails the chat test without checking botInfo and gives bottom_bar_create. A
        // null aweme falls back to the session id, and a missing struct is sent as -1.
        TikbotMobReporter.mobTikbotEntranceShow(
            TakoServiceDelegate.playerState.resolveUrl(FragmentContextUtils.getEnterInfo(viewModel)?.eventType ?: ""),
            // 有 feedbarType 时只看是否为 chat，否则看是否带 botInfo
            if (BannerInfoUtils.getCustomizedInfo(viewModel).let { info -> info?.feedbarType?.let { it == "chat" } ?: (info?.botInfo != null) }) "bottom_bar_v2" else if (BannerInfoUtils.getCustomizedInfo(viewModel)?.feedbarType == "draw_create") "bottom_bar_create" else if (BannerInfoUtils.getCustomizedInfo(viewModel)?.feedbarType == "ai_play") "bottom_bar_generate" else if (BannerInfoUtils.getCustomizedInfo(viewModel)?.feedbarType == "ai_play_new_ui") "bottom_bar_generate" else "bottom_bar",
            aweme?.aid ?: (SessionManager.getInstance().getSessionHolder().getSession() as SessionInfo).sessionId,
            FragmentContextUtils.getEnterInfo(viewModel)?.searchId,
            false,
            null,
            null,
            null,
            BannerInfoUtils.getCustomizedInfo(viewModel)?.query,
            null,
            BannerInfoUtils.getCustomizedInfo(viewModel)?.traceInfo?.extraFlag,
            viewModel.bannerStruct?.bannerUIStruct?.toString() ?: "-1",
            viewModel.bannerStruct?.customizedInfo ?: "-1",
            SuggestionWordInfo(
                null,
                null,
                null,
                null,
                BannerInfoUtils.getCustomizedInfo(viewModel)?.wordId,
                BannerInfoUtils.getCustomizedInfo(viewModel)?.imprId,
                BannerInfoUtils.getCustomizedInfo(viewModel)?.recallInfo,
                BannerInfoUtils.getCustomizedInfo(viewModel)?.searchIntent,
                BannerInfoUtils.getCustomizedInfo(viewModel)?.takoIntent,
            ),
            FeedEnterAwemeInfo(
                aweme?.aid,
                aweme?.awemeType?.toString(),
                null,
                null
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            mutableMapOf<String, Any?>(
                Pair("template_info", templates)
            ).apply {
                // Exit params are merged after template_info, so a key of the same name replaces
                // it. The qrec_json_info entry is added last and only when it is non-null.
                BannerExitParamsBuilder.buildExitParams(viewModel)?.let { exitParams ->
                    putAll(exitParams)
                }
                BannerInfoUtils.getCustomizedInfo(viewModel)?.qrecJsonInfo?.let { qrecJsonInfo ->
                    put("qrec_json_info", qrecJsonInfo)
                }
            }
        )
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onClose() {

    }

    override fun onRefresh() {

    }
}
