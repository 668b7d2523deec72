/*
 * From one handler function, launches a single AddLocalTaskSyncedWithRemoteSuspend job in the
 * group view model's viewModelScope and returns it in a one-element list. invoke stores the
 * handler in a new instance's data through create, which also copies the captured assem, and
 * invokeSuspend does the launch. Unlike GroupNoticeSubscribeAll, no messages or context are
 * captured, so no remote tasks are added and nothing is sent.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem$subscribeChatNoticeData$2$2",
   f = "GroupChatNoticeAssem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupNoticeSubscribeList extends SuspendLambda implements Function2 {
   public Object data;
   public final GroupChatNoticeAssem assem;

   public GroupNoticeSubscribeList(GroupChatNoticeAssem assem, Continuation<? super GroupNoticeSubscribeList> completion) {
      super(2, (Continuation) completion);
      this.assem = assem;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("GroupChatNoticeAssem@e5c8.subscribeChatNoticeData$2$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Function2 function = (Function2) this.data;
      GroupChatNoticeViewModel viewModel = this.assem.getGroupChatNoticeViewModel();
      // Collections.singletonList is immutable, so no further jobs can be added to the returned
      // list. The job stops when the group view model's scope is cleared.
      List jobs = Collections.singletonList(CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AddLocalTaskSyncedWithRemoteSuspend(function, viewModel, null), 3));
      TraceLogger.end("GroupChatNoticeAssem@e5c8.subscribeChatNoticeData$2$2");
      return jobs;
   }

   public final Object invoke(Object param, Object completion) {
      return ((ContinuationImpl) (Object) this.create(param, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Continuation<Unit> create(Object param, Continuation<?> completion) {
      GroupNoticeSubscribeList subscribe = new GroupNoticeSubscribeList(this.assem, (Continuation) completion);
      subscribe.data = param;
      return (Continuation<Unit>) (Continuation) subscribe;
   }
}
