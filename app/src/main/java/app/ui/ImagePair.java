/*
 * Immutable pair of two ImageModel references, both set at construction; either may be null if
 * null is passed in.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class ImagePair {
    public final ImageModel first;
    public final ImageModel second;

    public ImagePair(ImageModel first, ImageModel second) {
        this.first = first;
        this.second = second;
    }
}
