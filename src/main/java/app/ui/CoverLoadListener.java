/*
 * Image-load listener that fades a holder's cover view in once the final image is set and ignores
 * every other load event.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class CoverLoadListener implements DraweeLoadListener {
    public final MvViewHolder holder;

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        DraweeImageView draweeImageView = holder.coverView;
        if (draweeImageView != null) {
            // Alpha is forced to 0 first so the fade always starts from invisible, even when the
            // cover was already showing.
            ViewExt.setViewAlpha(draweeImageView, 0.0f);
        }
        View view = holder.coverView;
        ViewPropertyAnimator viewPropertyAnimatorDuration = view != null ? view.animate() : null;
        ViewPropertyAnimator viewPropertyAnimatorAlpha = viewPropertyAnimatorDuration != null ? viewPropertyAnimatorDuration.alpha(1.0f) : null;
        if (viewPropertyAnimatorAlpha != null) {
            // The fade runs from alpha 0 to 1 over 150 ms and starts only when the cover view
            // exists.
            ViewPropertyAnimator viewPropertyAnimatorDuration2 = viewPropertyAnimatorAlpha.setDuration(150L);
            if (viewPropertyAnimatorDuration2 != null) {
                viewPropertyAnimatorDuration2.start();
            }
        }
    }

    /**
     * Intermediate, submit, failure and release events do nothing, so a failed load leaves the
     * cover's alpha as it was.
     */
    @Override
    public void onIntermediateImageSet(Object obj, String str) {
    }

    @Override
    public void onSubmit(Object obj, String str) {
    }

    @Override
    public void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public void onFailure(String str, Throwable th) {
    }

    @Override
    public void onRelease(String str) {
    }

    public CoverLoadListener(MvViewHolder mediaSlotViewHolder) {
        this.holder = mediaSlotViewHolder;
    }
}
