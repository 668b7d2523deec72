/*
 * Callback contract that a live player bridge drives, from prepare and start through first frame,
 * view size, messages, errors and reports.
 */
package app.ui;

import android.view.View;

import org.json.JSONException;

public interface PlayerBridgeCallbacks {
    void onAction();

    void onError(String errorMsg);

    void onFirstFrame();

    void onMessage(String msg) throws JSONException;

    void onPrepare();

    void onReport();

    void onStart();

    void onViewReady(int width, int height, View view);
}
