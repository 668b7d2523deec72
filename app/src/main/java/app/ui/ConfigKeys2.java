/*
 * Holds two fixed lists of configuration key names; both contain event_priority_config, and the
 * other entries in listKeys add a _list suffix to the ones in backoffKeys.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ConfigKeys2 {
    public static final List<String> backoffKeys;
    public static final List<String> listKeys;

    static {
        backoffKeys = CollectionsKt.listOf(new String[]{"backoff_priority", "group_priority", "event_priority_config"});
        listKeys = CollectionsKt.listOf(new String[]{"backoff_priority_list", "event_priority_config", "group_priority_list"});
    }
}
