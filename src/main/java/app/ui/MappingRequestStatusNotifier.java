/*
 * Task whose run touches the adapter only through getClass, so a null adapter raises
 * NullPointerException inside the try.
 */
package app.ui;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class MappingRequestStatusNotifier extends MainThreadExecutor22 {
    public final AbsCronetDependAdapter adapter;

    // request 与 status 参数未被使用
    public MappingRequestStatusNotifier(AbsCronetDependAdapter adapter, String request, int status) {
        super(null);
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        TraceSection.begin("AbsCronetDependAdapter@1c7c.onMappingRequestStatus$1");
        try {
            this.adapter.getClass();
        } catch (Throwable e) {
            // That exception, or any other, is rethrown when ExceptionFilter.isFatal returns
            // false, skipping TraceSection.end; otherwise it is swallowed.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("AbsCronetDependAdapter@1c7c.onMappingRequestStatus$1");
    }
}
