/*
 * Turns an Aweme into plain value objects for rendering a photo-mode feed item. buildFeedInfo
 * gathers the title, description, caption, anchor and layout flags into a FeedInfoData.
 * buildPhotoInfoData picks the image at a position and adds the scaling and post-layout decisions
 * into a FeedPhotoInfoData. Both return null for a null aweme. Both call
 * PhotoModeImageUtils.getImageListCached on photoModeImageInfo before reading its aspect ratios.
 * The two methods are independent and keep no state between calls.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.descWithHashTagTruncation
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.reviewDetailUrl
import com.ss.android.ugc.aweme.feed.model.videoDetailNotice
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import org.json.JSONArray
import org.json.JSONException

object PhotoModeInfoFactory {

    @JvmStatic
    fun buildFeedInfo(
        aweme: Aweme?,
        eventType: String,
        isMyProfile: Boolean
    ): FeedInfoData? {
        // A null aweme short-circuits to null rather than producing a partly empty FeedInfoData.
        if (aweme == null) {
            return null
        }

        val awemeId = aweme.aid
        val isAdTraffic = aweme.isAdTraffic
        val photoModeImageInfo = aweme.photoModeImageInfo
        val title = photoModeImageInfo?.title
        val desc = aweme.desc
        // contentDesc is a JSON array; any parse failure yields null
        val contentDescJson = try {
            if (aweme.contentDesc != null) {
                val jsonArray = JSONArray(aweme.contentDesc)
                val size = jsonArray.length()
                // Each element is stringified, so numbers or nested objects become their JSON
                // text; an empty array yields null, the same as a missing contentDesc.
                if (size > 0) {
                    Array(size) { index ->
                        jsonArray.get(index)?.toString().orEmpty()
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: JSONException) {
            null
        }

        val captionWithHashtags = aweme.descWithHashTagTruncation
        val hasMultiPhotos = PhotoCheck.isPhoto(aweme)
        val photoModeImageInfoForScale = aweme.photoModeImageInfo
        // minAspectRatio stays null without image info, unlike maxAspectRatio in
        // buildPhotoInfoData, which falls back to 0.0f.
        var minAspectRatio: Float? = null
        if (photoModeImageInfoForScale != null) {
            PhotoModeImageUtils.getImageListCached(photoModeImageInfoForScale)
            minAspectRatio = photoModeImageInfoForScale.minAspectRatio
        }

        // The == true comparison treats a null result from hasPoiAnchorShown as false, so only the
        // anchor list can then make this true.
        val hasAnchors = !aweme.anchors.isEmptyList() || PoiUtils2.hasPoiAnchorShown(aweme) == true
        val poiDataStruct = aweme.poiDataStruct
        val videoAnchor = poiDataStruct?.videoAnchor
        val subTags = videoAnchor?.subTags
        // Every level of the POI chain must be present and the sub-tags non-empty; any missing
        // level gives false.
        val hasPoiSubTags = poiDataStruct != null && videoAnchor != null && subTags != null && !subTags.isEmpty()
        // Both layout decisions depend on eventType and isMyProfile, so the same aweme can give
        // different results in different feed scenes.
        val shouldShowPhotoLayout = PhotoFeedLayoutUtils.shouldShowPhotoLayout(aweme, eventType, isMyProfile)
        val shouldShowPhotoText = PhotoFeedLayoutUtils.shouldShowPhotoText(aweme, eventType, isMyProfile)

        // Arguments map positionally onto FeedInfoData, so their order must follow its parameter
        // list.
        return FeedInfoData(
            awemeId,
            isAdTraffic,
            title,
            desc,
            contentDescJson,
            captionWithHashtags,
            hasMultiPhotos,
            minAspectRatio,
            hasAnchors,
            hasPoiSubTags,
            shouldShowPhotoLayout,
            shouldShowPhotoText,
            eventType
        )
    }

    @JvmStatic
    fun buildPhotoInfoData(
        aweme: Aweme?,
        position: Int,
        eventType: String,
        isMyProfile: Boolean,
        layoutInfo: FeedContentLayoutInfo?
    ): FeedPhotoInfoData? {
        if (aweme == null) {
            return null
        }

        val photoModeImageInfo = aweme.photoModeImageInfo
        var imageList: List<PhotoModeImage>? = null
        // imageCount stays 0 when photoModeImageInfo or its cached list is null.
        var imageCount = 0
        if (photoModeImageInfo != null) {
            imageList = PhotoModeImageUtils.getImageListCached(photoModeImageInfo)
            imageCount = imageList?.size ?: 0
        }

        val awemeId = aweme.aid
        val isPhotoMode = PhotoCheck.isPhoto(aweme)
        // The range check guards the lookup: with 3 images, position 3 or -1 yields null, and with
        // imageCount 0 the range 0..-1 is empty.
        val targetPhotoInfo = if (position in 0..(imageCount - 1) && imageList != null) {
            ListProtector.get(imageList, position)
        } else {
            null
        }

        val minPhotoInfo = aweme.photoModeImageInfo?.minImage
        val maxPhotoInfo = aweme.photoModeImageInfo?.maxImage
        val isPhotoScale = PhotoFeedLayoutUtils.shouldShowPhotoLayout(aweme, eventType, isMyProfile)
        // Missing layout info counts as zero title and description lines.
        val textLines = layoutInfo?.titleLines ?: 0
        val hasTextBelow = layoutInfo?.descriptionLines ?: 0
        val reviewDetailUrl = aweme.reviewDetailUrl
        // Review data is present if either reviewDetailUrl or videoDetailNotice is non-empty.
        val hasReviewDetail = reviewDetailUrl != null && reviewDetailUrl.length > 0
        val isReviewed = hasReviewDetail || aweme.videoDetailNotice.let { videoDetailNotice ->
            videoDetailNotice != null && videoDetailNotice.length > 0
        }
        val isAdTraffic = aweme.isAdTraffic
        val isPhoto = aweme.isPhotoMode
        val isPhotoType = PhotoCheck.isPhoto(aweme)
        val isText2Image = PhotoModeImageUtils.isText2Image(aweme)
        // Only the user's own profile without review data aligns to the bottom; isMyProfile true
        // with a non-empty videoDetailNotice gives false.
        val shouldBottomAlign = isMyProfile && !isReviewed
        val photoModeImageInfo2 = aweme.photoModeImageInfo
        var maxAspectRatio = 0.0f
        if (photoModeImageInfo2 != null) {
            PhotoModeImageUtils.getImageListCached(photoModeImageInfo2)
            maxAspectRatio = photoModeImageInfo2.maxAspectRatio
        }

        // The post-layout decision combines line counts, maxAspectRatio, eventType and the
        // content-type flags.
        val postLayout = PhotoFeedLayoutUtils.computePostLayout(
            textLines,
            hasTextBelow,
            maxAspectRatio,
            eventType,
            isAdTraffic,
            isPhoto,
            isPhotoType,
            isText2Image,
            shouldBottomAlign
        )

        // Arguments map positionally, and several are Booleans, so reordering either side would
        // not be caught by the type checker.
        return FeedPhotoInfoData(
            awemeId,
            isPhotoMode,
            position,
            targetPhotoInfo,
            imageList,
            minPhotoInfo,
            maxPhotoInfo,
            isPhotoScale,
            postLayout,
            eventType
        )
    }
}
