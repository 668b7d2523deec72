/*
 * Contract for a named source of view counts keyed by string.
 */
package app.ui;

import java.util.Map;

public interface LynxViewStats {
    String getName();

    Map<String, Object> getViewCounts();
}
