/*
 * Base for presenters that build an AnimatorSet from an overlay and a content view, reading the
 * ApplyInfo host they hold.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class AnimationPresenter {
    public final ApplyInfo host;

    public AnimatorSet animatorSet;

    public AnimationPresenter(ApplyInfo host) {
        this.host = host;
    }

    public abstract AnimatorSet createAnimator(View overlay, View content);
}
