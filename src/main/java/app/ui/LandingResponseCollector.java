/*
 * Collects LandingResult values for a landing view model and ignores null values. Each non-null
 * value is stored in the shared response holder and copied into the view model's landing state
 * along with timing and preload details. It is then passed to processLandingMessageResponse with
 * the chat session, timestamp and preload flag given to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgRespV2;
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM;

import kotlin.Unit;

public final class LandingResponseCollector<T> implements _02e8 {
    public final BusinessChatLandingMsgVM landingVm;
    public final ChatSession2 chatInfo;
    public final boolean fromPreload;
    public final _01Dh<BusinessChatLandingMsgRespV2> responseHolder;
    public final ValueState<LandingResult> resultFlow;
    public final long timestamp;

    public LandingResponseCollector(_01Dh<BusinessChatLandingMsgRespV2> objectRef, BusinessChatLandingMsgVM businessChatLandingMsgVM, ValueState<LandingResult> valueState, boolean z, ChatSession2 c, long j) {
        this.responseHolder = objectRef;
        this.landingVm = businessChatLandingMsgVM;
        this.resultFlow = valueState;
        this.fromPreload = z;
        this.chatInfo = c;
        this.timestamp = j;
    }

    @Override
    public final Object emit(Object obj, _03KS continuation) {
        LandingResult c = (LandingResult) obj;
        if (c != null) {
            BusinessChatLandingMsgRespV2 resp = c.response;
            PreloadType preloadType = null;
            this.responseHolder.element = resp;
            StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("processLandingMessageResponse by preload resp, status: ").append(this.responseHolder.element));
            this.landingVm.getLandingState().endTime = System.currentTimeMillis();
            this.landingVm.getLandingState().response = this.responseHolder.element;
            // The preload type comes from the current value of resultFlow, not from the emitted
            // result, and is null when that value is null.
            LandingResult c2 = this.resultFlow.getValue();
            if (c2 != null) {
                preloadType = c2.resource;
            }
            // The landing state is filled before processLandingMessageResponse runs, and that call
            // receives the same preload type.
            this.landingVm.getLandingState().preloaded = this.fromPreload;
            this.landingVm.getLandingState().preloadType = preloadType;
            this.landingVm.processLandingMessageResponse(this.chatInfo, c.response, this.timestamp, preloadType, this.fromPreload);
        }
        return Unit.INSTANCE;
    }
}
