/*
 * Adapts one upstream flow for collection: each collect call wraps the downstream collector in a
 * ContentEventCollector whose mode is picked by kind, hands it and the continuation to upstream,
 * and normalises the result. Kinds 0 to 5 map to modes 2, 4, 5, 7, 9 and 11.
 */
package app.ui;

import Y.ContentEventCollector;

import X._02e8;
import X._03KS;
import X._07td;

import kotlin.Unit;

/**
 * Flow that hands each collector to the upstream flow wrapped in a {@link ContentEventCollector};
 * {@code kind} selects the wrapper's mode.
 */
public class MappedFlow5 implements FlowSource3 {

    public final int kind;
    /**
     * Must be a FlowSource3; the cast is repeated on every collect call.
     */
    public Object upstream;

    public MappedFlow5(Object upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(_02e8 collector, _03KS completion) {
        switch (kind) {
            case 0:
                return collectWithKind2(this, collector, completion);
            case 1:
                return collectWithKind4(this, collector, completion);
            case 2:
                return collectWithKind5(this, collector, completion);
            case 3:
                return collectWithKind7(this, collector, completion);
            case 4:
                return collectWithKind9(this, collector, completion);
            case 5:
                return collectWithKind11(this, collector, completion);
            default:
                // Unknown kinds return null without touching upstream, unlike the known kinds,
                // which return either the marker object or Unit.
                return null;
        }
    }

    public static final Object collectWithKind2(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        // The same continuation is passed on, and a new wrapper is built per collect call, so
        // separate collections share no wrapper.
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 2), continuation);
        // Only the exact object from _07td.LJFF() is passed back, compared by identity; any other
        // upstream result, including null, becomes Unit.INSTANCE. The other five methods repeat
        // this with their own mode.
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }

    public static final Object collectWithKind4(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 4), continuation);
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }

    public static final Object collectWithKind5(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 5), continuation);
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }

    public static final Object collectWithKind7(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 7), continuation);
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }

    public static final Object collectWithKind9(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 9), continuation);
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }

    public static final Object collectWithKind11(MappedFlow5 thisRef, _02e8 collector, _03KS continuation) {
        Object result = ((FlowSource3) thisRef.upstream).collect(new ContentEventCollector(collector, 11), continuation);
        return result == _07td.LJFF() ? result : Unit.INSTANCE;
    }
}
