/*
 * Bridges live photo playback events from a PhotoFeedLivePhotoComponent to a controller. Start and
 * progress events are ignored. An end event is forwarded only for ad items, and it goes to the
 * LivePhotoPlayerObserver reached through the component's ability value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent;

public final class LivePhotoProgressListener implements LivePhotoPlayListener {
    public final PhotoFeedLivePhotoComponent component;

    public LivePhotoProgressListener(PhotoFeedLivePhotoComponent component) {
        this.component = component;
    }

    @Override
    public void onLivePhotoStart(int index) {
    }

    @Override
    public void onLivePhotoProgress(int index, long duration, long duration2) {
    }

    @Override
    public void onLivePhotoEnd(int index) {
        // Casts the item params from ItemParamsProvider to VideoItemParams, which throws if they
        // are another type, and forwards only when the item is an ad.
        if (((VideoItemParams) ItemParamsProvider.getItemParams(component)).getAweme().isAd()) {
            Object value = component.photoFeedAbilityDI.getValue();
            // A null value passes this cast and is skipped below, while a value of any other type
            // throws ClassCastException.
            ControllerProvider provider = (ControllerProvider) value;
            if (provider != null) {
                LivePhotoPlayerObserver observer = provider.getController();
                if (observer != null) {
                    observer.onLivePhotoEnd(index);
                }
            }
        }
    }
}
