/*
 * Reads and writes feed volume values in one Keva repository, which is opened on first access
 * through FeedVolumeRepoFactory. Both list getters read a stored string array and turn a missing
 * array into an empty list. The last update time is stored as a long and reads as 0 until one is
 * stored.
 */
package app.ui;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;

import com.bytedance.keva.Keva;

import java.util.List;

public final class FeedVolumeStore {
    /**
     * Kotlin's default lazy runs the factory only once, under synchronization, so every getter
     * shares the same repository instance.
     */
    public static final Lazy repoLazy = LazyKt.lazy(new FeedVolumeRepoFactory());

    public static List getPhase1AvgVol() {
        Keva repo = getKeva();
        String[] array = KevaUtils.readStringArray(repo, "phase1AvgVol");
        if (array == null) {
            array = new String[0];
        }
        // asList gives a fixed-size list view over the array, so callers cannot add or remove
        // elements.
        return ArraysKt.asList(array);
    }

    public static List getPhase1NPV() {
        Keva repo = getKeva();
        String[] array = KevaUtils.readStringArray(repo, "phase1NPV");
        if (array == null) {
            array = new String[0];
        }
        return ArraysKt.asList(array);
    }

    public static Keva getKeva() {
        return (Keva) repoLazy.getValue();
    }

    public static long getLastUpdateTime() {
        return getKeva().getLong("lastUpdateTime", 0L);
    }

    // Only values that look like millisecond timestamps are stored.
    public static void setLastUpdateTime(long time) {
        // A time given in seconds, such as 1700000000, falls below this threshold and is dropped
        // without any error.
        if (time > 1000000000000L) {
            getKeva().storeLong("lastUpdateTime", time);
        }
    }
}
