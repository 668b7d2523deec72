/*
 * Coroutine exception handler with two behaviours picked by kind: kind 0 ignores the error, and
 * kind 1 logs it under the GiftGuide tag and reports the send-gift coroutine failure.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class GiftGuideExceptionHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public final int kind;

    public GiftGuideExceptionHandler(CoroutineContextElement key, int i) {
        super(key);
        this.kind = i;
    }

    public static final void handleException0(GiftGuideExceptionHandler self, CoroutineContext context, Throwable error) {
    }

    public static final void handleException1(GiftGuideExceptionHandler self, CoroutineContext context, Throwable error) {
        // String.valueOf turns a null error into the text null rather than throwing.
        Logger20.log("GiftGuide", String.valueOf(error));
        ErrorReporter19.reportError("GiftGuideWidgetViewModel.sendGiftCoroutine");
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        switch (this.kind) {
            case 0:
                handleException0(this, context, error);
                return;
            case 1:
                handleException1(this, context, error);
                return;
            default:
                return;
        }
    }
}
