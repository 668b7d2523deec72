/*
 * Slot provider whose config is built lazily: each getConfig call runs the stored builder on a
 * fresh SlotConfigBuilder, so callers get distinct objects and any side effects of the builder
 * repeat. The slot source is a slot host from the shared component center.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DslSlotProvider implements SlotAssemProvider {

    public final Function1<SlotConfigBuilder, Unit> builder;

    public DslSlotProvider(Function1<? super SlotConfigBuilder, Unit> builder) {
        this.builder = (Function1<SlotConfigBuilder, Unit>) builder;
    }

    @Override
    public AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource() {
        return SearchComponentCenterHolder.getInstance().createSlotHost();
    }

    @Override
    public MarkerInterfaceA getConfig() {
        Function1<SlotConfigBuilder, Unit> builder = this.builder;
        if (builder != null) {
            SlotConfigBuilder slotConfigBuilder = new SlotConfigBuilder(null);
            builder.invoke(slotConfigBuilder);
            return slotConfigBuilder;
        }
        // A null builder yields no config rather than an empty one.
        return null;
    }
}
