/*
 * State reducer that returns a copy of a ThirdPartyLinkVmState made by ThirdPartyLinkVmState.copy
 * from the given state, two nulls, the enabled and canGoForward values captured at construction,
 * and 3.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class PageStateUpdateFunction extends _0mlQ implements Function1<ThirdPartyLinkVmState, ThirdPartyLinkVmState> {

    public final boolean enabled;
    public final boolean canGoForward;

    /**
     * Both flags are fixed at construction, so every invoke applies the same pair to whatever
     * state it receives.
     */
    public PageStateUpdateFunction(boolean enabled, boolean canGoForward) {
        super(1);
        this.enabled = enabled;
        this.canGoForward = canGoForward;
    }

    @Override
    public ThirdPartyLinkVmState invoke(ThirdPartyLinkVmState state) {
        return ThirdPartyLinkVmState.copy(state, null, null, enabled, canGoForward, 3);
    }
}
