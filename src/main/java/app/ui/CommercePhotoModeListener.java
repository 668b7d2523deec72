/*
 * Image load callback for a commerce photo mode component. Start and extra-info events are
 * ignored. When the loaded image's index equals the slide count reported by the slides ability, it
 * asks the component to update its layout around the current slide with no delay.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import org.json.JSONObject;

public final class CommercePhotoModeListener implements SlideImageCallback {

    public final CommercePhotoModeAssem assem;

    public CommercePhotoModeListener(CommercePhotoModeAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onExtraInfo(int i, JSONObject jSONObject) {
    }

    @Override
    public final void onImageStart(SlidesImageLoadParams slidesImageLoadParams) {
    }

    @Override
    public final void onImageLoaded(SlidesImageLoadParams slidesImageLoadParams) {
        IPhotoSlidesAbility ability = assem.getPhotoSlidesAbility();
        // A null ability skips the update entirely.
        if (ability != null && ability.getSlideCount() == slidesImageLoadParams.index) {
            CommercePhotoModeAssem commerceAssem = assem;
            // The ability is fetched again, and if it is null at this point, null is passed as the
            // slide.
            IPhotoSlidesAbility currentAbility = commerceAssem.getPhotoSlidesAbility();
            commerceAssem.scheduleLayoutUpdate(currentAbility != null ? currentAbility.getCurrentSlide() : null, 0L);
        }
    }
}
