/*
 * Posts a GreenScreenStateTask to TaskRunner for each effect SDK message, built from the message
 * type, the two integer arguments and the host. The string payload is dropped.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

public final class GreenScreenMessageListener implements MessageCenter.Listener {
    public final RecordGreenScreenComponent host;

    public GreenScreenMessageListener(RecordGreenScreenComponent host) {
        this.host = host;
    }

    @Override
    public final void onMessageReceived(int messageType, int arg1, int arg2, String message) {
        TaskRunner.post(new GreenScreenStateTask(messageType, arg1, arg2, this.host));
    }
}
