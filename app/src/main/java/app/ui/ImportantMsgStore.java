/*
 * Declares string-keyed read, list, existence-check, save and per-conversation removal operations
 * for important-message entries.
 */
package app.ui;

import java.util.List;

// Key-value store for important-message entries
public interface ImportantMsgStore {

    String getValue(String str, String str2);

    List getList(String str);

    boolean hasEntry(String str, String str2);

    /**
     * DeleteImportantTypeForConvTask passes a conversation id here and ignores the boolean result.
     */
    boolean removeConversation(String str);

    boolean saveValue(String str, String str2, String str3, String str4);
}
