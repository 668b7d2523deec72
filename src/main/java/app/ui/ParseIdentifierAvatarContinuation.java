/*
 * Decodes a captured JSON value into a ProfileIdentifierAvatar as a coroutine body that finishes
 * without suspending and returns the object or null. create copies the value into a fresh instance
 * tied to a new continuation, and invoke runs that instance right away with Unit.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.profile.business.profile.info.identifier.page.model.ProfileIdentifierAvatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class ParseIdentifierAvatarContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ProfileIdentifierAvatar>, Object> {
    public final n json;

    public ParseIdentifierAvatarContinuation(n json, Continuation continuation) {
        super(2, continuation);
        this.json = json;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseIdentifierAvatarContinuation(this.json, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ProfileIdentifierAvatar> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        k element = this.json;
        Object parsed = null;
        // Parsing runs only for a non-null value, using its string form with
        // ProfileIdentifierAvatar as the target type.
        if (element != null) {
            try {
                parsed = JsonUtils.parse(element.toString(), ProfileIdentifierAvatar.class);
            } catch (Exception e) {
                int value = LogConfig.blackDenseRegionValue;
                Logger.error("ProfileIdentifierPage", "parseBizData error:", e);
                parsed = null;
            }
        }
        TraceLogger.end("ProfileIdentifierFragment@f464.buildHeader$1$1$1$1$invokeSuspend$$inlined$parseBizData$1");
        return parsed;
    }
}
