/*
 * Zero-argument function that reads the host cell's current lifecycle owner on each call and turns
 * it into a LifecycleVmScope through ActivityFragmentUtil.fromLifecycleOwner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeGetterAlt extends Lambda implements Function0<LifecycleVmScope> {
    public final CellHost host;
    public LifecycleScopeGetterAlt(CellHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public LifecycleVmScope invoke() {
        return ActivityFragmentUtil.fromLifecycleOwner(host.getCurrentLifeCycleOwner());
    }
}
