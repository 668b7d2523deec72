/*
 * Builds and sends analytics for the guide card. Show and click events go through
 * dispatchCardEvent, which picks an event name and has reportCardEvent gather fixed values, the
 * current user ID and the model's tracking fields. It also adds the prop IDs that propInfoMap
 * pulls out of the model's businessInfo JSON. reportCardAction sends a separate card report to the
 * search CSI service when that service is available.
 */
package app.ui

import app.ui.BannerAction2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.csi.ISearchCSIService
import com.ss.android.ugc.ur.creative.CardActionReportData

object GuideCardReporter {

    /**
     * Always returns the keys prop_id, prop_resource_id and prop_category, in that order. A key
     * maps to null when businessInfo is null or blank, does not parse as a JSON object, lacks the
     * field or holds a blank string. Example: {"prop_id":"12","prop_category":""} gives prop_id 12
     * and null for the other two.
     */
    fun propInfoMap(model: GuideCreateVideoWithEffectModel): Map<String, String?> {
        val map = LinkedHashMap<String, String?>()
        val json = model.businessInfo?.takeIf { it.isNotBlank() }
        var root: JsonObject? = null
        if (json != null) {
            try {
                root = JsonParser().parse(json).asJsonObject
            } catch (t: Throwable) {
                root = null
            }
        }
        val propId = root?.get("prop_id")?.asString?.takeIf { it.isNotBlank() }
        val relationId = root?.get("prop_resource_id")?.asString?.takeIf { it.isNotBlank() }
        val category = root?.get("prop_category")?.asString?.takeIf { it.isNotBlank() }
        map["prop_id"] = propId
        map["prop_resource_id"] = relationId
        map["prop_category"] = category
        return map
    }

    /**
     * With a null model only the fixed values, the user ID and an empty scene list are put, and
     * the prop fields are left out entirely.
     */
    fun reportCardEvent(eventName: String, model: GuideCreateVideoWithEffectModel?) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "personal_homepage")
        builder.putSanitized("topic_id", "")
        builder.putSanitized("category_name", "")
        builder.putSanitized("user_id", (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId())
        builder.putSanitized("session_id", model?.recoId)
        builder.putSanitized("debuginfo", model?.debugInfoJson)
        builder.putSanitized("search_topic_id", model?.searchTopicId)
        builder.putSanitized("inspiration_result_id", model?.searchTopicId)
        builder.putSanitized("inspiration_keyword", model?.title)
        builder.putSanitized("inspiration_reco_id", model?.recoId)
        val scenes = model?.scenes ?: emptyList()
        builder.putObject(scenes, "profile_banner_scene")
        builder.putSanitized("post_chain", "")
        builder.putSanitized("primary_scene", model?.primaryScene)
        builder.putSanitized("search_extra", model?.searchExtra)
        if (model != null) {
            builder.putAllMap(propInfoMap(model))
        }
        EventTracker43.trackEventAll(eventName, builder.params)
    }

    fun dispatchCardEvent(event: GuideCreateVideoWithEffectModel?, type: CardEventType) {
        when (type) {
            CardEventType.SHOW -> reportCardEvent("educate_creators_iii_card_show", event)
            CardEventType.CLICK -> reportCardEvent("educate_creators_iii_card_click", event)
            else -> {}
        }
    }

    fun reportCardAction(
        searchTopicId: String?,
        action: BannerAction2,
        data: CardActionReportData
    ) {
        pluggableSpi(ISearchCSIService::class.java)?.reportCard(
            data.inspirationId,
            action,
            searchTopicId,
            data.primaryScene,
            data.topicType,
            data.activityName
        )
    }
}
