/*
 * Coroutine body that sends one GET request to the URL in $cidFixUrl and reports the outcome
 * through $cronetCallback as a success flag and a message. UriParser2 splits the URL into a first
 * part, used to obtain the API client, and a path that is requested. RetrofitFeatureFlags.flagFour
 * chooses between a client made through I3rdRetrofitFactory and one from PageFactoryHolder that
 * also sends an extra header. The body never suspends, and each branch, including the exception
 * handler, ends by invoking the callback.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.livesdk.comp.impl.game.partnership.GameAttributionAPI;
import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;
import com.bytedance.bpea.net3rd.api.I3rdRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.utils.GameAttributionReportHelper$reportC2SInternal$2", f = "GameAttributionReportHelper.kt", l = {}, m = "invokeSuspend")
public final class C2SRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured arguments, copied unchanged into every new instance by create.
    public final String $cidFixUrl;
    public final String $commerceType;
    // Gets TRUE with an empty string on success, otherwise FALSE with a short reason text.
    public final Function2<Boolean, String, Unit> $cronetCallback;

    // Arity 2 matches the two arguments of invoke, a scope and a continuation.
    public C2SRequest(String str, String str2, Continuation continuation, Function2 function2) {
        super(2, continuation);
        this.$cidFixUrl = str;
        this.$commerceType = str2;
        this.$cronetCallback = function2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver object is not kept, because the body never reads the scope.
        return (Continuation<Unit>) (Continuation) new C2SRequest(this.$cidFixUrl, this.$commerceType, continuation, this.$cronetCallback);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body during this call, with Unit as the resumed value.
        return ((ContinuationImpl) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with the exitSection call before the return, which uses the same label string.
        EnsureManager.ensureNotReachHere("GameAttributionReportHelper@2972.reportC2SInternal$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The same map is given to parseUrl and then to performGet, so whatever the parser stores
        // here is sent with the request; a LinkedHashMap keeps insertion order.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        try {
            Pair pair = UriParser2.parseUrl(this.$cidFixUrl, linkedHashMap);
            String first = (String) pair.first;
            String second = (String) pair.second;
            // When true, the client comes from I3rdRetrofitFactory for the parsed first part and
            // no extra header is sent; when false, PageFactoryHolder supplies the client.
            if (RetrofitFeatureFlags.flagFour) {
                ApiResponse response = ServiceManager.get().getService(I3rdRetrofitFactory.class).createRetrofit(first).create(GameAttributionAPI.class).performGet(second, linkedHashMap).execute();
                // A null response counts as failure with the fixed reason "response is null".
                if (response == null) {
                    Logger26.warn("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S fail, response is null.")));
                    this.$cronetCallback.invoke(Boolean.FALSE, "response is null");
                } else {
                    ErrorResponse body = response.body;
                    // Success needs both isSuccessful and a status of exactly 200, so a 204
                    // response that isSuccessful accepts still takes the failure branch.
                    if (body.isSuccessful() && body.statusCode == 200) {
                        Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S success")));
                        this.$cronetCallback.invoke(Boolean.TRUE, "");
                    } else {
                        Logger26.warn("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S failed, error code = ").append(body.statusCode).append(", reason = ").append(body.reason)));
                        // The callback text has the form "response status = 404, reason = "
                        // followed by the reason from the body.
                        this.$cronetCallback.invoke(Boolean.FALSE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("response status = ").append(body.statusCode).append(", reason = ").append(body.reason)));
                    }
                }
            } else {
                GameLivePartnershipRetrofitApi api = (GameLivePartnershipRetrofitApi) PageFactoryHolder.getService(GameLivePartnershipRetrofitApi.class, first);
                // This header is the only one either route adds, and only this route sends it.
                HashMap<String, String> headers = new LinkedHashMap<>();
                headers.put("x-metasec-bypass-ttnet-features", "1");
                ApiResponse response2 = api.performGet(second, linkedHashMap, headers, false).execute();
                if (response2 == null) {
                    Logger26.warn("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S fail, response is null.")));
                    this.$cronetCallback.invoke(Boolean.FALSE, "response is null");
                } else {
                    ErrorResponse body2 = response2.body;
                    if (body2.isSuccessful() && body2.statusCode == 200) {
                        Logger26.info("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S success")));
                        this.$cronetCallback.invoke(Boolean.TRUE, "");
                    } else {
                        Logger26.warn("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S fail, error code = ").append(body2.statusCode).append(", reason = ").append(body2.reason)));
                        this.$cronetCallback.invoke(Boolean.FALSE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("response status = ").append(body2.statusCode).append(", reason = ").append(body2.reason)));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, client creation, the call or the checks lands here and
            // becomes a FALSE callback whose message starts with "exception: ".
            ViewUtils5.logError(e);
            Logger26.warn("GameAttributionReportHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[reportC2SInternal] ").append(this.$commerceType).append(" report attribution by C2S error: ").append(e.getMessage())));
            this.$cronetCallback.invoke(Boolean.FALSE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception: ").append(e.getMessage())));
        }
        // Returns Unit in every case; the outcome reaches the caller only through the callback.
        Unit unit = Unit.INSTANCE;
        EnsureManager.exitSection("GameAttributionReportHelper@2972.reportC2SInternal$2");
        return unit;
    }
}
