/*
 * Callable that sends count events named eventName through EventTracker43.trackEventAll, each with
 * a map of random entries. The loop runs between a start trace call and an end trace call, and the
 * method returns Unit.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AppLogUpdateTask<V> implements Callable {
   public final int count;
    public final int entryCount;
    public final String eventName;

    public AppLogUpdateTask(int count , String eventName, int entryCount) {

        this.count = count;
        this.eventName = eventName;
        this.entryCount =entryCount ;

    }


    @Override
    public final Object call() {
        LiteChatServiceImpl.startTracePlayerExt("PlayerExtAppLogUtil@634c.updateAppLog$1");
        for (int i = 0; i < count; i++) {
            String name = this.eventName;
            int entries = this.entryCount;
            // Each event gets a new map, and each inner pass adds two entries keyed by fresh
            // UUIDs, so entryCount 3 gives six entries.
            HashMap<String, String> params = new LinkedHashMap();
            for (int j = 0; j < entries; j++) {
                // The value joins four random UUIDs into 144 characters, and the second entry
                // holds a random integer from 0 to 99999 as text.
                params.put(UUID.randomUUID().toString(), new StringBuffer()
                        .append(UUID.randomUUID())
                        .append(UUID.randomUUID())
                        .append(UUID.randomUUID())
                        .append(UUID.randomUUID())
                        .toString());
                params.put(UUID.randomUUID().toString(), String.valueOf((new Random()).nextInt(100000)));
            }
            EventTracker43.trackEventAll(name, params);
        }
        Unit result = Unit.INSTANCE;
        LiteChatServiceImpl.endTracePlayerExt("PlayerExtAppLogUtil@634c.updateAppLog$1");
        return result;
    }
}
