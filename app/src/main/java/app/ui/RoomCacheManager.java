/*
 * Final class with one constructor taking a HandlerThread, and with no fields or other methods.
 */
package app.ui;

import android.os.HandlerThread;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomCacheManager {

    public RoomCacheManager(HandlerThread handlerThread) {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new HashMap<>();
    }

}
