/*
 * Applies a requested active flag to one assem and, for cell trigger components, to its children.
 * For a BaseCellTriggerComponent, the final flag is derived from ActiveChecker, the component's
 * cached result and an experiment bit. That flag is dispatched to the component and then passed to
 * its children in one of three ways: at once through ChildActiveRunnable, after a lazy load
 * through LoadChildRunnable, or not at all. Other ReusedAssems get the requested flag, except
 * containers, which are always dispatched as shown.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AssemActiveLambda extends Lambda implements Function0 {
    public final AssemFcpCheckable host;
    public final AssemHost assem;
    /**
     * Holds the requested active flag, not a function.
     */
    public final boolean callback;
    public final FcpNodeRegistry registry;

    public AssemActiveLambda(AssemFcpCheckable host, ReusedAssem assem, boolean z, FcpNodeRegistry fcpNodeRegistry) {
        super(0);
        this.host = host;
        this.assem = assem;
        this.callback = z;
        this.registry = fcpNodeRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final AssemFcpCheckable checkable = this.host;
        AssemHost assemHost = this.assem;
        boolean z = this.callback;
        FcpNodeRegistry fcpNodeRegistry = this.registry;
        if (assemHost instanceof BaseCellTriggerComponent) {
            // Both runnables read this ref only when they run, so the assignments below reach
            // them.
            final Ref.BooleanRef activeRef = new Ref.BooleanRef();
            activeRef.element = z;
            final ChildActiveRunnable childActiveAction = new ChildActiveRunnable(assemHost, checkable, activeRef, fcpNodeRegistry);
            final LoadChildRunnable loadChildAction = new LoadChildRunnable(assemHost, childActiveAction);
            // Bit 2 of the experiment value selects reading the component's own active state
            if ((((Number) ExperimentValue5.value.getValue()).intValue() & 2) == 2) {
                // An inactive component replaces the requested flag with its cachedResult, which
                // is read while holding the component's lock.
                if (!ActiveChecker.isActive(assemHost, true)) {
                    final BaseCellTriggerComponent baseCellTriggerComponent = (BaseCellTriggerComponent) assemHost;
                    synchronized (baseCellTriggerComponent) {
                        z = baseCellTriggerComponent.cachedResult;
                    }
                }
                activeRef.element = z;
                AssemFcpCheckable.dispatchVisibility((ReusedAssem) assemHost, activeRef.element);
                // A non-FCP component whose flag ends true lazy-loads first and updates its
                // children on completion; otherwise the children are updated now.
                if (!FcpNodeUtilsKt.isFcpNode((BaseCellTriggerComponent) assemHost) && activeRef.element) {
                    loadChildAction.run();
                } else {
                    childActiveAction.run();
                }
            } else {
                // An active component keeps the requested flag; an inactive one forces true.
                if (ActiveChecker.isActive(assemHost, true)) {
                    z = activeRef.element;
                } else {
                    z = true;
                }
                activeRef.element = z;
                AssemFcpCheckable.dispatchVisibility((ReusedAssem) assemHost, activeRef.element);
                if (!FcpNodeUtilsKt.isFcpNode((BaseCellTriggerComponent) assemHost)) {
                    // The lazy load runs only if the component is active and the flag is true, or
                    // if getCachedResult() is true; otherwise this path leaves the children as
                    // they are.
                    if ((ActiveChecker.isActive(assemHost, true) && activeRef.element) || ((BaseCellTriggerComponent) assemHost).getCachedResult()) {
                        loadChildAction.run();
                    }
                } else {
                    childActiveAction.run();
                }
            }
        } else {
            ReusedAssem assem = assemHost instanceof ReusedAssem ? (ReusedAssem) assemHost : null;
            if (assem != null) {
                // BaseContainer and ContainerAssem instances are dispatched as shown, whatever the
                // requested flag.
                if (!(assem instanceof BaseContainer) && !(assem instanceof ContainerAssem)) {
                    assem = (ReusedAssem) assemHost;
                    AssemFcpCheckable.dispatchVisibility(assem, z);
                } else {
                    AssemFcpCheckable.dispatchVisibility(assem, true);
                }
            } else {
                AssemFcpCheckable.dispatchVisibility(assem, z);
            }
        }
        return Unit.INSTANCE;
    }
}
