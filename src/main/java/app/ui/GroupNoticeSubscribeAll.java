/*
 * Starts three notice jobs for a group chat from one handler function and returns them together as
 * a list. invoke stores the handler in a new instance's data through create, together with the
 * captured assem, context and messages. invokeSuspend then launches remote-task adding and
 * local-task syncing in the group view model's viewModelScope, and hands the messages to the
 * common view model's sendMessages. None of the jobs is joined here.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel;
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem$subscribeChatNoticeData$2$1",
   f = "GroupChatNoticeAssem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupNoticeSubscribeAll extends SuspendLambda implements Function2 {
   public Object data;
   public final GroupChatNoticeAssem assem;
   public final Context context;
   public final List<IMNoticeMsgStruct> messages;

   public GroupNoticeSubscribeAll(GroupChatNoticeAssem assem, Context context, List<IMNoticeMsgStruct> messages, Continuation<? super GroupNoticeSubscribeAll> completion) {
      super(2, (Continuation) completion);
      this.assem = assem;
      this.context = context;
      this.messages = messages;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("GroupChatNoticeAssem@e5c8.subscribeChatNoticeData$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Function2 function = (Function2) this.data;
      // Slots are fixed: index 0 adds remote tasks, index 1 is the sendMessages job and index 2
      // syncs the local task, so anything reading the list by position relies on this order.
      Job[] jobs = new Job[3];
      GroupChatNoticeViewModel viewModel = this.assem.getGroupChatNoticeViewModel();
      Context context = this.context;
      List<IMNoticeMsgStruct> messages = this.messages;
      // Launched in viewModelScope, so this job is cancelled when the group view model is cleared.
      jobs[0] = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AddRemoteTasksCoroutine(messages, function, context, viewModel, null), 3);
      // The same handler taken from data is given to all three jobs.
      jobs[1] = this.assem.getCommonChatNoticeViewModel().sendMessages(this.messages, function);
      viewModel = this.assem.getGroupChatNoticeViewModel();
      jobs[2] = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AddLocalTaskSyncedWithRemoteSuspend(function, viewModel, null), 3);
      List jobList = ListUtils16.listOf(jobs);
      TraceLogger.end("GroupChatNoticeAssem@e5c8.subscribeChatNoticeData$2$1");
      return jobList;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      GroupNoticeSubscribeAll subscribe = new GroupNoticeSubscribeAll(this.assem, this.context, this.messages, (Continuation) completion);
      subscribe.data = param;
      return (Continuation<Unit>) (Continuation) subscribe;
   }
}
