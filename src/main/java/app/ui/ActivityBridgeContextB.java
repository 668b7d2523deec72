/*
 * Wraps an Activity as a BridgeSdkContext with the same behavior as ActivityBridgeContext. The
 * activity doubles as context, the container ID is empty, host holder and view are null, and
 * sendEvent does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import org.json.JSONObject;

public final class ActivityBridgeContextB implements BridgeSdkContext {

    public final Activity activity;

    public ActivityBridgeContextB(Activity activity) {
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
        // Only a request for SchemaParserData or a subtype is answered, using the data read from
        // MinisRecentInstances at call time. clazz.cast lets a null value through but throws if
        // the value does not match a narrower requested subtype.
        if (SchemaParserData.class.isAssignableFrom(clazz)) {
            return clazz.cast(MinisRecentInstances.currentSchemaData);
        }
        return null;
    }
}
