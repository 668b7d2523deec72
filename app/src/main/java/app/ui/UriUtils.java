package app.ui;

import android.app.Activity;
import android.content.Context;

/** Helpers for the uris and routes that pages open. */
public final class UriUtils {
    public static final UriUtils INSTANCE = new UriUtils();

    /** Whether media picked through a uri still waits to be cleaned up. */
    public static boolean needsCleanup;

    public static void setNeedsCleanup(boolean value) {
        needsCleanup = value;
    }

    /** The context that a route opens from: the activity, else the application's. */
    public static Context getRouteContext(Activity activity) {
        return activity != null ? activity : AppContextHolder.getAppContext();
    }
}
