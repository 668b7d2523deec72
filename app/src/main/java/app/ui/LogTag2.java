package app.ui;

import android.util.Log;

/**
 * The levels that a tools log line is written at.
 */
public final class LogTag2 {
    public static final Integer infoLevel = Log.INFO;
}
