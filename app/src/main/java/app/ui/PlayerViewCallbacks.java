/*
 * Lifecycle callbacks for a player view, covering attach, bind, init, loading, show and hide,
 * pause and resume, size changes, errors, finish and release.
 */
package app.ui;

import android.view.View;

public interface PlayerViewCallbacks {
    void onAttach();

    void onBind();

    void onDestroy();

    void onError(String errorMsg);

    void onFinish();

    void onHide();

    void onInit();

    void onLoading();

    void onPause();

    void onRelease();

    void onResume();

    void onShow();

    void onSizeChanged(int width, int height, View view);

    void onStart();

    void onStop();
}
