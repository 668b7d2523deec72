/*
 * Converts a captured JSON value into a ProfileIdentifierCellInfo inside a coroutine body that
 * returns immediately with the parsed object or null. create produces a copy with the same value
 * for a new continuation, and invoke runs that copy with Unit. The result carries the title and
 * content list for one content section.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierCellInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ParseIdentifierCellInfoContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ProfileIdentifierCellInfo>, Object> {
    public final n json;

    public ParseIdentifierCellInfoContinuation(n json, Continuation continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseIdentifierCellInfoContinuation(this.json, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ProfileIdentifierCellInfo> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        k element = this.json;
        Object parsed = null;
        // Null input skips parsing and yields null.
        if (element != null) {
            try {
                parsed = JsonUtils.parse(element.toString(), ProfileIdentifierCellInfo.class);
            } catch (Exception e) {
                int value = LogConfig.blackDenseRegionValue;
                Logger.error("ProfileIdentifierPage", "parseBizData error:", e);
                parsed = null;
            }
        }
        TraceLogger.end("ProfileIdentifierFragment@f464.buildContentSectionInfoListBaseItem$2$1$invokeSuspend$$inlined$parseBizData$1");
        return parsed;
    }
}
