/*
 * Reports each span by writing it to its own AppLogSpanSink, which is created once in the
 * constructor and reused for every span.
 */
package app.ui;

import com.bytedance.android.starship.trace.span.Span;

public final class DefaultSpanReporter implements SpanReporter {
    public final SpanSink delegate;

    public DefaultSpanReporter() {
        AppLogSpanSink appLogSpanSink = new AppLogSpanSink();
        this.delegate = appLogSpanSink;
    }

    @Override
    public final void report(Span span) {
        this.delegate.write(span);
    }
}
