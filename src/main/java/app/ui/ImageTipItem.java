/*
 * Image tip that captures an interaction message's image at construction, while getIcon builds a
 * new DrawableData from a fixed drawable on each call.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageTipItem extends ImageTipBase {
    public final ImageModel image;

    public ImageTipItem(InteractionMessage interactionMessage) {
        // The field is read once, so a later reassignment of the message's image is not seen.
        this.image = interactionMessage.image;
    }

    @Override // app.ui.ImageTipBase
    public final ImageModel getImage() {
        return this.image;
    }

    @Override // app.ui.ImageTipBase
    public final DrawableData getIcon() {
        return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.f1e), null);
    }
}
