/*
 * Runnable that pushes the shared active flag down to an assem's children: it finds the assem's
 * supervisor and dispatches activeRef.element as the visibility of every child that is a
 * ReusedAssem. The flag is read at run time, so a value set on the ref after construction, as
 * AssemActiveLambda does, is the one applied.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Ref;

public final class ChildActiveRunnable implements Runnable {
    public final AssemHost assem;
    public final AssemFcpCheckable checkable;
    public final Ref.BooleanRef activeRef;

    public ChildActiveRunnable(AssemHost assemHost, AssemFcpCheckable checkable, Ref.BooleanRef activeRef, FcpNodeRegistry fcpNodeRegistry) {
        this.assem = assemHost;
        this.checkable = checkable;
        this.activeRef = activeRef;
    }

    public final void activateChildren() {
        CopyOnWriteArrayList<AssemHost> childList;
        AssemSupervisor supervisor = FcpNodeUtilsKt.getSupervisor(assem);
        // With no supervisor or no child list, nothing is dispatched.
        if (supervisor != null && (childList = supervisor.children) != null) {
            // Children are first filtered into a new list, and child types that are not
            // ReusedAssem are skipped.
            ArrayList<ReusedAssem> arrayList = new ArrayList<>();
            for (Object obj : childList) {
                if (obj instanceof ReusedAssem) {
                    arrayList.add((ReusedAssem) obj);
                }
            }
            for (ReusedAssem assem : arrayList) {
                AssemFcpCheckable.dispatchVisibility(assem, activeRef.element);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ignorable throwables are swallowed, so the trace end is still recorded; others
        // propagate.
        TraceLogger.begin("FcpAssemBridgeKt@1817.buildModifier$1$doModifyAssemActiveInternal$childActiveModifierAction$1");
        try {
            activateChildren();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FcpAssemBridgeKt@1817.buildModifier$1$doModifyAssemActiveInternal$childActiveModifierAction$1");
    }
}
