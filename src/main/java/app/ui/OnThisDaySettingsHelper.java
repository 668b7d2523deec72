/*
 * Copies an edit model's privacy and interaction settings into a Bundle under fixed keys, or
 * resets them to the defaults PublishPrivacyHelper computes. OnThisDayPageChangeListener uses the
 * reset when it enters a creation mode that has no saved snapshot.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class OnThisDaySettingsHelper {
    public static final OnThisDaySettingsHelper INSTANCE = new OnThisDaySettingsHelper();

    /**
     * Writes seven int fields as they stand, overwriting any existing values stored under the same
     * keys.
     */
    public static void saveSettingsToBundle(Bundle bundle, VideoPublishEditModel editModel) {
        bundle.putInt("is_private", editModel.isPrivate);
        bundle.putInt("comment_setting", editModel.commentSetting);
        bundle.putInt("duet_setting", editModel.reactDuetSetting);
        bundle.putInt("stitch_setting", editModel.stitchSetting);
        bundle.putInt("allow_sticker", editModel.creativeModel.privacySettingModel.allowCreateSticker);
        bundle.putInt("share_to_story", editModel.creativeModel.privacySettingModel.allowShareToStory);
        bundle.putInt("content_reuse_permission", editModel.creativeModel.privacySettingModel.contentReusePermission);
    }

    /**
     * Each permission is recomputed with a null second argument. isPrivate is assigned last, after
     * the other fields already hold their new values.
     */
    public static void resetPermissions(VideoPublishEditModel editModel) {
        editModel.commentSetting = PublishPrivacyHelper.getCommentPermission(null);
        editModel.reactDuetSetting = PublishPrivacyHelper.getDuetPermission(editModel, null);
        editModel.stitchSetting = PublishPrivacyHelper.getStitchPermission(editModel, null);
        editModel.creativeModel.privacySettingModel.allowCreateSticker = PublishPrivacyHelper.getCreateStickerPermission(editModel, null);
        editModel.creativeModel.privacySettingModel.allowShareToStory = PublishPrivacyHelper.getShareToStoryPermission(editModel, null);
        editModel.creativeModel.privacySettingModel.contentReusePermission = PublishPrivacyHelper.getContentReusePermission(editModel, null);
        editModel.isPrivate = EditModelHelper.resolveTemplateMode(editModel);
    }
}
