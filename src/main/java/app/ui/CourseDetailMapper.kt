/*
 * Turns a course detail response into list items: buildHeader makes the header from course, anchor
 * and purchase data, and buildVideoItems makes one row per video, picking the row type from the
 * source's flag.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import kotlin.jvm.internal.AwS152S0101000_17
import kotlin.jvm.internal.AwS159S1100000_17
import kotlin.jvm.internal.AwS431S0200000_2
import webcast.api.smb.GetSMBCourseDetailResponse

object CourseDetailMapper {

    /**
     * Builds the course header item from the API data and purchase status
     */
    @JvmStatic
    fun buildHeader(data: GetSMBCourseDetailResponse.Data, purchased: Boolean?, action: AwS159S1100000_17): DescriptionItem2 {
        val course = data.course
        val title = course?.name?.content ?: ""
        val description = course?.description?.content ?: ""
        // The header counts as purchased if either the caller or the course says so;
        // isPurchasedFlag follows only the caller, so purchased = null with a purchased course
        // gives true and false.
        val isPurchased = purchased == true || (course?.isPurchased == true)
        val isPurchasedFlag = purchased == true
        val avatarUrl = data.anchorInfo?.avatarThumb
        val anchorName = data.anchorInfo?.nickName ?: ""
        // A missing course yields an empty title and description and a count of 0.
        val videoCount = course?.validVideoCount ?: 0

        return DescriptionItem2(
            title,
            description,
            anchorName,
            avatarUrl,
            isPurchased,
            isPurchasedFlag,
            videoCount,
            action
        )
    }

    /**
     * Build list of course items from video list
     */
    @JvmStatic
    fun buildVideoItems(
        data: GetSMBCourseDetailResponse.Data,
        source: PcsCourseDetailSource?,
        action: AwS431S0200000_2
    ): List<DiffItemBase2> {
        // With no course or no video list the result is an empty list.
        val videoList = data.course?.videoList ?: emptyList<SMBCourseVideo>()
        val isPurchased = data.course?.isPurchased == true

        return videoList.mapIndexed { index, video ->
            val isFirst = source?.flagged ?: false
            val videoTitle = video.title?.content ?: ""
            val coverUrl = video.cover?.content ?: ""
            val videoDuration = video.videoDuration
            val viewCount = video.viewCount

            if (isFirst) {
                PaidCourseVideoItem(
                    index = index.toLong(),
                    coverUrl = coverUrl,
                    title = videoTitle,
                    duration = videoDuration,
                    isLocked = !isPurchased,
                    lambda = AwS152S0101000_17(index, action, 3),
                    viewCount = viewCount
                )
            } else {
                CourseItemWithFlag(
                    index.toLong(),
                    coverUrl,
                    videoTitle,
                    videoDuration,
                    !isPurchased,
                    AwS152S0101000_17(index, action, 4),
                    index == videoList.size - 1
                )
            }
        }
    }
}
