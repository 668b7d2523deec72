/*
 * Reads the memory status and passes it to the bridge callback, or fails the callback with code
 * -100 when no status is available. Both exit paths close the trace section opened at the start.
 */
package app.ui

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

suspend fun getMemoryMetrics(handler: PipoGetMemoryMetricsMethodMethod, context: Context?, callback: CompletionBlock<PipoMemoryMetricsResult>) {
    TraceLogger.begin("PipoGetMemoryMetricsMethodMethod@4f61.handle\$1")
    val id = handler.IBridgeSdkContext?.containerID
    val callbackResult = ModelFactory.create<PipoMemoryMetricsResult>(
        PipoMemoryMetricsResult::class.java, id
    )
    // 获取MemoryStatus
    val memoryStatus = MemoryInfoProvider.getMemoryStatus(context)
    if(memoryStatus == null){
        val errorMsg = "empty memory status"
        BridgeCallbacks.failure(callback, -100,errorMsg)
        TraceLogger.end("PipoGetMemoryMetricsMethodMethod@4f61.handle\$1")
        return
    }

    // Copies the four memory fields one to one into the model created for this container id.
    callbackResult.appMemory = memoryStatus.appMemory
    callbackResult.totalMemory = memoryStatus.totalMemory
    callbackResult.memoryStatus = memoryStatus.memoryStatus
    callbackResult.memoryAvailPercent = memoryStatus.memoryAvailPercent
    BridgeCallbacks.success(callback, callbackResult)
    TraceLogger.end("PipoGetMemoryMetricsMethodMethod@4f61.handle\$1")

}
