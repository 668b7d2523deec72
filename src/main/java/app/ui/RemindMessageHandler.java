/*
 * Base remind message handler: handle is abstract, the height hook does nothing, and canHandle
 * defaults to false.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RemindMessage;

public abstract class RemindMessageHandler {
    public void onHeightChanged(int height) {}

    public boolean canHandle() {
        return false;
    }

    public abstract void handle(RemindMessage message);
}
