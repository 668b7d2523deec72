/*
 * Callback contract that receives one chat message per onChatMessage call.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ChatMessage;

public interface ChatMessageListener2 {
    void onChatMessage(ChatMessage message);
}
