/*
 * Answers the education-guidance reward bridge call. It dismisses the top holder and resolves
 * enterFrom from the container's schema data, as the shortcut reward does. It then answers success
 * with canReceiveReward true or false. Only the rewarding branch also reports an analytics event
 * that carries the current session's query parameters.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import kotlin.text.u

class EduGuidanceRewardApi : EntranceMissionRewardMethodBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) = reward(block)

    @Suppress("UNCHECKED_CAST")
    fun reward(block: CompletionBlock) {
        ActivityStack2.getTopHolder()?.dismiss()

        val containerId = IBridgeSdkContext?.containerID
        val sparkContext = SparkContextCompanion.getHybridContext(containerId)

        val enterFrom = run {
            val data = sparkContext?.getService(SchemaParserData::class.java)
                ?: IBridgeSdkContext?.getService(SchemaParserData::class.java)
                ?: IBridgeSdkContext?.getService(SchemaParserData::class.java)
            data?.tiktokMinisParams?.enterFrom
        }

        // The entry qualifies when u.LJJIII, given enterFrom, "center" and false, returns true, or
        // when enterFrom is exactly "profile_rich_card". A null enterFrom skips the first test and
        // fails the second.
        if (enterFrom?.let { u.LJJIII(it, "center", false) } == true || enterFrom == "profile_rich_card") {
            val r = ModelFactory.createModel(EntranceMissionRewardResult::class.java, null) as EntranceMissionRewardResult
            r.success = true
            r.canReceiveReward = true
            r.errorCode = 0
            // The block is completed first, and the event is sent afterwards, so reporting does
            // not change the result the caller receives.
            block.onSuccess(r, "")

            val params = HashMap<String, Any?>()
            val map = HashMap<String, Any?>()
            // Query params are copied from MinisSession's current schema data. With no session
            // data, the event goes out with empty params and an empty map.
            val data = MinisSession.currentSchemaData
            if (data != null) {
                for ((k, v) in data.queryParams()) {
                    params[k] = v
                }
            }
            EventTracker7.report("tm_center_edu_guidance_get_reward", params, map, null)
            return
        } else {
            val r = ModelFactory.createModel(EntranceMissionRewardResult::class.java, null) as EntranceMissionRewardResult
            r.success = true
            r.canReceiveReward = false
            r.errorCode = 0
            block.onSuccess(r, "")
            return
        }
    }
}
