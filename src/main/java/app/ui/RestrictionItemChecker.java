/*
 * Checks whether a restriction item has a list of values in which no option has show type 0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption;

import java.util.List;

public final class RestrictionItemChecker {
    /**
     * A null list gives false and an empty list gives true. For example, show types [1, 2] give
     * true, while [1, 0] give false on reaching the second option.
     */
    public static final boolean isFullyShown(PrivacySettingsRestrictionItem item) {
        List<PrivacySettingsRestrictionOption> values = item.getValues();
        if (values != null) {
            for (PrivacySettingsRestrictionOption it : values) {
                if (it.getShowType() == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
