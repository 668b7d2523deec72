/*
 * Suspend lambda run when a GroupChatNoticeAssem is created; it starts two jobs and returns them
 * as a list. create stores its first argument in scope. invokeSuspend casts scope to Function2 and
 * hands it both to an AddLocalTasksCoroutine launched in the group view model's viewModelScope and
 * to the common view model's launchWithState.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem$onCreate$4", f = "GroupChatNoticeAssem.kt", l = {}, m = "invokeSuspend")
public final class GroupChatNoticeCreateCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final GroupChatNoticeAssem assem;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("GroupChatNoticeAssem@e5c8.onCreate$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so neither job starts after an error.
        ResultUtils.throwOnFailure(o);
        Function2 function = (Function2) scope;
        Job2[] tasks = new Job2[2];
        GroupChatNoticeViewModel model = assem.getGroupChatNoticeViewModel2();
        // The session id is read from sessionIdHolder at the moment this runs, so later changes to
        // the holder are not seen by the launched coroutine.
        String value = (String) assem.sessionIdHolder.getValue();
        tasks[0] = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(model), null, null, new AddLocalTasksCoroutine(function, value, model, null), 3);
        tasks[1] = assem.getCommonChatNoticeViewModel2().launchWithState(function);
        // Index 0 is the local-tasks job and index 1 is the state job.
        List list = ListUtils16.listOf(tasks);
        TraceLogger.end("GroupChatNoticeAssem@e5c8.onCreate$4");
        return list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public GroupChatNoticeCreateCoroutine(GroupChatNoticeAssem assem, Continuation<? super GroupChatNoticeCreateCoroutine> ks) {
        this.assem = assem;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        GroupChatNoticeCreateCoroutine ngz = new GroupChatNoticeCreateCoroutine(assem, (Continuation) ks);
        ngz.scope = o;
        return (Continuation<Unit>)(Continuation) ngz;
    }
}
