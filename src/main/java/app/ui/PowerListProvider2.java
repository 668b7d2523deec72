/*
 * Supplies the chat session for an IMMessagePowerListAssem. The assem's sourceHolder is filled
 * once with the ChatSessionManager from ConversationManagerHolder, using double-checked locking on
 * the assem. get then asks that manager for the session matching the assem's session info, passing
 * true.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem;

public final class PowerListProvider2 implements Provider5 {
    public final IMMessagePowerListAssem assem;

    public PowerListProvider2(IMMessagePowerListAssem assem) {
        this.assem = assem;
    }

    @Override
    public MessageModel get() {
        IMMessagePowerListAssem powerListAssem = this.assem;
        Object manager = powerListAssem.sourceHolder;
        if (manager == null) {
            synchronized (powerListAssem) {
                // Read again under the assem's lock, so concurrent first callers store only one
                // manager.
                Object current = powerListAssem.sourceHolder;
                if (current == null) {
                    ChatSessionManager.factory.getClass();
                    ChatSessionManager chatSessionSource = ConversationManagerHolder.getInstance();
                    powerListAssem.sourceHolder = chatSessionSource;
                    manager = chatSessionSource;
                } else {
                    manager = current;
                }
            }
        }
        // Runs on every call, so each get asks the manager again instead of keeping the session
        // here.
        return ((ChatSessionManager) manager).getOrCreateSession(this.assem.getSessionInfo(), true);
    }
}
