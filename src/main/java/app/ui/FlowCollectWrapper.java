/*
 * Collects an upstream flow through a ScrollPlayCollector that wraps the downstream collector
 * together with a mapper. The kind set at construction selects the mapper's type and the code
 * passed with it. Each path hands back the coroutine suspended marker unchanged when upstream
 * collection suspends, and Unit when it completes. An unknown kind returns null without
 * collecting.
 */
package app.ui;

import Y.ScrollPlayCollector;

import kotlin.Unit;

public class FlowCollectWrapper implements FlowSource3
{
    // selects which mapper type wraps the downstream collector
    public final int kind;
    public Object upstream;
    public Object mapper;
    public static final Object collectPhotoItems(FlowCollectWrapper self, FlowCollector downstream, Continuation cont) {
        Object raw = ((FlowSource3) self.upstream).collect(new ScrollPlayCollector(downstream, (PhotoGalleryAdapterHelper) self.mapper, 2), cont);
        // Returning the suspended marker as is lets the caller resume this collection later. Any
        // other result means collection finished, so Unit is returned.
        if (raw == CoroutineSingletons.getCoroutineSuspended()) return raw;
        Object unit1 = Unit.INSTANCE;
        return unit1;
    }
    public static final Object collectRecyclerFlow(FlowCollectWrapper self, FlowCollector downstream, Continuation cont) {
        Object raw = ((FlowSource3) self.upstream).collect(new ScrollPlayCollector(downstream, (RecyclerViewFlowSource) self.mapper, 3), cont);
        if (raw == CoroutineSingletons.getCoroutineSuspended()) return raw;
        Object unit2 = Unit.INSTANCE;
        return unit2;
    }
    public static final Object collectScrollFlow(FlowCollectWrapper self, FlowCollector downstream, Continuation cont) {
        Object raw = ((FlowSource3) self.upstream).collect(new ScrollPlayCollector(downstream, (RecyclerViewScrollFlow) self.mapper, 4), cont);
        if (raw == CoroutineSingletons.getCoroutineSuspended()) return raw;
        Object unit3 = Unit.INSTANCE;
        return unit3;
    }
    /**
     * Mapper must match the kind: kind 0 the photo gallery helper, 1 the recycler flow source, 2
     * the scroll flow.
     */
    public FlowCollectWrapper(Object upstream, Object mapper, int kind) { this.kind = kind; this.upstream = upstream; this.mapper = mapper; }
    @Override
    public final Object collect(FlowCollector downstream, Continuation cont) { switch (kind) {
    case 0: return collectPhotoItems(this, downstream, cont);
    case 1: return collectRecyclerFlow(this, downstream, cont);
    case 2: return collectScrollFlow(this, downstream, cont);
    default: return null; } }

}
