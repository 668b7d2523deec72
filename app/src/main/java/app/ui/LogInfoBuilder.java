/*
 * Builder type for LogInfo2; build returns a new default-initialized message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogInfoBuilder extends Message.Builder<LogInfo2, LogInfoBuilder> {
    public final LogInfo2 build() {
        return new LogInfo2();
    }
}
