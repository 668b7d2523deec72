/*
 * Zero-argument function that resolves the RootPanelComponentData from the panel component's
 * hierarchy and returns its panelContext.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

import kotlin.jvm.functions.Function0;

public final class PanelSupervisorProvider extends LambdaBase implements Function0 {
    public final BasePanelUIComponent component;

    @Override
    public final Object invoke() {
        AssemHost holder = component;
        // The prepared check is read first and passed to LazyValue2 with the loader; a new
        // LazyValue2 is made on each invoke, so nothing is cached between calls, and a
        // non-RootPanelComponentData result makes the cast throw.
        boolean checkSupervisorPrepared = holder.checkSupervisorPrepared();
        HierarchyDataLoader resolver = new HierarchyDataLoader(holder, (Class<Object>) (Class) RootPanelComponentData.class, null);
        return ((RootPanelComponentData) new LazyValue2<>(resolver, checkSupervisorPrepared).getValue()).panelContext;
    }

    public PanelSupervisorProvider(BasePanelUIComponent component) {
        super(0);
        this.component = component;
    }
}
