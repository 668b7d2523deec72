/*
 * Handler tagged request_log with type 1. During fill, it adds a lazily built request summary
 * message to the request context.
 */
package app.ui;

public final class RequestLogListener
        implements FeedHandler<RequestContext4> {

    @Override
    public final void fill(FillContext<RequestContext4> fillParam) {
        FeedRequestParams3 requestParams = fillParam.requestParams;
        fillParam.requestContext.addLogMessage(new RequestLogMessage(requestParams));
    }

    @Override
    public final String getTag() {
        return "request_log";
    }

    @Override
    public final int getType() {
        return 1;
    }
}
