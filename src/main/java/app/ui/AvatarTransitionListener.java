/*
 * When the avatar transition starts, logs a cancel_profile_photo event and then starts the
 * activity's avatar animator if there is one. The event carries where the activity was entered
 * from, how it was entered, the exit method given at construction, an is_avatar flag and the local
 * time in milliseconds. The other four transition callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.transition.Transition;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity;

public final class AvatarTransitionListener implements Transition.TransitionListener {
    public final EnlargeAvatarActivity activity;
    /**
     * Reported as exit_method in the logged event.
     */
    public final String exitMethod;

    public AvatarTransitionListener(EnlargeAvatarActivity enlargeAvatarActivity, String str) {
        this.activity = enlargeAvatarActivity;
        this.exitMethod = str;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        EnlargeAvatarActivity enlargeAvatarActivity = this.activity;
        String str = this.exitMethod;
        // Throws NullPointerException right away if the listener was built with a null activity.
        enlargeAvatarActivity.getClass();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        String enterFrom = enlargeAvatarActivity.enterFrom;
        if (enterFrom == null) {
            enterFrom = null;
        }
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("enter_method", enlargeAvatarActivity.enterMethod);
        paramsBuilder.putSanitized("exit_method", str);
        // putObject takes the value first and the key second, the opposite order to putSanitized.
        paramsBuilder.putObject(Boolean.TRUE, "is_avatar");
        // The current time in milliseconds goes in as decimal text.
        paramsBuilder.putSanitized("local_time_ms", String.valueOf(System.currentTimeMillis()));
        EventLogger13.trackEventAll("cancel_profile_photo", paramsBuilder.params);
        // The animator starts only after the event has been logged, and a missing animator is
        // skipped.
        Animator animator = this.activity.avatarAnimator;
        if (animator != null) {
            animator.start();
        }
    }
}
