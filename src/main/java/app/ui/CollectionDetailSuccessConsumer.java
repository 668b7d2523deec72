/*
 * Success handler for the collection detail request: it logs the response against the detail path
 * with source "net" inside a trace section; the value must be a BaseResponse or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CollectionDetailSuccessConsumer<T> implements ValueConsumer {
    public static final CollectionDetailSuccessConsumer INSTANCE = new CollectionDetailSuccessConsumer<>();

    public CollectionDetailSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCollectionDetail$2");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/detail/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCollectionDetail$2");
    }
}
