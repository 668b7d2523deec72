/*
 * Logs a collection-list response with source "cache" rather than "net", which keeps cached
 * results apart from network ones; the value must be a BaseResponse or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectionListCacheConsumer<T> implements ValueConsumer {
    public static final CollectionListCacheConsumer INSTANCE = new CollectionListCacheConsumer<>();

    public CollectionListCacheConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$5");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/list/v1", "cache", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionList$5");
    }
}
