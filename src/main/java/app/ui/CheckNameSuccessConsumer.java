/*
 * Success handler for the collection name check: it logs the response against the check path with
 * source "net" inside a trace section; the value must be a BaseResponse or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CheckNameSuccessConsumer<T> implements ValueConsumer {
    public static final CheckNameSuccessConsumer INSTANCE = new CheckNameSuccessConsumer<>();

    public CheckNameSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$checkCollectionName$2");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/check/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$checkCollectionName$2");
    }
}
