/*
 * Passes the Boolean it is invoked with through unchanged, as the result of a coroutine body.
 * invoke unboxes its first argument and hands it to create, which stores it in value on a new
 * instance tied to the continuation. invokeSuspend then boxes value and returns it inside a trace
 * section, so true gives true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestRootPageVMKt$whenFirstMessageRequestRendered$1$1", f = "MessageRequestRootPageVM.kt", l = {}, m = "invokeSuspend")
public final class MessageRequestRenderedLambda extends _0mlP implements Function2 {
    public boolean value;

    public MessageRequestRenderedLambda(_03KS<? super MessageRequestRenderedLambda> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        MessageRequestRenderedLambda messageRequestRenderedLambda = new MessageRequestRenderedLambda((_03KS) continuation);
        // The argument must be a Boolean. Another type fails here with ClassCastException, and
        // null fails on unboxing with NullPointerException.
        messageRequestRenderedLambda.value = ((Boolean) obj).booleanValue();
        return (_03KS<Unit>) (_03KS) messageRequestRenderedLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((a) (Object) create(Boolean.valueOf(booleanValue), (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MessageRequestRootPageVMKt@1e78.whenFirstMessageRequestRendered$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        Boolean result = Boolean.valueOf(this.value);
        TraceSection.end("MessageRequestRootPageVMKt@1e78.whenFirstMessageRequestRendered$1$1");
        return result;
    }
}
