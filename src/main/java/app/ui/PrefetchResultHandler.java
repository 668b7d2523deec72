/*
 * Receives a network result and, only when it did not succeed, relaunches the prefetch for the
 * stored URL, page URL, referrer and request.
 */
package app.ui;

public final class PrefetchResultHandler implements ResultCallback46 {
    public final String url;
    public final String pageUrl;
    public final String referrer;
    public final RecordingRequest request;

    public PrefetchResultHandler(String url, String pageUrl, String referrer, RecordingRequest request) {
        this.url = url;
        this.pageUrl = pageUrl;
        this.referrer = referrer;
        this.request = request;
    }

    @Override
    public final void onResult(String cacheKey, boolean fromCache, NetResult result) {
        if (!result.success) {
            // The cache key and fromCache flag are ignored, and the last launch argument is null.
            PrefetchLauncher.launch(this.url, this.pageUrl, this.referrer, this.request, null);
        }
    }
}
