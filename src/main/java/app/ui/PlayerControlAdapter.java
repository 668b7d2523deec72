/*
 * Adapts PlayerBridgeCallbacks onto one SearchLiveCore. Prepare and action show the loading state
 * and start hides it. Errors, messages, report requests, the first frame and the view size are
 * passed to the host's own handlers.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;

public final class PlayerControlAdapter implements PlayerBridgeCallbacks {

    public final SearchLiveCore host;

    public PlayerControlAdapter(SearchLiveCore host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.getStatusDelegate().showLoading();
    }

    @Override
    public void onError(String errorMsg) {
        // Null or empty error text is dropped instead of reaching onError2.
        if (!TextUtils.isEmpty(errorMsg)) {
            host.onError2(errorMsg);
        }
    }

    @Override
    public void onFirstFrame() {
        host.onFirstFrame();
    }

    @Override
    public void onMessage(String msg) throws JSONException {
        host.handleSubOnlyPayload(msg);
    }

    @Override
    public void onPrepare() {
        host.getStatusDelegate().showLoading();
    }

    @Override
    public void onReport() {
        host.requestRoomStatus();
    }

    @Override
    public void onStart() {
        host.getStatusDelegate().hideLoading();
    }

    @Override
    public void onViewReady(int videoWidth, int videoHeight, View view) {
        host.onVideoSizeChanged(videoWidth, videoHeight, view);
    }
}
