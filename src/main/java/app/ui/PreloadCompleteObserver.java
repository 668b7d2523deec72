/*
 * On each emitted item, clears the preloading flag on the page's cached anchor info when the
 * feature gate is on, all inside one trace section.
 */
package app.ui;

public final class PreloadCompleteObserver<T> implements ItemConsumer {
    public final String pageId;

    public PreloadCompleteObserver(String str) {
        this.pageId = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = "PoiSlashPreload@10e1.preload$observable$2";
        TraceLogger.begin(str);
        // With the gate off, or no cached entry for the page id, nothing changes, but the trace
        // still opens and closes.
        if (FeatureGate.isEnabled()) {
            AnchorInfo anchorInfo = PoiPreloadManager.anchorInfoCache.get(this.pageId);
            if (anchorInfo != null) {
                anchorInfo.preloading = Boolean.FALSE;
            }
        }
        TraceLogger.end(str);
    }
}
