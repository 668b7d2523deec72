/*
 * Validates a page request to trigger a method or event, runs an EventDispatchTask on the main
 * thread, and routes its answer back to the caller's thread. A rejected request is answered
 * through onSuccess with code 0 and a message rather than as a bridge error. The rejection cases
 * are an empty name, an unknown type, no bridge context, and no event center.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

/**
 * Triggers a method or event on the bridge event center.
 */
class EventTriggerHandler : EventHandlerBase() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, sdkContext: BridgeContext2) {
        val requestModel = params as EventRequestModel
        if (requestModel.eventName.isEmpty()) {
            val result = ModelFactory.create(EventResultModel::class.java, IBridgeSdkContext?.getContainerID())
            result.code = 0
            result.msg = "empty event name"
            callback.onSuccess(result, "")
            return
        }
        if (!ReportTypeUtils.isMethodOrEvent(requestModel.type)) {
            val result = ModelFactory.create(EventResultModel::class.java, IBridgeSdkContext?.getContainerID())
            result.code = 0
            result.msg = "invalid type ${requestModel.type}"
            callback.onSuccess(result, "")
            return
        }
        val bridgeContext = IBridgeSdkContext
        if (bridgeContext == null) {
            val result = ModelFactory.create(EventResultModel::class.java, null)
            result.code = 0
            result.msg = "bridge context is empty"
            callback.onSuccess(result, "")
            return
        }
        val eventCenter =
            bridgeContext.findLatchedService(EventCenter::class.java)
        if (eventCenter == null) {
            val result = ModelFactory.create(EventResultModel::class.java, IBridgeSdkContext?.getContainerID())
            result.code = 0
            result.msg = "event center not registered"
            callback.onSuccess(result, "")
            return
        }
        // 确保当前线程有 Looper，以便结果回到调用线程
        kotlin.runCatching {
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }
        val looper = Looper.myLooper()
        @Suppress("UNCHECKED_CAST")
        val runnable = EventDispatchTask(
            bridgeContext = bridgeContext,
            request = requestModel,
            eventCenter = eventCenter,
            looper = looper,
            handler = this,
            block = callback as CompletionBlock<EventResultModel>,
        )
        // When already on the main thread the task runs inline; otherwise it is posted to the main
        // looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable()
            return
        }
        BPEAHandler(Looper.getMainLooper()).postRunnable { runnable() }
    }

    /**
     * Posts to the target looper only when it is non-null and is not the current looper. For
     * example, a call from worker W records W's looper, the task runs on main, and the reply is
     * posted back to W.
     */
    fun runOnLooper(looper: Looper?, runnable: () -> Unit) {
        if (Looper.myLooper() != looper && looper != null) {
            BPEAHandler(looper).postRunnable {
                runnable()
            }
        } else runnable()
    }
}
