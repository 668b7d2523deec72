package app.ui;

import com.airbnb.lottie.LottieComposition;

/**
 * Receives a loaded LottieComposition through onResult2.
 */
public interface ResultListener11 {
    void onResult2(LottieComposition composition);
}
