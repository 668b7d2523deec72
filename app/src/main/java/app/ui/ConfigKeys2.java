package app.ui;

import java.util.List;

public final class ConfigKeys2 {
    public static final List<String> backoffKeys;
    public static final List<String> listKeys;

    static {
        // event_priority_config is in both lists. The other keys differ by "_list".
        backoffKeys = ListUtils16.listOf(new String[]{"backoff_priority", "group_priority", "event_priority_config"});
        listKeys = ListUtils16.listOf(new String[]{"backoff_priority_list", "event_priority_config", "group_priority_list"});
    }
}
