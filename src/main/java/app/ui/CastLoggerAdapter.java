/*
 * Adapts the cast library's ILogger callbacks onto Logger20 and forwards each level's tag and
 * message unchanged. Each override is a one-line pass-through.
 */
package app.ui;

import com.byted.cast.common.api.ILogger;

public final class CastLoggerAdapter implements ILogger {

    @Override
    public final void onDebug(String str, String str2) {
        Logger20.debug(str, str2);
    }

    @Override
    public final void onError(String str, String str2) {
        Logger20.error(str, str2);
    }

    @Override
    public final void onError(String str, String str2, Throwable th) {
        // This overload also forwards the throwable, so stack traces reach Logger20.
        Logger20.error(str, str2, th);
    }

    @Override
    public final void onInfo(String str, String str2) {
        Logger20.info(str, str2);
    }

    @Override
    public final void onVerbose(String str, String str2) {
        // Verbose goes to Logger20.verbose, so any level filtering happens inside Logger20.
        Logger20.verbose(str, str2);
    }

    @Override
    public final void onWarn(String str, String str2) {
        Logger20.warn(str, str2);
    }
}
