/*
 * Static lookups that turn a NewActionBarItem's integer type into what an action bar entry shows
 * and does: icon resources, label, badge and enabled flags, and the suggestion it carries. Each
 * method branches on item.type. Only the enabled and AI-mode checks also read shared config, and
 * only the enabled check reads TakoPrefs counters. A new type therefore needs a case in every
 * method that should treat it specially.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarHomeworkItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;
import com.ss.android.ugc.tiktok.lite.R;

public final class ActionBarItemHelper {
    /**
     * Only type 6 has a light lottie icon; every other type yields null, so callers must handle a
     * null Integer.
     */
    public static final Integer getLightIconRes(NewActionBarItem item) {
        return item.type == 6 ? R.raw.tux_lottie_common_tako_imagetovideo_icon : null;
    }

    /**
     * Dark counterpart of getLightIconRes, again non-null only for type 6.
     */
    public static final Integer getDarkIconRes(NewActionBarItem item) {
        return item.type == 6 ? R.raw.tux_lottie_common_tako_imagetovideo_icon_dark : null;
    }

    /**
     * Type 1 maps to icon_atom, type 6 to icon_ai_video, and anything else to null.
     */
    public static final Integer getIconRes(NewActionBarItem item) {
        int itemType = item.type;
        if (itemType != 1) {
            return itemType != 6 ? null : Integer.valueOf(R.raw.icon_ai_video);
        }
        
        return R.raw.icon_atom;
    }

    public static final String getItemLabel(NewActionBarItem item) {
        switch (item.type) {
            // Type 7 shows the item's own name, or "default" when that name is null. All other
            // types take their label from MessageHelper3.getActionTypeName.
            case 7:
                String itemName = item.name;
                if (itemName == null) {
                    itemName = "default";
                }

                return itemName;
            default:
                return MessageHelper3.getActionTypeName(item.type);
        }
    }

    public static final boolean isAiModeAvailable(NewActionBarItem item) {
        // The optimize-mode-one config turns this on for every type; otherwise only type 1
        // qualifies.
        return TakoInputOptimizeConfig.INSTANCE.isOptimizeModeOne() || item.type == 1;
    }

    /**
     * Only types 4 and 6 can be enabled, and they read ConfigSlot21 in opposite ways: type 4 needs
     * it true, type 6 needs it false. Each also turns off once its own animation show counter
     * reaches 100. For example, type 6 with the flag false and a counter of 99 is enabled; at 100
     * it is not.
     */
    public static final boolean isItemEnabled(NewActionBarItem item) {
        int itemType = item.type;
        if (itemType != 4) {
            if (itemType != 6) {
                return false;
            }
        
            if ((Boolean) ConfigSlot21.INSTANCE.getValue()) {
                return false;
            }

            TakoPrefs prefs = TakoPrefs.INSTANCE;
            if (prefs.getVideoGenerationAnimationShowTime() >= 100) {
                return false;
            }

            return true;
        }

        if (!(Boolean) ConfigSlot21.INSTANCE.getValue()) {
            return false;
        }

        TakoPrefs prefs = TakoPrefs.INSTANCE;
        if (prefs.getCreateImageAnimationShowTime() >= 100) {
            return false;
        }

        return true;
    }

    public static final boolean shouldShowBadge(NewActionBarItem item) {
        // Only type 1 can carry a badge, and only when the provider reports exactly 1; a null
        // state counts as no badge.
        if (item.type == 1) {
            Integer badgeState = BadgeStateProvider.getBadgeState();
        
            if (badgeState != null && badgeState.intValue() == 1) {
                return true;
            }
        }
        return false;
    }

    public static final TakoSug getSugOf(NewActionBarItem item) {
        // Type 2 takes its suggestion from the homework item and yields null when that item is
        // null, without falling back to actionSug.
        if (item.type == 2) {
            NewActionBarHomeworkItem homeworkItem = item.homeworkItem;
            return homeworkItem != null ? homeworkItem.sug : null;
        }
        return item.actionSug;
    }
}
