/*
 * Gates a pin request on an earlier result. Given a PinResult, it forwards the stored request and
 * callback to PinCardManager.sendPinRequest only when success is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SubPinRequest;
import webcast.api.sub.SubPinResponse;

public final class PinResultAction extends LambdaBase implements Function1 {
    public final CallbackPair<SubPinResponse> callback;
    public final SubPinRequest request;
    public final PinCardManager pinCardManager;

    public PinResultAction(PinCardManager pinCardManager, SubPinRequest subPinRequest, CallbackPair<SubPinResponse> callbackPair) {
        super(1);
        this.pinCardManager = pinCardManager;
        this.request = subPinRequest;
        this.callback = callbackPair;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Send the pin request only after a successful result.
        if (((PinResult) o).success) {
            // On failure nothing is sent and the callback is not passed on from here, so none of
            // its handlers run through this path.
            this.pinCardManager.sendPinRequest(this.request, this.callback);
        }
        return Unit.INSTANCE;
    }
}
