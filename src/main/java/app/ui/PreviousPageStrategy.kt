package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

// Diversion strategy driven by the previous_page parameter of the mall extra
object PreviousPageStrategy : DiversionStrategy {

    // previous_page is split on '_': part 4 is the scene, part 5 the sub scene
    private fun parseScene(previousPage: String?): Map<String, String> {
        val rawStr = previousPage ?: ""
        if (rawStr.isEmpty()) return mapOf("scene" to "", "sub_scene" to "")
        // Example: "a_b_c_d_tt_feed" gives scene "tt" and sub_scene "feed"; with fewer parts the
        // missing ones stay empty.
        val parts = rawStr.split("_")
        return mapOf(
            "scene" to (parts.getOrNull(4) ?: ""),
            "sub_scene" to (parts.getOrNull(5) ?: "")
        )
    }

    override fun matches(info: MallExtraInfo, urlMallExtra: String?): Boolean {
        // Matches only when previous_page has a non-empty fifth '_' part.
        if (urlMallExtra.isNullOrEmpty()) return false
        val params = UrlParams.getParam(urlMallExtra, "previous_page")
        val parsed = parseScene(params)
        return parsed["scene"].isNotEmptyStr()
    }

    override fun buildParams(
        info: MallExtraInfo,
        urlMallExtra: String?,
        campaignSource: String?
    ): Map<String, String> {
        // Without the URL extra there is no previous_page to parse, so defaults are returned.
        if (urlMallExtra.isNullOrEmpty()) return DiversionUtils.DEFAULT_PARAMS
        val org = UrlParams.getParam(urlMallExtra, "previous_page") ?: ""
        var rawCampaignId = UrlParams.getParam(urlMallExtra, "campaign_id") ?: ""
        var rawCreativeId = UrlParams.getParam(urlMallExtra, "creative_id") ?: ""

        val mallOutSource = info.mallOutSource
        val isOut = info.getIsOut()
        val campaignId = info.campaignId
        val materialId = info.materialId
        val awemeId = info.trackId ?: ""
        val vtScores = info.vtScores ?: ""

        val parsed = parseScene(org)
        val scene = parsed["scene"] ?: ""
        val subScene = parsed["sub_scene"] ?: ""

        // ppe_id joins track_id, sub_scene and the current time, skipping empty parts
        val ts = System.currentTimeMillis().toString()
        // Example: track_id "123" and an empty sub_scene give "123.<ts>"; the timestamp makes
        // ppe_id differ per call.
        val ppeId = listOf(awemeId, subScene, ts)
            .filter { it.isNotEmptyStr() }
            .joinToString(".")

        // Ids from MallExtraInfo take precedence over the ones from the URL
        if (campaignId.isNotEmptyStr()) rawCampaignId = campaignId
        if (materialId.isNotEmptyStr())  rawCreativeId = materialId

        // Order matters: an out source with is_out "2" wins even when previous_page has no scene.
        return when {
            mallOutSource != null && isOut == "2" -> {
                DiversionUtils.createParams(
                    DiversionUtils.buildValue(mallOutSource, campaignSource),
                    rawCreativeId, rawCampaignId, ppeId, vtScores
                )
            }
            // Reached only without that out source, so an empty scene falls back to defaults.
            scene.isEmpty() -> DiversionUtils.DEFAULT_PARAMS
            // "tt" and "ttvsa" scenes are in-app buys, every other scene is out of app
            else -> {
                val contract =
                    if (listOf("tt", "ttvsa").contains(scene))
                        "${scene}.link.in_app_buy"
                    else
                        "${scene}.link.out_of_app_buy"
                DiversionUtils.createParams(
                    DiversionUtils.buildValue(contract, campaignSource),
                    rawCreativeId, rawCampaignId, ppeId, vtScores
                )
            }
        }
    }
}
