/*
 * Builds analytics events for the on-this-day publish flow: each report method fills a fresh
 * EventParams7 through the add* helpers and sends its map with EventLogger13.trackEventAll.
 * groupMediaIntoPosts groups the selected media into posts and stores the list and per-kind counts
 * on the model's onThisDayData. updatePostCounts later recounts posts and stories from that stored
 * list against the media actually present in the edit. The shared enterMethod field is read by
 * addOnThisDayParams and reportEnterPage, so whatever value it holds when those run is what gets
 * logged.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.OnThisDayPostData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel

/**
 * 发布链路的事件埋点。
 */
object PublishLogger {

    /**
     * Shared mutable value, starting as "has_post", that is logged as the enter method by
     * addOnThisDayParams and reportEnterPage; reportLocalPermission logs its own parameter
     * instead.
     */
    var enterMethod: String = "has_post"

    fun addCreationParams(creativeModel: CreativeModel?, params: EventParams7) {
        params.putString("creation_id", creativeModel?.creativeInfo?.creationId)
        val shootWay = creativeModel?.celebrationData?.celebrationShootWay
        // A null or empty celebration shoot way is reported as "on_this_day".
        params.putString("shoot_way", if (shootWay?.isNotEmpty() == true) shootWay else "on_this_day")
    }

    fun addEditModelParams(editModel: VideoPublishEditModel, params: EventParams7) {
        params.putString("creation_id", editModel.creationId)
        params.putString("shoot_way", editModel.mShootWay)
    }

    fun addCelebrationCounts(creativeModel: CreativeModel?, params: EventParams7) {
        // Without celebration data no count fields are added at all.
        val data = creativeModel?.celebrationData ?: return
        val autoCnt = if (data.hasPoster) 1 else 0
        // putInt takes the value first and the key second, unlike putString.
        params.putInt(data.contentCnt, "content_cnt")
        params.putInt(data.postCnt, "post_cnt")
        params.putInt(data.storyCnt, "story_cnt")
        params.putInt(data.localCnt, "local_cnt")
        params.putInt(autoCnt, "auto_cnt")
    }

    fun addOnThisDayParams(editModel: VideoPublishEditModel, params: EventParams7) {
        // The whole event is skipped unless ForwardCelebrationGate reports a celebration for this
        // model.
        if (!ForwardCelebrationGate.hasCelebration(editModel.creativeModel)) return

        val creativeModel = editModel.creativeModel
        val onThisDayData = creativeModel.onThisDayData
        val celebrationData = creativeModel.celebrationData

        val autoCnt = if (celebrationData?.hasPoster == true) 1 else 0

        // The celebration branch reads counts from celebrationData, using 0 when it is null, while
        // the other branch reads them from onThisDayData and sums the content count itself.
        if (PublishEditHelper3.hasCelebration(editModel)) {
            params.putString("on_this_day_left_way", onThisDayData.leftWay)
            params.putInt(celebrationData?.contentCnt ?: 0, "on_this_day_content_cnt")
            params.putInt(celebrationData?.postCnt ?: 0, "on_this_day_post_cnt")
            params.putInt(celebrationData?.storyCnt ?: 0, "on_this_day_story_cnt")
            params.putInt(celebrationData?.localCnt ?: 0, "on_this_day_local_cnt")
            params.putInt(autoCnt, "on_this_day_auto_cnt")
            params.putInt(onThisDayData.textStyle, "on_this_day_text_style")
            params.putString("on_this_day_enter_method", enterMethod)
            val celebrationType = celebrationData?.celebrationType
            val isEoy = celebrationData != null && celebrationType != null && celebrationType == 2
            params.putString("is_eoy", CelebrationEventParams.boolToFlag(isEoy))
            params.putString("eoy_entrance_type", celebrationData?.entranceType)
            // The template id in use by the NLE model wins; only when none is found does the
            // celebration data's stored template id apply.
            val templateId = editModel.getNleModel()?.let { PublishEoyRecallTemplateBridge.getUsingTemplateId(it) }
                ?: celebrationData?.templateId
            if (StringParser.isNotEmpty(templateId)) {
                // is_eoy_default_template is 1 when the chosen template is the original one, and
                // the field is omitted when there is no template id.
                params.putInt(if (templateId == celebrationData?.originalTemplateId) 1 else 0, "is_eoy_default_template")
            }
            val entranceType = if (celebrationData?.entranceType == "feed_card") {
                // The recall publish count is added only for feed_card entrances.
                params.putCount(celebrationData.renderCardMaterialSize, "eoy_recall_publish_cnt")
                celebrationData.entranceType
            } else {
                celebrationData?.entranceType
            }
            celebrationData?.let { data ->
                if (entranceType == "personal_homepage") {
                    // search_extra is added only for the personal_homepage entrance.
                    params.putString("search_extra", data.searchExtra)
                }
                if (data.mobPreReplayStatus != null) {
                    // pre_replay_status is omitted when the status is unknown.
                    params.putString("pre_replay_status", CelebrationEventParams.boolToFlag(data.mobPreReplayStatus == true))
                }
            }
            // An existing template_tags value from the caller is kept and never overwritten.
            if (params.get("template_tags") == null && celebrationData?.templateTag != null) {
                params.putString("template_tags", celebrationData.templateTag)
            }
        } else {
            params.putString("on_this_day_left_way", onThisDayData.leftWay)
            // Content count is the sum of the parts: 3 posts, 2 stories, 1 local and a poster give
            // 3 + 2 + 1 + 1 = 7.
            params.putInt(
                onThisDayData.postCnt + onThisDayData.storyCnt + onThisDayData.localCnt + autoCnt,
                "on_this_day_content_cnt"
            )
            params.putInt(onThisDayData.postCnt, "on_this_day_post_cnt")
            params.putInt(onThisDayData.storyCnt, "on_this_day_story_cnt")
            params.putInt(onThisDayData.localCnt, "on_this_day_local_cnt")
            params.putInt(autoCnt, "on_this_day_auto_cnt")
            params.putInt(onThisDayData.textStyle, "on_this_day_text_style")
            params.putString("on_this_day_enter_method", enterMethod)
        }
    }

