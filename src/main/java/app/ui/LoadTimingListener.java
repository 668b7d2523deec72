/*
 * Times a container's card load and reports it through DynamicCardContainer.reportLoadDuration.
 * The start time is kept in the container's lastLoadId field rather than in the listener, and -1
 * there means no load is being timed. onLoadStart sets it, and both end callbacks reset it to -1
 * after any report. The shared callback reference is passed along with each report.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

public final class LoadTimingListener extends KitLinkedNode {
    public final DynamicCardContainer container;
    public final String sourceId;
    public final ObjectRef<Map<String, String>> callback;

    public LoadTimingListener(DynamicCardContainer container, String sourceId, ObjectRef<Map<String, String>> callback) {
        this.container = container;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    /**
     * A load error reports a failed duration only when a start was recorded. It always resets the
     * start time and shows the container's fallback UI.
     */
    @Override
    public final void onLoadErrorInfo(KitView kitView, String url, LoadError error) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadFailed(")
                        .append(container.sparkView != null ? container.sparkView.hashCode() : 0)
                        .append(", ")
                        .append(sourceId)
                        .append(") hybridKitError=")
                        .append(error.getType())
        );
        if (container.lastLoadId != -1) {
            // Both ends read elapsedRealtime, so the duration is not affected by wall-clock
            // changes.
            long duration = SystemClock.elapsedRealtime() - container.lastLoadId;
            DynamicCardContainer.reportLoadDuration(
                    container,
                    sourceId,
                    callback,
                    duration,
                    false,
                    error.errorCode
            );
        }
        container.lastLoadId = -1;
        container.showFallbackUi();
    }

    @Override
    public final void onLoadFinish(KitView kitView) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadFinish(")
                        .append(container.sparkView != null ? container.sparkView.hashCode() : 0)
                        .append(", ")
                        .append(sourceId)
                        .append(')')
        );
        // Success is reported only if a start was recorded, the spark view exists and it reports
        // itself loaded. A finish that fails any of these checks just clears the start time. For
        // example, a start at 5000 ms and a finish at 5240 ms give duration 240 with success true
        // and error code 0.
        if (container.lastLoadId != -1
                && container.sparkView != null
                && container.sparkView.isLoaded()) {
            long duration = SystemClock.elapsedRealtime() - container.lastLoadId;
            DynamicCardContainer.reportLoadDuration(
                    container,
                    sourceId,
                    callback,
                    duration,
                    true,
                    0
            );
            StringBuilderUtils.logBuilder(
                    StringBuilderUtils.newBuilder()
                            .append("onLoadFinish(")
                            .append(container.sparkView != null ? container.sparkView.hashCode() : 0)
                            .append(", ")
                            .append(sourceId)
                            .append(") duration=")
                            .append(duration)
            );
        }
        container.lastLoadId = -1;
    }

    @Override
    public final void onLoadStart(KitView kitView, String url) {
        StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                        .append("onLoadStart(")
                        .append(container.sparkView != null ? container.sparkView.hashCode() : 0)
                        .append(", ")
                        .append(sourceId)
                        .append(')')
        );
        // Calling onLoadStart again before an end callback overwrites the earlier start, so only
        // the latest load is timed.
        container.lastLoadId = SystemClock.elapsedRealtime();
    }
}
