/*
 * Unpacks a ResourceRequestArgs into the five-argument fetch call and passes the callback through
 * unchanged, so handle implementations need not repeat the field mapping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Centralizes handle-to-fetch dispatch for fetcher wrappers.
 */
public final class ResourceFetchDispatch {
    public static void dispatchFetch(
            ResourceFetcher4 fetcher,
            ResourceRequestArgs param,
            Function1<? super ResourceResult, Unit> callback
    ) {
        // param must be non-null; its session field becomes the ParamBundle argument.
        fetcher.fetch(param.session, param.request, param.errorLog, param.chainState, callback);
    }
}
