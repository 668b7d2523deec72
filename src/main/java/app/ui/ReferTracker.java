/*
 * Keeps an ordered list of refer strings and hands out the entries at its front. addRefer clears
 * the list on null or empty input. Otherwise it either cuts the list back to a matching entry or
 * appends the new one. getMultiRefer returns up to the configured maximum number of entries, taken
 * from the head of the list.
 */
package app.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.u;

public final class ReferTracker {
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final LinkedList<String> referList = new LinkedList<>();

    public final void addRefer(String str) {
        int i = 0;
        if (str == null || str.length() == 0) {
            this.referList.clear();
            return;
        }
        // A known refer drops everything recorded after it; an unknown one is appended.
        while (true) {
            // The scan stops at the first index where u.LJIJ returns true for str and that entry;
            // with no match, i ends equal to the list size.
            if (i < this.referList.size()) {
                if (u.LJIJ(str, this.referList.get(i), true)) {
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (i < this.referList.size()) {
            // Removes entries from the tail down to i + 1 and keeps the match itself; for example,
            // [a,b,c,d] with b leaves [a,b].
            int lastIndex = ListUtils16.lastIndex(this.referList);
            while (lastIndex > i) {
                this.referList.remove(lastIndex);
                lastIndex--;
            }
            return;
        }
        // Example: [a,b] with c gives [a,b,c].
        this.referList.add(str);
    }

    public final List<String> getMultiRefer() {
        int maxReferCount;
        TraceConfig2 config = ReferManagerProvider.getConfig();
        if (config != null) {
            maxReferCount = config.getMaxReferCount();
            // A configured count of zero or less turns multirefers off entirely.
            if (maxReferCount <= 0) {
                return EmptyList2.INSTANCE;
            }
        } else {
            // With no config, the cap defaults to 5.
            maxReferCount = 5;
        }
        if (this.referList.size() > 0) {
            // Entries come from the head, which holds the earliest additions; 7 refers with a cap
            // of 5 give the first five.
            int min = Math.min(maxReferCount, this.referList.size());
            LinkedList<String> linkedList = this.referList;
            List<String> copyList = ListUtils17.copyList(linkedList.subList(0, min));
            if (EventHub2.debug) {
                StringBuilder append = StringBuilderUtils.newBuilder().append("getMultiRefer:::require size = ").append(maxReferCount).append(", multirefer: ");
                append.append(copyList);
                StringBuilderUtils.build(append);
            }
            return copyList;
        }
        // An empty list also yields EmptyList2.INSTANCE.
        return EmptyList2.INSTANCE;
    }
}
