/*
 * Applies theme colors to a view through a ThemeColorUpdater built from the call's arguments, but
 * only when the preview-live-page setting allows it. Mode 1 passes one resolved color with null as
 * the second. Every other mode passes the main and sub color pair, resolved from the view's
 * context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreviewCapsuleTheme {
    public static final void applyCapsuleTheme(View view, int mode, String tag, boolean useFallbackColor) {
        // When the setting is off, no updater is created and nothing is applied.
        if (!LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage()) {
            return;
        }
        ThemeColorUpdater updater = new ThemeColorUpdater(view, mode, tag, useFallbackColor);
        switch (mode) {
            default: {
                int mainColor = ThemeAttributeResolver.getColor(R.attr.eqa, view.getContext());
                int subColor = ThemeAttributeResolver.getColor(R.attr.eqb, view.getContext());
                updater.invoke(mainColor, subColor);
                return;
            }
            case 1: {
                updater.invoke(ThemeAttributeResolver.getColor(R.attr.ei_, view.getContext()), null);
                return;
            }
            // Case 0 falls out of the switch into the same pair lookup as default, so modes 0 and
            // 2, for example, give the same colors.
            case 0: 
        }
        int mainColor = ThemeAttributeResolver.getColor(R.attr.eqa, view.getContext());
        int subColor = ThemeAttributeResolver.getColor(R.attr.eqb, view.getContext());
        updater.invoke(mainColor, subColor);
    }
}
