/*
 * Feed processing chain that hands its handlers to a coroutine instead of looping over them.
 * parallelProcess splits the handlers into type-0 and other groups, caching the split in
 * FeedProcessorSelector.splitCache. It then starts ParallelProcessCoroutine with both groups on
 * the shared chain dispatcher. proceed reports any failure from that step, and processOne runs one
 * handler, logging and reporting whatever it throws rather than letting it escape.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class ParallelFeedProcessor<MODEL> extends FillContext<MODEL> {
    public final EventDispatcher5 logger;
    public final MODEL model;
    public final List<FeedHandler<MODEL>> processors3;

    public ParallelFeedProcessor(List<? extends FeedHandler<MODEL>> list, FeedRequestParams3 feedRequestParams, MODEL model, EventDispatcher5 eventDispatcher5) {
        super(list, feedRequestParams, model, eventDispatcher5);
        this.processors3 = (List<FeedHandler<MODEL>>) (List) list;
        this.model = model;
        this.logger = eventDispatcher5;
    }

    @Override
    public final void proceed() {
        Object result;
        try {
            parallelProcess();
            result = Unit.INSTANCE;
            Result3.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result3.constructor_impl(result);
        }
        // A failure while splitting or starting the coroutine is reported under the chain tag and
        // not rethrown.
        Throwable error = Result3.exceptionOrNull_impl(result);
        if (error != null) {
            ErrorReporter19.report(error, "ParallelRequestChain#parallelProcess");
        }
    }

    public final void processOne(FeedHandler feedHandler) {
        Object result;
        try {
            result = null;
            if (feedHandler instanceof FeedHandler) {
                feedHandler.process(this);
                result = Unit.INSTANCE;
            }
            Result3.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result3.constructor_impl(result);
        }
        // Any Throwable from the handler, including an Error, ends up here. It is logged with the
        // handler's class name and reported, so processOne returns normally.
        Throwable error = Result3.exceptionOrNull_impl(result);
        if (error != null) {
            EventDispatcher5 eventDispatcher5 = this.logger;
            StringBuilder sb = StringBuilderUtils.newStringBuilder();
            sb.append("processor process error. processor:");
            sb.append(feedHandler.getClass().getName());
            eventDispatcher5.error(StringBuilderUtils.buildString(sb), error);
            ErrorReporter19.report(error, "ParallelRequestChain#doProcess");
            StringBuilder sb2 = StringBuilderUtils.newStringBuilder();
            sb2.append("refactor processor process error. processor:");
            sb2.append(feedHandler.getClass().getName());
            sb2.append(". error:");
            sb2.append(error);
            StringBuilderUtils.buildString(sb2);
        }
    }

    public final void parallelProcess() {
        List<FeedHandler<MODEL>> list = this.processors3;
        // Split the processors by type once per list and cache the result.
        Pair pair = (Pair) FeedProcessorSelector.splitCache.get(list);
        // The cache is keyed by the list itself, so the split is computed only when no equal list
        // has been seen yet.
        if (pair == null) {
            Map map = FeedProcessorSelector.splitCache;
            List list2 = this.processors3;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list2) {
                // Type 0 handlers go to the first group and all others to the second, each keeping
                // list order. For example, types [0, 1, 0] give first = handlers one and three,
                // and second = handler two.
                if (((FeedHandler) obj).getType() == 0) {
                    arrayList.add(obj);
                } else {
                    arrayList2.add(obj);
                }
            }
            Pair pair2 = new Pair(arrayList, arrayList2);
            map.put(list2, pair2);
            pair = pair2;
        }
        final List first = (List) pair.getFirst();
        final List second = (List) pair.getSecond();
        // Both groups go to ParallelProcessCoroutine, started through CoroutineLauncher4.launchOn
        // on the dispatcher from FeedProcessorSelector.executorLazy.
        CoroutineLauncher4.launchOn((BackgroundDispatcher) FeedProcessorSelector.executorLazy.getValue(), new ParallelProcessCoroutine(this, first, second, null));
    }
}
