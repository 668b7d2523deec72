package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpotlightInfo;
import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;

import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;
import webcast.api.sub.PrivilegeTag;

/**
 * Determines visibility for the privilege spotlight section.
 */
public final class PrivilegeSectionVisibility {

    /**
     * Determines if the spotlight/banner area should be shown.
     *
     * <p>Logic:
     * - If spotlight items or privilege items exist, show the section
     * - Otherwise show it only if the preview setting is 0 and tags exist
     *
     * @param data The detail data from API
     * @param items Privilege items list
     * @return true if section should be visible
     */
    public static boolean shouldShowSection(
            GetSubPrivilegeDetailResponse.Data data,
            List items) {

        int size;
        List<SpotlightItem> spotlightItems = null;
        SpotlightInfo spotlightInfo = data.spotlightInfo;
        if (spotlightInfo != null) {
            spotlightItems = spotlightInfo.itemList;
        }
        if (spotlightItems != null) {
            size = spotlightItems.size();
        } else {
            size = 0;
        }

        // Any spotlight item shows the section, whatever the other inputs.
        if (size > 0) {
            return true;
        }

        // A non-empty items list alone returns true. With no items, the section needs the preview
        // setting at 0 and at least one tag.
        if (items == null || items.isEmpty()) {
            if (LiveSubOnlySpacePreviewSetting.INSTANCE.getValue() != 0) {
                return false;
            }
            List<PrivilegeTag> tagList = data.tagList;
            // A null tag list counts as empty.
            if (tagList == null || tagList.size() <= 0) {
                return false;
            }
        }
        return true;
    }
}
