/*
 * Provides a BridgeSdkContext that carries only an Android Context. Every other accessor returns
 * null or an empty container ID, getService returns null for any class, and sendEvent does
 * nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public final class EmptyBridgeSdkContext extends BridgeSdkContext {
    /**
     * Callers that null-check the activity, as the share bridge methods do before opening login,
     * do nothing further with this context.
     */
    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public String getContainerID() {
        return "";
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getView() {
        return null;
    }

    public <T> T getService(Class<T> klazz) {
        return null;
    }

    public BridgeContextWrapper getBridgeContext() {
        return null;
    }

    public void sendEvent(String event, JSONObject params) {
        //NO-OP
    }

    public final Context context;

    public EmptyBridgeSdkContext(Context context) {
        this.context = context;
    }
}
