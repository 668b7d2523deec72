/*
 * Picks a theme attribute resource id for each live mode, with one shared fallback attribute.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveModeThemeAttr {
    public static final int themeAttrOf(LiveMode liveMode) {
        // Switching on a null liveMode throws NullPointerException, so callers must pass a
        // non-null mode.
        switch (liveMode) {
            case LIVE_VOICE:
                return R.attr.ebs;
            case SCREEN_RECORD:
                return R.attr.e2u;
            case THIRD_PARTY:
                return R.attr.doa;
            case LIVE_STUDIO:
                return R.attr.dec;
            // VIDEO and any other unlisted mode land here.
            default:
                return R.attr.efo;
        }
    }
}
