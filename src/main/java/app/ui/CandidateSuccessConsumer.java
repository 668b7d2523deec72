/*
 * Success handler for the candidate-list request: it logs the response against the candidate list
 * path with source "net" inside a trace section; the value must be a BaseResponse or the cast
 * throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CandidateSuccessConsumer<T> implements ValueConsumer {
    public static final CandidateSuccessConsumer INSTANCE = new CandidateSuccessConsumer<>();

    public CandidateSuccessConsumer() {
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCandidateContent$2");
        ActionLogger2.logSuccess("/tiktok/collection/item_archive/item/candidate/list/v1", "net", (BaseResponse) response);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCandidateContent$2");
    }
}
