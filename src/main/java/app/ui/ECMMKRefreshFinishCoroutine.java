/*
 * Coroutine body that runs when a page refresh finishes. A load event is reported only on success,
 * while a refresh event is reported either way and carries the success flag. Like the chunk
 * variant it never suspends, so invokeSuspend does everything in one pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKPageDataOperator$onRefreshFinish$1", f = "ECMMKDataOperator.kt", l = {}, m = "invokeSuspend")
public final class ECMMKRefreshFinishCoroutine extends SuspendLambda implements Function2 {
    public final boolean isSuccess;
    public final PageDataOperator operator;
    public final BaseLoadEvent event;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKPageDataOperator@9a61.onRefreshFinish$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // On failure no load event is sent; only the refresh event below records the outcome.
        if (this.isSuccess) {
            ECMMKContainerController controller = this.operator.page.containerController;
            MixMallEventReporter.reportLoadEvent(controller != null ? controller.config : null, this.event);
        }
        // The controller is read from the page again, so a null controller still produces a
        // refresh report with a null config.
        ECMMKContainerController controller = this.operator.page.containerController;
        // The fourth argument is false here, whereas the chunk refresh path passes true.
        MixMallEventReporter.reportRefreshEvent(controller != null ? controller.config : null, this.event, this.isSuccess, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECMMKPageDataOperator@9a61.onRefreshFinish$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ECMMKRefreshFinishCoroutine(boolean z, PageDataOperator pageDataOperator, BaseLoadEvent baseLoadEvent, Continuation<? super ECMMKRefreshFinishCoroutine> ks) {
        super(2, (Continuation) ks);
        // z is the outcome flag that decides whether the load event is sent and what the refresh
        // event reports.
        this.isSuccess = z;
        this.operator = pageDataOperator;
        this.event = baseLoadEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // The success flag, operator and event all carry into the new instance; the obj argument
        // is ignored.
        return (Continuation<Unit>) (Continuation) new ECMMKRefreshFinishCoroutine(this.isSuccess, this.operator, this.event, (Continuation) ks);
    }
}
