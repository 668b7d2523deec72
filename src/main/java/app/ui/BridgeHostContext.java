/*
 * Minimal bridge SDK context backed by AuthCodeMethod. Context and activity come from its weak
 * activity reference, and the only service offered is a StageSource built over the same handler.
 * View, wrapper and event sending are stubbed.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public final class BridgeHostContext implements BridgeSdkContext {
    public final AuthCodeMethod host;

    public BridgeHostContext(AuthCodeMethod authCodeMethod) {
        this.host = authCodeMethod;
    }

    @Override
    public String getContainerID() {
        return "";
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void sendEvent(String s, JSONObject object) {
    }

    @Override
    public Context getContext() {
        return this.host.activityRef.get();
    }

    @Override
    public Activity getActivity() {
        return this.host.activityRef.get();
    }

    @Override
    public BridgeContextWrapper getContextWrapper() {
        return null;
    }

    @Override
    public <T> T getService(Class<T> cls) {
        // Each qualifying request creates a new AuthHostProvider; every other class gets null.
        if (StageSource.class.isAssignableFrom(cls)) {
            return cls.cast(new AuthHostProvider(this.host));
        }
        return null;
    }
}
