/*
 * Groups a batch by comparing maxTeamItemSize with the number of valid, non-ignored items in the
 * context and with the batch size. The result is the whole batch as one group, the batch cut into
 * chunks of that size, or null when no group is formed yet. The branches are checked in order, so
 * every branch after the first only sees team sizes below the valid total.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MaxTeamGrouping extends GroupStrategy {

    public final List<List<ScheduleItem>> group(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list) {
        // Invalid or ignored items are left out of the total.
        List<ScheduleItem> items = pipelineContext2.getItems();
        ArrayList validItems = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object e = it.next();
            ScheduleItem item = (ScheduleItem) e;
            if (item.isValid()) {
                if (!item.isIgnored()) {
                    validItems.add(e);
                }
            }
        }
        int totalValidSize = validItems.size();
        StringBuilder sb = new StringBuilder();
        sb.append("maxTeamItemSize = ");
        sb.append(this.maxTeamItemSize);
        sb.append(" , totalValidSize  = ");
        sb.append(totalValidSize);
        sb.append(" , taskItemsSize = ");
        sb.append(list.size());
        ProviderManagerHolder.ensureManager();
        // When the team size covers every valid item, the batch is one group only if it holds all
        // of them: size 5 with 3 valid items gives one group for a batch of 3 and null for a batch
        // of 2.
        if (this.maxTeamItemSize >= totalValidSize) {
            if (totalValidSize == list.size()) {
                return Collections.singletonList((List<ScheduleItem>) list);
            }
            return null;
        }
        // From here the team size is below the valid total; a batch of exactly that size is
        // returned whole.
        if (this.maxTeamItemSize == list.size()) {
            return Collections.singletonList((List<ScheduleItem>) list);
        }
        // A larger batch is cut into pieces of maxTeamItemSize; with size 3 and a batch of 6, both
        // pieces are full and the whole chunk list is returned.
        if (this.maxTeamItemSize < list.size()) {
            List<List<ScheduleItem>> group = ListUtils17.chunked(list, this.maxTeamItemSize);
            List flattened = ListUtils17.flatten(group);
            if (group.get(group.size() - 1).size() == this.maxTeamItemSize) {
                return group;
            }
            // A partial last piece is kept when the batch already holds every valid item, since no
            // further items remain to fill it.
            if (list.size() == totalValidSize) {
                return group;
            }
            // With 9 valid items, the list of 7 returns only the first two chunks. The last chunk
            // is dropped because it is not full.
            return group.subList(0, group.size() - 1);
        }
        // A smaller batch is one group only when fewer than maxTeamItemSize valid, non-ignored
        // items have start and end keys that do not match this.name; e.g. size 4 with 3 such items
        // gives one group, and with 4 such items it gives null.
        if (this.maxTeamItemSize > list.size()) {
            List validContext = pipelineContext2.getItems();
            ArrayList candidates = new ArrayList();
            Iterator iterator = validContext.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ScheduleItem taskItem = (ScheduleItem) next;
                if (taskItem.isValid()) {
                    if (!taskItem.isIgnored()) {
                        candidates.add(next);
                    }
                }
            }
            Iterator it2 = candidates.iterator();
            int i = 0;
            while (it2.hasNext()) {
                Object next2 = it2.next();
                ScheduleItem item2 = (ScheduleItem) next2;
                ArrayList dependencies = new ArrayList();
                dependencies.addAll(item2.getStartKeys());
                dependencies.addAll(item2.getEndKeys());
                if (!ListUtils17.containsAny(dependencies, this.name)) {
                    i++;
                }
            }
            if (i < this.maxTeamItemSize) {
                return Collections.singletonList((List<ScheduleItem>) list);
            }
        }
        // Reached when no branch above formed a group.
        return null;
    }
}
