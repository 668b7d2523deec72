/*
 * When a prompt reports success, sends the group camera "show inline option" event and stores the
 * message's id under a key specific to the current user.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class CameraMsgIdRecorder implements ResultCallback {
    public final ChatMessage message;

    public CameraMsgIdRecorder(ChatMessage message) {
        this.message = message;
    }

    @Override
    public final void onResult(ChatPromptContext result, int code, String extra) {
        // Any code other than 1 does nothing. Flags 14 send chat_type "group" with no conversation
        // id.
        if (code == 1) {
            InlineDmAnalytics.reportShowInlineDmOption(GroupChatCameraReportEvent.INSTANCE, null, null, 14);
            // Example: for user id 42, the id is stored under the key "key_camera_msg_id42".
            long msgId = message.getMsgId();
            ((Keva) ChatSettings.settings.getValue())
                    .storeLong(StringBuilderPool.toStringAndRecycle(
                            StringBuilderPool.obtain().append("key_camera_msg_id").append(AccountHelper.getCurrentUserId())), msgId);
        }
    }
}
