/*
 * Copies AI-prop fields, parsed from an effect or from a raw JSON string, into event parameters,
 * and builds and sends AI task events. The three add methods write the same four keys, and each
 * writes them only when the AI type is non-empty. buildTaskData gathers an AigcTaskData from the
 * shoot context, the effect and the account and device services. logEvent turns that record into a
 * flat map, adds any extra entries and hands the map to EventTracker. logTaskConsume is a thin
 * wrapper that supplies the consume-specific extras.
 */
package app.ui

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

object AigcLogger2 {
    fun addAiParamsToMap(effect: Effect, map: Map<String, String?>) {
        val field = AigcDataParser.parseAigcInfo(effect)
        // An effect whose AIType is missing or empty leaves the map unchanged, so events for
        // ordinary effects carry no AI keys.
        if (field != null && !field.aiPropType.isNullOrEmpty()) {
            // The caller must pass an actual HashMap: the entries are written into that same
            // object, and any other Map implementation fails the cast.
            val hashMap = map as HashMap<String, String?>
            hashMap["is_ai_prop"] = field.isAiProp
            hashMap["ai_prop_type"] = field.aiPropType
            hashMap["sub_ai_prop_type"] = field.subAiPropType
            hashMap["ai_prop_model_name"] = field.aiPropModelName
        }
    }

    fun addAiParams(
        requestParams: EventParams,
        effect: Effect
    ) {
        val field = AigcDataParser.parseAigcInfo(effect)
        if (field != null && !field.aiPropType.isNullOrEmpty()) {
            requestParams.putString("is_ai_prop", field.isAiProp)
            requestParams.putString("ai_prop_type", field.aiPropType)
            requestParams.putString("ai_prop_model_name", field.aiPropModelName)
            requestParams.putString("sub_ai_prop_type", field.subAiPropType)
        }
    }

    /**
     * Does the same work as addAiParams but from a JSON string, so no Effect is needed; malformed
     * JSON logs a warning and adds nothing.
     */
    fun addAiPropFromJson(data: EventParams, jsonString: String) {
        val field: AigcPropInfo
        try {
            val jSONObject = JSONObject(jsonString)
            val optString = jSONObject.optString(AiPropKeys.getAiKey())
            val str = "1"
            // Only the exact string "true" maps to "1"; a missing key gives "" from optString and
            // therefore "0".
            val optString2: String = if ("true" == optString) str else "0"
            val optString3 = jSONObject.optString("AIType")
            val optString4 = jSONObject.optString("AIGCSubType")
            val str2 = "AIModelName"
            field = AigcPropInfo(optString2, optString3, optString4, jSONObject.optString(str2))
        } catch (e: JSONException) {
            ToolsLog.warn("AigcLoggerData", "json exception: $e")
            return
        }
        // optString returns "" for an absent AIType, so a JSON string without it adds no
        // parameters.
        if (!field.aiPropType.isNullOrEmpty()) {
            data.putString("is_ai_prop", field.isAiProp)
            data.putString("ai_prop_type", field.aiPropType)
            data.putString("ai_prop_model_name", field.aiPropModelName)
            data.putString("sub_ai_prop_type", field.subAiPropType)
        }
    }

    fun logEvent(label: String, data: AigcTaskData, task: Map<String, String?>) {
        val pair = "shoot_tab_name"
        val pair2 = "trigger_type"
        val pair3 = "task_type"
        val pair4 = "scene"
        val pair5 = "client_task_id"
        val pair6 = "user_id"
        val pair7 = "shoot_way"
        val pair8 = "creation_id"
        val pair9 = "prop_id"
        val pair10 = "resource_id"
        val pair11 = "device_id"
        // These eleven base fields are present in every event; a null field stays in the map as a
        // null value.
        val hashMap = mutableMapOf<String, String?>(
            pair7 to data.shootWay,
            pair8 to data.creationId,
            pair to data.shootTabName,
            pair9 to data.propId,
            pair10 to data.resourceId,
            pair4 to data.scene,
            pair6 to data.userId,
            pair11 to data.deviceId,
            pair2 to data.triggerType,
            pair5 to data.clientTaskId,
            pair3 to data.taskType
        )
        val aiPropType = data.aiPropType
        val HashMap = hashMap
        // Only three AI keys are added here, so the sub-type that buildTaskData stores never
        // reaches the event.
        if (aiPropType != null && hasText(aiPropType)) {
            HashMap.put("is_ai_prop", data.isAiProp.toString())
            HashMap.put("ai_prop_type", data.aiPropType)
            HashMap.put("ai_prop_model_name", data.aiPropModelName)
        }
        // Extras are merged last, so a key in task replaces a base field of the same name.
        HashMap.putAll(task)
        EventTracker.trackEventAll(label, HashMap)
    }

    /**
     * Every call draws a fresh random UUID as the client task id, so two calls for the same effect
     * yield different ids. The AI fields are null when parsing fails, and the task type is always
     * "shooting_effect". The arguments are positional and must keep the order of AigcTaskData's
     * constructor.
     */
    fun buildTaskData(
        ctx: ShortVideoContext,
        opt: Effect
    ): AigcTaskData {
        val field = AigcDataParser.parseAigcInfo(opt)
        val cursor = ctx.shootWay
        val scanResult = ctx.creationId
        val taskItem = ctx.shootTabName
        val number = opt.getEffectId()
        val value1 = field?.isAiProp
        val value2 = field?.aiPropType
        val value3 = field?.aiPropModelName
        val value4 = UUID.randomUUID().toString()
        val value5 = ctx.creativeModel.aigcMetadataModel.generationTriggerType
        val value6 = "shooting_effect"
        val value7 = field?.subAiPropType
        val value8 = getInstance().getAccountService().getCurrentUserID()
        getInstance().getApplicationService()
        val value9 = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
        val value10 = opt.getResourceId()
        val value11 = ctx.enterFrom
        return AigcTaskData(
            cursor,
            scanResult,
            taskItem,
            number,
            value1,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            value8,
            value9,
            value10,
            value11
        )
    }

    /**
     * Logs "ai_task_consume" with the task's base fields, plus the duration in milliseconds as
     * text, status "1" and the task's enter_from; for example, 1200 becomes "1200".
     */
    fun logTaskConsume(newIconRenderResult: AigcTaskData, aItemList: Long) {
        val pair3 = "enter_from"
        val pair = "duration_ms"
        val pair2 = "status"
        val hashMap = mapOf<String, String?>(
            pair to aItemList.toString(),
            pair2 to "1",
            pair3 to newIconRenderResult.enterFrom
        )
        logEvent("ai_task_consume", newIconRenderResult, hashMap)
    }
}
