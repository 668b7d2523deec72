/*
 * Process-wide static map from a URI string to a weak reference of a preload result. getEntry
 * reads it, and remove prunes it only while the enabled flag is set.
 */
package app.ui;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PreloadCache {
    /**
     * A plain HashMap with no synchronization, shared by every caller in the process.
     */
    public static final Map<String, WeakReference<PreloadResult3>> entries = new HashMap();
    public static boolean enabled = false;

    public static WeakReference<PreloadResult3> getEntry(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Keys use the URI's toString form, so URIs with the same string form share one entry.
        String uriString = uri.toString();
        // Returns null both for a null URI and for a missing key, and a returned reference may
        // already be cleared.
        return (WeakReference) entries.get(uriString);
    }

    // Entries are only dropped while the cache is enabled.
    public static void remove(Uri uri) {
        if (enabled && uri != null) {
            String uriString = uri.toString();
            entries.remove(uriString);
        }
    }
}
