/*
 * Sends collage analytics events from the edit page, each built the same way. A fresh
 * EventParamsBuilder gets the shared fields: shoot way, creation id, content source and type, a
 * fixed enter_from of video_edit_page, and the picture count taken from the second value of
 * getMediaCounts. Each event then adds its own fields. The common params are appended, and the map
 * goes to EventTracker.trackEventAll under one of the private event names.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object CollageEventReporter {

    /**
     * Declared as an extension on the object itself, so it is called with CollageEventReporter as
     * receiver. This event and the photo edit event also append the edit params.
     */
    fun CollageEventReporter.sendEventClickCollageEntrance(model: VideoPublishEditModel) {
        val counts = PublishEventUtils.getMediaCounts(model)
        // The flag is inverted for reporting, so enableEnter true sends 0 and false sends 1.
        val isGreyedOut = if (CollageHelper.buildCollageParam(model).enableEnter) 0 else 1
        val params = EventParamsBuilder().apply {
            putString("shoot_way", model.mShootWay)
            putString("creation_id", model.creationId)
            putString("content_source", PublishEditHelper.getContentSourceType(model))
            putString("content_type", PublishEditHelper.getContentTypeStr(model))
            putString("enter_from", "video_edit_page")
            // putInt takes the value first and the key second, the reverse of putString.
            putInt(counts.second, "pic_cnt")
            putInt(isGreyedOut, "is_greyed_out")
        }
        EditEventParamsHelper.appendEditParams(model, params)
        PublishEventUtils.appendCommonParams(model, params)
        EventTracker.trackEventAll(EVENT_CLICK_COLLAGE_ENTRANCE, params.paramMap)
    }

    fun sendEventEditPhotoInCollage(model: VideoPublishEditModel, action: CollageEditAction) {
        val counts = PublishEventUtils.getMediaCounts(model)
        val params = EventParamsBuilder().apply {
            putString("shoot_way", model.mShootWay)
            putString("creation_id", model.creationId)
            putString("content_source", PublishEditHelper.getContentSourceType(model))
            putString("content_type", PublishEditHelper.getContentTypeStr(model))
            putString("enter_from", "video_edit_page")
            putInt(counts.second, "pic_cnt")
            putString(
                "action",
                when (action) {
                    ReplaceEvent -> "drag"
                    AddEvent -> "rotate"
                    SwapEvent -> "switch_position"
                    ReplacePhotoEvent -> "replace_photo"
                }
            )
        }
        EditEventParamsHelper.appendEditParams(model, params)
        PublishEventUtils.appendCommonParams(model, params)
        EventTracker.trackEventAll(EVENT_EDIT_PHOTO_IN_COLLAGE, params.paramMap)
    }

    fun sendEventClickCollageLivePhotoNotice(
        model: VideoPublishEditModel,
        clickResult: String
    ) {
        val counts = PublishEventUtils.getMediaCounts(model)
        val params = EventParamsBuilder().apply {
            putString("shoot_way", model.mShootWay)
            putString("creation_id", model.creationId)
            putString("content_source", PublishEditHelper.getContentSourceType(model))
            putString("content_type", PublishEditHelper.getContentTypeStr(model))
            putString("enter_from", "video_edit_page")
            putInt(counts.second, "pic_cnt")
            putString("click_result", clickResult)
        }
        // Unlike the entrance and photo edit events, this one and the template confirm event skip
        // EditEventParamsHelper.appendEditParams.
        PublishEventUtils.appendCommonParams(model, params)
        EventTracker.trackEventAll(EVENT_CLICK_COLLAGE_LIVE_PHOTO_NOTICE, params.paramMap)
    }

    fun sendEventClickCollageTemplateConfirm(
        materialCount: Int,
        status: Int,
        model: VideoPublishEditModel,
        toCollageId: String
    ) {
        val counts = PublishEventUtils.getMediaCounts(model)
        val params = EventParamsBuilder().apply {
            putString("shoot_way", model.mShootWay)
            putString("creation_id", model.creationId)
            putString("content_source", PublishEditHelper.getContentSourceType(model))
            putString("content_type", PublishEditHelper.getContentTypeStr(model))
            putString("enter_from", "video_edit_page")
            putInt(counts.second, "pic_cnt")
            // The material count and status are sent exactly as the caller passes them, with no
            // checks.
            putInt(materialCount, "collage_template_material_count")
            putInt(status, "status")
            putString("to_collage_id", toCollageId)
        }
        PublishEventUtils.appendCommonParams(model, params)
        EventTracker.trackEventAll(EVENT_CLICK_COLLAGE_TEMPLATE_CONFIRM, params.paramMap)
    }

    /**
     * These are the event names given to trackEventAll, one per send method.
     */
    private const val EVENT_CLICK_COLLAGE_ENTRANCE = "click_collage_entrance"
    private const val EVENT_EDIT_PHOTO_IN_COLLAGE = "edit_photo_in_collage"
    private const val EVENT_CLICK_COLLAGE_LIVE_PHOTO_NOTICE = "click_collage_livephoto_notice"
    private const val EVENT_CLICK_COLLAGE_TEMPLATE_CONFIRM = "click_collagetemplate_confirm"
}
