/*
 * Reports that no related videos came back: it passes null to the load-more callback, then emits
 * null on the related-videos flow.
 */
package app.ui

suspend fun dispatchRelatedVideosEmpty(f2f: SmartSearchViewModel) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$2");
    try {
        f2f.loadMoreCallback.invoke(null);
        f2f.streamModel.relatedVideosFlow.emit(null);
    } finally {
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$2");
    }
}
