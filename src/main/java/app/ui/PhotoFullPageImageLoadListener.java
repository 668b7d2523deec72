/*
 * Forwards full-page slide image load events to the monitor component's shared reporter state.
 * Start and loaded events both record the load params. Extra info stores the hit_cdn_cache string
 * on the state for the given slide index.
 */
package app.ui;

import com.ss.android.ugc.aweme.mob.PhotoFullPageImageMonitorComponent;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import org.json.JSONObject;

public final class PhotoFullPageImageLoadListener implements SlideImageCallback {

    public final PhotoFullPageImageMonitorComponent component;

    public PhotoFullPageImageLoadListener(PhotoFullPageImageMonitorComponent photoFullPageImageMonitorComponent) {
        this.component = photoFullPageImageMonitorComponent;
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
