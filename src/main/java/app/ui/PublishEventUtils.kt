/*
 * Builds analytics event parameters from a VideoPublishEditModel and works out how many videos and
 * photos a post holds. countMediaItems picks a base count by checking the model's modes in a fixed
 * order and returning on the first match. getMediaCounts adds camera-layout and collage counts on
 * top of that base. The put methods write these counts and the mode and source strings into an
 * EventParams7, and putEditPageParams finishes by calling putPostShootParams. Other helpers work
 * out camera facing, the Live Photo count and main-track timing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import java.util.Locale

import kotlin.jvm.internal.AwS253S0300000_7

/**
 * [VideoPublishEditModel] 相关埋点参数的装配，以及视频 / 图片数量的统计。
 */
object PublishEventUtils {

    /**
     * 需要附加 "is_edit_post" 参数的事件名。
     */
    @JvmField
    val editEntryEvents: List<String> = listOf(
        "click_text_entrance",
        "click_sticker_entrance",
        "click_crop_icon",
        "click_modify_entrance",
        "click_photo_template_entrance",
        "edit_page_function_click",
    )

    /**
     * 写入拍摄 tab、内容来源 / 类型、视频 / 图片数量和 enter_from。
     *
     * @param model 编辑模型。
     * @param i3w 埋点参数。
     * @param enterFrom enter_from 字段的值。
     */
    @JvmStatic
    fun putShootParams(model: VideoPublishEditModel, i3w: EventParams7, enterFrom: String?) {
        // Counts come from getMediaCounts, so camera-layout and collage items are included here.
        val (videoCount, photoCount) = getMediaCounts(model)
        i3w.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        i3w.putString("content_source", PublishEditHelper3.getContentSourceType(model))
        i3w.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
        // putInt takes the value first and the key second, the reverse of putString.
        i3w.putInt(videoCount, "video_cnt")
        i3w.putInt(photoCount, "pic_cnt")
        i3w.putString("enter_from", enterFrom)
    }

    /**
     * 写入拍摄 tab、视频 / 图片数量、is_multi_content、creation_duration 和 after_post。
     *
     * @param model 编辑模型。
     * @param i3w 埋点参数。
     * @param afterPost after_post 字段的值。
     */
    @JvmStatic
    fun putPostShootParams(model: VideoPublishEditModel, i3w: EventParams7, afterPost: Boolean) {
        val (videoCount, photoCount) = getMediaCounts(model)
        i3w.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        i3w.putInt(videoCount, "video_cnt")
        // is_multi_content is 1 only when videos plus photos exceed one: 1 video and 1 photo give
        // 2 > 1 → 1, while a single photo gives 0.
        i3w.putInt(BoolUtils.toInt(videoCount + photoCount > 1), "is_multi_content")
        i3w.putInt(photoCount, "pic_cnt")
        // A missing previewInfo reports a creation_duration of 0.
        i3w.putInt(model.previewInfo?.previewVideoLength ?: 0, "creation_duration")
        i3w.putInt(BoolUtils.toInt(afterPost), "after_post")
    }

    /**
     * 写入 creation_id / shoot_way / content_source / content_type / enter_from，
     * 再调用 putPostShootParams（enter_from 为 "edit_post_page" 时 after_post 为真）。
     */
    @JvmStatic
    fun putEditPageParams(model: VideoPublishEditModel, i3w: EventParams7, enterFrom: String?) {
        i3w.putString("creation_id", model.creationId)
        i3w.putString("shoot_way", model.mShootWay)
        i3w.putString("content_source", PublishEditHelper3.getContentSourceType(model))
        i3w.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
        i3w.putString("enter_from", enterFrom)
        // after_post is true only for an exact "edit_post_page" match, and a null enterFrom gives
        // false; the keys of putPostShootParams go into the same i3w after these.
        putPostShootParams(model, i3w, enterFrom == "edit_post_page")
    }

    /**
     * 仅上报 image_cnt 字段。
     */
    @JvmStatic
    fun putImageCountParams(model: VideoPublishEditModel, i3w: EventParams7) {
        // Uses countMediaItems directly, so image_cnt leaves out the camera-layout and collage
        // additions made in getMediaCounts.
        val (_, photoCount) = countMediaItems(model)
        i3w.putInt(photoCount, "image_cnt")
    }

    /**
     * 解析拍摄参数中的相机朝向（"0" / "1" 用逗号拼接）。
     *
     * @return front / back / mix / ""。
     */
    @JvmStatic
    fun getCameraFacing(cameraInfo: String?): String {
        if (cameraInfo == null) return ""
        // Duplicates collapse: "1,1,1" becomes {"1"} and gives front, "0,1" gives mix, and an
        // empty string becomes {""}, which fails toIntOrNull and gives "".
        val distinct = cameraInfo.split(",").toSet()
        if (distinct.size > 1) return "mix"
        return when (distinct.firstOrNull()?.toIntOrNull()) {
            0 -> "back"
            1 -> "front"
            else -> ""
        }
    }

