/*
 * Flow of Boolean that passes collection on to a wrapped flow, putting a NoticeFilterCollector
 * built from the stored flag between that flow and the caller's collector.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanMapFlow implements FlowSource3<Boolean> {
    public final FlowSource3 $this_map;
    public final boolean $value;

    public BooleanMapFlow(FlowSource3 flowSource, boolean z) {
        this.$this_map = flowSource;
        this.$value = z;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.$this_map.collect(new NoticeFilterCollector<>(flowCollector, this.$value), continuation);
        // The suspended marker is passed back unchanged so the caller suspends too; otherwise
        // collection has finished.
        return collect == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
