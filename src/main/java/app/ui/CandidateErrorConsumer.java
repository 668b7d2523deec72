/*
 * Error handler for the candidate-list request: it logs the failure against the candidate list
 * path inside a trace section, and the value must be a Throwable or the cast throws.
 */
package app.ui;

public final class CandidateErrorConsumer<T> implements ValueConsumer {
    public static final CandidateErrorConsumer INSTANCE = new CandidateErrorConsumer<>();

    public CandidateErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("VideoCollectionModel@1b33.operator$1$getVideoCandidateContent$3");
        ActionLogger2.logError("/tiktok/collection/item_archive/item/candidate/list/v1", (Throwable) error);
        TraceLogger.end("VideoCollectionModel@1b33.operator$1$getVideoCandidateContent$3");
    }
}
