/*
 * Keeps a sticker cell's animatables map in step with image loads, keyed by image key. A finished
 * load that carries an animation adds or replaces the entry, a failed load removes it, and release
 * leaves the map unchanged. Retries are declined.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell2;

public final class AnimatedImageCallback implements ImageLoadListener {
    public final StickerSetContentCell2 cell;

    public AnimatedImageCallback(StickerSetContentCell2 cell) {
        this.cell = cell;
    }

    @Override
    public final void onFinalImageSet(String key, ImageInfo imageInfo, Animatable animatable) {
        // A static image arrives with a null animatable and is not stored, so every entry in the
        // map holds an Animatable.
        if (key != null && animatable != null) {
            cell.animatables.put(key, animatable);
        }
    }

    @Override
    public final void onFailure(String key, Throwable throwable) {
        // A null key is skipped, so an earlier entry for some other key is never touched here.
        if (key != null) {
            cell.animatables.remove(key);
        }
    }

    @Override
    public final void onRelease(String key) {

    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }
}