    /**
     * Live Photo 数量：开关打开时为导入的 Live Photo 数，
     * 再加上相机布局中的数量（合成结果为 Live Photo 时减一）。
     */
    @JvmStatic
    fun getLivePhotoCount(model: VideoPublishEditModel?): Int {
        var count = 0
        // Imported Live Photos count only while the switch is on, and a null model returns 0.
        if (model != null && LivePhotoEnabledSwitch.isLivePhotoEnabledFlag) {
            count = model.creativeModel?.livePhotoModel?.importedLivePhotoList?.size ?: 0
        }
        if (model == null) return count

        // Camera-layout sources are added whether or not the switch is on.
        if (PublishEditUtils2.hasCameraLayoutVideo(model)) {
            count += model.creativeModel.cameraLayoutModel?.countUploadSources() ?: 0
            // For example, 3 upload sources compiled into a Live Photo add 3 − 1 = 2.
            if (model.creativeModel.cameraLayoutModel?.compileResultType == LayoutMediaType.LIVE_PHOTO) {
                count -= 1
            }
        }
        return count
    }

    /**
     * 返回主轨时长（秒）、主轨片段数，以及逗号拼接的各片段时长（保留三位小数）。
     * nleData 为空时返回 0.0 / null / null。
     */
    @JvmStatic
    fun getMainTrackInfo(model: VideoPublishEditModel): Triple<Double, Int?, String?> {
        var duration = 0.0
        var videoCount: Int? = null
        var shotDurations: String? = null
        // An editor is created only for non-empty nleData; otherwise the result is (0.0, null,
        // null).
        if (StringParser.isNotEmpty(model.nleData)) {
            ActivityConfig2.setLogLevel(2)
            val editor = EditorFactory2.createEditor()
            editor.LJIIL(model.nleData)
            // Durations are divided by 1e6 to give seconds, so 2_500_000 becomes 2.5, and a
            // missing model gives 0.0.
            duration = (editor.LJIIIIZZ()?.duration ?: 0L) / 1e6
            editor.LJIIIIZZ()?.let { videoModel ->
                videoModel.mainTrack?.let { track ->
                    videoCount = track.LJIILLIIL().size
                    // Locale.ENGLISH keeps the decimal point a dot on every device, which matters
                    // because the values are joined with commas; a node of 1_234_567 becomes
                    // "1.235".
                    shotDurations = track.LJIILLIIL().mapTo(ArrayList()) { node ->
                        String.format(Locale.ENGLISH, "%.3f", node.duration / 1e6)
                    }.joinToString(",")
                }
            }
        }
        return Triple(duration, videoCount, shotDurations)
    }

    /**
     * 在 [countMediaItems] 的基础上，叠加相机布局和拼图中的视频 / 图片数。
     */
    @JvmStatic
    fun getMediaCounts(model: VideoPublishEditModel): Pair<Int, Int> {
        val (result, image) = countMediaItems(model)
        var videoCount = result
        var photoCount = image
        if (PublishEditUtils2.hasCameraLayoutVideo(model)) {
            model.creativeModel.cameraLayoutModel?.let { cl ->
                photoCount += cl.countUploadSources() + cl.countPhotoSources()
                videoCount += cl.countVideoTypes()
                if (cl.compileResultType == LayoutMediaType.VIDEO) videoCount -= 1 else photoCount -= 1
            }
        }
        model.imageAlbumData?.imageList?.let {
            var collageTotal = 0
            for (data in it) {
                if (data.collageInfo != null) {
                    collageTotal += data.collageInfo?.collageImageList?.size ?: 0
                }
            }
            // Images are summed across all collage entries, then one is taken off; collages of 3
            // and 4 images add 7 − 1 = 6, and nothing is added when the total is 0.
            if (collageTotal > 0) photoCount += collageTotal - 1
        }
        return videoCount to photoCount
    }

