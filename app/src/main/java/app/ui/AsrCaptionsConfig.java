/*
 * Reads the integer mode for ASR captions and the editor pro setting from the primary settings
 * provider.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AsrCaptionsConfig
{
    public static final int DEFAULT = 0;
    
    public static final int getAsrCaptionsMode() {
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "studio_new_asr_captions_and_editor_pro_config", true);
    }
}
