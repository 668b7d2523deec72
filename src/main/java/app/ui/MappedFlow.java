/*
 * Flow of Float-String pairs built on another flow. Collecting it collects upstream through a
 * ScrollableBarLabelCollector, which wraps the downstream collector with the config provider,
 * sample count, mapper, page layout and drop-off rate. Nothing runs until collect is called. Each
 * collect builds its own collector, so separate collections share only the fields passed in here.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow<Pair<? extends Float , ? extends String >> {
    public final Flow upstream;
    public final ConfigProvider2 configProvider;
    public final int sampleCount;
    public final Function1 mapper;
    public final PageLayout keys;
    public final float dropoffRate;

    public MappedFlow(Flow flow, ConfigProvider2 configProvider2, int i, Function1 function1, PageLayout pageLayout, float f) {
        this.upstream = flow;
        this.configProvider = configProvider2;
        this.sampleCount = i;
        this.mapper = function1;
        this.keys = pageLayout;
        this.dropoffRate = f;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = upstream.collect(new ScrollableBarLabelCollector<>(
                flowCollector,
                configProvider,
                sampleCount,
                mapper,
                keys,
                dropoffRate
        ), continuation);
        // Returns the suspended marker while upstream is still collecting and Unit once it
        // completes.
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                obj : Unit.INSTANCE;
    }
}
