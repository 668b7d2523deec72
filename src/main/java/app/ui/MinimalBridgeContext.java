/*
 * Exposes an Activity as a BridgeSdkContext that supplies only the activity itself, as both
 * context and activity. The container ID is empty, host holder and view are null, and sendEvent
 * discards its input. getContextObject returns null for every requested class, so no schema data
 * is ever provided through it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public final class MinimalBridgeContext implements BridgeSdkContext {

    public final Activity activity;

    public MinimalBridgeContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final String getContainerID() {
        return "";
    }

    @Override
    public final BridgeContextInfo getHostHolder() {
        return null;
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final void sendEvent(String eventName, JSONObject params) {
    }

    @Override
    public final <T> T getContextObject(Class<T> clazz) {
        return null;
    }
}
