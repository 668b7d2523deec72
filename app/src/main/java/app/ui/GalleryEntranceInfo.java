/*
 * Groups an enabled flag, an image and a title in final fields that the constructor sets once,
 * with no null checks.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class GalleryEntranceInfo {
    public final boolean enabled;
    public final ImageModel image;
    public final String title;

    public GalleryEntranceInfo(boolean enabled, ImageModel image, String title) {
        this.enabled = enabled;
        this.image = image;
        this.title = title;
    }
}
