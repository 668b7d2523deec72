/*
 * Callback that fills an event builder with the error fields of an autofill stat: a fixed API
 * name, the given code and message, and the time since start.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutofillErrorBlock extends LambdaBase implements Function1 {

    public final int code;
    public final String errorMsg;
    public final long startTime;

    public AutofillErrorBlock(int c, String m, long s) {
        super(1);
        code = c;
        errorMsg = m;
        startTime = s;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder12 eventbuilder12 = (EventBuilder12) obj;
        AdWapStatParams.instance.getClass();
        eventbuilder12.withParam(AdWapStatParams.apiName, "AI_AUTOFILL");
        // Duration is always reported as 0 here; the elapsed time goes into the restore-reason key
        // instead.
        eventbuilder12.withParam(AdWapStatParams.durationMs, 0L);
        eventbuilder12.withParam(AdWapStatParams.errorCode, String.valueOf(code));
        eventbuilder12.withParam(AdWapStatParams.errorMsg, errorMsg);
        eventbuilder12.withParam(AdWapStatParams.restoreFromInterruptReason, AiAutofillManager.instance.elapsedSince(startTime));
        return Unit.INSTANCE;
    }
}
