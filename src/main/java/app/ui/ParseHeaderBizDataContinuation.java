/*
 * Turns a captured JSON value into BizBaseData for the header path, as a coroutine body whose
 * invokeSuspend returns the parsed object at once. create builds a copy holding the same value for
 * a new continuation, and invoke runs that copy with Unit.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ParseHeaderBizDataContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BizBaseData>, Object> {
    public final n json;

    public ParseHeaderBizDataContinuation(n json, Continuation continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseHeaderBizDataContinuation(this.json, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super BizBaseData> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildHeader$1$1$2$1$invokeSuspend$$inlined$parseBizData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        k element = this.json;
        Object parsed = null;
        // No parse is tried when the value is null, and the result stays null.
        if (element != null) {
            try {
                parsed = JsonUtils.parse(element.toString(), BizBaseData.class);
            } catch (Exception e) {
                int value = LogConfig.blackDenseRegionValue;
                Logger.error("ProfileIdentifierPage", "parseBizData error:", e);
                parsed = null;
            }
        }
        TraceLogger.end("ProfileIdentifierFragment@f464.buildHeader$1$1$2$1$invokeSuspend$$inlined$parseBizData$1");
        return parsed;
    }
}
