/*
 * Feed processing chain that records how long each handler takes and uses those times to decide
 * how to run the handlers. proceed runs AdaptiveParallelProcessJob through
 * CoroutineLauncher4.runSuspend and reports anything it throws. runSplitProcessors divides the
 * handlers against a latency threshold. It then either runs them all inline or passes both groups
 * to AdaptiveParallelProcessInternalJob. runProcessor executes one handler, logs its failure, and
 * folds its run time into the static latencyByProcessor map that runSplitProcessors reads.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;

public final class AdaptiveFeedProcessor<MODEL> extends FillContext<MODEL> {
    // Moving average of each processor's run time in milliseconds, keyed by class name.
    public static final ConcurrentHashMap<String, Double> latencyByProcessor = new ConcurrentHashMap<>();
    public final EventDispatcher5 logger;
    public final MODEL model;
    public final ConcurrencyLimiter parallelDispatcher;
    public final List<FeedHandler<MODEL>> processors2;
    public final FeedRequestParams3 requestContext;
    public final ConcurrencyLimiter serialDispatcher;

    public AdaptiveFeedProcessor(List<? extends FeedHandler<MODEL>> list, FeedRequestParams3 feedRequestParams, MODEL model, EventDispatcher5 eventDispatcher5) {
        super(list, feedRequestParams, model, eventDispatcher5);
        this.processors2 = (List<FeedHandler<MODEL>>) (List) list;
        this.requestContext = feedRequestParams;
        this.model = model;
        this.logger = eventDispatcher5;
        this.parallelDispatcher = SemaphoreConstants.createSegment(2);
        this.serialDispatcher = SemaphoreConstants.createSegment(4);
    }

    @Override // app.ui.FillContext
    public final void proceed() {
        Object result;
        try {
            System.currentTimeMillis();
            CoroutineLauncher4.runSuspend(new AdaptiveParallelProcessJob((AdaptiveFeedProcessor<Object>) this, null));
            System.currentTimeMillis();
            result = Unit.INSTANCE;
            Result3.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result3.constructor_impl(result);
        }
        // A failure from the job is reported here with the chain's tag instead of being rethrown
        // to the caller of proceed.
        Throwable error = Result3.exceptionOrNull_impl(result);
        if (error != null) {
            ErrorReporter19.report(error, "AdaptiveParallelRequestChain#proceed");
        }
    }

    public final Object runSplitProcessors(double timeoutMs, ConcurrencyLimiter concurrencyLimiter, Continuation continuation) {
        List<FeedHandler<MODEL>> list = processors2;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Processors without a recorded latency or at least as slow as the threshold go into the first list.
        for (FeedHandler<MODEL> handler : list) {
            String name = handler.getClass().getName();
            Double d2 = latencyByProcessor.get(name);
            if (d2 == null || d2.doubleValue() >= timeoutMs) {
                arrayList.add(handler);
            } else {
                arrayList2.add(handler);
            }
        }
        // Example with timeoutMs 50: a handler averaging 30 ms goes to the second list. One
        // averaging 80 ms, or one never run, goes to the first.
        final Pair pair3 = new Pair(arrayList, arrayList2);
        final List first = (List) pair3.getFirst();
        final List second = (List) pair3.getSecond();
        // If every handler already averages below the threshold, no scoped job is started. All
        // handlers then run one after another on the calling thread, in list order.
        if (first.isEmpty()) {
            for (final FeedHandler feedHandler : this.processors2) {
                runProcessor(feedHandler);
            }
            return Unit.INSTANCE;
        }
        Object objWithScope = CoroutineScopeFactory.withScope(new AdaptiveParallelProcessInternalJob(second, first, concurrencyLimiter, (AdaptiveFeedProcessor<Object>) this, null), continuation);
        // When the scoped job suspends, the suspension marker is returned so the caller suspends
        // too. Otherwise Unit means the work has finished.
        return objWithScope != CoroutineSingletons.getCoroutineSuspended() ? Unit.INSTANCE : objWithScope;
    }

    public final void runProcessor(final FeedHandler feedHandler) {
        final String name = feedHandler.getClass().getName();
        long startTime = System.currentTimeMillis();
        Object result;
        try {
            feedHandler.process(this);
            result = Unit.INSTANCE;
            Result3.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result3.constructor_impl(result);
        }
        Throwable error = Result3.exceptionOrNull_impl(result);
        // A failing handler is logged with its class name and reported. It is still timed below,
        // so failed runs also change its average.
        if (error != null) {
            EventDispatcher5 eventDispatcher5 = this.logger;
            StringBuilder sb = StringBuilderUtils.newStringBuilder();
            sb.append("processor error: ");
            sb.append(name);
            eventDispatcher5.error(StringBuilderUtils.buildString(sb), error);
            ErrorReporter19.report(error, "Adaptive#doProcess");
        }
        // The map is static, so averages outlive this instance. Handlers of the same class share
        // one entry because the key is the class name.
        long elapsed = System.currentTimeMillis() - startTime;
        ConcurrentHashMap<String, Double> concurrentHashMap = latencyByProcessor;
        Double d2 = concurrentHashMap.get(name);
        double average;
        if (d2 != null) {
            average = d2.doubleValue();
        } else {
            average = elapsed;
        }
        // A zero average, from no history plus an instant run or from a stored zero, is replaced
        // by the raw time. Otherwise the new value is blended: average 100 ms and a 200 ms run
        // store 200*0.15 + 100*0.85 = 115. A first nonzero run blends with itself and stores its
        // own time.
        if (average == 0.0d) {
            concurrentHashMap.put(name, Double.valueOf(elapsed));
            return;
        }
        // Exponential moving average of the run time.
        concurrentHashMap.put(name, Double.valueOf((elapsed * 0.15d) + (average * 0.85d)));
    }
}
