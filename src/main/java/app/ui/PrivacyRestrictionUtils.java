/*
 * Helpers that interpret the showType and resType restriction codes carried by privacy setting
 * items and their options. Two methods turn a showType into an ItemStatus pair of flags. Two
 * methods handle clicks by showing a disabled toast when showType is 1. The toast uses the
 * provided text when ConfigHolderThirtyEight is enabled and that text is non-empty, or otherwise a
 * shared restricted message when resType is 2.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption;

import java.util.Iterator;
import java.util.List;

public final class PrivacyRestrictionUtils {

    /**
     * The method returns false for a null values list and as soon as any option has showType 0,
     * and an empty list returns true. For example, show types [1, 2] give true and [1, 0, 2] give
     * false.
     */
    public static final boolean allOptionsShown(PrivacySettingsRestrictionItem privacySettingsRestrictionItem) {
        List<PrivacySettingsRestrictionOption> values = privacySettingsRestrictionItem.getValues();
        if (values != null) {
            Iterator<PrivacySettingsRestrictionOption> iterator2 = values.iterator();
            do {
                if (!iterator2.hasNext()) {
                    return true;
                }
            } while (iterator2.next().getShowType() != 0);
            return false;
        }
        return false;
    }

    public static final void handleOptionClick(PrivacySettingsRestrictionOption privacySettingsRestrictionOption, View view) {
        if (privacySettingsRestrictionOption != null && privacySettingsRestrictionOption.getShowType() == 1) {
            // If the switch is off or the custom text is empty, the code falls back to the resType
            // check. With any resType other than 2, no toast appears.
            if (ConfigHolderThirtyEight.isEnabled() && !TextUtils.isEmpty(privacySettingsRestrictionOption.getDisabledToast())) {
                String disabledToast = privacySettingsRestrictionOption.getDisabledToast();
                if (disabledToast != null) {
                    TpscPrivacyRegistry.getBusiness().showDisabledToast(view, disabledToast);
                }
            } else if (privacySettingsRestrictionOption.getResType() == 2) {
                int toastRes = TpscPrivacyHelper.getPrivacyBusinessHelper().restrictedToastRes;
                TpscPrivacyRegistry.getBusiness().showDisabledToast(view, view.getContext().getString(toastRes));
            }
        }
    }

    public static final ItemStatus resolveItemVisibility(PrivacySettingsRestrictionItem privacySettingsRestrictionItem) {
        // A null item counts as showType 0. Show type 1 gives (false, true), 2 gives (true,
        // false), and every other value gives (true, true).
        int showType = privacySettingsRestrictionItem != null ? privacySettingsRestrictionItem.getShowType() : 0;
        if (showType != 1) {
            if (showType != 2) {
                return new ItemStatus(true, true);
            }
            return new ItemStatus(true, false);
        }
        return new ItemStatus(false, true);
    }

    public static final ItemStatus resolveOptionVisibility(PrivacySettingsRestrictionOption privacySettingsRestrictionOption) {
        // This is the same mapping as for items, applied to one option, with a null option treated
        // as showType 0.
        int showType = privacySettingsRestrictionOption != null ? privacySettingsRestrictionOption.getShowType() : 0;
        if (showType != 1) {
            if (showType != 2) {
                return new ItemStatus(true, true);
            }
            return new ItemStatus(true, false);
        }
        return new ItemStatus(false, true);
    }

    public static final boolean handleItemClick(PrivacySettingsRestrictionItem privacySettingsRestrictionItem, View view) {
        // Unlike handleOptionClick, this method needs a non-null item. The return value tells the
        // caller whether the click may proceed: false for showType 1, whether or not a toast was
        // shown, and true otherwise.
        if (privacySettingsRestrictionItem.getShowType() == 1) {
            if (ConfigHolderThirtyEight.isEnabled() && !TextUtils.isEmpty(privacySettingsRestrictionItem.getDisabledToast())) {
                String disabledToast = privacySettingsRestrictionItem.getDisabledToast();
                if (disabledToast != null) {
                    TpscPrivacyRegistry.getBusiness().showDisabledToast(view, disabledToast);
                }
            } else if (privacySettingsRestrictionItem.getResType() == 2) {
                int toastRes = TpscPrivacyHelper.getPrivacyBusinessHelper().restrictedToastRes;
                TpscPrivacyRegistry.getBusiness().showDisabledToast(view, view.getContext().getString(toastRes));
            }
            return false;
        }
        return true;
    }

}
