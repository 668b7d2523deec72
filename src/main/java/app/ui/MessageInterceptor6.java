/*
 * One-method hook that maps a message, given pigeon and a continuation, to a ChatMessage4.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

public interface MessageInterceptor6 {
    ChatMessage4 applyMessage(ChatMessage4 message, GECPigeon pigeon, MessageContinuation continuation);
}