    fun addMediaCounts(params: EventParams7, forwardMedias: List<ForwardMedia>?, creativeModel: CreativeModel?) {
        if (!ForwardCelebrationGate.hasCelebration(creativeModel)) return
        val data = forwardMedias ?: return

        // content_cnt is every item, while local media go to local_cnt even if marked as story;
        // e.g. 2 posts, 1 story and 2 local items give 5, 2, 1 and 2.
        params.putInt(data.size, "content_cnt")
        params.putInt(
            data.count { it.isStory == false && it.localMedia == null },
            "post_cnt"
        )
        params.putInt(
            data.count { it.isStory == true && it.localMedia == null },
            "story_cnt"
        )
        params.putInt(
            data.count { it.localMedia != null },
            "local_cnt"
        )
        // auto_cnt is 1 only when the celebration data has a poster.
        val hasAutoPost = creativeModel != null && creativeModel.celebrationData?.hasPoster == true
        params.putInt(if (hasAutoPost) 1 else 0, "auto_cnt")
    }

    fun resolveContentName(recallType: Int, fileName: String): String {
        // Only type 2 entries with a "content:" prefix keep the full string; everything else is
        // reduced to the name LocalFile reports.
        return if (recallType == 2 && fileName.startsWith("content:")) {
            fileName
        } else {
            LocalFile(fileName).name
        }
    }

    fun groupMediaIntoPosts(
        creativeModel: CreativeModel,
        onThisDayMedias: List<OnThisDayTiktokMediaModel>,
        resolveContentName: (String, Int) -> String
    ) {
        val postList = ArrayList<OnThisDayPostData>()
        // Entries are keyed by post id so several media of one post share one OnThisDayPostData;
        // mutableMapOf keeps insertion order, so postList follows first appearance.
        val postMap = mutableMapOf<String, OnThisDayPostData>()
        val recalledLocalMimeTypes = ArrayList<String>()
        var postCnt = 0
        var storyCnt = 0
        var localCnt = 0

        onThisDayMedias.forEach { media ->
            if (media.loadSource != MediaSource4.RECALL_MEDIA) {
                // Non-recall media are grouped by their own id with recall type 2, and each one
                // also adds its mime type, so a mime type can appear more than once.
                val postData = postMap.getOrPut(media.id) {
                    OnThisDayPostData(
                        media.id,
                        2,
                        ArrayList()
                    )
                }
                postData.resList?.add(
                    resolveContentName(
                        media.getSourcePath(),
                        2
                    )
                )
                recalledLocalMimeTypes.add(media.mimeType)
            } else {
                // Recalled media without a forward media are skipped entirely.
                val forwardMedia = media.forwardMedia ?: return@forEach
                val recallType = ForwardIntentFactory.getForwardType(forwardMedia)
                // The map key is the source id, but the stored post id comes from
                // ForwardMediaUtils.getMediaId, so both must refer to the same post for grouping
                // to work.
                val postData = postMap.getOrPut(forwardMedia.sourceId) {
                    OnThisDayPostData(
                        ForwardMediaUtils.getMediaId(forwardMedia),
                        recallType,
                        ArrayList()
                    )
                }
                postData.resList?.add(
                    resolveContentName(
                        media.getSourcePath(),
                        recallType
                    )
                )
            }
        }

        // recall type 0 is a history post, 1 a history story, anything else local media
        postMap.values.forEach { postData ->
            postList.add(postData)
            when (postData.recallType) {
                // Counts are per post, not per media item: a recalled post with three images adds
                // 1 to postCnt.
                0 -> postCnt++
                1 -> storyCnt++
                else -> localCnt++
            }
        }

        // These setters replace any earlier post list and counts on onThisDayData.
        creativeModel.onThisDayData.setPostDataList(postList)
        creativeModel.onThisDayData.setPostCnt(postCnt)
        creativeModel.onThisDayData.setStoryCnt(storyCnt)
        creativeModel.onThisDayData.setLocalCnt(localCnt)
        creativeModel.onThisDayData.setLocalMediaMimeType(recalledLocalMimeTypes)
    }

