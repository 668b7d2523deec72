/*
 * Reacts to an image finishing loading for a playbook polymerization dialog by scheduling a color
 * update on the dialog's cover view; animation start and stop and load failures are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PlaybookAnimCallback implements ImageLoadListener5 {
    public final PlaybookPolymerizationDialog2 owner;

    @Override
    public void onAnimationStart(Animatable drawable) {
        // intentional no-op
    }

    @Override
    public void onAnimationStop() {
        // intentional no-op
    }

    @Override
    public void onLoadFailed(String model, Exception exception) {
        // intentional no-op
    }

    @Override
    public void onLoadSuccess(int width, int height, String model) {
        PlaybookPolymerizationDialog2 dialog = owner;
        AvatarView6 imageView = dialog.coverImageView;
        if (imageView != null) {
            // Posting runs the color update later on the view's thread instead of inline in this
            // callback; when the cover view is null nothing is posted and the dialog keeps its
            // current colors.
            HandlerHook.viewPost(imageView, new PlaybookColorUpdateRunnable(dialog));
        }
    }

    public PlaybookAnimCallback(PlaybookPolymerizationDialog2 dialog) {
        this.owner = dialog;
    }
}
