/*
 * Send-message analytics that records nothing: every callback is empty and enrichParams hands back
 * the same map it was given.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMSendMsgUxAnalytics;

import java.util.Map;

public final class NoOpSendMsgUxAnalytics implements IIMSendMsgUxAnalytics {
    @Override
    public final void onSendStart(long j) {
    }

    @Override
    public final void onSendSuccess(long j, int i, Map map) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSendFailed(int i, String str, Map map) {
    }

    @Override
    public final void onSendTimeout(long j, Map map) {
    }

    @Override
    public final Map<String, String> enrichParams(Map<String, String> map) {
        // The input is returned unchanged, null included, so callers' parameters pass through as
        // they were.
        return map;
    }
}
