package app.ui

import com.bytedance.android.livesdk.guide.model.TaskInfoResponse

import java.util.HashMap

// finalReject handler of requestTaskInfoInternal: requests again with one retry less while the code is positive, else reports the failure
  internal suspend fun requestTaskInfoRejectContinuation(delayMillis: Long, requestType: Int, pageIndex: Int, pageSize: Int, timestamp: Long, retryCount: Int, token: String, appId: String, extraParams: HashMap<String, Any?>, onSuccess: (Int?, String?, TaskInfoResponse.Data?) -> Unit, onError: (code: Int, throwable: Throwable?) -> Unit, code: Int, throwable: Throwable?): Unit {
    TraceSection.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal\$finalReject\$1")
    // Only a positive code leads to another request. Zero or a negative code goes straight to
    // onError, along with the throwable.
    if (code > 0) {
      // Same arguments as the failed call, except retryCount is lowered by one and the boolean is
      // fixed at false.
      fetchTaskInfo(delayMillis, requestType, pageIndex, pageSize, timestamp, retryCount - 1, token, appId, false, extraParams, onSuccess, onError)
    } else {
      onError.invoke(code, throwable)
    }
    TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal\$finalReject\$1")
  }
