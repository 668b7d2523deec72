/*
 * Pre-inflates the photo layouts through ViewInflater, themed by a wrapper over the given context,
 * and stores the time of the run in lastPreloadTime. A setting group adds one extra layout. The
 * float flag for the string key chooses between two alternative sets of layouts.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutPreloader3 {
    public static final int DEFAULT_FLAGS = 0;
    public static long lastPreloadTime;

    // Inflates the photo layouts ahead of use and records when that happened.
    public static void preloadLayouts(Context context, String str) {
        ContextThemeWrapper contextThemeWrapper;
        int i;
        // With a null context, the wrapper stays null and is still passed to every preload call.
        if (context != null) {
            int themeResId = ContextWrapper2.getThemeResId(context);
            // When the post-mode theme applies for this key, it replaces the context's own theme.
            if (PostModeThemeUtils.isPostModeTheme(context, str, true)) {
                i = R.style.x2;
            } else {
                i = themeResId;
            }
            contextThemeWrapper = new ContextThemeWrapper(context, i);
        } else {
            contextThemeWrapper = null;
        }
        ViewInflater.preload(contextThemeWrapper, R.layout.ed_);
        ViewInflater.preload(contextThemeWrapper, R.layout.ed2);
        ViewInflater.preload(contextThemeWrapper, R.layout.ee7);
        ViewInflater.preload(contextThemeWrapper, R.layout.edl);
        // This layout is preloaded only while the setting group is enabled.
        if (SettingGroup1091.isEnabled()) {
            ViewInflater.preload(contextThemeWrapper, R.layout.edm);
        }
        // Float enabled gives four layouts; otherwise a different set of three is preloaded.
        if (FloatFeatureFlags.isFloatEnabledFor(str)) {
            ViewInflater.preload(contextThemeWrapper, R.layout.edw);
            ViewInflater.preload(contextThemeWrapper, R.layout.ee2);
            ViewInflater.preload(contextThemeWrapper, R.layout.ee5);
            ViewInflater.preload(contextThemeWrapper, R.layout.ed8);
        } else {
            ViewInflater.preload(contextThemeWrapper, R.layout.ee4);
            ViewInflater.preload(contextThemeWrapper, R.layout.ee1);
            ViewInflater.preload(contextThemeWrapper, R.layout.ed6);
        }
        // elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not
        // affect the stamp.
        lastPreloadTime = SystemClock.elapsedRealtime();
    }
}
