/*
 * Adapts MetricListener to a three-argument callback, passing the aid, progress and timestamp from
 * each report.
 */
package app.ui;

import kotlin.Unit;

public final class MetricCallbackHolder implements MetricListener {
    public final ThreeArgCallback<String, Float, Long, Unit> callback;

    public MetricCallbackHolder(BackClickedHandler handler) {
        this.callback = handler;
    }

    @Override
    public final void report(PageCloseBackData data) {
        ThreeArgCallback<String, Float, Long, Unit> localCallback = this.callback;
        // If the constructor was given a null handler, report does nothing.
        if (localCallback != null) {
            localCallback.invoke(data.aid, data.progress, data.timestamp);
        }
    }
}
