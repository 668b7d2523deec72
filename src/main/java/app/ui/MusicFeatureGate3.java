/*
 * True only if MusicPanelVersionGate.isUiChangeEnabled() holds and ThemeUtils reports no dark mode
 * for the context.
 */
package app.ui;

import android.content.Context;

public final class MusicFeatureGate3 {
    public static final int FLAG_NONE = 0;

    public static boolean canUseMusicFeature(Context context) {
        return MusicPanelVersionGate.isUiChangeEnabled() && !ThemeUtils.isInDarkMode(context);
    }
}
