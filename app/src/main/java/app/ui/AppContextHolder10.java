/*
 * Holds one process-wide Android Context in a mutable static field that any code can read or
 * replace.
 */
package app.ui;

import android.content.Context;

public final class AppContextHolder10 {
    public static Context context;
}
