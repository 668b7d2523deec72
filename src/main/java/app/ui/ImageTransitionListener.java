/*
 * A transition listener for the image activity that acts only when a transition ends. At that
 * point it checks the activity's image fragment and its transition fragment. For each one that
 * exists and has an image view, it posts a runnable to that view after 100 ms, built from the
 * fragment and the code 121 or 122. The other four callbacks do nothing.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;

import android.transition.Transition;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageFragment;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageTransitionFragment;

public final class ImageTransitionListener implements Transition.TransitionListener {
    public final TakoImageActivity activity;

    public ImageTransitionListener(TakoImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel, pause, resume and start need no handling; only onTransitionEnd acts.
     */
    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The fragments are read when the transition ends, so either may still be null and is then
        // skipped without affecting the other.
        TakoImageFragment takoImageFragment = activity.imageFragment;
        if (takoImageFragment != null) {
            ImageView imageView = takoImageFragment.imageView;
            if (imageView != null) {
                // Posting through the view ties the delayed runnable to that view, and it runs 100
                // ms after the transition has finished.
                HandlerHook.viewPostDelay(imageView, new ARunnableS104S0100000_19(takoImageFragment, 121), 100L);
            }
        }
        TakoImageTransitionFragment takoImageTransitionFragment = activity.transitionFragment;
        if (takoImageTransitionFragment != null) {
            ImageView imageView2 = takoImageTransitionFragment.imageView;
            if (imageView2 != null) {
                HandlerHook.viewPostDelay(imageView2, new ARunnableS104S0100000_19(takoImageTransitionFragment, 122), 100L);
            }
        }
    }
}
