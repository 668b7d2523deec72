/*
 * Sends the switch_edit_page_type_button_show analytics event, built from a VideoPublishEditModel.
 * A static flag makes only the first report call send anything, and later calls return at once.
 * The event carries the target mode, the original video and picture counts, the shoot way, the
 * creation id, the content fields and the multi-photo entry flag. A separate helper adds the edit
 * page type to a StringSetReporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class EditPageReporter {
    public static final EditPageReporter INSTANCE = new EditPageReporter();
    public static boolean reported;

    public static void reportEditPageType(VideoPublishEditModel model, StringSetReporter reporter) {
        reporter.appendParam("edit_page_type", model.creativeModel.commonMobModel.editPageType);
    }

    public static void report(VideoPublishEditModel model) {
        if (reported) {
            return;
        }
        // The flag is set before the params are built, so an exception further down still blocks
        // every later attempt.
        reported = true;
        boolean inPhotoMode = ContentInfoUtils.isPhotoCreationMode(model);
        Pair<Integer, Integer> counts = EditModelHelper.getOriginCounts(model);
        EventParams7 params = new EventParams7();
        // to_type names the opposite mode: photo creation mode gives "video", any other mode gives
        // "photo".
        params.putString("to_type", inPhotoMode ? "video" : "photo");
        // putInt takes the value first and the key second; the first element of the pair is the
        // video count.
        params.putInt(((Number) counts.getFirst()).intValue(), "original_video_cnt");
        params.putInt(((Number) counts.getSecond()).intValue(), "original_pic_cnt");
        params.putString("shoot_way", model.mShootWay);
        params.putString("creation_id", model.getCreationId());
        params.putString("content_source", ContentInfoUtils.getContentSourceType(model));
        params.putString("content_type", ContentInfoUtils.getContentTypeStr(model));
        // The boolean is sent as 1 or 0.
        params.putInt(model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage ? 1 : 0, "is_from_multi_photo_special_page");
        EventTracker43.trackEventAll("switch_edit_page_type_button_show", params.params);
    }
}
