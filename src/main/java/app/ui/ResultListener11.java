package app.ui;

/**
 * Receives a loaded LottieComposition2 through onResult2.
 */
public interface ResultListener11 {
    void onResult2(LottieComposition2 composition);
}
