/*
 * Reads the main thread's Looper once, when the class is initialized, and keeps it in a static
 * constant for shared use.
 */
package app.ui;

import android.os.Looper;

public final class MainLooperHolder {
    public static final Looper mainLooper = Looper.getMainLooper();
}
