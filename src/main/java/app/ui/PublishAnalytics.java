/*
 * Sends two publish-page analytics events, select_privacy_setting and click_save_draft_entrance,
 * each through EventTracker.trackEventAll with a fresh parameter set. Both set enter_from to
 * video_post_page.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class PublishAnalytics {
    public static final PublishAnalytics INSTANCE = new PublishAnalytics();


    /**
     * Both statuses are sent as given, and is_from_save_draft_popup is always "1".
     */
    public static void reportPrivacySettingChange(String str, String str2) {
        EventParams eventParams = EventParamsFactory.create();
        eventParams.putString("enter_from", "video_post_page");
        eventParams.putString("is_from_save_draft_popup", "1");
        UserInfo currentUser = AccountProxyService.get().getAccountService().getCurrentUser();
        // With no logged-in user, is_private_account gets a null value instead of being left out.
        eventParams.putBoolean(currentUser != null ? Boolean.valueOf(currentUser.isPrivateAccount()) : null, "is_private_account");
        eventParams.putString("from_status", str);
        eventParams.putString("to_status", str2);
        EventTracker.trackEventAll("select_privacy_setting", eventParams.params);
    }

    public static void reportSaveDraftClick(VideoPublishEditModel videoPublishEditModel, Long l, Long l2) {
        Pair<Integer, Integer> mediaCounts = PublishEventUtils.getMediaCounts(videoPublishEditModel);
        // the counts are swapped: first holds the picture count, second the video count
        Pair<Integer, Integer> swapped = new Pair<>(mediaCounts.getSecond(), mediaCounts.getFirst());
        // video_cnt takes the first count from getMediaCounts and pic_cnt the second, so counts
        // (2, 5) send video_cnt 2 and pic_cnt 5.
        int intValue = ((Number) swapped.getFirst()).intValue();
        int intValue2 = ((Number) swapped.getSecond()).intValue();
        EventParams eventParams = EventParamsFactory.create();
        eventParams.putString("creation_id", videoPublishEditModel.getCreationId());
        eventParams.putString("enter_from", "video_post_page");
        eventParams.putString("shoot_way", videoPublishEditModel.mShootWay);
        eventParams.putString("content_type", PublishEditHelper.getContentTypeStr(videoPublishEditModel));
        eventParams.putString("content_source", PublishEditHelper.getContentSourceType(videoPublishEditModel));
        eventParams.putString("shoot_tab_name", PublishEditHelper.getShootModeName(videoPublishEditModel));
        eventParams.putInt(intValue2, "video_cnt");
        eventParams.putInt(intValue, "pic_cnt");
        // live_pic_cnt comes straight from the image edit model, while live_photo_cnt is computed
        // by PublishEventUtils.
        eventParams.putInt(videoPublishEditModel.creativeModel.imageEditModel.livePicCnt, "live_pic_cnt");
        eventParams.putInt(PublishEventUtils.getLivePhotoCount(videoPublishEditModel), "live_photo_cnt");
        // Each draft size is left out of the event when it is null.
        if (l != null) {
            eventParams.putLong(l, "current_draft_size");
        }
        if (l2 != null) {
            eventParams.putLong(l2, "draft_size");
        }
        EventTracker.trackEventAll("click_save_draft_entrance", eventParams.params);
    }
}
