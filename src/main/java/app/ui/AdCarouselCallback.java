/*
 * Turns slide image load events into ad photo-mode actions. The start of a load sends an
 * ImageDisappearedEvent and a finished load sends an ImageAppearedEvent, each carrying the slide
 * index. An event goes out only when the component matches its current item params and both the ad
 * controller and its photo-mode listener exist. Otherwise the event is dropped, and extra info is
 * always ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;
import com.ss.android.ugc.aweme.ui.feed.commerce.PhotoAdCarouselComponent;

import org.json.JSONObject;

public final class AdCarouselCallback implements SlideImageCallback {
    public final PhotoAdCarouselComponent component;

    @Override // app.ui.SlideImageCallback
    public final void onExtraInfo(int i, JSONObject jSONObject) {
    }

    @Override // app.ui.SlideImageCallback
    public final void onImageStart(SlidesImageLoadParams slidesImageLoadParams) {
        // Skips the event unless the component matches the item params that the provider returns
        // for that same component.
        if (this.component.matchesItem((VideoItemParams) ItemParamsProvider.getItemParams(this.component))) {
            AnoleAdController adController = this.component.getAdController();
            if (adController != null) {
                PhotoModeListener photoModeListener = adController.getPhotoModeListener();
                if (photoModeListener != null) {
                    // A load start maps to the disappeared event; the appeared event for the same
                    // index is sent from onImageLoaded below.
                    photoModeListener.onPhotoAction(new ImageDisappearedEvent(slidesImageLoadParams.index));
                }
            }
        }
    }

    public AdCarouselCallback(PhotoAdCarouselComponent photoAdCarouselComponent) {
        this.component = photoAdCarouselComponent;
    }

    @Override // app.ui.SlideImageCallback
    public final void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams) {
        if (this.component.matchesItem((VideoItemParams) ItemParamsProvider.getItemParams(this.component))) {
            AnoleAdController adController = this.component.getAdController();
            if (adController != null) {
                PhotoModeListener photoModeListener = adController.getPhotoModeListener();
                if (photoModeListener != null) {
                    photoModeListener.onPhotoAction(new ImageAppearedEvent(slidesImageLoadParams.index));
                }
            }
        }
    }
}
