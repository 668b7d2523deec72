/*
 * A deferred Function0 that reports nimble_render_complete for a template when invoked. The report
 * carries the milliseconds elapsed since a start time captured at construction, and uses the
 * context's log params as the common map.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RenderCompleteTask extends LambdaBase implements Function0 {
    public final NimbleTemplateContext context;
    public final long startTime;

    @Override
    public final Object invoke() {
        ExecutorService executorService = NimbleReporter.executor;
        String templateId = this.context.templateId;
        // Elapsed time is measured when invoke runs, not at construction. A start of 1000 and a
        // current time of 1250 give the duration "250".
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        Map<String, String> logParams = this.context.logParams;
        // Null log params become an empty map, so report's putAll always receives a non-null map.
        Map params = logParams == null ? MapUtilsKt.emptyMap() : logParams;
        EventReporter34 eventReporter = EventReporterHolder.getInstance();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("template_id", templateId);
        String duration = String.valueOf(currentTimeMillis);
        pairs[1] = new Pair<>("duration", duration);
        NimbleReporter.report("nimble_render_complete", MapUtilsKt.mapOfPairs(pairs), params, eventReporter);

        // Returns Unit to satisfy Function0.
        return Unit.INSTANCE;
    }

    public RenderCompleteTask(NimbleTemplateContext nimbleTemplateContext, long j) {
        super(0);
        this.context = nimbleTemplateContext;
        this.startTime = j;
    }
}
