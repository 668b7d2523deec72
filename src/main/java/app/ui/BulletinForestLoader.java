/*
 * Two static helpers. The first preloads a view cache holder, then launches one background job per
 * string in the list, and all of those jobs get the same shared request list. The second walks
 * strings longer than 4000 characters in fixed-size steps, but only while a global log setting is
 * enabled. In preloadUrls the mask argument works like a default-argument bitmask: bit 4 discards
 * the passed callback and bit 8 discards the Forest instance.
 */
package app.ui;

import com.bytedance.forest.Forest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import spark.lynx.view.LiteLynxView;

/**
 * 简单说明：Preloading helpers.
 */
public final class BulletinForestLoader {
    /** 简单说明：Launches a preload job per entry in the list, optionally via Forest. */
    public static void preloadUrls(ViewCacheHolder viewCacheHolder, List list, BulletinCompletionCallback completionCallback, Forest forest, int mask) {
        DeferredValue2<LiteLynxView> deferredValue2 = LynxKitViewCache.VIEW_HOLDER;
        // For example, mask 12 sets both bits, so neither the callback nor Forest is used; mask 0
        // keeps both.
        if ((mask & 4) != 0) {
            completionCallback = null;
        }
        if ((mask & 8) != 0) {
            forest = null;
        }
        LynxPreloader2.preload(viewCacheHolder);

        // One thread-safe list instance is shared by every job launched below.
        CopyOnWriteArrayList<TemplateRequest2> templateRequests = new CopyOnWriteArrayList<>();

        for (String str : (List<String>) list) {
            CoroutineLauncher.launch$default(
                    DefaultScope.INSTANCE,
                    null,
                    null,
                    new TemplatePredecodeJob(
                            str,
                            viewCacheHolder,
                            forest,
                            templateRequests,
                            null
                    ),
                    3
            );
        }
        // Runs as soon as all jobs have been launched, not when they finish; it is skipped when
        // the callback is null or was masked out.
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }

    /** 简单说明：Walks long strings in 4000-character chunks when enabled. */
    public static void logLongString(String str) {
        DeferredValue2<LogSettings> settingsHolder = LogSettings.INSTANCE_HOLDER;
        if (!AppContextHolder7.get().enabled) {
            return;
        }
        // The step ends are computed with Math.min, so a 9000-character string gives ends 4000,
        // 8000 and then 9000.
        if (str.length() > 4000) {
            int i = 0;
            while (i < str.length()) {
                int end = Math.min(i + 4000, str.length());
                i = end;
            }
        }
    }
}
