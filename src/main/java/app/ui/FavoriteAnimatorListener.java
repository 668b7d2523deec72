/*
 * Drives FavoriteView sizing around one play of an add or cancel animation. At start the view is
 * enlarged to the animation size. At end or cancel it is shrunk back, its default drawable is
 * restored on tablets, and the listener detaches itself so it fires for a single play until
 * FavoriteView adds it again.
 */
package app.ui;

import android.animation.Animator;

public final class FavoriteAnimatorListener implements Animator.AnimatorListener {
    public final FavoriteView favoriteView;

    public FavoriteAnimatorListener(FavoriteView view) {
        this.favoriteView = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Shrinking must come before the drawable reset so the restored icon is laid out at the
        // resting size.
        favoriteView.updateSize(false);
        FavoriteView view = favoriteView;
        if (ContextUtils.isTablet(view.getContext())) {
            view.setImageDrawable(view.getFavoriteViewScaleHelper().getDefaultDrawable());
        }
        // Self-removal during the callback prevents a later play from seeing this listener twice;
        // playAddAnimation and playCancelAnimation add it back.
        favoriteView.removeAnimatorListener(this);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        favoriteView.updateSize(false);
        FavoriteView view = favoriteView;
        if (ContextUtils.isTablet(view.getContext())) {
            view.setImageDrawable(view.getFavoriteViewScaleHelper().getDefaultDrawable());
        }
        favoriteView.removeAnimatorListener(this);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        favoriteView.updateSize(true);
    }
}
