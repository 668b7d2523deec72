/*
 * Adapts a wrapped flow source into a FlowSource3 whose collect call picks, by an int tag fixed at
 * construction, which wrapper collector sits between the source and the downstream FlowSink.
 * collect switches on the tag and calls the matching static helper, tag N going to collectN. Each
 * helper casts source to FlowSource3, collects it through its wrapper, and turns a completion that
 * did not suspend into Unit.INSTANCE. Tags 0 to 37 are handled: tag 14 alone uses
 * PanelPreloadCollector, and every other tag uses ActionBarFlowCollector with its own int. The
 * helpers share no state beyond the dispatcher's two fields.
 */
package app.ui;

import Y.ActionBarFlowCollector;
import Y.PanelPreloadCollector;

import kotlin.Unit;

public class CollectDispatcher implements FlowSource3 {
    /**
     * Chooses the helper that collect runs; being final, it keeps an instance on the same wrapper
     * variant for every collection.
     */
    public final int tag;
    /**
     * Held as Object but cast to FlowSource3 on every collect, so it must hold a FlowSource3 by
     * then or the cast throws ClassCastException; the field is public and not final, so whatever
     * it holds at collect time is what gets collected.
     */
    public Object source;

    /**
     * Takes source first and tag second, the reverse of the field order; the tag is not
     * range-checked here, so a value outside 0 to 37 only shows up later when collect returns
     * null.
     */
    public CollectDispatcher(Object source, int tag) {
        this.tag = tag;
        this.source = source;
    }

