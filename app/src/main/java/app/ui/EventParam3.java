/*
 * Contract for one group of event parameters: key, filtered and extra maps, plus an extra-key
 * check.
 */
package app.ui;

import java.util.Map;

public interface EventParam3 {
    boolean checkExtraParamKey();

    Map<String, Object> filteredParams();

    Map<String, Object> getExtraParam();

    Map<String, Object> keyParams();
}
