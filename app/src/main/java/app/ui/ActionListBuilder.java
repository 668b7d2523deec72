/*
 * Collects action items and a mode value for an ActionList to copy, and add drops null items.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ActionListBuilder {

    public final List<ActionItem> items = new ArrayList<>();

    public int mode = 0;

    public final void add(ActionItem actionItem) {
        if (actionItem != null) {
            this.items.add(actionItem);
        }
    }
}
