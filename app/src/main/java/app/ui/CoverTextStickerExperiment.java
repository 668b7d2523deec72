/*
 * Exposes the cover text sticker optimization flag as a boolean read from the primary settings
 * provider.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CoverTextStickerExperiment {

    public static final boolean isEnabled() {
        return SettingsManager.getPrimaryProvider().getBooleanValue(31744, "cover_with_text_sticker_optimize", true, false);
    }
}
