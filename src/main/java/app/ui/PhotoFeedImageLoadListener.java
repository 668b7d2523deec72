/*
 * Forwards slide image load events for the feed to the monitor component's shared reporter state.
 * Start and loaded events both record the load params. Extra info stores the hit_cdn_cache string
 * on the state for the given slide index.
 */
package app.ui;

import com.ss.android.ugc.aweme.mob.PhotoFeedImageMonitorComponent;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import org.json.JSONObject;

public final class PhotoFeedImageLoadListener implements SlideImageCallback {

    public final PhotoFeedImageMonitorComponent component;

    public PhotoFeedImageLoadListener(PhotoFeedImageMonitorComponent photoFeedImageMonitorComponent) {
        this.component = photoFeedImageMonitorComponent;
    }

    @Override
    public final void onExtraInfo(int i, JSONObject jSONObject) {
        SlidesImageShowReporter slidesImageShowReporter = this.component.monitorState;
        try {
            // A null JSON object sets the field to null; any exception from the state lookup or
            // the read is logged rather than passed to the caller.
            slidesImageShowReporter.getState(i).hitCdnCache = jSONObject != null ? jSONObject.optString("hit_cdn_cache") : null;
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Override
    public final void onImageStart(SlidesImageLoadParams slidesImageLoadParams) {
        this.component.monitorState.recordLoadParams(slidesImageLoadParams);
    }

    @Override
    public final void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams) {
        this.component.monitorState.recordLoadParams(slidesImageLoadParams);
    }
}
