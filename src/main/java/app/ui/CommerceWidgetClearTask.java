/*
 * Runnable that, inside a named trace section, drops the delegate's widget manager reference by
 * setting it to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class CommerceWidgetClearTask implements Runnable {
    public final CommerceVideoDelegateKt delegate;

    public CommerceWidgetClearTask(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("CommerceVideoDelegateKt@740c.initWidgets$1");
        try {
            this.delegate.widgetManager = null;
        } catch (Throwable th) {
            // Ignorable throwables are swallowed, so the section end is still recorded; any other
            // throwable is rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("CommerceVideoDelegateKt@740c.initWidgets$1");
    }
}
