/*
 * Hybrid plugin named local_service. Whenever a Spark context is created, it offers the context's
 * schema to each interceptor in turn, and every interceptor whose rules match it handles the
 * context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.List;

/**
 * Hybrid plugin for local service.
 */
public final class LocalServiceInterceptor extends HybridHandlerBase {

    /**
     * Checked in this order. Matching one handler does not stop the loop, so several may handle
     * the same context.
     */
    public final List<LocalServiceHandler> handlers = ListUtils16.listOf(new LocalServiceHandler[]{
            new SparkAppendInterceptor(),
            new LynxUrlInterceptor(),
            new LocalServicePassThroughInterceptor(),
            new ThorPrefetchInterceptor()
    });

    @Override
    public final String getName() {
        return "local_service";
    }

    @Override
    public final void onSparkContextCreated(SparkContext ctx, String s) {
        // The base behavior runs before any interceptor sees the context.
        super.onSparkContextCreated(ctx, s);
        //  Processes rules for new intercepted URLs
        for (LocalServiceHandler handler : handlers) {
            if (handler.matchInterceptRules(ctx.getSchema())) {
                handler.handleSparkContext(ctx, ctx.getSchema());
            }
        }
    }
}
