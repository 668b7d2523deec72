/*
 * Logs a throwable's full stack trace under the intro fragment tag, between the begin and end
 * calls of a named trace section.
 */
package app.ui;

import android.util.Log;

public final class IntroErrorLogger<T> implements Consumer2 {
    public static final IntroErrorLogger INSTANCE = new IntroErrorLogger<>();

    @Override
    public final void accept(Object throwable) {
        TraceSection.begin("GameDualDeviceIntroFragment@57e1.onViewCreated$2");
        Logger26.error("GameDualDeviceIntroFragment", Log.getStackTraceString((Throwable) throwable));
        TraceSection.end("GameDualDeviceIntroFragment@57e1.onViewCreated$2");
    }
}
