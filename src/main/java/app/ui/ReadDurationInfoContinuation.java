/*
 * Holds the resume state for ProjectDurationReporter's suspending readDurationInfo: the last
 * result, the state label and the reporter to call back. Each resume is wrapped in a trace section
 * that opens before the call and closes after it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.infrastructure.monitor.ProjectDurationReporter",
   f = "ProjectDurationReporter.kt",
   l = {92},
   m = "readDurationInfo"
)
public final class ReadDurationInfoContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProjectDurationReporter reporter;

   public ReadDurationInfoContinuation(ProjectDurationReporter reporter, Continuation<? super ReadDurationInfoContinuation> completion) {
      super((Continuation) completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("ProjectDurationReporter@786.readDurationInfo$1");
      this.result = value;
      // 设置最高位，标记从挂起点恢复
      this.label |= -2147483648;
      // Re-enters readDurationInfo with this continuation so it carries on from where it
      // suspended; its result, or a suspension marker, is passed back.
      value = this.reporter.readDurationInfo(null, this);
      TraceSection.end("ProjectDurationReporter@786.readDurationInfo$1");
      return value;
   }
}
