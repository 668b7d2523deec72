/*
 * Task that forwards a stored quality level to the adapter's onNetworkQualityLevelChanged between
 * a TraceSection.begin and end with the same label.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * 网络质量等级通知器
 */
public final class NetworkQualityLevelNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;
    public final int level;

    public NetworkQualityLevelNotifier(AbsCronetDependAdapter adapter, int level) {
        super(null);
        this.adapter = adapter;
        this.level = level;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onNetworkQualityLevelChangedOnIOThread$1");
        try {
            this.adapter.onNetworkQualityLevelChanged(this.level);
        } catch (Throwable e) {
            // A rethrow, which happens when ExceptionFilter.isFatal returns false, skips
            // TraceSection.end; accepted Throwables are swallowed.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onNetworkQualityLevelChangedOnIOThread$1");
    }
}
