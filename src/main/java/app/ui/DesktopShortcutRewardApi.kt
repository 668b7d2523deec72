/*
 * Answers the desktop-shortcut reward bridge call. It closes the top holder from ActivityStack2
 * and reads enterFrom from the current container's schema data. It then completes the block with
 * success, setting canReceiveReward only when enterFrom is "desktop_shortcut".
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.minis.common.SchemaParserData

class DesktopShortcutRewardApi : ShortcutMissionRewardMethodBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) = reward(block)

    fun reward(block: CompletionBlock) {
        ActivityStack2.getTopHolder()?.dismiss()

        // The container ID selects the hybrid context. When that context gives no
        // SchemaParserData, the service is looked up on IBridgeSdkContext instead.
        val containerId = IBridgeSdkContext?.containerID
        val sparkContext = SparkContextCompanion.getHybridContext(containerId)

        val enterFrom = run {
            val data = sparkContext?.getService(SchemaParserData::class.java)
                ?: IBridgeSdkContext?.getService(SchemaParserData::class.java)
            data?.tiktokMinisParams?.enterFrom
        }

        // A null enterFrom, from a missing context, service or params, falls to the else branch,
        // so the caller gets canReceiveReward false rather than an error.
        if (enterFrom == "desktop_shortcut") {
            val r = ModelFactory.createModel(ShortcutMissionRewardResult::class.java, null) as ShortcutMissionRewardResult
            r.success = true
            r.canReceiveReward = true
            r.errorCode = 0
            block.onSuccess(r, "")
        } else {
            val r = ModelFactory.createModel(ShortcutMissionRewardResult::class.java, null) as ShortcutMissionRewardResult
            r.success = true
            r.canReceiveReward = false
            r.errorCode = 0
            block.onSuccess(r, "")
        }
    }
}
