/*
 * One-argument function that turns a ComponentConfig4 into a NodeListProvider. The host, node
 * protocol and source factory it captures are reused for every call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FcpNodeViewFactoryClosure extends LambdaBase implements Function1 {
    public final AssemHost host;
    public final FcpNodeProtocol nodeProtocol;
    public final Function0<FunnelSource<?>> sourceFactory;

    public FcpNodeViewFactoryClosure(AssemHost assemHost, FcpNodeProtocol fcpNodeProtocol, Function0<? extends FunnelSource<?>> function0) {
        super(1);
        this.host = assemHost;
        this.nodeProtocol = fcpNodeProtocol;
        // The double cast only widens the generic type, and no check happens at runtime.
        this.sourceFactory = (Function0<FunnelSource<?>>) (Function0) function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ComponentConfig4 fails here with a ClassCastException.
        return new NodeListProvider(this.host, this.nodeProtocol, (ComponentConfig4) obj, this.sourceFactory);
    }
}
