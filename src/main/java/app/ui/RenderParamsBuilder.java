/*
 * Builds a LynxRenderRequestBuilder from a schema Uri, the gift assets and the send parameters.
 * The parse helpers read timeouts, a forced downgrade and a memory floor from the Uri's query
 * string. Each helper falls back to a default when the value is absent or cannot be parsed.
 * Selected Lynx parameters are copied into a JSON object, and a camera provider plus two
 * room-event bridge handlers are registered on the request.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.LynxDowngradeSettings;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class RenderParamsBuilder {
    public static final RenderParamsBuilder INSTANCE = new RenderParamsBuilder();

    public static final LynxRenderRequestBuilder createRequest(DataChannel dataChannel, AssetsModel assetsModel, GiftSendParams giftSendParams, Uri uri) {
        LynxRenderRequestBuilder lynxRenderRequestBuilder = new LynxRenderRequestBuilder();
        ((LynxRenderRequest) lynxRenderRequestBuilder.request).schemaUri = uri;
        // The ready timeout defaults to 0 when the Uri has no max_ready_duration.
        lynxRenderRequestBuilder.request.maxReadyDuration = parseMaxReadyDuration(0L, uri);
        lynxRenderRequestBuilder.request.maxCompletionDuration = parseMaxCompletionDuration(uri);
        // force_downgrade=true marks the request as downgraded with type 2, code 10001 and a fixed
        // reason; a missing or false flag leaves these fields untouched. getBooleanQueryParameter
        // treats "false" and "0" as false.
        if (uri != null && uri.getBooleanQueryParameter("force_downgrade", false)) {
            LynxRenderRequest lynxRequest = (LynxRenderRequest) lynxRenderRequestBuilder.request;
            lynxRequest.downgradeType = 2;
            lynxRequest.downgradeCode = 10001;
            ((LynxRenderRequest) lynxRenderRequestBuilder.request).downgradeReason = "url force downgrade";
        }
        ((LynxRenderRequest) lynxRenderRequestBuilder.request).minMemory = parseMinMemory(uri);
        JSONObject jSONObject = new JSONObject();
        // Only the whitelisted keys from the built params reach the request, via copyParams.
        copyParams(jSONObject, LynxParamsBuilder.buildParams(assetsModel, giftSendParams));
        lynxRenderRequestBuilder.putParams(jSONObject);
        DataChannelCameraProvider dataChannelCameraProvider = new DataChannelCameraProvider(dataChannel);
        // The camera provider wraps the data channel and is stored under CameraProvider.class in
        // the request's services.
        lynxRenderRequestBuilder.request.services.put(CameraProvider.class, dataChannelCameraProvider);
        NoOpReleaseCallback subscribeHandler = new NoOpReleaseCallback();
        ((LynxRenderRequest) lynxRenderRequestBuilder.request).bridgeMethods.put("liveSubscribeRoomEvent", subscribeHandler);
        NoOpReleaseCallbackSecondary unsubscribeHandler = new NoOpReleaseCallbackSecondary();
        ((LynxRenderRequest) lynxRenderRequestBuilder.request).bridgeMethods.put("liveUnsubscribeRoomEvent", unsubscribeHandler);
        return lynxRenderRequestBuilder;
    }

    /**
     * Returns the max_completion_duration query value as a long. A null Uri or a missing parameter
     * gives 0. If parsing throws, the failure branch also gives 0, so "abc" and no value end up
     * the same.
     */
    public static long parseMaxCompletionDuration(Uri uri) {
        Object result;
        try {
            String queryParameter;
            long j;
            if (uri != null
                    && (queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    "max_completion_duration")) != null) {
                j = CastLongProtector.parseLong(queryParameter);
            } else {
                j = 0L;
            }
            result = j;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // isFailure_impl picks the fallback only for the ResultFailure wrapper; a parsed value
        // passes through as a boxed Long.
        Long fallback = 0L;
        return ((Number) (Result2.isFailure_impl(result) ? fallback : result)).longValue();
    }

    /**
     * Returns j when the Uri or the parameter is absent, and also when parsing throws. Otherwise
     * the parsed value replaces j, so parseMaxReadyDuration(0, uri with max_ready_duration=3000)
     * gives 3000.
     */
    public static long parseMaxReadyDuration(long j, Uri uri) {
        if (uri != null) {
            try {
                String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                        "max_ready_duration");
                if (queryParameter != null) {
                    return CastLongProtector.parseLong(queryParameter);
                }
            } catch (Throwable th) {
                Object createFailure = new ResultFailure(th);
                Result2.constructor_impl(createFailure);
                Long fallback = j;
                return ((Number) (Result2.isFailure_impl(createFailure) ? fallback : createFailure)).longValue();
            }
        }
        return j;
    }

    /**
     * Returns the min_memory query value converted to bytes. A null Uri or a missing parameter
     * gives 0, not the settings value. Only when parsing throws does it fall back to the minMemory
     * setting, with the same conversion. For example "512" gives 512 * 1024 * 1024 = 536870912.
     */
    public static long parseMinMemory(Uri uri) {
        Object result;
        try {
            String queryParameter;
            long j;
            if (uri != null
                    && (queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    "min_memory")) != null) {
                // min_memory is given in MB
                j = CastLongProtector.parseLong(queryParameter) * 1024L * 1024L;
            } else {
                j = 0L;
            }
            result = j;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // The fallback is computed on every call, even when parsing succeeds.
        Long fallback = LynxDowngradeSettings.INSTANCE.getValue().minMemory * 1024L * 1024L;
        return ((Number) (Result2.isFailure_impl(result) ? fallback : result)).longValue();
    }

    /**
     * Copies each listed key from buildParams into jSONObject when its value is non-null, so
     * absent and null keys are simply omitted. buildParams is cast to LinkedHashMap, so a Map that
     * is not a LinkedHashMap makes the cast throw. That exception, like any JSON error, is
     * rethrown unchanged through sneakyThrow.
     */
    public static void copyParams(JSONObject jSONObject, Map<String, Object> buildParams) {
        try {
            for (String key : ListUtils16.asList(new String[]{"anchor_id", "gift_id", "gift_type", "effect_id", "message_id",
                    "room_id", "send_gift_scene", "combo_count", "device_score", "os", "os_version", "resize_for_pad",
                    "app_language", "app_version", "starling_key", "duration", "to_user_id", "gifts", "from_user",
                    "to_user", "multi_layout", "team_ids", "stream_area"})) {
                Object obj2 = ((LinkedHashMap<?, ?>) buildParams).get(key);
                if (obj2 != null) {
                    jSONObject.put(key, obj2);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
