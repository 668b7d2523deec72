/*
 * Image load listener for a favorites card. When the cover image is ready, it posts a
 * FavoritesBackgroundLoader for the holder onto the avatar view through HandlerHook.viewPost.
 * Failure, final-image and release events do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FavoritesImageCallback implements ImageLoadListener5 {
    public final PlaybookFavoritesViewHolder holder;

    public FavoritesImageCallback(PlaybookFavoritesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onImageReady(int width, int height, String imageUrl) {
        PlaybookFavoritesViewHolder holder = this.holder;
        AvatarView6 avatarView6 = holder.avatarView;
        // Nothing is posted when the holder has no avatar view.
        if (avatarView6 != null) {
            HandlerHook.viewPost(avatarView6, new FavoritesBackgroundLoader(holder));
        }
    }

    @Override
    public final void onFailure(String imageUrl, Exception exception) {
    }

    @Override
    public final void onFinalImageSet(Animatable animateControl) {
    }

    @Override
    public final void onRelease() {
    }
}
