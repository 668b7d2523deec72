/*
 * Maps an integer code to an InboxType by scanning the enum entries for a matching enum value; the
 * first match wins, and unmatched codes fall back to a default.
 */
package app.ui;

import java.util.Iterator;

public final class InboxTypeResolver {
    /**
     * num must not be null, because its intValue() is read during the scan or in the fallback.
     */
    public static InboxType fromValue(Integer num) {
        Object next;
        Iterator<InboxType> it = InboxType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((InboxType) next).getEnumValue() == num.intValue()) {
                break;
            }
        }
        InboxType inboxType = (InboxType) next;
        if (inboxType == null) {
            // An unmatched value of 5 still resolves to the pro creator inbox
            if (num.intValue() != 5) {
                // For example, fromValue(99) with no entry of value 99 yields PERSONAL_INBOX.
                return InboxType.PERSONAL_INBOX;
            }
            inboxType = InboxType.PRO_CREATOR_INBOX;
        }
        return inboxType;
    }
}
