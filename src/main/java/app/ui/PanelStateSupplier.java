/*
 * No-argument function that builds the component's RootPanelComponentData state and returns its
 * panelContext field. A new resolver and state object are created on every call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.BasePanelComponent;

import kotlin.jvm.functions.Function0;

// Resolves the component's RootPanelComponentData and returns its panel context
public final class PanelStateSupplier extends LambdaBase implements Function0 {
    public final BasePanelComponent component;
    public PanelStateSupplier(BasePanelComponent c) { super(0); this.component = c; }

    @Override
    public final Object invoke() {
        // The panel component is used as the assem context holder that the state is resolved
        // against.
        AssemContextHolder holder = component;
        // Whether the supervisor is prepared is checked first and passed to the state object as
        // its flag.
        boolean unsafe = holder.checkSupervisorPrepared();
        ArgumentKeyResolver<RootPanelComponentData> argumentKeyResolver = new ArgumentKeyResolver(holder, RootPanelComponentData.class, null);
        LazyAssemState<RootPanelComponentData> mState = new LazyAssemState(argumentKeyResolver, unsafe);
        // getValue resolves the state here, so any failure to resolve surfaces from this call.
        return mState.getValue().panelContext;
    }
}
