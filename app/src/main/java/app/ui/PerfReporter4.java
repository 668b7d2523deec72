/*
 * Exposes a reporter's per-key sampling cache and how it builds a sample key from a view name and
 * a link id.
 */
package app.ui;

import java.util.Map;

public interface PerfReporter4 {
    Map<String, Boolean> getSampleCache();

    String getSampleKey(String viewName, String linkId);
}
