/*
 * Gives lazy shared access to the Keva repo and writes serialized monitor data under one key per
 * group id.
 */
package app.ui;

import kotlin.Lazy;

import com.bytedance.keva.Keva;
import kotlin.LazyKt;

public final class MonitorKevaStore {
    /**
     * The repo is created through KevaRepoFactory on the first getValue, and later calls reuse it.
     */
    public static final Lazy kevaRepoLazy = LazyKt.lazy(new KevaRepoFactory());

    public static Keva getKevaRepo() {
        return (Keva) kevaRepoLazy.getValue();
    }

    public static void storeGroupData(int groupId, String value) {
        // Only groups 1 and 2 have keys, and other ids are silently ignored. A null value is
        // stored as an empty string, which MonitorDataStore.loadMonitorData reads back as an empty
        // map.
        switch (groupId) {
            case 1:
                getKevaRepo().storeString("monitor_data_group_1", value == null ? "" : value);
                break;
            case 2:
                getKevaRepo().storeString("monitor_data_group_2", value == null ? "" : value);
                break;
            default:
                break;
        }
    }
}
