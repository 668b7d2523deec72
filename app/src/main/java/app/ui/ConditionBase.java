/*
 * Base for conditions that keeps only the item list, stored as given and not copied.
 */
package app.ui;

import java.util.List;

public abstract class ConditionBase {
    public final List<String> items;

    public ConditionBase(String name, List<String> items, LoopType loopType) {
        this.items = items;
    }
}
