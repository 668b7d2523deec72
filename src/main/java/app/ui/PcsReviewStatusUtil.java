/*
 * Maps a review status to a tip key and reports the upload-check event for a publish click or
 * show. getReviewTip supplies the tip in the album scene. The re-edit scene instead derives
 * progress, looping and review result from the re-edit view model's music item.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM;
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm;

public final class PcsReviewStatusUtil {

    /**
     * NOT_STARTED and IN_PROGRESS share one key, and null or any unlisted status gives the empty
     * string.
     */
    public static String getReviewTip(ReviewStatus reviewStatus) {
        if (reviewStatus != null) {
            switch (reviewStatus) {
                case NOT_STARTED:
                case IN_PROGRESS:
                    return "review_in_progress";
                case RESULT_VIOLATION:
                    return "detach_in_progess";
                case RESULT_PASS:
                    return "review_pass";
                default:
                    return "";
            }
        }
        return "";
    }

    // Set bits of the mask replace the matching arguments with their defaults.
    public static void reportPublishClick(PublishScene publishScene, CourseManageSource courseManageSource, PcsVideoEditVM pcsVideoEditVM, boolean z, String str, PcsVideoReEditVm pcsVideoReEditVm, int i) {
        // Bit 4 clears the edit VM, bit 16 empties str and bit 32 clears the re-edit VM, while
        // other bits change nothing. For example, i=48 keeps pcsVideoEditVM but empties str and
        // drops pcsVideoReEditVm.
        if ((i & 4) != 0) {
            pcsVideoEditVM = null;
        }
        if ((i & 16) != 0) {
            str = "";
        }
        if ((i & 32) != 0) {
            pcsVideoReEditVm = null;
        }
        VideoEditVMState videoEditVMState;
        ReviewStatus reviewStatus = null;
        // Only CHOOSE_FROM_ALBUM and RE_EDIT_SCENE report, so any other scene, including null,
        // sends nothing.
        if (publishScene == PublishScene.CHOOSE_FROM_ALBUM) {
            if (pcsVideoEditVM != null && (videoEditVMState = (VideoEditVMState) pcsVideoEditVM.getState()) != null) {
                reviewStatus = videoEditVMState.reviewStatus;
            }
            // z true reports the action as "show", and false reports it as "click".
            PcsCourseEventKt.reportUploadCheckPage(courseManageSource, null, false, getReviewTip(reviewStatus), str, !z ? "click" : "show");
        } else if (publishScene != PublishScene.RE_EDIT_SCENE) {
        } else {
            VideoReEditState videoReEditState = pcsVideoReEditVm != null ? (VideoReEditState) pcsVideoReEditVm.getState() : null;
            MusicPeelVideoItem musicItem = videoReEditState != null ? videoReEditState.musicItem : null;
            // With no music item, progress is sent as the string "null", looping as false, and
            // null is passed for both review-result inputs.
            PcsCourseEventKt.reportUploadCheckPage(courseManageSource, String.valueOf(musicItem != null ? Long.valueOf(musicItem.getProgress(true)) : null), musicItem != null ? musicItem.isLooping() : false, PcsCourseEventKt.getMusicReviewResult(musicItem != null ? musicItem.getPlayedCount() : null, musicItem != null ? musicItem.getHeight() : null), str, !z ? "click" : "show");
        }
    }
}
