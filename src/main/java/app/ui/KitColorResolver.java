/*
 * Resolves one color resource against the shared application context and returns 0 when the lookup
 * throws.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class KitColorResolver {
    public static int resolveBackgroundColor() {
        int color;
        try {
            Context context = ColorParser9.appContext;
            if (context == null) {
                context = null;
            }
            color = ColorResolver2.resolve(context, R.color.d2);
        } catch (Exception e) {
            color = 0;
        }
        return color;
    }
}
