/*
 * Keeps the resume state for the suspending generatePopView of PoiBackgroundMapComponent:
 * invokeSuspend stores the delivered result, marks label, and calls generatePopView again with
 * itself as the continuation.
 */
package app.ui;

import X._03KS;
import X._0myo;

import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponseV2;
import com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;

@_0myo(
        c = "com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent",
        f = "PoiBackgroundMapComponent.kt",
        l = {683},
        m = "generatePopView"
)
public final class GeneratePopViewContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final PoiBackgroundMapComponent component;

    public GeneratePopViewContinuation(PoiBackgroundMapComponent component, _03KS<? super GeneratePopViewContinuation> completion) {
        super((_03KS) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PoiBackgroundMapComponent@79e4.generatePopView$1");
        this.result = $result;
        // Setting the sign bit leaves the lower bits of label intact while flagging that this call
        // is a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        // The first three arguments are passed as null and this continuation as the last;
        // TraceLogger.end runs only if the call returns without throwing.
        Object returned = this.component.generatePopView(null, null, null, this);
        TraceLogger.end("PoiBackgroundMapComponent@79e4.generatePopView$1");

        return returned;
    }

    // These four fields are not assigned anywhere in this class.
    public PoiBackgroundMapPopupViewV2 firstView;
    public PoiGeneralCard generalCard;
    public PoiDiscoveryApi$PoiDiscoveryCardListResponseV2 cardListResponse;
    public PoiBackgroundMapPopupViewV2 secondView;
}
