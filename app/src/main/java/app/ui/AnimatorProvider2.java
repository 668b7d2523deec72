/*
 * Supplies separate exit and enter animators, each built from both the outgoing and the incoming
 * view.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider2 extends PostModeMarker {
    Animator createExitAnimator(View oldView, View newView);

    Animator createEnterAnimator(View oldView, View newView);

}
