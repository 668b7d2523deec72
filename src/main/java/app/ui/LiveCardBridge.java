/*
 * Callbacks a live card exposes: binding from SeiFrameInfo, attach, detach, start, stop and
 * release lifecycle, player events, and string messages, actions, reports and errors.
 */
package app.ui;

import android.view.View;

import org.json.JSONException;

public interface LiveCardBridge {
    /**
     * bindData and onMessage may throw JSONException, so callers must handle it.
     */
    void bindData(SeiFrameInfo seiFrameInfo) throws JSONException;

    Integer getPosition();

    Object getTag();

    boolean isActive();

    boolean isAvailable();

    boolean isVisible();

    void onAction(String str);

    void onAttached();

    void onDetached();

    void onError(String str);

    void onMessage(String str) throws JSONException;

    void onPlayerEvent(PlayerEvent event, Object obj);

    void onRelease();

    void onReport(String str);

    void onStart6();

    void onStop();

    void onViewReady(int i, int i2, View view);
}
