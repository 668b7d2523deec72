/*
 * Routes check-update outcomes from the update library to per-channel status records. Each
 * callback builds a ResourceKey from the package's access key and channel, looks up that channel's
 * ChannelStatus2 in the shared EventTrace, and reports failure or success on it. A null package,
 * or a channel the trace never registered, is ignored.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

/**
 * 监听检查资源更新的回调通知
 */
public final class CheckUpdateResultListener extends GeckoUpdateListener3 {
    public final EventTrace trace;

    public CheckUpdateResultListener(EventTrace eventTrace) {
        trace = eventTrace;
    }

    @Override
    public void onCheckUpdateFailed(UpdatePackage updatePackage, Throwable th) {
        if (updatePackage != null) {
            ChannelStatus2 status = trace.getChannelState(new ResourceKey(updatePackage.getAccessKey(),
                    updatePackage.getChannel()));
            if (status != null) {
                status.reportResult(CheckResult6.CHECK_UPDATE_FAILED);
            }
        }
    }

    @Override
    public void onCheckUpdateSucceed(long id, UpdatePackage updatePackage) {
        if (updatePackage != null) {
            ChannelStatus2 status = trace.getChannelState(new ResourceKey(updatePackage.getAccessKey(),
                    updatePackage.getChannel()));
            if (status != null) {
                status.reportResult(CheckResult6.CHECK_UPDATE_SUCCEED);
            }
        }
    }
}
