/*
 * Runs after a favorites cover image is ready and tints the card from the avatar view's pixels.
 * run() wraps the work in trace begin and end markers and rethrows only the exceptions that
 * ExceptionFilter does not count as ignorable.
 */
package app.ui;

import android.graphics.Bitmap;

public final class FavoritesBackgroundLoader implements Runnable {
    public final PlaybookFavoritesViewHolder holder;

    @Override
    public final void run() {
        TraceLogger.begin("PlaybookFavoritesItemViewHolder@2898.loadBg$1");
        try {
            loadBackground();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // The end marker also runs after an ignorable exception is swallowed, but not when an
        // exception is rethrown.
        TraceLogger.end("PlaybookFavoritesItemViewHolder@2898.loadBg$1");
    }

    public final void loadBackground() {
        // A detached avatar view, one with no parent, is skipped, and so is a capture that returns
        // null.
        if (this.holder.avatarView.getParent() == null) {
            return;
        }
        AvatarView6 avatarView = this.holder.avatarView;
        Bitmap captureBitmap = PlaybookUtils.captureBitmap(avatarView);
        if (captureBitmap == null) {
            return;
        }
        // The dominant color always sets the gradient target. Outside dark mode it also colors the
        // shadow and makes it visible. The captured bitmap is recycled even if coloring throws.
        try {
            int dominantColor = PlaybookUtils.getDominantColor(captureBitmap);
            this.holder.gradientView.setTargetColor(dominantColor);
            if (!StaticInstanceHolder.instance.isDarkMode(this.holder.itemView.getContext())) {
                this.holder.shadowView.setColor(dominantColor);
                ShadowRoundRectView shadowRoundRectView = this.holder.shadowView;
                if (shadowRoundRectView != null) {
                    ViewVisibility4.setVisibility(0, shadowRoundRectView);
                }
            }
        } finally {
            PlaybookUtils.recycleBitmap(captureBitmap);
        }
    }

    public FavoritesBackgroundLoader(PlaybookFavoritesViewHolder playbookFavoritesViewHolder) {
        this.holder = playbookFavoritesViewHolder;
    }
}
