/*
 * Suspend lambda that captures an InboxPageHelper and three icon views and, when run, asks the
 * helper to adjust the create-chat or search entrance icons with both boolean flags false. invoke
 * builds a fresh copy through create and runs its body at once with Unit. The body sits between
 * trace begin and end markers and rethrows a failed resume result before touching the helper.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.notification.utils.InboxPageHelper$adjustCreateChatOrSearchEntranceViewIfNeed$2$2$1", f = "InboxPageHelper.kt", l = {}, m = "invokeSuspend")
public final class AdjustEntranceViewAction extends SuspendLambdaBase implements Function2 {
    public final TuxIconView $iconOne;
    public final TuxIconView $iconThree;
    public final TuxIconView $iconTwo;
    public final InboxPageHelper this$0;

    public AdjustEntranceViewAction(InboxPageHelper helper, TuxIconView tuxIconView, TuxIconView tuxIconView2, TuxIconView tuxIconView3, CoroutineContinuation<? super AdjustEntranceViewAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = helper;
        this.$iconOne = tuxIconView;
        // The second constructor argument is kept as $iconThree and the third as $iconTwo. create
        // and invokeSuspend pass them on in that same order, so the helper receives the icons in
        // the caller's order.
        this.$iconThree = tuxIconView2;
        this.$iconTwo = tuxIconView3;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AdjustEntranceViewAction(this.this$0, this.$iconOne, this.$iconThree, this.$iconTwo, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's captured views apart from other runs.
        return ((AdjustEntranceViewAction) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxPageHelper@ff22.adjustCreateChatOrSearchEntranceViewIfNeed$2$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before the helper runs.
        ResultUtils.throwOnFailure(obj);
        this.this$0.adjustCreateChatOrSearchEntranceViewIfNeed(this.$iconOne, this.$iconThree, this.$iconTwo, false, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InboxPageHelper@ff22.adjustCreateChatOrSearchEntranceViewIfNeed$2$2$1");
        return unit;
    }
}
