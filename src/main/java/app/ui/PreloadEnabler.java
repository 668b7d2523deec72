/*
 * When the feature gate is on, marks the page's cached anchor info as preloading. A missing entry
 * is skipped.
 */
package app.ui;

public final class PreloadEnabler implements CompletionAction {
    public final String pageId;

    public PreloadEnabler(String str) {
        this.pageId = str;
    }

    @Override
    public final void run() {
        if (FeatureGate.isEnabled()) {
            AnchorInfo anchorInfo = PoiPreloadManager.anchorInfoCache.get(this.pageId);
            if (anchorInfo != null) {
                anchorInfo.preloading = Boolean.TRUE;
            }
        }
    }
}
