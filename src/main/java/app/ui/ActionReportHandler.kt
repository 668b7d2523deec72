/*
 * Bridge handler that maps action types 1, 2 and 3 to SHOW, CLICK and DISLIKE, builds an
 * LSFeedCardData from the request parameters and queues a TrackEventRunnable for it on the shared
 * executor before replying with a code-1 success model. An unknown action type, or any exception
 * thrown while converting parameters or dispatching, is reported through the failure callback with
 * code 0.
 */
package app.ui

import runnables.TrackEventRunnable
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class ActionReportHandler : ActionReportMethod() {
    override fun handle(params: ActionReportParams, callback: CompletionBlock, context: BridgeContext2) {
        try {
            val t: ActionKind = when (params.actionType) {
                1 -> ActionKind.SHOW
                2 -> ActionKind.CLICK
                3 -> ActionKind.DISLIKE
                else -> {
                    callback.onFailure(0, "err: unknown actionType: ${params.actionType}")
                    // Returning here skips the success reply, so the callback gets only this
                    // failure.
                    return
                }
            }
            val data = LSFeedCardData(t, params.cardType.toInt(), params.subCardType, params.timestamp.toLong(), params.awemeId)
            ExecutorProvider.getExecutor().execute(TrackEventRunnable(data, 156))
            callback.onSuccess(XModelFactory.createModelWithId(
                    IBridgeSdkContext?.getContainerID(), ReflectionFactory.getOrCreateKotlinClass(ActionReportResultModel::class.java)
            ).apply { setCode(1) }, "success")
        } catch (t: Throwable) {
            callback.onFailure(0, "err: ${t.message}")
        }
    }
}
