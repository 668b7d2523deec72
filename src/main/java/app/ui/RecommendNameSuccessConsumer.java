/*
 * Success handler for the recommended-name request: it logs the response against the
 * recommend_name path with source "net" inside a trace section; the value must be a BaseResponse
 * or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class RecommendNameSuccessConsumer<T> implements ValueConsumer {
    public static final RecommendNameSuccessConsumer INSTANCE = new RecommendNameSuccessConsumer<>();

    public RecommendNameSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getRecommendCollectionNameList$1");
        ActionLogger2.logSuccess("/tiktok/ls/collection/recommend_name/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getRecommendCollectionNameList$1");
    }
}
