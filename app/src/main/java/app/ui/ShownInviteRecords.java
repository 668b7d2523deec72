/*
 * Process-wide memory of which invite bubbles were already shown, held in one static
 * insertion-ordered set. recordShown adds a record and caps the set at 10 by dropping the oldest
 * entries. trimOldRecords shrinks the set further to 5. isShown answers by scanning for a matching
 * room id and time.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShownInviteRecords {

    /**
     * LinkedHashSet iterates in insertion order, which is what lets the trimming loops remove the
     * oldest entries first.
     */
    public static final Set<BubbleShownRecord> records = new LinkedHashSet<>();

    public static boolean isShown(long roomId, long uniqueTime) {
        Set<BubbleShownRecord> set = records;
        if ((set instanceof Collection) && set.isEmpty()) {
            return false;
        }
        for (BubbleShownRecord record : set) {
            if (record.roomId == roomId && record.uniqueTime == uniqueTime) {
                return true;
            }
        }
        return false;
    }

    public static void recordShown(long roomId, long uniqueTime) {
        Set<BubbleShownRecord> set = records;
        BubbleShownRecord record = new BubbleShownRecord(roomId, uniqueTime);
        // Adding an equal record leaves the set unchanged and keeps the record in its original
        // position, so showing it again does not refresh its age.
        set.add(record);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Record shown invite: roomId=");
        sb.append(roomId);
        sb.append(", time=");
        sb.append(uniqueTime);
        Logger26.log("MgBubbleShowUtils", StringBuilderUtils.build(sb));
        // With 11 records, one is removed from the front of the iteration order, leaving the 10
        // newest.
        if (set.size() > 10) {
            int toRemove = set.size() - 10;
            Iterator<BubbleShownRecord> it = set.iterator();
            while (it.hasNext() && toRemove > 0) {
                toRemove--;
                it.next();
                it.remove();
            }
            StringBuilder trimMessage = StringBuilderUtils.newBuilder();
            trimMessage.append("Trimmed shown invite records to max size, remaining: ");
            trimMessage.append(records.size());
            Logger26.log("MgBubbleShowUtils", StringBuilderUtils.build(trimMessage));
        }
    }

    public static void trimOldRecords() {
        Set<BubbleShownRecord> set = records;
        if (set.size() > 5) {
            int toRemove = records.size() - 5;
            Iterator<BubbleShownRecord> it = set.iterator();
            while (it.hasNext() && toRemove > 0) {
                toRemove--;
                it.next();
                it.remove();
            }
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("Cleared old shown invite records, remaining: ");
            sb.append(records.size());
            Logger26.log("MgBubbleShowUtils", StringBuilderUtils.build(sb));
        }
    }
}
