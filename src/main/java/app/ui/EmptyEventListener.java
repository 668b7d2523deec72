/*
 * Listener in which failures, raw responses and state changes are all received and ignored, since
 * every callback body is empty.
 */
package app.ui;

import com.google.gson.n;

public final class EmptyEventListener implements PrivilegeStateListener {
    @Override
    public final void onFailure(ErrorStateAlt error) {
    }

    @Override
    public final void onRawResponse(ApiResponse<n> response) {
    }

    @Override
    public final void onStateChanged(PrivilegeDetailHolder holder, boolean fromMempage) {
    }
}
