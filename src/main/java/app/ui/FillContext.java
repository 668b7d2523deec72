/*
 * Base feed processing chain that holds the handlers, request parameters, model and logger. Each
 * handler receives the chain itself, and proceed runs the handlers in list order on the calling
 * thread.
 */
package app.ui;

import java.util.List;

public class FillContext<MODEL> {
    public final EventDispatcher5 logger;
    public final MODEL model;
    public final List<FeedHandler<MODEL>> processors;
    public final FeedRequestParams3 requestParams;

    public FillContext(List<? extends FeedHandler<MODEL>> processors, FeedRequestParams3 requestParams, MODEL model, EventDispatcher5 logger) {
        this.processors = (List<FeedHandler<MODEL>>) (List) processors;
        this.requestParams = requestParams;
        this.model = model;
        this.logger = logger;
    }

    public void proceed() {
        for (FeedHandler<MODEL> handler : this.processors) {
            try {
                handler.process(this);
            } catch (Exception e) {
                this.logger.error("processor ".concat(handler.getClass().getName()), e);
                ErrorReporter19.report(e, "feedapi");
            }
        }
    }
}
