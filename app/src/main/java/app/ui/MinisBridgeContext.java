/*
 * Bridge context backed by an activity and a minis host, returning the activity both as activity
 * and as context. Its one service is a share delegate wrapping the host. Navigator and view are
 * always null, and sendEvent does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public final class MinisBridgeContext extends BridgeSdkContext {

    public final Activity activity;

    public final MinisHost host;

    public MinisBridgeContext(Activity activity, MinisHost host) {
        this.activity = activity;

        this.host = host;
    }

    public final BridgeContextWrapper getNavigator() {
        return null;
    }

    /**
     * Builds a new ShareDelegateWrapper around the host on each call. It does so only when cls is
     * StageSource or a subtype of it. Any other class yields null.
     */
    public final <T> T getService(Class<T> cls) {
        if (StageSource.class.isAssignableFrom(cls)) {
            return cls.cast(new ShareDelegateWrapper(host));
        }
        return null;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final String getContainerID() {
        return "";
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    @Override
    public final View getView() {
        return null;
    }

    public final void sendEvent(String str, JSONObject jSONObject) {
    }
}
