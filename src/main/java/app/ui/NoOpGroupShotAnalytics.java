/*
 * Group-shot analytics implementation in which every tracking method has an empty body, so start,
 * select, send, share, result and cancel events are accepted and dropped without side effects.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IIMAIGroupShotAnalytics;

public final class NoOpGroupShotAnalytics implements IIMAIGroupShotAnalytics {
    @Override
    public final void trackGroupShotCancel(String entrance, EntryPoint2 source, ActionSource4 actionSource, Integer templateTabType) {
    }

    @Override
    public final void trackGroupShotResult(String entrance, String templateId, String taskId, String errorPage, boolean success) {
    }

    @Override
    public final void trackGroupShotSelect(String entrance, EntryPoint2 entryPoint, SelectInfo selectInfo, Integer templateTabType) {
    }

    @Override
    public final void trackGroupShotSend(String entrance, EntryPoint2 entryPoint, SelectInfo selectInfo, SendInfo sendInfo, Integer templateTabType) {
    }

    /**
     * The event sender is ignored as well, so nothing is forwarded from share tracking.
     */
    @Override
    public final void trackGroupShotShare(int method, ShareTarget target, EventSender eventSender) {
    }

    @Override
    public final void trackGroupShotStart(String entrance) {
    }
}
