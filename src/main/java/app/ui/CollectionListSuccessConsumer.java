/*
 * Success handler for the collection list request: it logs the response against the list path with
 * source "net" inside a trace section; the value must be a BaseResponse or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectionListSuccessConsumer<T> implements ValueConsumer {
    public static final CollectionListSuccessConsumer INSTANCE = new CollectionListSuccessConsumer<>();

    public CollectionListSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$1");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/list/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$1");
    }
}
