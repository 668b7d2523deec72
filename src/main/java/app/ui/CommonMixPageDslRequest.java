/*
 * Coroutine body that resolves the page's DSL JSON and posts the outcome to the host as a
 * DslResults state. It reads dsl_data from the host's parameter store and falls back to the
 * bundled DSL keyed by dsl_data_id. It then parses the JSON, passes its dsl string through the
 * host's resolveDsl, and keeps its data object. Any throwable from these steps is captured as a
 * ResultFailure and posted as a failure with code -1 and the throwable's message. The body never
 * suspends and runs between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLiveCommonMixHostDSLBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.BaseContinuation;

@ContinuationMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageHost$onRequestDSL$1", f = "CommonMixPageHost.kt", l = {}, m = "invokeSuspend")
public final class CommonMixPageDslRequest extends SuspendingLambda implements Function2 {
    public final UniversalPageHost host;

    public CommonMixPageDslRequest(UniversalPageHost universalPageHost, CoroutineContinuation<? super CommonMixPageDslRequest> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.host = universalPageHost;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CommonMixPageDslRequest(this.host, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("CommonMixPageHost@95e8.onRequestDSL$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        UniversalPageHost universalPageHost = this.host;
        try {
            // A missing dsl_data parameter is treated the same as an empty string.
            String str = (String) ((PageParams5) universalPageHost.paramStore.getValue()).getParam("dsl_data");
            if (str == null) {
                str = "";
            }
            // Falls back to the bundled DSL by id; when both are missing only that failure is posted.
            dslLookup:
            {
                if (str.length() == 0) {
                    Logger26.warn("CommonMixPageHost", "dsl_data is empty");
                    // Example: dsl_data empty and dsl_data_id set to an id the bundle maps to a
                    // JSON string, so that string replaces str and is parsed below.
                    String str2 = (String) ((PageParams5) universalPageHost.paramStore.getValue()).getParam("dsl_data_id");
                    if (str2 == null) {
                        str2 = "";
                    }
                    if (str2.length() == 0) {
                        Logger26.warn("CommonMixPageHost", "dsl_data_id is empty");
                        universalPageHost.postState(DslResults.failure(-1, "both dsl_data and dsl_data_id empty"), false);
                        break dslLookup;
                    }
                    // If the bundle has no entry for the id, str stays empty and the check below
                    // posts the "dsl is empty" failure.
                    String str3 = (String) GameLiveCommonMixHostDSLBundle.INSTANCE.getDSLBundle().get(str2);
                    if (str3 != null) {
                        str = str3;
                    }
                }
                if (str.length() == 0) {
                    universalPageHost.postState(DslResults.failure(-1, "dsl is empty"), false);
                } else {
                    // Malformed text makes the constructor throw JSONException, which the catch
                    // turns into a failure state carrying the parser's message.
                    JSONObject jSONObject = new JSONObject(str);
                    // optString gives an empty string for a missing dsl key, and optJSONObject
                    // gives null for a missing or non-object data value, so neither of them
                    // throws.
                    universalPageHost.postState(DslResults.success(new DSLModel(universalPageHost.resolveDsl(jSONObject.optString("dsl")), jSONObject.optJSONObject("data"))), false);
                }
            }
            obj2 = Unit.INSTANCE;
            // The return of constructor_impl is not kept, so obj2 itself carries either Unit or
            // the ResultFailure into the check below.
            Result2.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new ResultFailure(th);
            Result2.constructor_impl(obj2);
        }
        MixPageHostBase pageHost = this.host;
        // A failure state is posted here only when exceptionOrNull_impl returns a throwable; a
        // null message is sent as an empty string.
        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(obj2);
        if (exceptionOrNull_impl != null) {
            String message = exceptionOrNull_impl.getMessage();
            pageHost.postState(DslResults.failure(-1, message != null ? message : ""), false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommonMixPageHost@95e8.onRequestDSL$1");
        return unit;
    }
}
