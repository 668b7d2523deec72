/*
 * Kotlin-style one-argument function that fills an EventBuilder12 with a failed AI autofill
 * report: scene AI_AUTOFILL, result 0, error code exception, the stored message, and the elapsed
 * time formatted as the restore reason.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutofillEventParams extends LambdaBase implements Function1 {
    public final String errorMessage;
    public final long elapsedTime;

    public AutofillEventParams(String errorMessage, long elapsedTime) {
        super(1);
        this.errorMessage = errorMessage;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder12 withParam = (EventBuilder12) obj;
        AdWapStatParams.INSTANCE.getClass();
        withParam.withParam(AdWapStatParams.scene, "AI_AUTOFILL");
        // result is a long parameter, so the value is passed as 0L to match its type.
        withParam.withParam(AdWapStatParams.result, 0L);
        withParam.withParam(AdWapStatParams.errorCode, "exception");
        withParam.withParam(AdWapStatParams.errorMsg, errorMessage);
        withParam.withParam(AdWapStatParams.restoreFromInterruptReason, JsInjector.INSTANCE.formatReason(elapsedTime));
        return Unit.INSTANCE;
    }
}
