/*
 * Success handler for the collection item-list request: it logs the response against the item list
 * path with source "net" inside a trace section; the value must be a BaseResponse or the cast
 * throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectionContentSuccessConsumer<T> implements ValueConsumer {
    public static final CollectionContentSuccessConsumer INSTANCE = new CollectionContentSuccessConsumer<>();

    public CollectionContentSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionContent$2");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/item/list/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionContent$2");
    }
}
