/*
 * Adapts a RenderJsonCallback to JsonListener. Each JSON report triggers onTask without passing
 * the object on, and a null callback is skipped.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonListener {
    public final TaskCallback8 callback;

    public JsonCallbackAdapter(RenderJsonCallback jsonCallback) {
        this.callback = jsonCallback;
    }

    @Override
    public final void onJson(JSONObject json) {
        TaskCallback8 task = this.callback;
        if (task != null) {
            task.onTask();
        }
    }
}