    /**
     * 推断上报用的视频数 / 图片数：
     *  - 非图片模式下的 Live Photo 编辑、Canvas、转发类型为 10 的 Canvas → 0/1；
     *  - cut_same 视频 → 原始 videoCount/photoCount；
     *  - 图片模式 → 0/图片数；
     *  - 有导入素材时按导入路径区分两类数量；
     *  - 否则依次按 nleData、合拍（stitch）、Now 拍摄、文字创作回退。
     */
    @JvmStatic
    fun countMediaItems(model: VideoPublishEditModel): Pair<Int, Int> {
        // The checks below run in order and the first match decides the result, so moving one
        // changes which case wins.
        val photoCount = model.photoCount
        val videoCount = model.videoCount
        val isPhotoMode = PublishEditHelper3.isPhotoCreationMode(model)
        // A Live Photo edit outside photo mode counts as 0/1 even ahead of the cut_same check.
        if (!isPhotoMode && model.isLivePhotoEdit) {
            return 0 to 1
        }
        if (model.isCutSameVideoType) {
            return videoCount to photoCount
        }
        if (CanvasChecker.isCanvasVideo(model.canvasVideoData)) {
            return 0 to 1
        }
        // A missing forwardType is treated as 0, so only an explicit 10 matches.
        if ((model.canvasVideoData?.extra?.forwardCanvasExtra?.forwardType
                ?: 0) == 10
        ) {
            return 0 to 1
        }
        if (PublishEditHelper3.isPhotoCreationMode(model)) {
            return 0 to PublishEditHelper3.getImageCount(model)
        }

        val importInfoList = model.importInfoList
        if (importInfoList != null) {
            val addedList = ListUtils17.copyOf(importInfoList)
            // Entries without originImportPath are dropped, and the set counts a path imported
            // twice only once.
            val importPaths = addedList.mapNotNullTo(ArrayList()) { it.originImportPath }
            val importPathSet = importPaths.toSet()
            val mediaFiles = ArrayList<String>()
            for (path in importPathSet) {
                // 开关打开时优先读取媒体类型缓存，未命中时检测并更新缓存
                val isMedia = if (OverlayFeatureGate.isEnabled || TabFeatureGate.isEnabled) {
                    val cached = ServiceLocator30.getInstance().mediaCache.getMediaTypeCache(path)
                    if (cached != null) cached
                    else {
                        val checked = UriUtils6.isMediaFile(path, true, null)
                        ServiceLocator30.getInstance().mediaCache.updateMediaTypeCache(path)
                        checked
                    }
                } else UriUtils6.isMediaFile(path, true, null)
                if (isMedia) mediaFiles.add(path)
            }
            val mediaPaths = mediaFiles.toSet()
            // Paths not detected as media go first (as the video count), and media paths go
            // second.
            val clipPaths = SetUtils.subtract(importPathSet, mediaPaths)

            // Both sets are empty only when no import had a path, and then the nleData and later
            // fallbacks are tried.
            if (clipPaths.size > 0 || mediaPaths.size > 0) {
                return clipPaths.size to mediaPaths.size
            }
        }
        if (StringParser.isNotEmpty(model.nleData)) {
            val photoCountRef = IntHolder()
            val videoCountRef = IntHolder()
            // The traversal fills the two holders, which are read right after it returns.
            NleModelTraverser.traverse(AwS253S0300000_7(model, videoCountRef, photoCountRef, 42))
            var c = videoCountRef.element
            // Example: 3 videos from the traversal and 2 record types give 3 + 2 − 2 = 3.
            if (model.isStitchMode && StitchFlag.isEnabled) {
                c += model.creativeModel.recordData.recordTypeList?.size ?: 0
                c -= 2
            }
            return c to photoCountRef.element
        }
        if (model.isStitchMode) {
            // Without nleData, stitch mode counts record types or preview videos depending on
            // StitchFlag, and reports 0 photos.
            val result = if (StitchFlag.isEnabled) {
                model.creativeModel.recordData.recordTypeList?.size ?: 0
            } else {
                model.creativeModel.editModel.editPreviewInfo?.videoList?.size ?: 0
            }
            return result to 0
        } else {
            // Only a nowsShootModel of type 0 counts as 0/1; a null model falls through.
            if (model.creativeModel.nowsShootModel?.type == 0) {
                return 0 to 1
            }
            if (PublishEditHelper3.isTextCreation(model)) {
                return 0 to 1
            }
        }
        // When nothing above matched, the model's own videoCount and photoCount are reported
        // unchanged.
        return videoCount to photoCount
    }

    /**
     * enterFrom 属于 [editEntryEvents] 时写入 is_edit_post（图片模式且存在 editPostModel 时为 1，否则为 0）。
     */
    @JvmStatic
    fun putEditPostFlag(model: VideoPublishEditModel, i3w: EventParams7, enterFrom: String?): EventParams7 {
        // A null or unlisted enterFrom writes no is_edit_post key at all.
        if (editEntryEvents.contains(enterFrom)) {
            i3w.putInt(
                if (PublishEditHelper3.isPhotoCreationMode(model) && model.creativeModel.editPostModel != null) 1 else 0,
                "is_edit_post"
            )
        }
        // Returns the same i3w so the call can be chained.
        return i3w
    }

}
