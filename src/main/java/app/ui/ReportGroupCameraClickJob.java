/*
 * A coroutine body for a clicked group camera inline message. It loads the latest message for the
 * stored id, sends the inline DM option click, opens the report dialog on the activity, and logs a
 * group chat detail click. Following the coroutine library's pattern, invoke calls create, which
 * builds a fresh instance carrying the same id and activity, and runs invokeSuspend on that copy.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.report.api.IReportUtils;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.camera.GroupCameraInlineMsgHandler$createActionClickHandler$1$onClickAction$1",
   f = "GroupCameraInlineMsgProtocol.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportGroupCameraClickJob extends SuspendLambda implements Function2 {
   public final long $msgId;
   public final Activity $activity;

   public ReportGroupCameraClickJob(long $msgId, Activity $activity, Continuation<? super ReportGroupCameraClickJob> $completion) {
      super(2, (Continuation) $completion);
      this.$msgId = $msgId;
      this.$activity = $activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // Copies the captured message id and activity into a new instance bound to the given
      // completion, so each start works on its own object.
      return (Continuation<Unit>) (Continuation) new ReportGroupCameraClickJob(this.$msgId, this.$activity, (Continuation) $completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 is handed to create but not stored; invokeSuspend receives Unit as its result.
      return ((ReportGroupCameraClickJob) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Each return path ends this same trace section, so begin and end stay paired even on the
      // early exit.
      TraceLogger.begin("GroupCameraInlineMsgHandler@645e.createActionClickHandler$1$onClickAction$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, the exception is rethrown here before any
      // work starts.
      ResultKt.throwOnFailure($result);
      ChatMessage message = MessageServiceLocator.getService(MessageServiceHolder.HOLDER).getLatestMessage(this.$msgId);
      // If no message exists for the id, nothing is reported and the job ends.
      if (message == null) {
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("GroupCameraInlineMsgHandler@645e.createActionClickHandler$1$onClickAction$1");
         return unit;
      }
      // Flags 6 force chat_type "group" in the click event sent for the group camera scene.
      InlineDmAnalytics.reportInlineDmOptionClick(GroupChatCameraReportEvent.INSTANCE, null, 6);
      IReportUtils utils = ReportUtilsHolder.getInstance();
      // The report dialog opens only when a report utility instance exists; the detail click below
      // is logged either way.
      if (utils != null) {
         utils.showReportDialog(new ReportParams(message, "dm_inline", null, null, 28), this.$activity, "12", null, true);
      }
      // The message sender is reported in its string form.
      IMGroupChatDetailAnalytics.reportClick("chat", String.valueOf(message.getSender()), "im", "inline_message", null, 48);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("GroupCameraInlineMsgHandler@645e.createActionClickHandler$1$onClickAction$1");
      return unit;
   }
}
