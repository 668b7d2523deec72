/*
 * Coroutine body that, when run, tells the holder's current listener that the bound item was
 * updated. Each invoke builds a fresh copy through create with the given continuation, then runs
 * it at once with Unit as the incoming result. The body never suspends, and it returns Boolean
 * false rather than Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata2(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListViewHolder$bind$6", f = "MafChatListViewHolder.kt", l = {}, m = "invokeSuspend")
public final class MafChatListBindCoroutine extends SuspendLambda2 implements Function1 {
    public final RecUser item;
    public final MafChatListViewHolder holder;

    public MafChatListBindCoroutine(MafChatListViewHolder viewHolder, RecUser recUser, Continuation2<? super MafChatListBindCoroutine> continuation) {
        super(1, (Continuation2) continuation);
        this.holder = viewHolder;
        this.item = recUser;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new MafChatListBindCoroutine(this.holder, this.item, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MafChatListBindCoroutine) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafChatListViewHolder@8b60.bind$6");
        CoroutineSingletons2.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The listener is read from the holder when the body runs, not when this object is built.
        // A listener set later is still used, and a null listener is skipped.
        MafChatListListener listener = this.holder.listener;
        if (listener != null) {
            listener.onItemUpdated(this.item);
        }
        Boolean result = false;
        TraceLogger.end("MafChatListViewHolder@8b60.bind$6");
        return (Object) result;
    }
}
