/*
 * Implements LogSink8 by passing each write call, with all four arguments unchanged and in order,
 * to the delegate given at construction.
 */
package app.ui;

/**
 * 将日志转发给被包装的 sink。
 */
public final class ForwardingLogSink implements LogSink8 {

    public final LogSink8 delegate;

    public ForwardingLogSink(LogSink8 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(Object event, Object payload, String tag, String message) {
        delegate.write(event, payload, tag, message);
    }
}
