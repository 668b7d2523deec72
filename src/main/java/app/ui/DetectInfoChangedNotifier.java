/*
 * Task whose run, between a TraceSection.begin and end sharing one label, only calls getClass on
 * the adapter; any Throwable, including the NullPointerException from a null adapter, is
 * discarded, so run never throws.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class DetectInfoChangedNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;

    // info 参数未被使用
    public DetectInfoChangedNotifier(AbsCronetDependAdapter adapter, String info) {
        super(null);
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onTTNetDetectInfoChanged$1");
        try {
            this.adapter.getClass();
        } catch (Throwable e) {
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onTTNetDetectInfoChanged$1");
    }
}
