/*
 * Pre-inflates layouts ahead of use by passing each listed layout id, together with the host
 * activity, to ViewPreloader.preload.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Layout Pre-inflate
 */
public final class PreloadLayoutHelper {
    public static final int DEFAULT_ID = 0;

    public static void preloadLayouts(HostActivity hostActivity) {
        // The list holds the same layout id eight times, so preload is called eight times for it.
        for (Number number : ListUtils.listOf(Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j), Integer.valueOf(R.layout.a8j))) {
            ViewPreloader.preload(number.intValue(), hostActivity);
        }
    }
}
