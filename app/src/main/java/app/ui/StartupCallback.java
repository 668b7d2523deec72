/*
 * Abstract hook called when a tracked activity first draws, with the shared extras, and when an
 * activity pauses.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;

public abstract class StartupCallback {
    public abstract void onFirstDraw(Activity activity, Map<String, Object> extras);

    public abstract void onPaused();
}
