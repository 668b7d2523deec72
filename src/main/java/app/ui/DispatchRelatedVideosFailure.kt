/*
 * Reports a failed related-videos fetch. It calls the load-more callback with null, then emits
 * null on the related-videos flow.
 */
package app.ui

suspend fun dispatchRelatedVideosFailure(f2f: SmartSearchViewModel) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$7");
    try {
        f2f.loadMoreCallback.invoke(null);
        f2f.streamModel.relatedVideosFlow.emit(null);
    } finally {
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$7");
    }
}
