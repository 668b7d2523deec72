/*
 * Holds the suspended state of InitNearbyTask.doPreloadRequest and re-enters that method when
 * resumed. invokeSuspend stores the resume value in result and sets the sign bit of label. It then
 * calls doPreloadRequest with two null arguments and itself as the continuation, between begin and
 * end trace calls, and returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.nearby.inittask.InitNearbyTask;

/**
 * doPreloadRequest 挂起方法的续体
 */
@ContinuationMetadata(
   c = "com.ss.android.ugc.nearby.inittask.InitNearbyTask",
   f = "InitNearbyTask.kt",
   l = 176,
   m = "doPreloadRequest"
)
public final class DoPreloadRequestContinuation extends SuspendContinuationImpl {
   public final InitNearbyTask task;
   public Object firstArg;
   public Object secondArg;
   public Object result;
   public int label;

   public DoPreloadRequestContinuation(InitNearbyTask task, CoroutineContinuation<? super DoPreloadRequestContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.task = task;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("InitNearbyTask@bca5.doPreloadRequest$1");
      // result is stored before re-entry so that doPreloadRequest can read the resumed value from
      // this object.
      this.result = value;
      // OR-ing in the sign bit keeps the low bits intact: a label of 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      Object v = this.task.doPreloadRequest(null, null, this);
      TraceLogger.end("InitNearbyTask@bca5.doPreloadRequest$1");
      return v;
   }
}
