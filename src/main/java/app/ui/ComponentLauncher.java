/*
 * Starts one component entry on the host's assembler unless the lifecycle is destroyed, and
 * reports any failure instead of throwing it.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentLauncher<COMPONENT, PARAM> {
    public final AssemHost owner;
    public final PARAM param;
    public final LifecycleOwner scope;

    public final void launch(ComponentEntry<? extends COMPONENT, PARAM> entry) {
        // A destroyed lifecycle turns launch into a silent no-op, so nothing is started after
        // destruction.
        if (this.scope.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        try {
            AssemblerLauncher.launch(this.owner, new LaunchAction(entry, this));
        } catch (Exception e) {
            // Exceptions stop here, so the caller gets a normal return either way.
            ExceptionReporter.report(e, "component_assembler");
        }
    }

    public ComponentLauncher(AssemHost assemHost, LifecycleOwner lifecycleOwner, FeedPanelParam feedParam) {
        this.owner = assemHost;
        this.scope = lifecycleOwner;
        this.param = (PARAM) feedParam;
    }
}
