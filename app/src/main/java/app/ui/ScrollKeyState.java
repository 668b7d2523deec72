/*
 * Mutable holder of two insertion-ordered string key sets, one pending and one processed, plus an
 * enabled switch that starts on.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ScrollKeyState {
    public final Set<String> pendingKeys = new LinkedHashSet<>();
    public final Set<String> processedKeys = new LinkedHashSet<>();
    public boolean enabled = true;
}
