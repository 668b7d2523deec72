/*
 * Reports actions on the course management screens as named analytics events. Each method creates
 * an event through EventFactory and, in most cases, adds channel globals. It then copies
 * anchor_id, show_entrance and course_id from a CourseManageSource, appends the fields for that
 * screen and sends the event, all in one chain. Fields taken from a PcsCourseManageVM are read by
 * casting its getState result to CourseManageVMState. getMusicReviewResult and boolToInt turn
 * review codes and nullable booleans into the reported values, and the object keeps no state
 * between calls.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.PriceTier
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

object PcsEventTracker {
    const val defaultValue = 0

    /**
     * Every argument may be null. A missing source does not stop the event; the safe calls simply
     * hand null to putValue for each id.
     */
    fun reportMusicReviewReminder(courseManageSource: CourseManageSource?, musicReviewResult: String?) {
        EventFactory.createEvent("livesdk_service_plus_course_music_review_reminder")
            .setChannelGlobals()
            .putValue(courseManageSource?.anchorUid,  "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putValue(courseManageSource?.courseId,  "course_id")
            .putValue(musicReviewResult,  "music_review_result")
            .send()
    }

    /**
     * click_position goes through putLazyValue together with a lambda that returns actionType,
     * while action_type itself goes through a plain putValue.
     */
    fun reportDiscardConfirmPopup(courseManageSource: CourseManageSource?, clickPositionList: String?, actionType: String?) {
        EventFactory.createEvent("livesdk_service_plus_course_discard_confirm_popup")
            .setChannelGlobals()
            .putValue(courseManageSource?.anchorUid,  "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType,  "action_type")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .send()
    }

    fun reportCourseManagementPage(
        courseManageSource: CourseManageSource?,
        pcsCourseManageVM: PcsCourseManageVM?,
        clickPositionList: String?,
        actionType: String?
    ) {
        // With no VM, both is_default_name and is_default_tier come out as 0, because the let
        // yields null and boolToInt maps null to 0.
        EventFactory.createEvent("livesdk_service_plus_course_management_page").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putValue(courseManageSource?.previousPage, "previous_page")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(actionType, "action_type")
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(pcsCourseManageVM?.descAbility?.description,  "course_description")
            .putLazyValue(boolToInt(pcsCourseManageVM?.let { !it.isNameChanged }), "is_default_name") { clickPositionList }
            .putLazyValue(boolToInt(pcsCourseManageVM?.let {
                // The tier counts as default when none was picked or it equals the course's current tier
                val inputPriceTier = (it.getState() as CourseManageVMState).priceTier
                // isTierChanged first records a match and is then flipped, so the lambda returns
                // true for a match or for no pick. For example, grade 2 against priceTierId 2 sets
                // true, flips to false and returns true, which is reported as 1. Grade 2 against
                // 3, or a missing priceInfo, reports 0.
                var isTierChanged = false
                if (inputPriceTier != null) {
                    // Both casts here are unchecked against null, so getState must return a
                    // CourseManageVMState or the cast throws.
                    val priceInfo = (it.getState() as CourseManageVMState).courseDetail?.course?.priceInfo
                    if (priceInfo != null && inputPriceTier.priceTierGrade == priceInfo.priceTierId) {
                        isTierChanged = true
                    }
                    isTierChanged = !isTierChanged
                }
                !isTierChanged
            }), "is_default_tier") { clickPositionList }
            .send()
    }

    /**
     * Despite its name, the parameter is a CourseManageSource and supplies the same three ids as
     * in the other methods.
     */
    fun reportPinnedNoticeModule(pcsCourseManageVM: CourseManageSource?, actionType: String?) {
        EventFactory.createEvent("livesdk_service_plus_course_pinned_notice_module").setChannelGlobals()
            .putValue(pcsCourseManageVM?.anchorUid, "anchor_id")
            .putValue(pcsCourseManageVM?.showEntrance, "show_entrance")
            .putValue(pcsCourseManageVM?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .send()
    }

    fun reportPinnedNoticeEditHalfpage(courseManageSource: CourseManageSource?, clickPositionList: String?, actionType: String?) {
        EventFactory.createEvent("livesdk_service_plus_course_pinned_notice_edit_halfpage").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .send()
    }

    fun reportPriceTierPopup(
        courseManageSource: CourseManageSource?,
        clickPositionList: String?,
        actionType: String?,
        inputPriceTier: PriceTier?
    ) {
        // tier falls back to an empty string when no PriceTier is given, so this field is never
        // null.
        EventFactory.createEvent("livesdk_service_plus_course_price_tier_popup").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .putLazyValue(inputPriceTier?.priceTierGrade ?: "", "tier") { clickPositionList }
            .send()
    }

    fun reportSubmitToast(courseManageSource: CourseManageSource?, toastContent: String?) {
        EventFactory.createEvent("livesdk_service_plus_course_submit_toast").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(toastContent, "toast_content")
            .send()
    }

    fun reportVideoItemMoreOptionPanel(
        courseManageSource: CourseManageSource?,
        clickPositionList: String?,
        actionType: String?
    ) {
        EventFactory.createEvent("livesdk_service_plus_course_video_item_more_option_panel").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .send()
    }

    fun reportVideoItemDeleteConfirmPopup(
        courseManageSource: CourseManageSource?,
        pcsCourseManageVM: PcsCourseManageVM?,
        clickPositionList: String?,
        actionType: String?
    ) {
        // has_customer is null when the VM, its state, courseDetail or course is missing. The
        // nullable cast lets a null state through, but a state of any other type throws. Otherwise
        // hasCustomers is reported as 1 or 0.
        EventFactory.createEvent("livesdk_service_plus_course_video_item_delete_confirm_popup").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .putValue(
                pcsCourseManageVM?.let { vm ->
                    (vm.getState() as CourseManageVMState?)?.courseDetail?.course?.let { boolToInt(it.hasCustomers) }
                }, "has_customer"
            )
            .send()
    }

    fun reportEditVideoItem(
        courseManageSource: CourseManageSource?,
        videoInfo: SortItem2?,
        clickPositionList: String?,
        actionType: String?
    ) {
        // video_id calls toString on the safe-call result, so with no videoInfo the Any?.toString
        // extension produces the text "null" rather than null.
        EventFactory.createEvent("livesdk_service_plus_course_edit_video_item").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .putValue(videoInfo?.xEnablePCSGuardTraffic(false).toString(),  "video_id")
            .putValue(
                when (videoInfo?.playedCount) {
                    // A missing videoInfo gives null. Codes 0 or 3 map to pending, 1 to pass, and
                    // 2 or 4 to fail; any other number, such as 5, gives an empty string.
                    null -> null
                    0, 3 -> "pending"
                    1 -> "pass"
                    2, 4 -> "fail"
                    else -> ""
                },  "NRNFF_CG_review_status"
            )
            .putValue(getMusicReviewResult(videoInfo?.playedCount, videoInfo?.height),  "music_review_result")
            .putValue(
                when(videoInfo?.coverStatus) {
                    // coverStatus uses the same code table as playedCount, so 3 also reports
                    // pending here.
                    null -> null
                    0, 3 -> "pending"
                    1 -> "pass"
                    2, 4 -> "fail"
                    else -> ""
                }, "title_cover_review_status"
            )
            .putValue(videoInfo?.isLooping?.let { boolToInt(it) },  "is_visible")
            .putValue(videoInfo?.isMute()?.let { boolToInt(it) },  "mute_status")
            .send()
    }

    /**
     * Sends only the shared ids plus the click position and action type, with nothing derived from
     * VM state.
     */
    fun reportEditVideoModule(
        courseManageSource: CourseManageSource?,
        clickPositionList: String?,
        actionType: String?
    ) {
        EventFactory.createEvent("livesdk_service_plus_course_edit_video_module").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .send()
    }

    fun reportUploadCheckPage(
        courseManageSource: CourseManageSource?,
        id: String?,
        isChecked: Boolean,
        musicReviewResult: String?,
        clickPositionList: String?,
        actionType: String?
    ) {
        // Unlike reportEditVideoItem, this method takes video_id and music_review_result
        // ready-made from the caller. is_visible is never null, because isChecked is a plain
        // Boolean.
        EventFactory.createEvent("livesdk_service_plus_course_upload_check_page").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId, "course_id")
            .putValue(actionType, "action_type")
            .putValue(id,  "video_id")
            .putValue(musicReviewResult,  "music_review_result")
            .putValue(boolToInt(isChecked), "is_visible")
            .send()
    }

    fun reportVideoPreviewPage(
        courseManageSource: CourseManageSource?,
        musicReviewResult: String?,
        clickPositionList: String?,
        actionType: String?
    ) {
        // video_id and mute_status are fixed at an empty string and "0" rather than read from a
        // video item.
        EventFactory.createEvent("livesdk_service_plus_course_video_preview_page")
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(actionType,  "action_type")
            .putValue(courseManageSource?.courseId,  "course_id")
            .putValue("",   "video_id")
            .putValue("0", "mute_status")
            .putValue(musicReviewResult, "music_review_result")
            .send()
    }

    /**
     * Only the source and actionType are required. The defaults (empty click_position, no video,
     * positions of -1) let callers report page-level actions that involve no move. With no
     * videoInfo, video_id becomes the text "null".
     */
    fun reportVideoSortPage(
        courseManageSource: CourseManageSource?,
        actionType: String?,
        clickPositionList: String? = "",
        videoInfo: SortItem2? = null,
        fromPosition: Int = -1,
        toPosition: Int = -1
    ) {
        EventFactory.createEvent("livesdk_service_plus_course_video_sort_page").setChannelGlobals()
            .putValue(courseManageSource?.anchorUid, "anchor_id")
            .putValue(courseManageSource?.showEntrance, "show_entrance")
            .putLazyValue(clickPositionList, "click_position") { actionType }
            .putValue(courseManageSource?.courseId,  "course_id")
            .putValue(actionType,  "action_type")
            .putLazyValue(videoInfo?.xEnablePCSGuardTraffic(false).toString(), "video_id") { actionType }
            .putLazyValue(fromPosition, "from_position") { actionType }
            .putLazyValue(toPosition, "to_position") { actionType }
            .send()
    }

    fun getMusicReviewResult(playedCount: Int?, height: Int?): String {
        // playedCount 3 takes precedence over height. For example, (3, 1) gives
        // review_in_progress, while (1, 2) falls through to height and gives detach_fail.
        return if (playedCount == 3) {
            "review_in_progress"
        } else {
            // A height outside 1 to 4, including null, gives an empty string.
            when (height) {
                1 -> "review_pass"
                2 -> "detach_fail"
                3 -> "detach_in_progess"
                4 -> "detach_success"
                else -> ""
            }
        }
    }

    fun boolToInt(b: Boolean?): Int {
        // Only true maps to 1. False and null both give 0, so in the event a missing value cannot
        // be told apart from false.
        return if (b == true) 1 else 0
    }
}
