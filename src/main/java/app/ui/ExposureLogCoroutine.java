/*
 * Coroutine body that sends one exposure request to the URL in $cidFixUrl, tells the optional
 * ExposureCallback5 the result and reports an event with a JSON summary through
 * GamePartnershipNavigator.reportEvent. It stores the clients it builds on the navigator:
 * partnershipApi on every run, and attributionApi only when RetrofitFeatureFlags.flagFour is set.
 * It then uses attributionApi if the navigator holds one, else partnershipApi, and hands off to
 * reportFallback when neither is present. The JSON carries error_code, error_message, http_code
 * when a status is known, and duration in milliseconds. An Exception inside the inner try is
 * recorded as error_code -20 and does not escape.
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

import org.json.JSONObject;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.CommerceAttributionHandler$sendExposureLog$1", f = "CommerceAttributionHandler.kt", l = {}, m = "invokeSuspend")
public final class ExposureLogCoroutine extends SuspendLambda implements Function2 {
    public final String $cidFixUrl;
    // Navigator whose partnershipApi and attributionApi fields this body writes and then reads, so
    // a client set on one run is still there on the next.
    public final GamePartnershipNavigator this$0;
    // May be null; every onResult call below checks it first.
    public final ExposureCallback5 $callback;
    public final ROI2EventParams $logParams;

    public ExposureLogCoroutine(String str, GamePartnershipNavigator gamePartnershipNavigator, ExposureCallback5 sendExposureLogCallback, ROI2EventParams logParams, Continuation<? super ExposureLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$cidFixUrl = str;
        this.this$0 = gamePartnershipNavigator;
        this.$callback = sendExposureLogCallback;
        this.$logParams = logParams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body during this call
        // with Unit as the resumed value.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExposureLogCoroutine(this.$cidFixUrl, this.this$0, this.$callback, this.$logParams, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            EnsureManager.ensureNotReachHere("CommerceAttributionHandler@65e.sendExposureLog$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(obj);
            // Shared between parseUrl and performGet, so anything the parser stores here is sent
            // as request parameters.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            Pair parsedPair = UriParser2.parseUrl(this.$cidFixUrl, linkedHashMap);
            String parsedHost = (String) parsedPair.first;
            String parsedPath = (String) parsedPair.second;
            JSONObject jsonObject = new JSONObject();
            // Start time for every duration value. It is taken before the clients are built, so
            // their setup counts toward the duration.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Replaced on every run, whichever route is used afterwards.
                this.this$0.partnershipApi = (GameLivePartnershipRetrofitApi) PageFactoryHolder.getService(GameLivePartnershipRetrofitApi.class, parsedHost);
                if (RetrofitFeatureFlags.flagFour) {
                    // Set only while the flag is on. With the flag off, an attributionApi kept
                    // from an earlier run is still present and still takes priority below.
                    this.this$0.attributionApi = ServiceManager.get().getService(I3rdRetrofitFactory.class).createRetrofit(parsedHost).create(GameAttributionAPI.class);
                }
                // Holder for the request time, filled once execute returns.
                ElapsedTime elapsedTime = new ElapsedTime();
                GamePartnershipNavigator gamePartnershipNavigator = this.this$0;
                GameAttributionAPI attributionApi = gamePartnershipNavigator.attributionApi;
                if (attributionApi != null) {
                    ExposureCallback5 sendExposureLogCallback2 = this.$callback;
                    ROI2EventParams logParams2 = this.$logParams;
                    ApiResponse response = attributionApi.performGet(parsedPath, linkedHashMap).execute();
                    // Measured right after execute, so JSON writing and callbacks are not counted;
                    // a start of 1000 and a return at 1250 give 250.
                    elapsedTime.element = System.currentTimeMillis() - currentTimeMillis;
                    if (response == null) {
                        // -11 marks a null response; no http_code is written in this case.
                        jsonObject.put("error_code", -11);
                        jsonObject.put("error_message", "failed in sendMMPShowEvent, response is null.");
                        Logger26.warn("SendThirdPartyLogMethod", "failed in sendMMPShowEvent, response is null.");
                        if (sendExposureLogCallback2 != null) {
                            sendExposureLogCallback2.onResult("failed in sendMMPShowEvent, response is null.", false);
                        }
                    } else {
                        ErrorResponse body = response.body;
                        // Success needs both isSuccessful and a status of exactly 200; it writes
                        // error_code 0 and an empty message.
                        if (body.isSuccessful() && body.statusCode == 200) {
                            jsonObject.put("error_code", 0);
                            jsonObject.put("error_message", "");
                            jsonObject.put("http_code", body.statusCode);
                            Logger26.info("SendThirdPartyLogMethod", "send show event success");
                            if (sendExposureLogCallback2 != null) {
                                sendExposureLogCallback2.onResult("", true);
                            }
                        } else {
                            // The status doubles as the error code, so a 500 gives error_code 500
                            // and http_code 500, with the body's reason as the message and as the
                            // callback text.
                            jsonObject.put("error_code", body.statusCode);
                            jsonObject.put("http_code", body.statusCode);
                            jsonObject.put("error_message", body.reason);
                            Logger26.info("SendThirdPartyLogMethod", "send show event fail.");
                            if (sendExposureLogCallback2 != null) {
                                sendExposureLogCallback2.onResult(body.reason, false);
                            }
                        }
                    }
                    // Written for every outcome on this route, just before the single reportEvent
                    // call.
                    jsonObject.put("duration", elapsedTime.element);
                    GamePartnershipNavigator.reportEvent(logParams2, jsonObject);
                } else {
                    GameLivePartnershipRetrofitApi api = gamePartnershipNavigator.partnershipApi;
                    if (api != null) {
                        ExposureCallback5 sendExposureLogCallback3 = this.$callback;
                        ROI2EventParams logParams3 = this.$logParams;
                        // This header is sent only when the partnershipApi route is taken.
                        HashMap<String, String> headers = new LinkedHashMap<>();
                        headers.put("x-metasec-bypass-ttnet-features", "1");
                        ApiResponse response2 = api.performGet(parsedPath, linkedHashMap, headers, false).execute();
                        elapsedTime.element = System.currentTimeMillis() - currentTimeMillis;
                        if (response2 == null) {
                            // Same -11 code and text as the attributionApi route, so events from
                            // the two routes look alike.
                            jsonObject.put("error_code", -11);
                            jsonObject.put("error_message", "failed in sendMMPShowEvent, response is null.");
                            Logger26.warn("SendThirdPartyLogMethod", "failed in sendMMPShowEvent, response is null.");
                            if (sendExposureLogCallback3 != null) {
                                sendExposureLogCallback3.onResult("failed in sendMMPShowEvent, response is null.", false);
                            }
                        } else {
                            ErrorResponse body2 = response2.body;
                            if (body2.isSuccessful() && body2.statusCode == 200) {
                                jsonObject.put("error_code", 0);
                                jsonObject.put("error_message", "");
                                jsonObject.put("http_code", body2.statusCode);
                                Logger26.info("SendThirdPartyLogMethod", "send show event success");
                                if (sendExposureLogCallback3 != null) {
                                    sendExposureLogCallback3.onResult("", true);
                                }
                            } else {
                                jsonObject.put("error_code", body2.statusCode);
                                jsonObject.put("http_code", body2.statusCode);
                                jsonObject.put("error_message", body2.reason);
                                Logger26.info("SendThirdPartyLogMethod", "send show event fail.");
                                if (sendExposureLogCallback3 != null) {
                                    sendExposureLogCallback3.onResult(body2.reason, false);
                                }
                            }
                        }
                        // As on the other route, the duration and the event are written once,
                        // after the outcome branch.
                        jsonObject.put("duration", elapsedTime.element);
                        GamePartnershipNavigator.reportEvent(logParams3, jsonObject);
                    } else {
                        // With no client at all, the duration covers only client setup, and
                        // reportFallback decides what the callback and the event receive.
                        jsonObject.put("duration", System.currentTimeMillis() - currentTimeMillis);
                        GamePartnershipNavigator gamePartnershipNavigator2 = this.this$0;
                        ExposureCallback5 sendExposureLogCallback4 = this.$callback;
                        ROI2EventParams logParams4 = this.$logParams;
                        gamePartnershipNavigator2.getClass();
                        GamePartnershipNavigator.reportFallback(sendExposureLogCallback4, jsonObject, logParams4);
                    }
                }
            } catch (Exception e) {
                // Reached on any Exception in the inner block, including one thrown by execute or
                // by onResult; the duration runs up to this point.
                jsonObject.put("duration", System.currentTimeMillis() - currentTimeMillis);
                GamePartnershipNavigator gamePartnershipNavigator = this.this$0;
                ExposureCallback5 sendExposureLogCallback = this.$callback;
                ROI2EventParams logParams = this.$logParams;
                gamePartnershipNavigator.getClass();
                Logger26.warn("reportExceptionFail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("e: ").append((Object) e)));
                if (sendExposureLogCallback != null) {
                    // The callback receives the exception's toString, which includes its class
                    // name, while the JSON records only getMessage.
                    sendExposureLogCallback.onResult(e.toString(), false);
                }
                // Only a CronetException adds http_code, taken from its own status code.
                if (e instanceof CronetException) {
                    jsonObject.put("http_code", ((CronetException) e).getStatusCode());
                }
                // -20 marks an exception and is written after any http_code.
                jsonObject.put("error_code", -20);
                jsonObject.put("error_message", e.getMessage());
                GamePartnershipNavigator.reportEvent(logParams, jsonObject);
            }
            Unit unit = Unit.INSTANCE;
            EnsureManager.exitSection("CommerceAttributionHandler@65e.sendExposureLog$1");
            return unit;
        } catch (Throwable thrown) {
            // put can throw the checked JSONException, including from inside the catch above. This
            // outer handler passes it and any other throwable up unchanged through rethrow,
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
