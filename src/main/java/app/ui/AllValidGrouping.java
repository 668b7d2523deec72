/*
 * Grouping that releases the whole batch only when it is as large as the set of valid items in the
 * context.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AllValidGrouping extends GroupStrategy {

    public final List<List<ScheduleItem>> group(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list) {
        // This count includes ignored items, unlike MaxTeamGrouping, where ignored items are left
        // out.
        List<ScheduleItem> validContext = pipelineContext2.getItems();
        ArrayList validItems = new ArrayList();
        Iterator it = validContext.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ScheduleItem taskItem = (ScheduleItem) next;
            if (taskItem.isValid()) {
                validItems.add(next);
            }
        }
        // For example, 3 valid items and a batch of 3 give one group, while a batch of 2 gives
        // null and no group.
        if (validItems.size() == list.size()) {
            return Collections.singletonList((List<ScheduleItem>) list);
        }
        return null;
    }
}
