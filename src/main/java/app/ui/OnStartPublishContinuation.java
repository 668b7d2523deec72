/*
 * Follows the same pattern for manager.onStartPublish, with extra fields for the template id and
 * the group chat flag. invokeSuspend stores the result, sets the sign bit of label and calls
 * onStartPublish with this object inside a TraceSection span.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.groupshot.task.AIGroupShotPublishStatusManager", f = "AIGroupShotPublishStatusManager.kt", l = 179, m = "onStartPublish")
public final class OnStartPublishContinuation extends _03Yr {
   public Object conversationId;
   public boolean isGroupChat;
   public final AiGroupShotPublishManager manager;
   public AIGroupShotMode mode;
   public int label;
   public Object result;
   public Mutex2 mutex;
   public Object taskId;
   public Object templateId;

   public OnStartPublishContinuation(AiGroupShotPublishManager manager, _03KS<? super OnStartPublishContinuation> completion) {
      super((_03KS) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("AIGroupShotPublishStatusManager@e4df.onStartPublish$1");
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the top bit, so the other bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      // Only this object carries values into the call, because the other arguments are null or
      // false.
      Object outcome = this.manager.onStartPublish(null, null, null, null, false, this);
      TraceSection.end("AIGroupShotPublishStatusManager@e4df.onStartPublish$1");
      return outcome;
   }
}
