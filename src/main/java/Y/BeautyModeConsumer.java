/*
 * Turns one callback interface into three different reactions, picked at construction by
 * caseIndex. Cases 0 and 1 report beauty-mode timing through a LiveBeautyFirstFrameComponent, and
 * case 2 hides a SlideSlipReloadComponent's reload button. accept() passes the incoming value to a
 * static handler. That handler casts target to the component its case expects, so target must
 * match caseIndex. Case 2 subtracts startTime from SystemClock.elapsedRealtime(), so for that case
 * it must come from that clock; cases 0 and 1 pass it to reportMode unchanged. Each handler wraps
 * its work in a TraceLogger begin/end pair with one tag.
 */
package Y;

import X.CarouselUtilsKt;
import X.Consumer2;
import X.LiveBeautyFirstFrameComponent;
import X.SlideSlipReloadComponent;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ValueTriple;

import android.os.SystemClock;

import kotlin.Pair;

public class BeautyModeConsumer implements Consumer2 {

    public long startTime;
    /**
     * Untyped on purpose: each handler casts it to the class its case needs, so a mismatch throws
     * ClassCastException only when accept() runs.
     */
    public Object target;
    // Selects the handler that accept() runs.
    public final int caseIndex;

    public BeautyModeConsumer(long startTime, Object target,int caseIndex) {
        this.caseIndex = caseIndex;
        this.startTime = startTime;
        this.target = target;
    }

    @Override public final void accept(Object obj) {
        // A caseIndex outside 0..2 matches no branch, and the value is dropped without any action.
        switch (caseIndex) {
            case 0:
                onOneClickModeResult((BeautyModeConsumer) this,
                        obj);
                return;
            case 1:
                onPanelModeResult((BeautyModeConsumer) this,
                        obj);
                return;
            case 2:
                onEffectListReceived((BeautyModeConsumer) this,
                        obj);
                return;
        }
    }

    public static final void onEffectListReceived(BeautyModeConsumer __this__, Object obj) {
        TraceLogger.begin("SlideSlipReloadComponent@8284.onCreate$5");
        // Duration is milliseconds on the elapsedRealtime clock; for example, startTime 10000 and
        // a current reading of 10350 log "350ms".
        CarouselUtilsKt.log("SlideSlipReloadComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Hide the reload button on effect list received. Duration: ").append(SystemClock.elapsedRealtime() - __this__.startTime).append("ms")));
        SlideSlipReloadComponent slideSlipReloadComponent = (SlideSlipReloadComponent) __this__.target;
        // Slip is turned off before the component hides, and only after that is TRUE pushed to the
        // guide-visibility stream.
        slideSlipReloadComponent.slipEnabled = Boolean.FALSE;
        slideSlipReloadComponent.hide();
        ((SlideSlipReloadComponent) __this__.target).observeGuideVisibility().onNext(Boolean.TRUE);
        TraceLogger.end("SlideSlipReloadComponent@8284.onCreate$5");
    }

    public static final void onOneClickModeResult(BeautyModeConsumer __this__, Object pairVar) {
        TraceLogger.begin("MainRecordBeautyLogicComponent@6a00.monitorAndReportOneClickMode$2");
        Pair pair = (Pair) pairVar;
        // Only the Long in the first position feeds the report.
        Long l = (Long) pair.getFirst();
        pair.getSecond();
        LiveBeautyFirstFrameComponent liveBeautyFirstFrameComponent = (LiveBeautyFirstFrameComponent) __this__.target;
        long j2 = __this__.startTime;
        // The cached pair may be absent; reportMode then gets null in place of the cached Long.
        Pair<Long, Boolean> pair2 = liveBeautyFirstFrameComponent.cachedPair;
        liveBeautyFirstFrameComponent.reportMode(j2, pair2 != null ? pair2.getFirst() : null, ((LiveBeautyFirstFrameComponent) __this__.target).defaultOrigin, l);
        TraceLogger.end("MainRecordBeautyLogicComponent@6a00.monitorAndReportOneClickMode$2");
    }

    /**
     * Sends the same report as onOneClickModeResult, but the value arrives as a ValueTriple whose
     * first element carries the Long.
     */
    public static final void onPanelModeResult(BeautyModeConsumer __this__, Object tripleValue) {
        TraceLogger.begin("MainRecordBeautyLogicComponent@6a00.monitorAndReportPanelMode$2");
        ValueTriple triple = (ValueTriple) tripleValue;
        Long l = (Long) triple.getFirst();
        triple.getSecond();
        triple.getThird();
        LiveBeautyFirstFrameComponent liveBeautyFirstFrameComponent = (LiveBeautyFirstFrameComponent) __this__.target;
        long j2 = __this__.startTime;
        Pair<Long, Boolean> pair = liveBeautyFirstFrameComponent.cachedPair;
        liveBeautyFirstFrameComponent.reportMode(j2, pair != null ? pair.getFirst() : null, ((LiveBeautyFirstFrameComponent) __this__.target).defaultOrigin, l);
        TraceLogger.end("MainRecordBeautyLogicComponent@6a00.monitorAndReportPanelMode$2");
    }
}
