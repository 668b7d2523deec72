/*
 * Runnable that carries a component name, its priority protocol data and an exposure state, so
 * that AliasTable.checkExposure can run later on another thread; ExposureCallback3 submits it to
 * the upload executor when its deferred flag is set.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class DeferredExposureCheck implements Runnable {
    public final String component;
    public final PriorityProtocolData2<? extends ComponentPriorityProtocol> protocol;
    public final ExposureState2 state;

    public DeferredExposureCheck(String str, PriorityProtocolData2<? extends ComponentPriorityProtocol> protocolData, ExposureState2 exposureState) {
        this.component = str;
        this.protocol = protocolData;
        this.state = exposureState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FcpNodeExposureDetector@7512.startDeferCheckExposureJob$1$2$1$3");
        try {
            // Runs inside the trace span; throwables that ExceptionFilter deems ignorable are
            // dropped.
            AliasTable.checkExposure(component, protocol, state);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FcpNodeExposureDetector@7512.startDeferCheckExposureJob$1$2$1$3");
    }
}
