package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of LogPb3; it declares no fields, so build() makes an empty LogPb3.
 */
public final class LogPbBuilder2 extends Message.Builder<LogPb3, LogPbBuilder2> {
    @Override
    public LogPb3 build() {
        return new LogPb3();
    }
}
