/*
 * PayRouter that wraps inputs in new task factories. It sends each exception config to the first
 * registered handler that accepts it.
 */
package app.ui;

import java.util.List;

public final class PayRouterImpl implements PayRouter {
    @Override
    public final CourseHardTaskFactory createRequest(ProductInfo4 info) {
        return new CourseHardTaskFactory(info);
    }

    @Override
    public final void handleException(PcsExceptionConfig config) {
        List<AbsPaymentExceptionHandler3> handlers = HandlerRegistry3.handlers;
        // The first match wins and ends the search. If neither registered handler accepts,
        // DefaultPayHandler handles the config, since it accepts everything.
        for (AbsPaymentExceptionHandler3 it : handlers) {
            if (it.canHandle(config)) {
                it.handle(config);
                return;
            }
        }

        DefaultPayHandler.INSTANCE.handle(config);
    }

    @Override
    public final CourseTaskFactory createTemplateTask(CourseTemplateFetchData data) {
        return new CourseTaskFactory(data);
    }
}
