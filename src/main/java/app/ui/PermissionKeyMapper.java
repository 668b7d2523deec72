/*
 * Resolves restriction entries in two steps: first an item by request type and key, then an option
 * inside that item by its numeric value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestriction;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PermissionKeyMapper {
    public static final PrivacySettingsRestrictionItem findPrivacyItem(PrivacySettingsRestriction privacySettingsRestriction, int i, String str) {
        Map map;
        // Type 0 reads the account map, types 1 and 2 share the video privacy map, and any other
        // type returns null at once.
        if (i == 0) {
            map = privacySettingsRestriction.getAccount();
        } else {
            if (!(i == 1 || i == 2)) {
                return null;
            }
            map = privacySettingsRestriction.getVideoPrivacy();
        }
        // A null map and an absent key both give null.
        if (map != null) {
            return (PrivacySettingsRestrictionItem) map.get(str);
        }
        return null;
    }

    /**
     * Returns the first option whose value equals num. For example, values 0, 1 and 2 with num 1
     * give the second option; a null num or a null values list gives null.
     */
    public static final PrivacySettingsRestrictionOption findPrivacyOption(PrivacySettingsRestrictionItem privacySettingsRestrictionItem, Integer num) {
        List<PrivacySettingsRestrictionOption> values = privacySettingsRestrictionItem.getValues();
        Object obj = null;
        if (values != null) {
            Iterator<PrivacySettingsRestrictionOption> it = values.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    int value = ((PrivacySettingsRestrictionOption) next).getValue();
                    if (num != null && value == num.intValue()) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            obj = (PrivacySettingsRestrictionOption) obj;
        }
        return (PrivacySettingsRestrictionOption) obj;
    }
}
