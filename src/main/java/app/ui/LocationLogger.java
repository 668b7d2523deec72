/*
 * Adapts the four-level log listener to ErrorReporter5 by mapping d, i, w and e to the Android
 * priorities 3, 4, 5 and 6.
 */
package app.ui;

import android.util.Log;

public final class LocationLogger implements LogListener2 {

    public static void log(int i, String str, String str2, Throwable th) {
        // With a throwable, the message gains a newline followed by the full stack trace; without
        // one, it passes through unchanged.
        if (th != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(str2);
            sb.append('\n');
            sb.append(Log.getStackTraceString(th));
            str2 = StringBuilderUtils.build(sb);
        }
        ErrorReporter5.log(i, str, str2);
    }

    @Override
    public final void d(String str, String str2, Throwable th) {
        log(3, str, str2, th);
    }

    @Override
    public final void e(String str, String str2, Throwable th) {
        log(6, str, str2, th);
    }

    @Override
    public final void i(String str, String str2, Throwable th) {
        log(4, str, str2, th);
    }

    @Override
    public final void w(String str, String str2, Throwable th) {
        log(5, str, str2, th);
    }
}
