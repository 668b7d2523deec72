/*
 * Slot provider whose config is built once, eagerly: the constructor runs the lambda on a new
 * ActionCallbacks2, so every getConfig call returns that same mutable instance. Each getSlotSource
 * call asks the shared component center for a deferred host.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredSlotProvider implements SlotAssemProvider {

    public final ActionCallbacks2 config;
    public final Function1<ActionCallbacks2, Unit> configAction;

    public DeferredSlotProvider(Function1<? super ActionCallbacks2, Unit> function1) {
        this.configAction = (Function1<ActionCallbacks2, Unit>) function1;
        ActionCallbacks2 config = new ActionCallbacks2(null);
        // A null lambda throws NullPointerException here, before config is assigned.
        function1.invoke(config);
        this.config = config;
    }

    @Override
    public AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        return SearchComponentCenterHolder.getInstance().createDeferredHost();
    }

    @Override
    public MarkerInterfaceA getConfig() {
        return this.config;
    }
}
