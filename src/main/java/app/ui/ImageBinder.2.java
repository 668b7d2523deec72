/*
 * Binds one ImageModel to an AvatarView through ImageModelLoader, passing the 565 setting read
 * once when the binder is built, so later changes to that setting do not reach it.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting;

public final class ImageBinder {
    public final ImageModel imageModel;
    public final boolean is565Enabled = EnableImageDefault565Setting.INSTANCE.getValue();

    public ImageBinder(ImageModel m) {
        this.imageModel = m;
    }

    public final void loadImage(AvatarView avatarView) {
        ImageModelLoader.load(avatarView, imageModel, null, null, null, false, is565Enabled);
    }
}
