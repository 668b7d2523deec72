/*
 * Holds a named group, a status that starts at Integer.MIN_VALUE, and its keys kept in insertion
 * order.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ABGroup {
    public String name;
    public int status;
    public Set<String> keys;

    public ABGroup() {
        status = Integer.MIN_VALUE;
        keys = new LinkedHashSet<>();
    }
}
