/*
 * A state reducer that turns a ThirdPartyLinkVmState into a copy whose page status is LOADING.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 仅将页面状态切换为 LOADING
public final class LoadingStateReducer4 extends Lambda implements Function1 {
    public LoadingStateReducer4() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // The argument must be a ThirdPartyLinkVmState; any other type fails the cast.
        ThirdPartyLinkVmState vmState = (ThirdPartyLinkVmState) state;
        // The state is not changed in place; copy$default returns a new instance.
        return ThirdPartyLinkVmState.copy$default(vmState, null, PageStatus.LOADING, false, false, 13);
    }
}
