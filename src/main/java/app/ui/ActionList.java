/*
 * Holds the items and mode copied from an ActionListBuilder at construction, so later additions to
 * the builder do not change this list. It can also look up an item by id.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ActionList {

    public final List<ActionItem> items = new ArrayList<>();

    public final int mode;

    /**
     * Scans the items in order and returns the first one whose id matches. It returns null when
     * nothing matches or the list is empty.
     */
    public final ActionItem findById(int i) {
        List<ActionItem> list = this.items;
        if (list != null && !list.isEmpty()) {
            for (ActionItem next : this.items) {
                if (next.getId() == i) {
                    return next;
                }
            }
        }
        return null;
    }

    public ActionList(ActionListBuilder actionListBuilder) {
        this.items.addAll(actionListBuilder.items);
        this.mode = actionListBuilder.mode;
    }
}
