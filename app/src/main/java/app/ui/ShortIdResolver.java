/*
 * Contract for resolving names to long ids one at a time or in bulk, formatting ids, matching
 * patterns against a hostname and path, and clearing state.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ShortIdResolver {
    long resolve(String metricName);

    Map<String, Long> resolveAll(List<String> metricNames);

    String formatId(long id);

    boolean matches(String pattern, String hostname, String path);

    void clear();
}
