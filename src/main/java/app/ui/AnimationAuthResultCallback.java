/*
 * Result callback that ignores the result it receives and schedules work bound to its fragment on
 * that fragment's animation view, after a delay of 700.
 */
package app.ui;

import lambdas.IndexedRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.relation.ffp.ui.AnimationAuthFragment;

public final class AnimationAuthResultCallback<T> implements ResultCallback {
    public final AnimationAuthFragment fragment;

    public AnimationAuthResultCallback(AnimationAuthFragment animationAuthFragment) {
        this.fragment = animationAuthFragment;
    }

    @Override
    public final void onResult(Object result) {
        AnimationAuthFragment animationAuthFragment = this.fragment;
        AnimationView animationView = animationAuthFragment.animationView;
        if (animationView == null) {
            animationView = null;
        }
        // The IndexedRunnable is built with the fragment and the fixed index 236; the delayed post
        // happens on every result, including repeated ones.
        HandlerHook.viewPostDelay(animationView, new IndexedRunnable(animationAuthFragment, 236), 700L);
    }
}
