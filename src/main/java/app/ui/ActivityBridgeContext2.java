/*
 * Adapts a single Activity to the bridge context interface. Both activity and context return that
 * Activity. View, settings and every service lookup return null, and the container ID is empty.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * Bridge context that only exposes an activity.
 */
public final class ActivityBridgeContext2 implements BridgeSdkContext {
    public final Activity activity;

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public String getContainerID() {
        return "";
    }

    @Override
    public BridgeContextInfo getSettings() {
        return null;
    }

    @Override
    public <T> T getService(Class<T> aClass) {
        return null;
    }

    @Override
    public void sendEvent(String s, JSONObject jsonObject) {

    }

    public ActivityBridgeContext2(Activity activity) {
        this.activity = activity;
    }
}
