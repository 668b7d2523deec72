/*
 * Resends a chat message. It flags the message as a resend, passes the camera-bridge message types
 * to that bridge, and reports every other type as a failure to the IM service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi;

public final class MessageResender {
    public static final void resendMessage(Conversation conversation, ChatMessage chatMessage) {
        // Set before branching, so whichever path follows sees the flag.
        chatMessage.addLocalExt("key_resend", "1");
        int msgType = chatMessage.getMsgType();
        // These message types are resent through the camera bridge
        if (msgType == 1802 || msgType == 1803 || msgType == 1813 || msgType == 1818) {
            IMCameraBridgeApi cameraBridgeApi = CameraBridgeApiProvider.getApi();
            if (cameraBridgeApi != null) {
                cameraBridgeApi.resendMessage(conversation, chatMessage);
                return;
            }
            // When no bridge is available, these types return silently, with no failure report.
            return;
        }
        ImServiceHolder.getImService(ImServiceKey.INSTANCE).reportFailure(conversation, chatMessage, null);
    }
}
