/*
 * A coroutine body that searches for users matching the captured text. It passes the view model's
 * localFriends to the IM user service's searchUsers and returns the resulting list as the
 * coroutine's value. create rebuilds the instance with the same view model and text for each
 * start, and invoke runs it at once. The body has no suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel$onSearchTextChanged$2$result$1", f = "MufListPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class MufListSearchLoader extends SuspendLambda implements Function2 {
    public final MufListPageViewModel this$0;
    public final String $text;

    public MufListSearchLoader(MufListPageViewModel mufListPageViewModel, String text, Continuation<? super MufListSearchLoader> continuation) {
        super(2, continuation);
        this.this$0 = mufListPageViewModel;
        this.$text = text;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MufListSearchLoader(this.this$0, this.$text, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MufListSearchLoader) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MufListPageViewModel@1fa1.onSearchTextChanged$2$result$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // localFriends is read when the body runs, so the results reflect whatever
        // MufListFriendsLoader has added by then.
        List listSearchUsers = IMServiceProvider.getIMService(false).getImUserService().searchUsers(this.$text, this.this$0.localFriends);
        TraceLogger.end("MufListPageViewModel@1fa1.onSearchTextChanged$2$result$1");
        // Returns the list rather than Unit, so whoever awaits this coroutine receives the search
        // result.
        return listSearchUsers;
    }
}
