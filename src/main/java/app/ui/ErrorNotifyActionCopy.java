/*
 * When invoked, reports a failure: the message comes from SubscribeErrorRouter.getErrorMessage
 * using the request's code and subCode and the state's message. It then sets flagTwo on the shared
 * ExtraCallbackData and calls the listener's onErrorDetail with -3, the codes, message and data.
 * Result is Unit if a callback exists, otherwise null.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorNotifyActionCopy extends LambdaBase implements Function0 {
    public final BasePurchaseInfo request;
    public final TemplateListState state;
    public final FetchParams2 listener;
    public final ExtraCallbackData extraCallback;

    public ErrorNotifyActionCopy(BasePurchaseInfo request, TemplateListState state, ExtraCallbackData extraCallback, FetchParams2 listener) {
        super(0);
        this.request = request;
        this.state = state;
        this.extraCallback = extraCallback;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        List<AbsPaymentExceptionHandler> handlerList = SubscribeErrorRouter.handlers;
        String errorMsg = SubscribeErrorRouter.getErrorMessage(this.request.code, this.request.subCode, this.state.message);
        ExtraCallbackData extraCallback = this.extraCallback;
        // Mutates the shared instance before checking for a callback, so the flag is set whether
        // or not anyone is notified.
        extraCallback.flagTwo = true;
        TemplateListCallback2 callback = this.listener.callback;
        if (callback != null) {
            callback.onErrorDetail(
                    -3,
                    this.request.code,
                    this.request.subCode,
                    errorMsg,
                    extraCallback);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
