/*
 * Wraps a single mutable HashMap of named extra values, created empty for each instance.
 */
package app.ui;

import java.util.HashMap;

public final class PlayerExtras {
    public final HashMap<String, Object> values = new HashMap<>();
}
