/*
 * Suspend lambda that asks the captured assem's fake-message operator to prepare the captured fake
 * message, then sets the captured BooleanHolder to true. The holder is a mutable box, so the true
 * value is seen by any code holding the same object. invoke copies the three captured values into
 * a fresh instance through create and runs it at once, with no suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.media.PhotoSwapInlineEntranceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.media.PhotoSwapInlineEntranceAssem$onCreate$2$1$1", f = "PhotoSwapInlineEntranceAssem.kt", l = {}, m = "invokeSuspend")
public final class PhotoSwapInlineEntranceCoroutine extends SuspendLambdaBase implements Function2 {
    public final PhotoSwapInlineEntranceAssem assem;
    public final FakeMsgBuilder fakeMsg;
    public final BooleanHolder holder;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PhotoSwapInlineEntranceAssem@a2f5.onCreate$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // With no operator ability, preparation is skipped but the holder is still set to true
        // below, so the flag does not show that a message was prepared.
        ChatRoomFakeMsgOperatorAbility ability = assem.operatorAbility;
        if (ability != null) {
            // The second argument is passed as null.
            ability.prepareFakeMessage(fakeMsg, null);
        }

        holder.element = true;
        Unit result = Unit.INSTANCE;
        Unit unit = result;
        TraceLogger.end("PhotoSwapInlineEntranceAssem@a2f5.onCreate$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object cont) {
        return (((PhotoSwapInlineEntranceCoroutine)(Object)this.create(o, (CoroutineContinuation)cont)).invokeSuspend(Unit.INSTANCE));
    }

    public PhotoSwapInlineEntranceCoroutine(PhotoSwapInlineEntranceAssem assem, FakeMsgBuilder fakeMsg, BooleanHolder holder, CoroutineContinuation<? super PhotoSwapInlineEntranceCoroutine> cont) {
        super(2, (CoroutineContinuation) cont);
        this.assem = assem;
        this.fakeMsg = fakeMsg; this.holder = holder;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new PhotoSwapInlineEntranceCoroutine(assem, fakeMsg, holder, (CoroutineContinuation) cont));
    }
}
