/*
 * Success handler for the all-favorites list request: it logs the response against the
 * listcollection path with source "net" inside a trace section; the value must be a BaseResponse
 * or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class AllFavoritesSuccessConsumer<T> implements ValueConsumer {
    public static final AllFavoritesSuccessConsumer INSTANCE = new AllFavoritesSuccessConsumer<>();

    public AllFavoritesSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$3");
        ActionLogger2.logSuccess("/aweme/v1/aweme/listcollection/", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getAllFavoritesContent$3");
    }
}
