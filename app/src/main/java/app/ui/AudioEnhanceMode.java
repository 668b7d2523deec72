/*
 * Turns one integer setting into two enhancement switches. Mode 1 enables music enhancement, mode
 * 2 enables origin enhancement, mode 3 enables both, and any other value enables neither.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AudioEnhanceMode
{
    /**
     * Example: mode 3 fails the first test (3 != 1) but passes the second, so b stays true.
     */
    public static final boolean isMusicEnhanceEnabled() {
        final int enhanceMode = getEnhanceMode();
        boolean b = true;
        if (enhanceMode != 1) {
            if (getEnhanceMode() != 3) {
                b = false;
            }
        }
        return b;
    }
    
    public static final boolean isOriginEnhanceEnabled() {
        final int enhanceMode = getEnhanceMode();
        boolean b = true;
        if (enhanceMode != 2) {
            if (getEnhanceMode() != 3) {
                b = false;
            }
        }
        return b;
    }

    public static final int getEnhanceMode() {
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "studio_edit_audio_enhance", true);
    }
}
