/*
 * Collects the fields of a fake chat message and turns them into a ChatMessage2 through build; the
 * setters and public fields can be filled in any order before that call.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

// Builder for fake messages
public final class FakeMsgBuilder {
    public Integer messageType;
    public String uuid;
    public Object extra;
    public Long index;
    public ChatResolver extensions = new ChatResolver();
    public ChatMessage4 previousMessage;
    public WeakReference<Context> contextRef;

    public ChatMessage2 build() {
        Integer typeVal = messageType;
        // An unset type becomes -1: a builder never given setMessageType yields type -1, while
        // setMessageType(23) yields 23.
        int typeInt = (typeVal != null) ? typeVal : -1;
        return new ChatMessage2(typeInt, contextRef, uuid, index, previousMessage, extra, extensions);
    }

    public void setMessageType(int type) {
        this.messageType = type;
    }

    public void putExtension(Object value) {
        // use the session key in SessionInfoHelper to associate extension
        SessionInfoKey key = SessionInfoHelper.sessionKey;
        extensions.put(key, value);
    }

    public void setContext(Context context) {
        if (context == null) {
            return;
        }
        this.contextRef = new WeakReference<>(context);
    }
}
