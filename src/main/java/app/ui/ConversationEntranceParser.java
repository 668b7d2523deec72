/*
 * Reads the entrance types recorded in a conversation's ext map under "a:conv_entrance_log" and
 * reports whether any of them is one of the allowed types 3, 7 or 8. getMessageTypes parses the
 * stored value into integers, and hasAllowedMessageType calls it and scans the result, stopping at
 * the first allowed type. The shared INSTANCE and the allowed list hold no mutable state.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ConversationEntranceParser implements ConversationFilter {
    public static final ConversationEntranceParser INSTANCE = new ConversationEntranceParser();
    public static final List<Integer> ALLOWED_MESSAGE_TYPES = ListFactory.listOf(new Integer[]{3, 7, 8});

    /**
     * Returns a new list each call, empty when the core info, the ext map or the entry is missing
     * or empty. For example, "3,x,7" gives [3, 7], because the non-numeric "x" is dropped.
     */
    @Override
    public final List<Integer> getMessageTypes(Conversation conversation) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        if (coreInfo != null) {
            Map<String, String> ext = coreInfo.getExt();
            if (ext != null) {
                String str = ext.get("a:conv_entrance_log");
                if (str != null && str.length() > 0) {
                    // Comma-separated list of entrance types; non-numeric parts are skipped.
                    List<String> split = StringsKt.split(str, new String[]{","}, false, 0);
                    ArrayList<Integer> arrayList2 = new ArrayList<>();
                    Iterator<String> it = split.iterator();
                    while (it.hasNext()) {
                        Integer intOrNull = StringsJVM.toIntOrNull(it.next());
                        if (intOrNull != null) {
                            arrayList2.add(intOrNull);
                        }
                    }
                    arrayList.addAll(arrayList2);
                }
            }
        }
        return arrayList;
    }

    /**
     * A null conversation returns false without any parsing. For example, parsed types [1, 7]
     * return true on reaching 7, while [1, 2] or an empty list return false.
     */
    @Override
    public final boolean hasAllowedMessageType(Conversation conversation) {
        if (conversation == null) {
            return false;
        }
        List<Integer> messageTypes = getMessageTypes(conversation);
        boolean z = false;
        if (!messageTypes.isEmpty()) {
            Iterator<Integer> it = messageTypes.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (ALLOWED_MESSAGE_TYPES.contains(((Number) it.next()).intValue())) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }
}
