/*
 * Settings for message request lists: feature switches, a limit, and a suspending fetch that maps
 * string ids to Boolean status.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface MessageRequestConfig2 {
    boolean isEnabled();

    int getLimit();

    boolean isStatusFetchEnabled();

    Object fetchStatus(List<String> list, ContinuationRef<? super Map<String, Boolean>> continuation);

    boolean isCacheEnabled();

    boolean isSortEnabled();
}
