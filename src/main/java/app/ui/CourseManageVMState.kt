/*
 * Screen state for course management: load and submit status, the fetched course detail, the video
 * list, deleted ids and order, the chosen price tier, and edit and pin-notice fields.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.PriceTier
import webcast.api.smb.GetSMBCourseDetailResponse

/**
 * selectedPriceTier and videoOrder are var, so they can change in place; every other field changes
 * only through copy.
 */
data class CourseManageVMState(
    val courseLoadStatus: LoadState8 = LoadState8.Idle,
    val courseDetail: GetSMBCourseDetailResponse.Data? = null,
    val videoList: OneShot<List<MusicPeelVideoItem>> = OneShot(mutableListOf()),
    val deletedVideoIds: List<Long> = mutableListOf(),
    var selectedPriceTier: PriceTier? = null,
    var videoOrder: List<Long>? = null,
    val isEditedNameEmpty: Boolean = true,
    val isEdited: Boolean = false,
    val editedDetailV2: EditedInfo? = null,
    val pinNoticeText: PcsEditableField = PcsEditableField(),
    val courseSubmitStatus: LoadState8 = LoadState8.Idle,
    val forceRefresh: Int = 0,
) : ViewState
