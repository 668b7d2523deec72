package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A fake (local only) chat message as {@link FakeMsgBuilder} builds it: its protocol type, the
 * page's context, its uuid and index, the message it follows, its extra content and the values it
 * carries along.
 */
public class ChatMessage2 {
    public final int protocolType;
    public final WeakReference<Context> contextRef;
    public final String uuid;
    public final Long index;
    public final ChatMessage4 previousMessage;
    /** The extra content; {@code content} and {@code payload} are the same object. */
    public final Object extra;
    public final Object content;
    public final Object payload;
    /** The carried values; {@code stateRegistry} and {@code sessionStore} are the same resolver. */
    public final ChatResolver extensions;
    public final ChatResolver stateRegistry;
    public final ChatResolver sessionStore;
    public String conversationId;
    public String promptText;

    public ChatMessage2(int protocolType, WeakReference<Context> contextRef, String uuid, Long index,
            ChatMessage4 previousMessage, Object extra, ChatResolver extensions) {
        this.protocolType = protocolType;
        this.contextRef = contextRef;
        this.uuid = uuid;
        this.index = index;
        this.previousMessage = previousMessage;
        this.extra = extra;
        this.content = extra;
        this.payload = extra;
        this.extensions = extensions;
        this.stateRegistry = extensions;
        this.sessionStore = extensions;
    }
}
