/*
 * Coroutine body that removes one candidate from the widget, matched by the uid of the stored
 * item. invoke ignores its first argument, creates a fresh copy with the same widget, the same
 * item and the given continuation, and runs it once with Unit. Nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata2(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2$onRemove$1", f = "MafChatListWidgetV2.kt", l = {}, m = "invokeSuspend")
public final class MafChatListRemoveCoroutine extends SuspendLambda2 implements Function2 {
    public final RecUser item;
    public final MafChatListWidgetV2 widget;

    public MafChatListRemoveCoroutine(MafChatListWidgetV2 MafChatListWidgetV2, RecUser recUser, Continuation2<? super MafChatListRemoveCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.widget = MafChatListWidgetV2;
        this.item = recUser;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new MafChatListRemoveCoroutine(this.widget, this.item, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MafChatListRemoveCoroutine) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MafChatListWidgetV2@1caf.onRemove$1");
        CoroutineSingletons2.getCoroutineSuspended();
        // A failure result is rethrown here, before any removal happens.
        ResultUtils.throwOnFailure(obj);
        // The uid is read from the item when the body runs, not at construction, so it reflects
        // the item's state at that moment.
        this.widget.removeCandidateByUid(this.item.getUid());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MafChatListWidgetV2@1caf.onRemove$1");
        return unit;
    }
}
