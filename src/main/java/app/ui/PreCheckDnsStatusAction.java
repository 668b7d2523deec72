/*
 * A coroutine body that parses a list of room JSON strings and takes one stream URL from each
 * room's default quality. Each host found is collected and the list is handed to the live strategy
 * manager for a DNS check. For each room it follows options.default_quality.sdk_key to pick the
 * matching entry under stream_data.data. It then reads that entry's main block, using
 * SuggestFormat to choose which URL field to use. A room missing any step adds nothing, a JSON
 * error is reported per room, and the whole body runs without suspending.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.videoarch.strategy.LiveStrategyManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sio.InvokableContinuation;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.live.listprovider.DrawRoomListProvider$preCheckDNSStatus$1", f = "DrawRoomListProvider.kt", l = {}, m = "invokeSuspend")
public final class PreCheckDnsStatusAction extends SuspendLambdaBlock implements Function2<CoroutineScopeRef, CoroutineContinuation<? super Unit>, Object> {
    public final ArrayList<String> urls;

    public PreCheckDnsStatusAction(ArrayList<String> urls, CoroutineContinuation<? super PreCheckDnsStatusAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.urls = urls;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a new instance with the same url list and the given continuation; the first
        // argument is not kept.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PreCheckDnsStatusAction(this.urls, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScopeRef scope, CoroutineContinuation<? super Unit> continuation) {
        // Creates a fresh instance through create and runs its body at once, with Unit as the
        // resumed value.
        return ((InvokableContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DrawRoomListProvider@3742.preCheckDNSStatus$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult($result);
        JSONArray hosts = new JSONArray();
        for (String roomInfo : this.urls) {
            // A null or empty entry ends the loop entirely, so rooms after it are not examined.
            if (TextUtils.isEmpty(roomInfo)) {
                break;
            }
            try {
                JSONObject room = new JSONObject(roomInfo);
                boolean hasOptions = room.has("options");
                String sdkKey = null;
                // sdkKey stays null unless options, default_quality and sdk_key are all present,
                // and an empty key skips the stream lookup below.
                if (hasOptions) {
                    JSONObject options = JSONObjectProtectorUtils.getJSONObject(room, "options");
                    if (options.has("default_quality")) {
                        JSONObject defaultQuality = JSONObjectProtectorUtils.getJSONObject(options, "default_quality");
                        if (defaultQuality.has("sdk_key")) {
                            sdkKey = defaultQuality.optString("sdk_key");
                        }
                    }
                }
                if (!TextUtils.isEmpty(sdkKey) && room.has("stream_data")) {
                    // stream_data is read as a string and parsed into its own object. A malformed
                    // value throws JSONException, which is caught below for this room only.
                    JSONObject streamData = new JSONObject(room.optString("stream_data"));
                    if (streamData.has("data")) {
                        JSONObject data = JSONObjectProtectorUtils.getJSONObject(streamData, "data");
                        if (data.has(sdkKey)) {
                            JSONObject quality = JSONObjectProtectorUtils.getJSONObject(data, sdkKey);
                            if (quality.has("main")) {
                                JSONObject main = JSONObjectProtectorUtils.getJSONObject(quality, "main");
                                if (main.has("sdk_params")) {
                                    // sdk_params is parsed from its string form the same way, so
                                    // malformed text also ends only this room's processing.
                                    JSONObject sdkParams = new JSONObject(main.optString("sdk_params"));
                                    ValueBox valueBox = new ValueBox<>();
                                    // SuggestFormat names the field of main that holds the URL.
                                    // When it is empty, nothing is collected for this room, even
                                    // if an flv field exists.
                                    String urlField = sdkParams.optString("SuggestFormat");
                                    if (!TextUtils.isEmpty(urlField)) {
                                        // If the suggested field is missing, flv is the fallback.
                                        // For example, SuggestFormat "hls" with only "flv" present
                                        // uses the flv URL. If neither field exists, the box stays
                                        // null and the room adds nothing.
                                        if (main.has(urlField)) {
                                            valueBox.element = main.optString(urlField);
                                        } else if (main.has("flv")) {
                                            valueBox.element = main.optString("flv");
                                        }
                                        Object element = valueBox.element;
                                        if (element != null && !TextUtils.isEmpty((CharSequence) element)) {
                                            List list = a0.LJJLI((CharSequence) valueBox.element, new String[]{"/"}, 0, 6);
                                            // Index 2 is read only when at least three parts
                                            // exist, so shorter values add no host.
                                            if (list.size() > 2) {
                                                // the host is the third part of "scheme://host/..."
                                                hosts.put(ListProtector.get(list, 2));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // The failure is reported, and the loop goes on with the next room.
                ExceptionReporter.report(e);
            }
        }
        // The strategy manager is called only when at least one host was found; an empty list
        // sends nothing.
        if (hosts.length() > 0) {
            try {
                JSONObject params = new JSONObject();
                params.put("hostList", hosts);
                // Passes the hosts under hostList, together with the codes 0 and 13 and an empty
                // JSON object. The following log records how many hosts were sent.
                LiveStrategyManager.inst().getConfigAndStrategyByKeyInt(0, 13, new JSONObject(), params);
                HostLogger.info("DrawRoomListProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dns check cnt=").append(hosts.length())));
            } catch (JSONException e) {
                // Only JSONException is caught here, whether it comes from building params or from
                // the strategy call.
                HostLogger.error("DrawRoomListProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check dns status error: ").append(e)));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DrawRoomListProvider@3742.preCheckDNSStatus$1");
        return unit;
    }
}