    fun reportPhotoPermission(
        status: Int,
        editModel: VideoPublishEditModel,
        photoStatus: String?,
        popupType: String?
    ) {
        val params = EventParams7()
        addEditModelParams(editModel, params)
        params.putString("type", "photo")
        params.putInt(status, "status")
        params.putString("photo_status", photoStatus)
        params.putString("on_this_day_permission_popup_type", popupType)
        EventLogger13.trackEventAll("asking_permission_action", params.params)
    }

    fun reportEnterPage(editModel: VideoPublishEditModel) {
        val params = EventParams7()
        addEditModelParams(editModel, params)
        addCelebrationCounts(editModel.creativeModel, params)
        CelebrationEventParams.addCelebrationDetailParams(editModel.creativeModel, params)
        // enter_method is written after addCelebrationDetailParams, which may already have set it
        // to out_push.
        params.putString("enter_method", enterMethod)
        EventLogger13.trackEventAll("enter_on_this_day_page", params.params)
    }

    fun reportDownloadPerformance(
        status: Int,
        videoCnt: Int,
        imageCnt: Int,
        duration: Long,
        scene: String?,
        errorMsg: String?
    ) {
        val params = EventParams7()
        params.putInt(status, "status")
        params.putLong(duration, "duration")
        params.putInt(videoCnt, "video_cnt")
        params.putInt(imageCnt, "image_cnt")
        params.putString("scene", scene)
        params.putString("error_msg", errorMsg)
        EventLogger13.trackEventAll("tools_performance_on_this_day_download_post", params.params)
    }

    fun reportPastMemoryAutoMusic(
        status: Int,
        musicId: String?,
        errorMsg: String?,
        isLocalAsset: Boolean
    ) {
        val params = EventParams7()
        params.putInt(status, "status")
        // music_id and error_msg are omitted rather than sent as null.
        musicId?.let { params.putString("music_id", it) }
        errorMsg?.let { params.putString("error_msg", it) }
        params.putBoolean("is_local_asset", isLocalAsset)
        EventLogger13.trackEventAll("past_memory_auto_music", params.params)
    }

    fun reportLocalMediaError(actionType: String?, errorMsg: String?, mediaMimeTypeList: List<String>) {
        // Mime types are joined with commas, e.g. ["image/jpeg", "video/mp4"] becomes
        // "image/jpeg,video/mp4".
        val mediaMimeType = mediaMimeTypeList.joinToString(",")
        val params = EventParams7()
        params.putString("action_type", actionType)
        params.putString("error_msg", errorMsg)
        params.putString("mime_type", mediaMimeType)
        EventLogger13.trackEventAll("tools_performance_on_this_day_local_media_error", params.params)
    }

    fun reportLocalPermission(
        editModel: VideoPublishEditModel,
        popupType: String?,
        actionType: String?,
        enterMethod: String?
    ) {
        val params = EventParams7()
        addEditModelParams(editModel, params)
        params.putString("popup_type", popupType)
        params.putString("action_type", actionType)
        params.putString("enter_method", enterMethod)
        EventLogger13.trackEventAll("on_this_day_local_permission", params.params)
    }

