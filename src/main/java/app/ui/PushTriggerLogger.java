/*
 * Fills in default arguments, merges the given extras with a trigger reason and a push message id,
 * and asks the core IM service to trigger a push. It also resends a message, but only when one is
 * given.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PushTriggerLogger {
    public static final int defaultValue = 0;

    // Bits of the last argument select default values for the arguments before it.
    public static void logPushTrigger$default(String str, boolean z, int i, Map map, int i2) {
        // Example: with i2 = 6, bits 2 and 4 are set, so z becomes false and i becomes -2, while
        // map keeps the value passed in because bit 16 is clear.
        if ((i2 & 2) != 0) {
            z = false;
        }
        if ((i2 & 4) != 0) {
            i = -2;
        }
        String pushMsgId = (i2 & 8) != 0 ? "" : null;
        if ((i2 & 16) != 0) {
            map = null;
        }
        IIMCoreService proxy = IMCoreServiceHelper.getProxy(IMCoreServiceHelper.INSTANCE);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        // Keys already in the passed map take priority: trigger_reason and push_msg_id are added
        // only when absent or mapped to null. A map holding trigger_reason x keeps x even when str
        // differs.
        if (linkedHashMap.get("trigger_reason") == null) {
            linkedHashMap.put("trigger_reason", str);
        }
        if (linkedHashMap.get("push_msg_id") == null) {
            linkedHashMap.put("push_msg_id", pushMsgId);
        }
        ((EventDispatcher9) proxy).delegate.triggerPush(i, z, linkedHashMap);
    }

    public static void resendIfPresent(Conversation conversation, ChatMessage4 chatMessage4) {
        // A null message does nothing; there is no lookup and no resend.
        if (chatMessage4 != null) {
            ImServiceHolder.getImService(ImMessageRepository.HOLDER).resendMessage(conversation, chatMessage4, null, false);
        }
    }
}
