/*
 * Deferred error report for a template-list request. When invoked it builds a message from the
 * request's code and subCode and the state's message, marks the shared ExtraCallbackData with
 * flagTwo, and passes -3, both codes, the message and that data to the listener's onErrorDetail.
 * It returns Unit when a callback is registered and null when none is.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorNotifyAction extends LambdaBase implements Function0 {
    public final BasePurchaseInfo request;
    public final TemplateListState state;
    public final ExtraCallbackData extraCallback;
    public final FetchParams2 listener;

    public ErrorNotifyAction(BasePurchaseInfo request,
                             TemplateListState state,
                             ExtraCallbackData extraCallback,
                             FetchParams2 listener
    ) {
        super(0);
        this.request = request;
        this.state = state;
        this.extraCallback = extraCallback;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        List<AbsPaymentExceptionHandler> handlerList = SubscribeErrorRouter.handlers;
        String errorMsg = SubscribeErrorRouter.getErrorMessage(
                this.request.code,
                this.request.subCode,
                this.state.message);
        ExtraCallbackData extraCallback = this.extraCallback;
        // Set before the callback check, so the flag is raised even when no callback receives it.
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
