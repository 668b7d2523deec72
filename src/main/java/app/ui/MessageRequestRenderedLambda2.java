/*
 * Returns the Boolean it is invoked with, unchanged, from a coroutine body. invoke unboxes the
 * first argument, and create copies it into value on a new instance bound to the continuation.
 * invokeSuspend boxes it again and returns it between trace begin and end marks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestRootPageVMKt$whenFirstMessageRequestRendered$3$1", f = "MessageRequestRootPageVM.kt", l = {}, m = "invokeSuspend")
public final class MessageRequestRenderedLambda2 extends _0mlP implements Function2 {
    // Holds the argument for one run. Each invoke works on a new instance from create, so this
    // field on the instance invoke is called on is never read by that call.
    public boolean value;

    public MessageRequestRenderedLambda2(_03KS<? super MessageRequestRenderedLambda2> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        MessageRequestRenderedLambda2 messageRequestRenderedLambda2 = new MessageRequestRenderedLambda2((_03KS) continuation);
        messageRequestRenderedLambda2.value = ((Boolean) obj).booleanValue();
        return (_03KS<Unit>) (_03KS) messageRequestRenderedLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((a) (Object) create(Boolean.valueOf(booleanValue), (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MessageRequestRootPageVMKt@1e78.whenFirstMessageRequestRendered$3$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        Boolean result = Boolean.valueOf(this.value);
        TraceSection.end("MessageRequestRootPageVMKt@1e78.whenFirstMessageRequestRendered$3$1");
        return result;
    }
}
