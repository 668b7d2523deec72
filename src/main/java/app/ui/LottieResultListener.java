/*
 * Callback that loads a LottieComposition result into a view and starts playback. A null result
 * leaves the view untouched. The only constructor sets playOnResult to true, so every non-null
 * result plays.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

/**
 * 
 * lottie result 绑定
 * 
 */
public final class LottieResultListener<T> implements ResultCallback61 {
    public final LottieAnimationView lottieView;
    public final boolean playOnResult;

    public LottieResultListener(LottieAnimationView view) {
        this.lottieView = view;
        this.playOnResult = true;
    }

    @Override
    public final void onResult(Object result) {
        LottieComposition composition = (LottieComposition) result;
        if (composition != null) {
            lottieView.setComposition(composition);
            if (playOnResult) {
                lottieView.playAnimation();
            }
        }
    }
}
