/*
 * Event handler that claims every event type yet does nothing with it. Binding and handling are
 * empty. It reports not ready, not supported and priority zero, with no extra data and no parsed
 * response.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import org.json.JSONObject;

public final class NoOpLiveHandler implements LiveEventHandler {
    @Override
    public final boolean accept(String str) {
        // True for any input, null included, because the argument is never read.
        return true;
    }

    @Override
    public final void bind(LifecycleRegistry lifecycleRegistry, Context context, Map map) {
    }

    @Override
    public final void handleEvent(Context context, String str, Map map) {
    }

    @Override
    public final Object getExtra() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final ResultStream<String> parseResponse(JSONObject jSONObject) {
        // Null rather than an empty stream, so callers must check for null before reading results.
        return null;
    }
}
