/*
 * Suspend lambda that refreshes a captured FakeMessageSource. invoke builds a fresh copy through
 * create, bound to the given continuation, and runs its body at once. The body rethrows a failed
 * resume value, refreshes the source inside begin and end trace markers, and returns Unit without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.data.datasource.GroupChatInlineMessageModel$getMessageList$1$1", f = "GroupChatInlineMessageModel.kt", l = {}, m = "invokeSuspend")
public final class GroupChatRefreshCoroutine extends SuspendLambdaBase implements Function2 {
    public final FakeMessageSource messageList;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("GroupChatInlineMessageModel@6cd5.getMessageList$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // The refresh uses the source captured at construction, which create carries into every
        // new copy; a failed start never reaches it.
        messageList.refresh();
        Unit result = Unit.INSTANCE;
        Unit unit = result;
        TraceLogger.end("GroupChatInlineMessageModel@6cd5.getMessageList$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object cont) {
        return (((GroupChatRefreshCoroutine)(Object)this.create(o, (CoroutineContinuation)cont)).invokeSuspend(Unit.INSTANCE));
    }

    public GroupChatRefreshCoroutine(FakeMessageSource messageList, CoroutineContinuation<? super GroupChatRefreshCoroutine> cont) {
        super(2, (CoroutineContinuation) cont);
        this.messageList = messageList;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new GroupChatRefreshCoroutine(messageList, (CoroutineContinuation) cont));
    }
}
