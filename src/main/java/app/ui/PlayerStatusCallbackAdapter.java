/*
 * Implements LiveCardBridge by calling a fixed SearchLiveCore directly. Action and resume show
 * loading, start hides it, and errors, messages, report requests and view size go to the matching
 * host methods. These are the same host calls PlayerStatusBridge produces when routed through
 * PlayerControlAdapter, without the static holder lookup. Queries return null or false, and the
 * remaining callbacks do nothing.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;

public final class PlayerStatusCallbackAdapter implements LiveCardBridge {

    public final SearchLiveCore host;

    public PlayerStatusCallbackAdapter(SearchLiveCore host) {
        this.host = host;
    }

    @Override
    public Integer getPosition() {
        return null;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onAction(String actionType) {
        host.getStatusDelegate().showLoading();
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void bindData(CompetitionMessageData competitionMessage) {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onError(String errorMsg) {
        // Null or empty error text never reaches the host.
        if (!TextUtils.isEmpty(errorMsg)) {
            host.onError2(errorMsg);
        }
    }

    @Override
    public void onMessage(String msg) throws JSONException {
        host.handleSubOnlyPayload(msg);
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, Object data) {
    }

    @Override
    public void onReport(String playerId) {
        host.requestRoomStatus();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResume() {
        // Loading is shown before the host's first-frame handling runs.
        host.getStatusDelegate().showLoading();
        host.onFirstFrame();
    }

    @Override
    public void onStarted() {
        host.getStatusDelegate().hideLoading();
    }

    @Override
    public void onViewReady(int width, int height, View view) {
        host.onVideoSizeChanged(width, height, view);
    }
}
