/*
 * Lighter network request that carries a cancellable call but does not classify its scene. It is
 * built from download parameters, giving the base class the URL, URI, params and length, and
 * copying the main-request flag into isSecure.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class ForestNetRequestLite extends ForestResponseBase {
    /**
     * Assigned after construction and may be null; in that case cancel does nothing and returns
     * false.
     */
    public RequestOutcome<?> call;
    public final boolean isSecure;

    /**
     * Cancels the call, then reports its isCanceled state; an exception in either step is
     * swallowed and read as false.
     */
    @Override
    public final boolean cancel() {
        Object fallback = null;
        try {
            RequestOutcome<?> requestOutcome = this.call;
            Unit unit;
            if (requestOutcome != null) {
                requestOutcome.cancel();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
        boolean defaultValue = false;
        Object result;
        try {
            RequestOutcome<?> requestOutcome = this.call;
            boolean isCanceled;
            if (requestOutcome != null) {
                isCanceled = requestOutcome.isCanceled();
            } else {
                isCanceled = false;
            }
            result = isCanceled;
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        Boolean canceled = (Boolean) (!Result.isFailure_impl(result) ? result : fallback);
        return canceled != null ? canceled.booleanValue() : defaultValue;
    }

    public ForestNetRequestLite(DownloadRequestParams downloadRequestParams, Map map) {
        super(downloadRequestParams.urlInfo.url, downloadRequestParams.urlInfo.uri, downloadRequestParams.infoHolder.info.params, downloadRequestParams.infoHolder.info.length, map);
        // isSecure copies mainRequest directly, and no other input affects it.
        this.isSecure = downloadRequestParams.mainRequest;
    }
}
