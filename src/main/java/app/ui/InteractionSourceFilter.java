/*
 * Decides whether an interaction source type may open the panel. Null means yes, and the two
 * no-panel invite types mean no. Any other type gets the inverse of the whitelist's skipOpenPanel
 * answer.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeWhiteList;

public final class InteractionSourceFilter {
    public static final int DEFAULT_SOURCE = 0;

    public InteractionSourceFilter() {
        super();
    }

    public static boolean isPanelAllowed(Integer sourceType) {
        if (sourceType == null) {
            return true;
        }
        if (sourceType.intValue() == InviteType2.NO_PANEL_SOURCE.value) {
            return false;
        }
        if (sourceType.intValue() == InviteType2.NO_PANEL_SOURCE_ALT.value) {
            return false;
        }
        // The result is inverted: a source that skipOpenPanel marks true makes this method return
        // false.
        boolean isAllowed = InteractionSourceTypeWhiteList.INSTANCE.skipOpenPanel(sourceType);
        return !isAllowed;
    }
}
