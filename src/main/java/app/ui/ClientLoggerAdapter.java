/*
 * Adapts the mini-game runtime's IClientLogger to Logger3. Info and warn messages go to
 * Logger3.info and errors go to Logger3.error, while debug and verbose messages are dropped.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IClientLogger;

public final class ClientLoggerAdapter implements IClientLogger {

    @Override
    public final void d(String str, String str2) {
        int i = LogConfig.level;
    }

    @Override
    public final void i(String str, String str2) {
        int i = LogConfig.level;
        Logger3.info(str, str2);
    }

    @Override
    public final void v(String str, String str2) {
        int i = LogConfig.level;
    }

    @Override
    public final void w(String str, String str2) {
        int i = LogConfig.level;
        // Warnings are written at info level, so in Logger3 they cannot be told apart from i()
        // output.
        Logger3.info(str, str2);
    }

    @Override
    public final void e(String str, String str2) {
        int i = LogConfig.level;
        Logger3.error(str, str2);
    }
}
