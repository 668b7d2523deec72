/*
 * Re-runs an update check for the channels stored in the circuit-breaker invalid list. run wraps
 * the work in a trace section and rethrows only the exceptions that ExceptionFilter does not
 * swallow. The check reads the persisted string set, turns each entry into a ResourceKey, groups
 * channels by access key into a request map, and hands that map to a network call whose listener
 * gets the key list. It returns early when the circuit breaker is disabled, and logs a skip when
 * there is no app context or the list is empty.
 */
package app.ui;

import android.content.Context;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

/**
 * 对熔断黑名单中的通道重新发起更新检查
 */
public final class CircuitBreakerCheckTask implements Runnable {
    @Override
    public void run() {
        TraceSection.begin("CheckValidTask@e52.run");
        //noinspection CatchMayIgnoreException
        try {
            runCircuitBreakerCheck();
        } catch (Throwable e) {
            if (ExceptionFilter.shouldSwallow(e)) {
                // Swallowed.
            } else {
                throw e;
            }
        }
        TraceSection.end("CheckValidTask@e52.run");
    }

    public static void runCircuitBreakerCheck() {
        // A disabled circuit breaker ends the task before any preferences are read.
        if (!GeckoNgManager.getSettings().getEnabledCircuitBreaker()) {
            return;
        }
        Context context = EventTracker16.INSTANCE.getAppContext();
        final Set<String> stringSet;
        if (context != null) {
            SettingsStore store = SettingsStoreHolder.INSTANCE;
            // The store must be initialised with the context before its preferences field is read.
            store.init(context);
            stringSet = store.preferences.getStringSet("gecko_ng_invalid_list", null);
        } else {
            stringSet = null;
        }
        List<ResourceKey> keyList = null;
        if (stringSet != null) {
            keyList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stringSet, 10));
            for (String str : stringSet) {
                List<String> list = a0.LJJLI(str, new String[]{"/"}, 2, 2);
                // Elements 0 and 1 of the split entry become the access key and the channel.
                String accessKey = (String) ListProtector.get(list, 0);
                String channel =
                        (String) ListProtector.get(list, 1);
                keyList.add(new ResourceKey(accessKey, channel));
            }
        }
        if ((keyList == null) || (keyList.isEmpty())) {
            GeckoLogger.info("GeckoNG", "CircuitBreaker valid check skipped because of empty blacklist");
            return;
        }
        // LinkedHashMap keeps access keys in first-seen order; e.g. entries a/x, b/y, a/z give
        // {a=[x, z], b=[y]}.
        Map<String, List<CheckRequestBodyModel.TargetChannel>> channelMap = new LinkedHashMap<>();
        for (ResourceKey key : keyList) {
            String accessKey = key.accessKey;
            String channel = key.channel;
            CheckRequestBodyModel.TargetChannel targetChannel = new CheckRequestBodyModel.TargetChannel(channel);
            if (channelMap.containsKey(accessKey)) {
                List<CheckRequestBodyModel.TargetChannel> list = channelMap.get(accessKey);
                if (list != null) {
                    list.add(targetChannel);
                }
            } else {
                channelMap.put(accessKey, new ArrayList<>(ListUtils9.listOf(new CheckRequestBodyModel.TargetChannel[]{targetChannel})));
            }
        }
        OptionCheckUpdateParams options = new OptionCheckUpdateParams();
        options.setFrom("gecko_ng_circuit_breaker");
        // The listener is built from the flat key list, not from the grouped map.
        options.setListener(new ChannelUpdateListener2(keyList));
        Object result = null;
        //noinspection CatchMayIgnoreException
        try {
            // Any throw while building or running the request is caught and wrapped as a
            // ResultFailure, so the error log below is the only trace of a failure.
            NetworkCall policy = GeckoRequestFactory.create(EventTracker16.INSTANCE.getNetworkClient(), channelMap, options);
            if (policy != null) {
                result = policy.proceed(null);
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable exception = Result2.exceptionOrNull_impl(result);
        if (exception != null) {
            GeckoLogger.error("GeckoNG", "CircuitBreaker valid check failed", exception);
        }
    }
}
