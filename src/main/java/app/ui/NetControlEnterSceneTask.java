/*
 * Applies a captured network dispatch configuration inside a named trace section. It passes the
 * NetDispatchConfig and the current element of the shared reference cell to
 * NetControlImpl.applyDispatchConfig.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.config.NetDispatchConfig;
import com.ss.android.ugc.aweme.control.NetControlImpl;
import com.ss.android.ugc.aweme.net.control.DispatchConfig;

public final class NetControlEnterSceneTask implements Runnable {
    public final NetControlImpl netControl;
    public final NetDispatchConfig dispatchConfig;
    public final ObjectRef<DispatchConfig> dispatchConfigRef;

    public NetControlEnterSceneTask(NetControlImpl impl, NetDispatchConfig config, ObjectRef<DispatchConfig> dh) {
        this.netControl = impl;
        this.dispatchConfig = config;
        this.dispatchConfigRef = dh;
    }

    @Override
    public void run() {
        TraceSection.begin("NetControlImpl@cec9.enterScene$2");
        try {
            NetControlImpl impl = netControl;
            NetDispatchConfig config = dispatchConfig;
            // The element is read when run executes, not at construction, so a change made to the
            // reference before then is what gets applied.
            DispatchConfig ele = dispatchConfigRef.element;
            // Calling getClass on a null instance throws here, before the static call, and the
            // catch below decides whether to rethrow.
            impl.getClass();
            NetControlImpl.applyDispatchConfig(config, ele);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("NetControlImpl@cec9.enterScene$2");
    }
}
