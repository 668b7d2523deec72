/*
 * Image load listener for an AvatarView5 shown by AiAvatarSaveView. If the load fails, it falls
 * back to loading the image from the bundle it was given; a successful load does nothing. The
 * host, target view and bundle are fixed at construction, so each listener serves one load.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public final class PreviewImageLoadListener extends ImageLoadListener {
    public final Bundle $imageBundle;
    public final AvatarView5 $this_loadImage;
    public final AiAvatarSaveView host;

    public PreviewImageLoadListener(AiAvatarSaveView aiAvatarSaveView, AvatarView5 avatarView5, Bundle bundle) {
        this.host = aiAvatarSaveView;
        this.$this_loadImage = avatarView5;
        this.$imageBundle = bundle;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        AiAvatarSaveView aiAvatarSaveView = this.host;
        AvatarView5 avatarView5 = this.$this_loadImage;
        Bundle bundle = this.$imageBundle;
        aiAvatarSaveView.getClass();
        // The failing uri, view and error are not passed on; only the stored view and bundle are
        // used.
        AiAvatarSaveView.loadImageFromBundle(avatarView5, bundle);
    }

    @Override
    public final void onSuccess(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
    }
}
