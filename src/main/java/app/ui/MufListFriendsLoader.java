/*
 * A coroutine body that appends the captured friend list to the view model's localFriends and then
 * logs the new size under the "MUF-LIST VM" tag. this$0 is the enclosing view model. create passes
 * both references into a new instance for each start, and invoke runs that instance at once with
 * Unit. The body does not suspend and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel$1$1", f = "MufListPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class MufListFriendsLoader extends SuspendLambda implements Function2 {
    public final List<IMUser> $friends;
    public final MufListPageViewModel this$0;

    public MufListFriendsLoader(MufListPageViewModel mufListPageViewModel, List<? extends IMUser> list, Continuation<? super MufListFriendsLoader> continuation) {
        super(2, continuation);
        this.this$0 = mufListPageViewModel;
        // The cast only narrows the generic type. The field refers to the caller's list, so
        // changes the caller makes before the body runs are the ones added.
        this.$friends = (List<IMUser>) list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MufListFriendsLoader(this.this$0, this.$friends, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MufListFriendsLoader) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MufListPageViewModel@1fa1.<init>$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Appends rather than replaces, so running this twice with the same list duplicates the
        // entries.
        this.this$0.localFriends.addAll(this.$friends);
        int logLevel = LogSettings.level;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("local friend list(");
        // The size is read after the add; for example, 3 existing friends plus 2 new ones log
        // "local friend list(5)".
        builder.append(this.this$0.localFriends.size());
        builder.append(')');
        Logger3.info("MUF-LIST VM", StringBuilderUtils.build(builder));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MufListPageViewModel@1fa1.<init>$1$1");
        return unit;
    }
}
