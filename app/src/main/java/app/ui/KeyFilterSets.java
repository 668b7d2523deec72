/*
 * Bundles allowed, excluded and pinned key sets, storing the given sets directly with no copy or
 * null check.
 */
package app.ui;

import java.util.Set;

public final class KeyFilterSets {
    public final Set<String> allowedKeys;
    public final Set<String> excludedKeys;
    public final Set<String> pinnedKeys;

    public KeyFilterSets(Set<String> allowed, Set<String> excluded, Set<String> pinned) {
        this.allowedKeys = allowed;
        this.excludedKeys = excluded;
        this.pinnedKeys = pinned;
    }
}
