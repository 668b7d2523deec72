package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AFwS230S0000000_8

class InsideGameEduApi : InsideGameEduBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) = reward(block)

    fun reward(block: CompletionBlock) {
        ActivityStack2.getTopHolder()?.dismiss()

        val containerId = IBridgeSdkContext?.containerID
        SparkContextCompanion.getHybridContext(containerId)

        val activity = IBridgeSdkContext?.currentActivity
        if (activity != null) {
            ShareTracker.reportEntryStart(ShareEntryPoint.INSIDE_GAME_EDU)
            val callback = AFwS230S0000000_8.`get$arr$`(415)
            MinisShortcutUtils.createShortcut(activity, callback)
            ShareTracker.reportEntryEnd(ShareEntryPoint.INSIDE_GAME_EDU)

            val model = ModelFactory.createModel(InsideGameEduResult::class.java, null) as InsideGameEduResult
            model.success = true
            block.onSuccess(model, "")
        } else {
            val model = ModelFactory.createModel(InsideGameEduResult::class.java, null) as InsideGameEduResult
            model.success = false
            model.errorCode = 0
            block.onSuccess(model, "")
        }
    }
}
