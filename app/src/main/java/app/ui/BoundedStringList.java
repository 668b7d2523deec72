/*
 * Holds a mutable list of strings that can be cut back to its first 20 entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BoundedStringList {
    public final List<String> entries = new ArrayList<>();

    public final void trimToLimit() {
        // Keeps the first 20 entries: with 25 items, items 0 to 19 stay and the last 5 are
        // dropped; at 20 or fewer nothing changes.
        if (this.entries.size() > 20) {
            List<String> trimmed = CollectionsKt.take(this.entries, 20);
            this.entries.clear();
            this.entries.addAll(trimmed);
        }
    }
}
