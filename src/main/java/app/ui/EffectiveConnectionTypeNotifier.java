/*
 * Task that passes a stored connection type to the adapter's onEffectiveConnectionTypeChanged,
 * bracketed by TraceSection calls sharing one label.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

/**
 * 网络连接类型变化通知器
 */
public final class EffectiveConnectionTypeNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;
    public final int type;

    public EffectiveConnectionTypeNotifier(AbsCronetDependAdapter adapter, int type) {
        super(null);
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onEffectiveConnectionTypeChangedOnIOThread$1");
        try {
            this.adapter.onEffectiveConnectionTypeChanged(this.type);
            this.adapter.getClass();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.isFatal rejects are rethrown and skip
            // TraceSection.end; accepted ones are swallowed, so end still runs.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onEffectiveConnectionTypeChangedOnIOThread$1");
    }
}
