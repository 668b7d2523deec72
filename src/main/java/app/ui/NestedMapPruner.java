/*
 * Removes a child entry from a DetailSlotBuilder when that child is missing or has no children of
 * its own.
 */
package app.ui;

import java.util.Map;

public final class NestedMapPruner {
    public static final void removeIfEmpty(DetailSlotBuilder detailSlotBuilder, String str) {
        DetailSlotBuilder childBuilder = detailSlotBuilder.children.get(str);
        Map<String, DetailSlotBuilder> map = childBuilder != null ? childBuilder.children : null;
        // If the key is absent, the child is null and remove runs with no effect.
        if (map == null || map.isEmpty()) {
            detailSlotBuilder.children.remove(str);
        }
    }
}
