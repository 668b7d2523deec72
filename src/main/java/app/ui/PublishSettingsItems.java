/*
 * Holds two constant sets of CommonSettingItem values built once from arrays via ArrayUtils.toSet.
 */
package app.ui;

import java.util.Set;

public final class PublishSettingsItems {
    public static final Set<CommonSettingItem> EXTENDED_ITEMS = ArrayUtils.toSet(new CommonSettingItem[]{CommonSettingItem.COMMENT, CommonSettingItem.DUET, CommonSettingItem.STITCH, CommonSettingItem.ALLOW_CREATE_STICKER, CommonSettingItem.SHARE_TO_STORY, CommonSettingItem.CONTENT_REUSE, CommonSettingItem.ALLOW_AI_REMIX});
    /**
     * Adds ADD_TO_PLAYLIST, COLLAB, PERMISSION, PRIVACY and MORE, but lacks ALLOW_CREATE_STICKER
     * and SHARE_TO_STORY from the extended set.
     */
    public static final Set<CommonSettingItem> DEFAULT_ITEMS = ArrayUtils.toSet(new CommonSettingItem[]{CommonSettingItem.ADD_TO_PLAYLIST, CommonSettingItem.COLLAB, CommonSettingItem.PERMISSION, CommonSettingItem.PRIVACY, CommonSettingItem.COMMENT, CommonSettingItem.DUET, CommonSettingItem.STITCH, CommonSettingItem.ALLOW_AI_REMIX, CommonSettingItem.CONTENT_REUSE, CommonSettingItem.MORE});
}
