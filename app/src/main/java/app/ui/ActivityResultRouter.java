/*
 * Fans an activity result out to each registered listener, in list order, through one shared
 * static list.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityResultRouter {
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch is iterating; the loop
     * walks the snapshot taken when it started.
     */
    public static final CopyOnWriteArrayList<ActivityResultListener5> listeners;

    static {
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Passes the arguments through unchanged; with no listeners registered it does nothing.
     */
    public static void dispatchActivityResult(int requestCode, int resultCode, Intent data, Fragment ref) {
        for (ActivityResultListener5 it : listeners) {
            it.onActivityResult(requestCode, resultCode, data, ref);
        }
    }
}
