/*
 * Drives event-triggered preloading. runPreloadTasks turns an event config's preload type into
 * tasks, prepares and filters them, runs the ones that pass and then records them. mergeParams
 * folds caller overrides into an event's action config and its parameter map, changing the objects
 * passed in rather than returning copies. The driver also holds a fixed scene config for the
 * event-driven scene and three lazily built values; one of them, the parameter factory, is given
 * the driver itself.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.EventDrivenConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadSceneConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class PreloadEventDriver {

    /**
     * Built once in the constructor with the event-driven scene key and sampling rate. It is not
     * changed afterwards.
     */
    public final PreloadSceneConfig sceneConfig;

    /**
     * The lazy values are built on first getValue, not in the constructor, so their providers do
     * no work until a value is read.
     */
    public final LazyValue preloadMap;
    public final LazyValue enabledStrategiesProvider;
    /**
     * The factory receives this driver while the constructor is still running. Because the value
     * is lazy, the factory's result is only built later, on first read in mergeParams, by which
     * time every field is set.
     */
    public final LazyValue paramsFactory;
    /**
     * Receives each batch of tasks that runPreloadTasks has executed.
     */
    public final List<PreloadTask11> tasks;
    public boolean initialized;

    public PreloadEventDriver() {
        LazyValue of = LazyFactory2.of(new AiEventGroupProvider());
        this.preloadMap = of;
        LazyValue of2 = LazyFactory2.of(new EnabledStrategiesProvider());
        this.enabledStrategiesProvider = of2;
        this.paramsFactory = LazyFactory2.of(new PreloadParamsFactory(this));
        this.tasks = new ArrayList<>();
        // Created with mostly empty arguments; the key and sampling rate are then set directly.
        PreloadSceneConfig preloadSceneConfig = new PreloadSceneConfig(null, null, null, 0, 15, null);
        preloadSceneConfig.sceneKey = "live_pcs_event_driven_scene";
        // 100 is the rate that PreloadReporter2 passes to PercentageSampler.isSampled when
        // deciding whether to report.
        preloadSceneConfig.reportSamplingRate = 100;
        this.sceneConfig = preloadSceneConfig;
    }

    /**
     * Works in two passes. Every task is prepared and checked before any of them executes, so no
     * execute call runs while later tasks are still being filtered.
     */
    public final void runPreloadTasks(PreloadContext preloadContext, EventDrivenConfig eventDrivenConfig, PreloadStrategyConfig preloadStrategyConfig) {
        List buildItems = ItemListBuilder3.buildItems(eventDrivenConfig.preloadType);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = buildItems.iterator();
        while (iterator.hasNext()) {
            PreloadTask11 task = (PreloadTask11) iterator.next();
            // The preload type is passed as its string form. String.valueOf gives "null" if the
            // type is a null object.
            task.prepare(preloadStrategyConfig, preloadContext, String.valueOf(eventDrivenConfig.preloadType));
            // A task is kept only if it reports ready after prepare and the context's shouldRun
            // accepts the strategy. shouldRun gets the same arguments for every task, so a false
            // result drops the whole batch.
            if (task.isReady() && preloadContext.shouldRun(preloadStrategyConfig)) {
                arrayList.add(task);
            }
        }
        Iterator iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            PreloadTask11 task = (PreloadTask11) iterator2.next();
            PreloadLogUtil.logPreload("GeneralPreloadTask", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("start run action ").append(task)));
            task.execute();
        }
        // The executed tasks and the driver's task list go to ListUtils8.addAll, so executed tasks
        // are recorded only after all of them have run.
        ListUtils8.addAll(arrayList, this.tasks);
    }

    /**
     * map is changed in place, map2 supplies overrides, and the action config, when present, is
     * updated first.
     */
    public final void mergeParams(Map<String, String> map, EventDrivenConfig eventDrivenConfig, Map<String, String> map2) {
        PreloadActionConfig preloadActionConfig = eventDrivenConfig.config;
        // With no action config, the config step is skipped and only the map passes run.
        if (preloadActionConfig != null) {
            // The combine value is copied from the preload type, so PreloadResourceChecker's bit
            // test on it sees the event's type.
            preloadActionConfig.actionCombineValue = eventDrivenConfig.preloadType;
            // Each override applies only when map2 has the key. Otherwise the config keeps its
            // current value, including null.
            String str = map2.get("access_key");
            if (str == null) {
                str = preloadActionConfig.accessKey;
            }
            preloadActionConfig.accessKey = str;
            String str2 = map2.get("channel");
            if (str2 == null) {
                str2 = preloadActionConfig.channel;
            }
            preloadActionConfig.channel = str2;
            String str3 = map2.get("biz_key");
            if (str3 == null) {
                str3 = preloadActionConfig.bizKey;
            }
            preloadActionConfig.bizKey = str3;
            String str4 = map2.get("scheme");
            if (str4 == null) {
                str4 = preloadActionConfig.scheme;
            }
            preloadActionConfig.scheme = str4;
            String str5 = map2.get("scheme_unique_path");
            if (str5 == null) {
                str5 = preloadActionConfig.schemeUniquePath;
            }
            preloadActionConfig.schemeUniquePath = str5;
            String str6 = map2.get("expired_second");
            // A numeric string that does not parse gives null and keeps the old value; for
            // example, "abc" for expired_second leaves expiredSecond unchanged.
            Integer parseIntOrNull = str6 != null ? LongParser.parseIntOrNull(str6) : null;
            if (parseIntOrNull == null) {
                parseIntOrNull = preloadActionConfig.expiredSecond;
            }
            preloadActionConfig.expiredSecond = parseIntOrNull;
            String str7 = map2.get("pending_load");
            // Only the exact strings "true" and "false" are accepted. "True" or "1" gives null,
            // and the old pendingLoad stays.
            Boolean parseBooleanOrNull = str7 != null ? StringsKt.toBooleanStrictOrNull(str7) : null;
            if (parseBooleanOrNull == null) {
                parseBooleanOrNull = preloadActionConfig.pendingLoad;
            }
            preloadActionConfig.pendingLoad = parseBooleanOrNull;
            String str8 = map2.get("enable_pending_js_task");
            Integer parseIntOrNull2 = str8 != null ? LongParser.parseIntOrNull(str8) : null;
            if (parseIntOrNull2 == null) {
                parseIntOrNull2 = preloadActionConfig.enablePendingJsTask;
            }
            preloadActionConfig.enablePendingJsTask = parseIntOrNull2;
            String str9 = map2.get("api_path");
            if (str9 == null) {
                str9 = preloadActionConfig.apiPath;
            }
            preloadActionConfig.apiPath = str9;
            String str10 = map2.get("force_fetch");
            Boolean parseBooleanOrNull2 = str10 != null ? StringsKt.toBooleanStrictOrNull(str10) : null;
            if (parseBooleanOrNull2 == null) {
                parseBooleanOrNull2 = preloadActionConfig.forceFetch;
            }
            preloadActionConfig.forceFetch = parseBooleanOrNull2;
            String str11 = map2.get("cache_duration");
            Integer parseIntOrNull3 = str11 != null ? LongParser.parseIntOrNull(str11) : null;
            preloadActionConfig.cacheDuration = parseIntOrNull3 == null ? preloadActionConfig.cacheDuration : parseIntOrNull3;
        }
        // Only keys already in map are overwritten; keys that exist only in map2 are never added.
        // For example, map {a:"x"} with map2 {a:"y", b:"z"} becomes {a:"y"}.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String str12 = map2.get(key);
            if (str12 != null) {
                map.put(key, str12);
            }
        }
        // Runs after the override pass, so an override value is also translated. For example, if
        // map2 sets a to "k" and the factory map holds k→123, a ends up as 123.
        for (Map.Entry<String, String> entry2 : map.entrySet()) {
            String key2 = entry2.getKey();
            // Each value is used as a lookup key in the factory map. The raw Map cast lets a
            // non-String object replace the string value.
            Object str13 = ((Map) this.paramsFactory.getValue()).get(entry2.getValue());
            if (str13 != null) {
                ((Map) map).put(key2, str13);
            }
        }
    }
}
