/*
 * Closes out a gallery exit animation on an image container. While the animator runs, the
 * container is flagged as animating. When the animator ends or is cancelled, the final content
 * matrix is committed, the view is hidden and the host activity is finished.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AnchorAnimListener implements Animator.AnimatorListener {

    public final AnimatableContainer imageView;
    public final Context context;
    public final ActivityHost2 activity;

    public AnchorAnimListener(AnimatableContainer imageView, Context context, ActivityHost2 activity) {
        this.imageView = imageView;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        imageView.animating = true;
        imageView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Copies the animation's last content matrix into the view before the animating flag is
        // cleared.
        imageView.setImageMatrix(imageView.getAnimContentMatrix());
        imageView.animating = false;
        imageView.invalidate();

        ViewUtils5.setViewVisibility(View.INVISIBLE, imageView);
        // Finishing only happens when the context is the gallery host activity. The transition
        // call below still runs with the stored activity either way, right after the finish.
        if (context instanceof ActivityHost2) {
            Activity hostActivity = (Activity) context;
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }
        ViewUtils5.applyActivityTransition(activity, 0, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation takes the same path, so the view is still hidden and the activity
        // still finished.
        onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
