/*
 * NoAvatarBaseCell variant whose getAvatarThumb always returns null.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class NoAvatarMessageCell extends NoAvatarBaseCell {
    @Override
    public final ImageModel getAvatarThumb() {
        return null;
    }
}
