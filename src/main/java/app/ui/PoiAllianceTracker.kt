/*
 * Builds tracking payloads and request parameter maps for POI alliance features.
 * reportPairGenerate sends one event built from the POI and the current user. The two build
 * methods return an empty map while the alliance offline gate is off. Otherwise they fill string
 * flags encoded as "1" or "0".
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiData
import org.json.JSONObject

object PoiAllianceTracker {

    /**
     * Both param builders use this shared user-status flag, which is "1" only while the share
     * feature gate is enabled.
     */
    private fun getTTLSUserStatusStr() = if (ShareFeatureGate.isEnabled()) "1" else "0";

    fun reportPairGenerate(poiData: PoiData?, title: String?) {
        val jsonObject = JSONObject()
        JsonUtils.safePut(jsonObject, "poi_id", poiData?.poiId)
        JsonUtils.safePut(
            jsonObject,
            "is_commission",
            if (poiData?.poiAllianceDetail?.isCommissionPoi == true) "1" else "0"
        )
        JsonUtils.safePut(jsonObject, "action", "choose_poi")

        // The SPI lookup or its user service may be absent, and author_id then falls back to an
        // empty string.
        val userService = pluggableSpi(IAccountService::class.java)?.userService()
        val popupAuthorId = if (userService != null) userService.curUserId else "";

        JsonUtils.safePut(jsonObject, "author_id", popupAuthorId)
        JsonUtils.safePut(jsonObject, "scenario", title)

        TtlsEventReporter.report(
            "ttls_matchmaking_pair_generate",
            jsonObject,
            null
        )
    }

    fun buildPoiSearchParams(
        poiData: PoiData?,
        title: String?,
        typeName: String?,
        addition: String?,
    ): MutableMap<String, String> {
        // With the gate off, callers get an empty mutable map, never null, so no alliance keys are
        // sent.
        if (!OfflineFeatureGate.isEnabledForAlliance()) return mutableMapOf()
        // A null POI, alliance detail or base info makes every derived flag "0", and poi_rating is
        // left out.
        val baseInfo = poiData?.poiAllianceDetail?.baseInfo
        val params = mutableMapOf<String, String>().apply {
            this["ttls_user_status"] = getTTLSUserStatusStr()
            this["is_has_service"] = if (baseInfo?.isHasService == true) "1" else "0"
            this["is_commission"] = if (baseInfo?.isCommission == true) "1" else "0"
            putParam("poi_tag_list", typeName, this)
            putParam("poi_tag_unshow_list", addition, this)
            // The rating is only considered when the has-service flag is set, matching the
            // is_has_service value above.
            if (baseInfo?.isHasService?.isTrue() == true) {
                putParam("poi_rating", baseInfo.score, this)
            }
            putParam("search_filter", title, this)
        }
        return params
    }

    fun buildUserStatusParams(poiData: PoiData?): MutableMap<String, String> {
        if (!OfflineFeatureGate.isEnabledForAlliance()) return mutableMapOf()
        val params = mutableMapOf<String, String>().apply {
            this["ttls_user_status"] = getTTLSUserStatusStr()
            this["is_commission_poi"] =
                if (poiData?.poiAllianceDetail?.isCommissionPoi?.isTrue() == true) "1" else "0"
        }
        return params
    }

    /**
     * The enter_from value is fixed, so every click logged here is attributed to the POI search
     * page.
     */
    fun logCreatorInviteBannerClick(clickArea: CreatorInviteArea) {
        val jsonObject = JSONObject()
        JsonUtils.safePut(jsonObject, "enter_from", "poi_search_page")
        JsonUtils.safePut(jsonObject, "click_area", clickArea.value)
        TtlsEventReporter.report(
            "ttls_creator_invite_banner_click",
            jsonObject,
            null
        )
    }
}