    fun reportSelect(
        creativeModel: CreativeModel,
        isSelectAll: Boolean,
        isDefaultSelect: Boolean,
        isPreview: Boolean,
        selectContentType: String?
    ) {
        val params = EventParams7()
        addCreationParams(creativeModel, params)
        CelebrationEventParams.addCelebrationEoyParams(creativeModel, params)
        addCelebrationCounts(creativeModel, params)
        params.putInt(if (isSelectAll) 1 else 0, "is_select_all")
        params.putInt(if (isDefaultSelect) 1 else 0, "is_default_select")
        params.putInt(if (isPreview) 1 else 0, "is_preview")
        params.putString("select_content_type", selectContentType)
        EventLogger13.trackEventAll("on_this_day_select", params.params)
    }

    fun reportSlide(
        editModel: VideoPublishEditModel,
        fromIndex: Int,
        toIndex: Int,
        forwardMedias: List<ForwardMedia>?
    ) {
        // No event is sent without a media list; a missing index inside the list is reported as
        // "permission" instead.
        if (forwardMedias == null) return
        val fromMedia = forwardMedias.getOrNull(fromIndex)
        val toMedia = forwardMedias.getOrNull(toIndex)

        val params = EventParams7()
        addEditModelParams(editModel, params)
        // Positions are logged 1-based: moving from index 0 to index 2 sends from_pos 1 and to_pos
        // 3.
        params.putInt(fromIndex + 1, "from_pos")
        params.putInt(toIndex + 1, "to_pos")
        params.putString(
            "from_content_type",
            when {
                fromMedia == null -> "permission"
                // A story is reported as "story" even if it has local media; only non-story items
                // are split into post or local.
                fromMedia.isStory -> "story"
                fromMedia.localMedia == null -> "post"
                else -> "local"
            }
        )
        params.putString(
            "to_content_type",
            when {
                toMedia == null -> "permission"
                toMedia.isStory -> "story"
                toMedia.localMedia == null -> "post"
                else -> "local"
            }
        )
        CelebrationEventParams.addCelebrationDetailParams(editModel.creativeModel, params)
        EventLogger13.trackEventAll("on_this_day_slide", params.params)
    }

    fun updatePostCounts(editModel: VideoPublishEditModel) {
        // Recounting runs only for on-this-day creations that pass the celebration gate.
        if (!editModel.creativeModel.onThisDayData.isFromOnThisDay) return
        if (!ForwardCelebrationGate.hasCelebration(editModel.creativeModel)) return

        val result = when {
            // Media names come from the image album in photo mode, from canvas source info when
            // canvas data exists, and otherwise from the preview video list; a missing source
            // leaves the stored counts unchanged.
            PublishEditHelper3.isPhotoCreationMode(editModel) -> {
                val imageAlbumList = editModel.creativeModel.imageAlbumModel?.imageList
                    ?: return
                imageAlbumList.map { LocalFile(it.getSrcImageInfo().getPath()).name }.toHashSet()
            }
            editModel.getCanvasVideoData() != null -> {
                val sourceInfo = editModel.creativeModel.canvasVideoData?.getSourceInfo()
                    ?: return
                sourceInfo.map { LocalFile(it).name }.toHashSet()
            }
            else -> {
                val videoListInfo = editModel.getPreviewInfo()?.getVideoList()
                    ?: return
                videoListInfo.map { LocalFile(it.getVideoPath()).name }.toHashSet()
            }
        }

        val mediaNames = result ?: return

        var postCnt = 0
        var storyCnt = 0
        // This relies on the post list stored by groupMediaIntoPosts; without it nothing is
        // updated.
        val postDataList = editModel.creativeModel.onThisDayData.getPostDataList() ?: return
        postDataList.forEach {
            when (it.recallType) {
                0 -> {
                    // A post counts if any one of its stored names is still among the media in the
                    // edit, so removing some but not all of its media keeps it counted.
                    if (it.resList?.firstOrNull { item -> mediaNames.contains(item) } != null) {
                        postCnt++
                    }
                }
                1 -> {
                    if (it.resList?.firstOrNull { item -> mediaNames.contains(item) } != null) {
                        storyCnt++
                    }
                }
                else -> { }
            }
        }
        // Only post and story counts are recomputed; the local count set earlier stays as it was.
        editModel.creativeModel.onThisDayData.setPostCnt(postCnt)
        editModel.creativeModel.onThisDayData.setStoryCnt(storyCnt)
    }
}
