/*
 * Static holder of slide reporting state shared across the preview feed: the last slid item paired
 * with a flag, a handled flag, and a map of deferred fluency reporters keyed preview_slide and
 * preview_watch.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * 预览卡上报 - 滑动状态管理
 */

public final class PreviewSlideState {
    public static Pair<? extends Aweme, Boolean> lastSlide;
    public static boolean slideHandled;
    public static final PreviewSlideState INSTANCE = new PreviewSlideState();
    public static final Map<String, DeferredValue2<PreviewFluencyReporter>> slideLazyMap = new LinkedHashMap<>();
    public static final SecureRandom random = new SecureRandom();

    static {
        // Both entries are registered in the static initializer, so a lookup of either key finds a
        // value from class load onward.
        DeferredValue2<PreviewFluencyReporter> slide = (DeferredValue2<PreviewFluencyReporter>) LazyKt2.lazy(new PreviewSlideCacheFactory());
        ((HashMap) slideLazyMap).put("preview_slide", slide);

        DeferredValue2<PreviewFluencyReporter> watch = (DeferredValue2<PreviewFluencyReporter>) LazyKt2.lazy(new PreviewWatchCacheFactory());
        ((HashMap) slideLazyMap).put("preview_watch", watch);
    }
}
