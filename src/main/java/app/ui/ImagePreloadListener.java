/*
 * Receives the outcome of one image preload and sends it to three places: an analytics event
 * through ImageLoadTracker2, the shared AnoleCaches under cacheKey (a 1 or 0 result and a
 * completion time), and the render-status record for this ad's creative and component type. LJFF
 * takes success from the data source, while LJ always reports failure. Both log the failure cause
 * and close the data source last.
 */
package app.ui;

import X._03lZ;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class ImagePreloadListener extends _03lZ<Void> {
    /**
     * Load start time on the same clock as System.currentTimeMillis(), used for the event's
     * duration.
     */
    public final long startTime;
    public final ImagePreloadRequest request;
    /**
     * Key under which both AnoleCaches entries are written when the load completes.
     */
    public final int cacheKey;
    public final AwemeRawAd ad;

    @Override
    public final void LJFF(DataSource16<Void> dataSource) {
        boolean success;
        Throwable failureCause;
        if (dataSource != null) {
            // A null data source counts as failure.
            success = dataSource.isSuccessful();
        } else {
            success = false;
        }
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("preloadImage() onNewResultImpl() result = ");
        builder.append(success);
        builder.append(", failed_reason = ");
        if (dataSource != null) {
            failureCause = dataSource.getFailure();
        } else {
            failureCause = null;
        }
        StringBuilderUtils.release(builder.append(failureCause));
        long j = this.startTime;
        ImagePreloadRequest imagePreloadRequest = this.request;
        AnoleComponentModel anoleComponentModel = imagePreloadRequest.componentModel;
        long j2 = imagePreloadRequest.adId;
        AwemeRawAd awemeRawAd = imagePreloadRequest.rawAd;
        // Failure message for the event; it stays null when there is no data source or no failure.
        String str = null;
        if (dataSource != null) {
            Throwable failure = dataSource.getFailure();
            if (failure != null) {
                str = failure.getMessage();
            }
        }
        ImageLoadTracker2.trackLoadResult(success, j, anoleComponentModel, j2, awemeRawAd, str);
        // Each completion writes the result and its timestamp under the same key, so the stored
        // result has a matching time.
        AnoleCaches.intToIntCache.put(this.cacheKey, success ? 1 : 0);
        AnoleCaches.timeCache.put(this.cacheKey, Long.valueOf(System.currentTimeMillis()));
        Long creativeId = this.ad.getCreativeId();
        String str2;
        // A missing creative ID falls back to the empty string as the render-status key.
        if (creativeId == null || (str2 = creativeId.toString()) == null) {
            str2 = "";
        }
        String type = this.request.componentModel.getType();
        AdRenderStatusCalculator.getRenderStatus(str2, type).preloadImageStatus = success ? "load_success" : "load_failed";
        // Closed only after every read of the data source above, including isSuccessful and
        // getFailure.
        if (dataSource != null) {
            dataSource.close();
        }
    }

    @Override
    public final void LJ(DataSource16<Void> dataSource) {
        Throwable failureCause;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("preloadImage() onNewResultImpl() preload resource failed,failed_reason = ");
        if (dataSource != null) {
            failureCause = dataSource.getFailure();
        } else {
            failureCause = null;
        }
        StringBuilderUtils.release(builder.append(failureCause));
        long j = this.startTime;
        ImagePreloadRequest imagePreloadRequest = this.request;
        AnoleComponentModel anoleComponentModel = imagePreloadRequest.componentModel;
        long j2 = imagePreloadRequest.adId;
        AwemeRawAd awemeRawAd = imagePreloadRequest.rawAd;
        String str = null;
        if (dataSource != null) {
            Throwable failure = dataSource.getFailure();
            if (failure != null) {
                str = failure.getMessage();
            }
        }
        // Reports failure whatever state the data source is in.
        ImageLoadTracker2.trackLoadResult(false, j, anoleComponentModel, j2, awemeRawAd, str);
        AnoleCaches.intToIntCache.put(this.cacheKey, 0);
        AnoleCaches.timeCache.put(this.cacheKey, Long.valueOf(System.currentTimeMillis()));
        Long creativeId = this.ad.getCreativeId();
        String str2;
        if (creativeId == null || (str2 = creativeId.toString()) == null) {
            str2 = "";
        }
        String type = this.request.componentModel.getType();
        // The render status is marked as failed here too, matching the false result stored in the
        // cache.
        AdRenderStatusCalculator.getRenderStatus(str2, type).preloadImageStatus = "load_failed";
        if (dataSource != null) {
            dataSource.close();
        }
    }

    public ImagePreloadListener(long j, ImagePreloadRequest imagePreloadRequest, int i, AwemeRawAd awemeRawAd) {
        this.startTime = j;
        this.request = imagePreloadRequest;
        this.cacheKey = i;
        this.ad = awemeRawAd;
    }
}
