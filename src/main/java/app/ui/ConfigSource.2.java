/*
 * Getter-only configuration contract; the biz-tracking prefix step reads its biz key set.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public interface ConfigSource {
    Set<String> getBizKeys();

    String getApiHost();

    long getVersion();

    Map<String, Boolean> getFlags();

    Map<String, Map<String, Map<String, Integer>>> getExperimentConfig();
}
