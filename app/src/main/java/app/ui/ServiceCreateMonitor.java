package app.ui;

import android.os.SystemClock;
import android.util.Log;

/**
 * Reports how a dependency service was created: the interface asked for, the class that served it
 * (null when none did), whether it was created, and the time that took since the caller's start
 * (taken from SystemClock.elapsedRealtime).
 */
public final class ServiceCreateMonitor {
    private ServiceCreateMonitor() {
    }

    public static void report(long startTime, int type, String service, String implementation, boolean created) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        Log.i("ServiceCreateMonitor", service + " (" + type + ") -> " + implementation + ", created: " + created + ", " + cost + " ms");
    }

    public static void reportCreate(long startTime, int type, String service, String implementation, boolean created) {
        report(startTime, type, service, implementation, created);
    }

    public static void onServiceCreated(long startTime, int type, String service, String implementation, boolean created) {
        report(startTime, type, service, implementation, created);
    }
}