    /**
     * Tag 0: collects source through an ActionBarFlowCollector built from the downstream collector
     * and 0, the shape every other helper repeats with its own int.
     */
    public static final Object collect0(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        // The cast runs on each call rather than at construction, so it reads whatever source
        // holds at the moment of collection.
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        // The wrapper receives each emitted value before collector does; the continuation is
        // passed straight through so the source can suspend this call.
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 0), continuation);
        // A suspended collect returns the coroutine-suspended marker, which must go back unchanged
        // so the caller suspends too and is resumed later through the same continuation.
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        // Reached only when collecting finished without suspending; any other value the source
        // returned is dropped in favor of Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * Tag 1: same path as collect0, but the ActionBarFlowCollector gets 7.
     */
    public static final Object collect1(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 7), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached by tag 10, though it sits after collect1 because the helpers are ordered by name
     * rather than by number; the wrapper gets 32.
     */
    public static final Object collect10(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 32), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 11: wraps collector in an ActionBarFlowCollector with 33, returning the suspended marker
     * or Unit.INSTANCE like the others.
     */
    public static final Object collect11(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 33), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 12: wraps with 34, one more than tag 11's value.
     */
    public static final Object collect12(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 34), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 13: wraps with 40; the per-tag ints are not consecutive, so the int cannot be derived
     * from the tag and each one has to be read from its helper.
     */
    public static final Object collect13(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 40), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 14 is the only case that wraps collector in a PanelPreloadCollector, with 0, instead of
     * an ActionBarFlowCollector; suspension and Unit handling match the other helpers.
     */
    public static final Object collect14(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new PanelPreloadCollector(collector, 0), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 15: back to ActionBarFlowCollector, here with 60.
     */
    public static final Object collect15(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 60), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 16: wraps with 98; for example a dispatcher built with tag 16 ends up collecting source
     * into ActionBarFlowCollector(collector, 98).
     */
    public static final Object collect16(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 98), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 17: wraps with 99.
     */
    public static final Object collect17(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 99), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 18: wraps with 100.
     */
    public static final Object collect18(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 100), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 19: wraps with 101, closing a run of four consecutive values that starts at tag 16.
     */
    public static final Object collect19(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 101), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 2: wraps with 10; placed after collect19 only because of name ordering.
     */
    public static final Object collect2(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 10), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 20: wraps with 111.
     */
    public static final Object collect20(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 111), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 21: wraps with 113.
     */
    public static final Object collect21(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 113), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 22: wraps with 114.
     */
    public static final Object collect22(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 114), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 23: wraps with 115.
     */
    public static final Object collect23(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 115), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 24: wraps with 127.
     */
    public static final Object collect24(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 127), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 25: wraps with 128.
     */
    public static final Object collect25(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 128), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 26: wraps with 130.
     */
    public static final Object collect26(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 130), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 27: wraps with 132.
     */
    public static final Object collect27(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 132), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 28: wraps with 133.
     */
    public static final Object collect28(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 133), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 29: wraps with 139.
     */
    public static final Object collect29(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 139), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 3: wraps with 14; it casts source the same way, so it needs a FlowSource3 there just as
     * every other tag does.
     */
    public static final Object collect3(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 14), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 30: wraps with 143.
     */
    public static final Object collect30(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 143), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 31: wraps with 144.
     */
    public static final Object collect31(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 144), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 32: wraps with 146.
     */
    public static final Object collect32(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 146), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 33: wraps with 147.
     */
    public static final Object collect33(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 147), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 34: wraps with 153.
     */
    public static final Object collect34(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 153), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 35: wraps with 164.
     */
    public static final Object collect35(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 164), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 36: wraps with 166.
     */
    public static final Object collect36(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 166), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 37, the highest tag handled: wraps with 168; a tag above this never reaches any helper.
     */
    public static final Object collect37(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 168), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 4: wraps with 16.
     */
    public static final Object collect4(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 16), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 5: wraps with 23.
     */
    public static final Object collect5(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 23), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 6: wraps with 24.
     */
    public static final Object collect6(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 24), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 7: wraps with 27.
     */
    public static final Object collect7(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 27), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 8: wraps with 28.
     */
    public static final Object collect8(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 28), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    /**
     * Tag 9: wraps with 29.
     */
    public static final Object collect9(CollectDispatcher dispatcher, FlowSink collector, SuspendContinuation continuation) {
        FlowSource3 sourceFlow = (FlowSource3) dispatcher.source;
        Object collectResult = sourceFlow.collect(new ActionBarFlowCollector(collector, 29), continuation);
        if (collectResult == SuspensionMarkers.getCoroutineSuspended()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    // The tag selects which collector variant wraps the downstream collector.
    @Override
    public final Object collect(FlowSink collector, SuspendContinuation continuation) {
        // Each case passes this, so the chosen helper reads source from this instance; the
        // helper's return value, either the suspended marker or Unit.INSTANCE, is returned as is.
        switch (this.tag) {
            case 0:
                return collect0(this, collector, continuation);
            case 1:
                return collect1(this, collector, continuation);
            case 2:
                return collect2(this, collector, continuation);
            case 3:
                return collect3(this, collector, continuation);
            case 4:
                return collect4(this, collector, continuation);
            case 5:
                return collect5(this, collector, continuation);
            case 6:
                return collect6(this, collector, continuation);
            case 7:
                return collect7(this, collector, continuation);
            case 8:
                return collect8(this, collector, continuation);
            case 9:
                return collect9(this, collector, continuation);
            case 10:
                return collect10(this, collector, continuation);
            case 11:
                return collect11(this, collector, continuation);
            case 12:
                return collect12(this, collector, continuation);
            case 13:
                return collect13(this, collector, continuation);
            case 14:
                return collect14(this, collector, continuation);
            case 15:
                return collect15(this, collector, continuation);
            case 16:
                return collect16(this, collector, continuation);
            case 17:
                return collect17(this, collector, continuation);
            case 18:
                return collect18(this, collector, continuation);
            case 19:
                return collect19(this, collector, continuation);
            case 20:
                return collect20(this, collector, continuation);
            case 21:
                return collect21(this, collector, continuation);
            case 22:
                return collect22(this, collector, continuation);
            case 23:
                return collect23(this, collector, continuation);
            case 24:
                return collect24(this, collector, continuation);
            case 25:
                return collect25(this, collector, continuation);
            case 26:
                return collect26(this, collector, continuation);
            case 27:
                return collect27(this, collector, continuation);
            case 28:
                return collect28(this, collector, continuation);
            case 29:
                return collect29(this, collector, continuation);
            case 30:
                return collect30(this, collector, continuation);
            case 31:
                return collect31(this, collector, continuation);
            case 32:
                return collect32(this, collector, continuation);
            case 33:
                return collect33(this, collector, continuation);
            case 34:
                return collect34(this, collector, continuation);
            case 35:
                return collect35(this, collector, continuation);
            case 36:
                return collect36(this, collector, continuation);
            case 37:
                return collect37(this, collector, continuation);
            // Any tag below 0 or above 37 returns null without reading source or touching
            // collector, so nothing is collected.
            default:
                return null;
        }
    }
}
