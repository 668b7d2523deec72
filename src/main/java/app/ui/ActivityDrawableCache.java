/*
 * Caches preloaded drawables in a synchronized, insertion-ordered map keyed by resource id, which
 * DrawablePreloadTask fills. preloadDrawable hands that load to the strategy API together with a
 * PreloadDoneTask wrapped in SafeRunnable3.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityDrawableCache {
    public static boolean preloadDone;
    public static final Map<Integer, Drawable> cache = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void preloadDrawable(int i, Context context) {
        // Once PreloadDoneTask has set the flag, later requests schedule nothing, whatever the id.
        if (preloadDone) {
            return;
        }
        PreloadDoneTask task = new PreloadDoneTask();
        StrategyApiProxy2.getStrategyApi().executeTask(new SafeRunnable3(task), new DrawablePreloadTask(context, i));
    }
}
