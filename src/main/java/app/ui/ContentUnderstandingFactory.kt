/*
 * Builds a ContentUnderstandingRequest from given image paths or from the edit model's own media.
 * If every given path passes FileUtils5.deleteDirectory, or none are given and
 * ListLayoutHelper.isEmptyVideoModel accepts the model, clips come from the paths or from the
 * model's node, preview videos or canvas source. Those clips are thinned to a configured count and
 * get nodes from buildNodes. Otherwise every path goes in unfiltered, pass and fail counts feed
 * the report, the first file's size is added and nodes come from buildVideoNodes.
 * buildRequestFromModel enters with no paths, so only the model picks its branch.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingNodeBuild
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4

object ContentUnderstandingFactory {
    fun buildRequest(imagePaths: List<String>, model: VideoPublishEditModel): ContentUnderstandingRequest {
        // All given paths pass the file check (or no paths and the model qualifies): build a sampled request
        if (imagePaths.isNotEmpty() && imagePaths.all { FileUtils5.deleteDirectory(it) } || imagePaths.isEmpty() && ListLayoutHelper.isEmptyVideoModel(model)) {
            var pickedClips: List<String> = imagePaths

            // This is the reported count: the number of given paths, which are used unsampled, or
            // else the clip count before thinning, so 12 clips cut to 5 still report 12.
            val costClass = if (imagePaths.isNotEmpty()) {
                imagePaths.size
            } else {
                // Without a node the request has an empty path list and none of the reporting
                // fields.
                val nodes = ContentUnderstandingNodeFactory.createNode(model)
                    ?: return ContentUnderstandingRequest(emptyList())

                // Falls back to 5 when the service is absent or returns null.
                val maxClipCount =
                    (pluggableSpi(IMusicBridgeService::class.java)?.imgAiMusicExtractCount()
                        ?:5)

                val clips: MutableList<String> = when (nodes) {
                    is VideoSegmentNode -> mutableListOf()
                    is MultiPicPreloadRequest -> nodes.images.toMutableList()
                    is ImageNode -> nodes.images.toMutableList()
                    is TextNode -> nodes.texts.toMutableList()
                    else -> mutableListOf()
                }

                // Preview videos that pass the check are used only when the node gave no items.
                if (clips.isEmpty()) {
                    clips.addAll(model.previewInfo?.videoList?.filter { seg -> FileUtils5.deleteDirectory(seg.videoPath) }?.map { seg -> seg.videoPath } ?: mutableListOf())
                }

                if (clips.isEmpty()) {
                    // fallback: 处理模板（canvas）单源逻辑。
                    // PublishEditHelper3.isCanvasSingleSource 用于检测单个 canvas 源
                    if (PublishEditHelper3.isCanvasSingleSource(model)) {
                        clips.addAll(model.creativeModel.canvasVideoData?.sourceInfo ?: mutableListOf())
                    }
                }

                if (clips.size <= maxClipCount) {
                    pickedClips = clips
                } else {
                    // pick maxClipCount items spread across the clips list (boundaries included)
                    val picked = mutableListOf<String>()
                    val last = clips.size - 1
                    val desired = maxClipCount
                    // Example: 12 clips and 5 wanted give last 11 and step 2.75, so indices 0, 3,
                    // 6 (5.5 rounds up) and 8 are taken, then the last clip at 11. With a count of
                    // 1 the loop does not run and only the last clip is kept.
                    val step = last * 1.0f / (desired - 1)
                    for (i in 0 until desired - 1) {
                        val idx = Math.round(i * step)
                        picked.add(ListProtector.get(clips, idx))
                    }
                    picked.add(clips.last())
                    pickedClips = picked
                }
                clips.size
            }

            val report = UEMobData(
                model.mShootWay,
                "video_edit_page",
                if (extractAVMusic(model.creativeModel.musicBuzModel)?.musicId.isNullOrEmpty()) 0 else 1,
                if (v4.isStoryOnlyEntry(model)) 1 else 0,
                "cloud_understanding",
                costClass
            )


            val nodeList = pluggableSpi(IContentUnderstandingNodeBuild::class.java)?.buildNodes() ?: emptyList()
            val contentType = PublishEditHelper3.getContentTypeStr(model)
            // Joins creation id and current time; a null creationId shows as the text null here,
            // while the id argument below uses an empty string.
            val hashKey = "${model.creationId}_${System.currentTimeMillis()}"
            val contentSource = PublishEditHelper3.getContentSourceType(model)

            return ContentUnderstandingRequest(
                pickedClips,
                null,
                { Tools.Companion.getEditPageInfoMobParams(model) },
                model.creationId ?: "",
                hashKey,
                contentType,
                contentSource,
                report,
                null,
                nodeList
            )
        }

        // Reached when the sampled branch is skipped; these tallies only feed the report and
        // remove no path from the request.
        var deleteFailCount = 0
        var deleteSuccessCount = 0
        if (imagePaths.isNotEmpty()) {
            imagePaths.forEach { path ->
                if (FileUtils5.deleteDirectory(path)) {
                    deleteSuccessCount++
                } else {
                    deleteFailCount++
                }
            }
        } else {
            // map is used only to count, and a missing preview list leaves both counts at 0.
            model.previewInfo?.videoList?.map { segment ->
                if (FileUtils5.deleteDirectory(segment.videoPath)) {
                    deleteSuccessCount++
                } else {
                    deleteFailCount++
                }
            }
        }

        // Failures come first and successes second; the report below reads them in reverse order.
        val cntClass =  Pair(deleteFailCount, deleteSuccessCount)

       val videoPathsList = if (imagePaths.isNotEmpty()) {
            imagePaths
        }
       else {
            model.previewInfo?.videoList?.map { segment -> segment.videoPath } ?: emptyList()
        }

        val imgId = model.creationId ?: ""
        val firstPath = videoPathsList.firstOrNull()
        // Uses the length of the first path only, and 0 when there is none or it does not exist.
        val fileSize = if (firstPath != null && FileUtils5.exists(firstPath)) LocalFile(firstPath).length() else 0L

        val hash_key = model.creationId + "_" + System.currentTimeMillis()
        val contentType = PublishEditHelper3.getContentTypeStr(model)
        val contentSource = PublishEditHelper3.getContentSourceType(model)

        // Build UEMobData
        val report = UEMobData(
            model.mShootWay,
            "video_edit_page",
            if (extractAVMusic(model.creativeModel.musicBuzModel)?.musicId.isNullOrEmpty()) 0 else 1,
            if (v4.isStoryOnlyEntry(model)) 1 else 0,
            "cloud_understanding",
            cntClass.second,
            cntClass.first
        )

        // Defaults to an empty list when the service is absent.
        val nodeList = pluggableSpi(IContentUnderstandingNodeBuild::class.java)?.buildVideoNodes() ?: emptyList()

        return ContentUnderstandingRequest(videoPathsList, null, { Tools.Companion.getEditPageInfoMobParams(model) }, imgId, hash_key, contentType, contentSource, report, null,
            nodeList, fileSize
        )

    }


    fun buildRequestFromModel(model: VideoPublishEditModel): ContentUnderstandingRequest =
        ContentUnderstandingFactory.buildRequest(emptyList(), model)
}
