/*
 * Finds the animation view with id cm0 in the given view, attaches an animator listener wrapping
 * this holder with code 43, and stores a lottie file name.
 */
package app.ui;

import X._154m;

import app.lambda.AnimatorListenerWrapper;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressBubbleHolder {

    public String lottieFileName;

    public final _154m animationView;

    public ProgressBubbleHolder(View view) {
        this.lottieFileName = "full_progress_bubbles_lottie.zip";
        animationView = (_154m) view.findViewById(R.id.cm0);
        animationView.addAnimatorListener(new AnimatorListenerWrapper(this, 43));
    }

}
