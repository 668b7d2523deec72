/*
 * Coroutine body object that requests paid-content prices from the activity's lazily created
 * service and waits for the result. create builds a fresh instance bound to the same activity for
 * each new continuation. invoke chains create with invokeSuspend. invokeSuspend runs the request
 * between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftActivity;
import com.ss.android.ugc.aweme.service.IPaidContentCreationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

/**
 * Suspend block of {@code SeriesDraftActivity.onCreate} that fetches the
 * paid content prices and blocks until they arrive.
 */
public final class FetchPricesCoroutine extends SuspendLambda implements Function2 {

    /**
     * Activity whose paid-content holder supplies the service; it is copied into every instance
     * that create makes.
     */
    public final SeriesDraftActivity activity;

    public FetchPricesCoroutine(SeriesDraftActivity activity, Continuation<? super FetchPricesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchPricesCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a new instance instead of reusing this one, so each call gets its own
        // continuation state.
        return ((FetchPricesCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesDraftActivity@242e.onCreate$1$fetchPrices$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows any failure carried in the resumed result before the request starts.
        ResultUtils.throwOnFailure(obj);
        // The request is subscribed on the IO scheduler and observed on the main scheduler.
        // blockingGet then holds the calling thread until the single emits, and the emitted prices
        // become the coroutine's result.
        Object blockingGet = ((IPaidContentCreationService) this.activity.getPaidContentHolder().serviceLazy.getValue()).fetchPrices(PricesRequest.PAID_CONTENT).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).blockingGet();
        TraceLogger.end("SeriesDraftActivity@242e.onCreate$1$fetchPrices$1");
        return blockingGet;
    }
}
