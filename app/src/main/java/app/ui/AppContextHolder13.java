/*
 * Holds one app-wide Context in a static field that PusherSession's constructor sets.
 */
package app.ui;

import android.content.Context;

public final class AppContextHolder13 {
    public static Context appContext;
}
