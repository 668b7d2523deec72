/*
 * Keeps the state of manager.onPublishFinish between calls in fields for the conversation id, task
 * id, mode, mutex, last result and label. invokeSuspend records the incoming result, sets the sign
 * bit of label and calls onPublishFinish with this object inside a TraceSection span.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.groupshot.task.AIGroupShotPublishStatusManager", f = "AIGroupShotPublishStatusManager.kt", l = 179, m = "onPublishFinish")
public final class OnPublishFinishContinuation extends _03Yr {
   public Object conversationId;
   public final AiGroupShotPublishManager manager;
   public AIGroupShotMode mode;
   public int label;
   public Object result;
   public Mutex2 mutex;
   public Object taskId;

   public OnPublishFinishContinuation(AiGroupShotPublishManager manager, _03KS<? super OnPublishFinishContinuation> completion) {
      super((_03KS) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("AIGroupShotPublishStatusManager@e4df.onPublishFinish$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Only this object carries values into the call, because the three leading arguments are
      // null.
      Object outcome = this.manager.onPublishFinish(null, null, null, this);
      TraceSection.end("AIGroupShotPublishStatusManager@e4df.onPublishFinish$1");
      return outcome;
   }
}
