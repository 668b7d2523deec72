/*
 * Builds analytics parameters for the publish page's preview flow and sends them with
 * EventTracker.trackEventAll. Two builders produce base parameter sets: one for preview events,
 * drawn from the edit model and the session's current aweme id, and one for pause events. Each
 * report method builds a fresh set, adds its event-specific keys, then tracks it under a fixed
 * event name.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object PublishEventLogger {
    /**
     * Shared params for preview-related events.
     */
    fun buildPreviewParams(
        model: VideoPublishEditModel,
        lastGroupId: String?,
        isDeleteVirtualFeedOnSave: Boolean
    ): EventParams {
        val params = EventParams()
        params.putString("enter_from", model.creativeModel.postPageModel.previewEnterFrom)
        params.putString("creation_id", model.creationId)
        params.putString("shoot_way", model.mShootWay)
        params.putString("content_source", PublishEditHelper.getContentSourceType(model))
        // putInt takes the value before the key here, and the flag is sent as 1 or 0.
        params.putInt(if (isDeleteVirtualFeedOnSave) 1 else 0, "is_virtual_feed")
        params.putString("content_type", PublishEditHelper.getContentTypeStr(model))
        // from_group_id comes from session state rather than from the model.
        params.putString("from_group_id", PublishSessionState.resolveCurrentAwemeId())
        // A null lastGroupId is sent as an empty string, so the key is always present.
        params.putString("last_group_id", lastGroupId ?: "")
        return params
    }

    /**
     * Reports click_preview_back_post_page_button event.
     */
    fun reportPreviewBackClick(
        model: VideoPublishEditModel,
        lastGroupId: String?,
        clickPreviewEntranceTime: String?,
        enterTab: String?,
        isDeleteVirtualFeedOnSave: Boolean
    ) {
        val params = buildPreviewParams(model, lastGroupId, isDeleteVirtualFeedOnSave)
        params.putString("click_preview_entrance_time", clickPreviewEntranceTime)
        params.putString("enter_tab", enterTab)
        // The last argument is true only when the preview was entered from "edit_post_page".
        PublishEventUtils.putPreviewFlags(
            model,
            params,
            model.creativeModel.postPageModel.previewEnterFrom == "edit_post_page"
        )

        EventTracker.trackEventAll("click_preview_back_post_page_button", params.paramsMap)
    }

    /**
     * Shared params for preview pause events.
     */
    fun buildPreviewPauseParams(
        model: VideoPublishEditModel,
        enterFrom: String?
    ): EventParams {
        val params = EventParams()
        params.putString("enter_from", enterFrom)
        params.putString("shoot_way", model.mShootWay)
        params.putString("content_source", PublishEditHelper.getContentSourceType(model))
        params.putString("content_type", PublishEditHelper.getContentTypeStr(model))
        // If the album data or its image list is null, the count is 0; a three-image album gives
        // pic_cnt 3.
        val imageCount =
            model.imageAlbumData?.imageList?.size ?: 0
        params.putInt(imageCount, "pic_cnt")
        return params
    }

    /**
     * Reports click_delete_virtual_feed_button event.
     */
    fun reportDeleteVirtualFeedClick(
        model: VideoPublishEditModel,
        lastGroupId: String?,
        enterTab: String?,
        isDeleteVirtualFeedOnSave: Boolean
    ) {
        // This reuses the preview base params but, unlike the back-click report, adds no entrance
        // time and no preview flags.
        val params = buildPreviewParams(model, lastGroupId, isDeleteVirtualFeedOnSave)
        params.putString("enter_tab", enterTab)
        EventTracker.trackEventAll("click_delete_virtual_feed_button", params.paramsMap)
    }

    /**
     * Reports preview_video_pause event with pause_method = "click".
     */
    fun reportPreviewVideoPause(
        model: VideoPublishEditModel,
        enterFrom: String?
    ) {
        val params = buildPreviewPauseParams(model, enterFrom)
        params.putString("pause_method", "click")
        EventTracker.trackEventAll("preview_video_pause", params.paramsMap)
    }
}
