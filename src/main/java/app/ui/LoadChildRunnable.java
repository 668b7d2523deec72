/*
 * Runnable that triggers a lazy load of a cell trigger component and hands over the
 * child-activation step to run as its callback. It first adds a loading marker to the component's
 * supervisor. It then calls AssemHelper.safeTriggerLazyLoad with the component's type, passing the
 * ChildActiveRunnable wrapped as a Function0.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;

import java.util.List;

public final class LoadChildRunnable implements Runnable {
    public final AssemHost assem;
    public final Runnable childActive;

    public LoadChildRunnable(AssemHost assemHost, ChildActiveRunnable childActiveRunnable) {
        this.assem = assemHost;
        this.childActive = childActiveRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadingMarker marker;
        TraceLogger.begin("FcpAssemBridgeKt@1817.buildModifier$1$doModifyAssemActiveInternal$loadChildAction$1");
        try {
            AssemSupervisor supervisor = FcpNodeUtilsKt.getSupervisor(assem);
            // The marker is added before the load is triggered; with no supervisor, no marker is
            // added but the load still runs.
            if (supervisor != null) {
                marker = new LoadingMarker(true);
                ((List) supervisor.markers.getValue()).add(marker);
            }
            AssemHost component = assem;
            // assem must be both a ReusedAssem and a BaseCellTriggerComponent, or a cast throws
            // here.
            AssemHelper.safeTriggerLazyLoad((ReusedAssem) component, ((BaseCellTriggerComponent) component).getType(), true, new RunnableLambda(childActive));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FcpAssemBridgeKt@1817.buildModifier$1$doModifyAssemActiveInternal$loadChildAction$1");
    }
}
