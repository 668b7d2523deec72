/*
 * Callback that fills an event builder with one autofill request's stat fields, using the
 * AutofillStatKeys parameters declared for the ad_wap_stat event. The result code and error fields
 * come from holders read when invoke runs. Values set on them after the block is built are
 * therefore the ones reported.
 */
package app.ui;

import com.ss.android.ugc.aweme.web.business.special.service.AdAutofillAIInfoApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutofillRequestBlock extends LambdaBase implements Function1 {

    public final ElapsedTime resultRef;
    public final long durationMs;
    public final ValueBox<String> errorCodeRef;
    public final ValueBox<String> errorMsgRef;
    public final long startTime;

    public AutofillRequestBlock(ElapsedTime r, long d, ValueBox<String> e, ValueBox<String> em, long s) {
        super(1);
        resultRef = r;
        durationMs = d;
        errorCodeRef = e;
        errorMsgRef = em;
        startTime = s;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder12 eventbuilder12 = (EventBuilder12) obj;
        AutofillStatKeys.instance.getClass();
        NamedTransform eventparam5 = AutofillStatKeys.apiName;
        AdAutofillAIInfoApi.Companion.getClass();
        eventbuilder12.withParam(eventparam5, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(AppContextHolder20.apiConfig.host)))
                .append("/api/ad/iab/autofill/v1/")));
        eventbuilder12.withParam(AutofillStatKeys.scene, "AI_AUTOFILL");
        eventbuilder12.withParam(AutofillStatKeys.result, resultRef.element);
        eventbuilder12.withParam(AutofillStatKeys.durationMs, durationMs);
        eventbuilder12.withParam(AutofillStatKeys.errorCode, errorCodeRef.element);
        eventbuilder12.withParam(AutofillStatKeys.errorMsg, errorMsgRef.element);
        // The restore-reason key receives elapsedSince(startTime), not a reason string.
        eventbuilder12.withParam(AutofillStatKeys.restoreReason, AiAutofillManager.instance.elapsedSince(startTime));
        return Unit.INSTANCE;
    }
}
