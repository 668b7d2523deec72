/*
 * Adapts a single Activity to BridgeSdkContext, serving that activity both as the activity and as
 * the context. SchemaParserData is the only service it resolves, read from
 * MinisRecentInstances.currentSchemaData at call time. Events are dropped, and container info,
 * view and container ID are null or the empty string.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import org.json.JSONObject;

/**
 * Implementation of {@link BridgeSdkContext} backed by a plain activity.
 * Serves the activity and the current {@link SchemaParserData}.
 */
public final class ActivityBridgeHost implements BridgeSdkContext {

    public final Activity activity;

    public ActivityBridgeHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final <T> T findService(Class<T> cls) {
        // True for SchemaParserData and its subtypes; the static field is read on each call, so a
        // null field yields null.
        if (SchemaParserData.class.isAssignableFrom(cls)) {
            return cls.cast(MinisRecentInstances.currentSchemaData);
        }
        // Every other service type resolves to null, so callers must cope with absence.
        return null;
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final void sendEvent(String eventName, JSONObject jSONObject) {
        // No-op.
    }

    @Override
    public final BridgeContextWrapper getContainerInfo() {
        return null;
    }

    @Override
    public final String getContainerID() {
        return "";
    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final Context getContext() {
        return activity;
    }
}
