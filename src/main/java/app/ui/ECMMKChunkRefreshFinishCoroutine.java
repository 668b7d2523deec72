/*
 * Coroutine body that runs once a chunk refresh finishes. It reports a load event and then a
 * refresh event for the stored event, each tagged with the page container's config. It has no
 * suspension points, so one invokeSuspend call does all the work and returns Unit. invoke builds a
 * fresh copy through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKPageDataOperator$onChunkRefreshFinish$1", f = "ECMMKDataOperator.kt", l = {}, m = "invokeSuspend")
public final class ECMMKChunkRefreshFinishCoroutine extends SuspendLambda implements Function2 {
    public final PageDataOperator operator;
    public final BaseLoadEvent event;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKPageDataOperator@9a61.onChunkRefreshFinish$1");
        // The returned marker is discarded because this body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the coroutine resumed with a failure result, this throws before any reporting
        // happens.
        ResultChecks.throwOnFailure(obj);
        // The controller may be null; both reports then receive a null config rather than being
        // skipped.
        ECMMKContainerController controller = this.operator.page.containerController;
        MixMallEventReporter.reportLoadEvent(controller != null ? controller.config : null, this.event);
        ECMMKContainerController controller1 = this.operator.page.containerController;
        // The third argument is false here, while the whole-page refresh passes its success flag.
        // The fourth is true here and false there.
        MixMallEventReporter.reportRefreshEvent(controller1 != null ? controller1.config : null, this.event, false, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECMMKPageDataOperator@9a61.onChunkRefreshFinish$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance via create, so repeated runs never reuse this object's
        // continuation state.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ECMMKChunkRefreshFinishCoroutine(PageDataOperator pageDataOperator, BaseLoadEvent baseLoadEvent, Continuation<? super ECMMKChunkRefreshFinishCoroutine> ks) {
        super(2, (Continuation) ks);
        this.operator = pageDataOperator;
        this.event = baseLoadEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // Copies both captured fields; the first argument is ignored because this body needs no
        // scope.
        return (Continuation<Unit>) (Continuation) new ECMMKChunkRefreshFinishCoroutine(this.operator, this.event, (Continuation) ks);
    }
}
