/*
 * Decides whether a creative model holds an AI chat generation node that belongs to the current
 * media, and exposes that node's prompt, image indices and origin image count. The boolean z picks
 * one of two paths. On the image-album path, any album image with a node id is enough. On the
 * canvas-video path, the node's source file name must match the canvas or preview media.
 * getAiChatGenNode does the core check and several members just wrap it, while
 * isAiChatGenApplicable repeats its matching and adds one looser fallback.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import java.io.File
import java.util.Collections

class AIChatGenResolver : AIChatGenResolverApi {
    /**
     * Created on first use through LazyFactory2. textProvider casts its value, so the holder must
     * implement TextProvider or that call throws ClassCastException.
     */
    @JvmField
    val aiChatGenHolder = LazyFactory2.createDeferred {
        AIChatGenHolder()
    }

    override fun hasAiChatGenNodeAt(model: CreativeModel, i: Int): Boolean {
        val imageList = model.imageAlbumModel?.imageList ?: return false
        // An index at or past the list size returns false instead of reading, so a list of 3
        // images with i = 3 gives false.
        return if (imageList.size > i) {
            ListProtector.get(imageList, i).imageVideoSharedModel?.aiChatGenNodeId != null
        } else {
            false
        }
    }

    override fun textProvider(): TextProvider {
        return this.aiChatGenHolder.getValue() as TextProvider
    }

    override fun getAiChatGenPrompt(
        model: CreativeModel,
        info: EditPreviewInfo?,
        z: Boolean
    ): AIChatGenPrompt? {
        val aiChatGenNode = getAiChatGenNode(model, info, z) ?: return null
        return aiChatGenNode.prompt
    }

    override fun getAiChatGenNode(
        model: CreativeModel,
        info: EditPreviewInfo?,
        z: Boolean
    ): AIChatGenNode? {
        var contains: Boolean
        var aiChatGenNodeId: String?
        val aiChatGenModel = model.aiChatGenModel ?: return null
        val aiChatGenNode = aiChatGenModel.postAIChatGenNode ?: return null
        // With z set, the node stands for the whole album: it is returned if at least one image
        // has a node id, and null is returned when there is no album or image list.
        if (z) {
            val imageList = model.imageAlbumModel?.imageList ?: return null
            return if (imageList.any {
                (it.imageVideoSharedModel?.aiChatGenNodeId != null)
            }) {
                aiChatGenNode
            } else {
                null
            }
        } else {
            val aiChatGenNodeSrcInfo = aiChatGenNode.srcInfo
            // Keeps the text after the last path separator, or the whole path when there is none,
            // so "/a/b/clip.mp4" and "clip.mp4" both give "clip.mp4".
            val nameWithoutExtension = aiChatGenNodeSrcInfo?.path?.let {
                it.substringAfterLast(File.separator, it)
            }

            aiChatGenNodeId =
                model.canvasVideoData?.imageVideoSharedModel?.aiChatGenNodeId
            var contains2 = false
            if (nameWithoutExtension != null) {
                val canvasVideoData = model.canvasVideoData
                if (canvasVideoData != null) {
                    val sourceInfo = canvasVideoData.sourceInfo
                    if (sourceInfo != null) {
                        // This is a case-sensitive substring test, so a source entry
                        // "/tmp/clip.mp4.bak" contains "clip.mp4" and matches here, though the
                        // exact-name checks below would not match it.
                        contains2 = sourceInfo.any {
                            (it.contains(nameWithoutExtension, false))
                        }
                    }
                }

            }

            // The first match needs both a node id on the canvas video and a source entry that
            // contains the name; otherwise the exact-name checks below are tried.
            if (aiChatGenNodeId != null && contains2) {
                return aiChatGenNode
            }
            val videoNames = info?.videoList?.map {
                val videoPath = it.videoPath
                videoPath.substringAfterLast(File.separator, videoPath)
            }
            // The second match needs the name to equal the last path segment of a preview video; a
            // missing info or video list gives an empty set and no match.
            contains = (videoNames?.toSet() ?: emptySet()).contains(nameWithoutExtension)

            return if (!contains) {
                // The third match compares the name exactly against the last segments of the
                // canvas source entries; null is returned when none of the three matches holds.
                val sourceInfo2 = model.canvasVideoData?.sourceInfo
                if (sourceInfo2 != null) {
                    val sourceNames = sourceInfo2.map {
                        it.substringAfterLast(File.separator, it)
                    }.toSet()
                    if (sourceNames.contains(nameWithoutExtension)) {
                        return aiChatGenNode
                    }
                }

                return null
            } else {
                aiChatGenNode
            }
        }
    }

    override fun isAiChatGenApplicable(
        model: CreativeModel,
        info: EditPreviewInfo?,
        z: Boolean
    ): Boolean {
        var contains: Boolean
        var aiChatGenNodeId: String?
        val aiChatGenModel = model.aiChatGenModel ?: return false
        val aiChatGenNode = aiChatGenModel.postAIChatGenNode ?: return false

        if (z) {
            val imageList = model.imageAlbumModel?.imageList ?: return false
            if (!imageList.any {
                    (it.imageVideoSharedModel?.aiChatGenNodeId != null)
                }) {
                return false
            }
        } else {
            val aiChatGenNodeSrcInfo = aiChatGenNode.srcInfo
            val nameWithoutExtension = aiChatGenNodeSrcInfo?.path?.let {
                it.substringAfterLast(File.separator, it)
            }

            aiChatGenNodeId =
                model.canvasVideoData?.imageVideoSharedModel?.aiChatGenNodeId
            var contains2 = false
            if (nameWithoutExtension != null) {
                val canvasVideoData = model.canvasVideoData
                if (canvasVideoData != null) {
                    val sourceInfo = canvasVideoData.sourceInfo
                    if (sourceInfo != null) {
                        contains2 = sourceInfo.any {
                            (it.contains(nameWithoutExtension, false))
                        }
                    }
                }

            }

            if (aiChatGenNodeId == null || !contains2) {
                val videoNames = info?.videoList?.map {
                    val videoPath = it.videoPath
                    videoPath.substringAfterLast(File.separator, videoPath)
                }
                contains = (videoNames?.toSet() ?: emptySet()).contains(nameWithoutExtension)
                var contains3: Boolean
                var firstImageNodeId: String?
                if (!contains) {
                    // Stays null when the canvas has no source list, and the fallback below treats
                    // that like an empty list.
                    var collection: Set<String>? = null
                    val sourceInfo2 = model.canvasVideoData?.sourceInfo
                    if (sourceInfo2 != null) {
                        val sourceNames = sourceInfo2.map {
                            it.substringAfterLast(File.separator, it)
                        }.toSet()
                        collection = sourceNames
                        contains3 = sourceNames.contains(nameWithoutExtension)
                    } else {
                        contains3 = false
                    }
                    if (!contains3) {
                        val imageAlbumModel = model.imageAlbumModel
                        firstImageNodeId = imageAlbumModel?.imageList
                            ?.firstOrNull()?.imageVideoSharedModel?.aiChatGenNodeId

                        // Fallback when no name matches: the result is still true if the name is
                        // non-empty, the canvas source names are non-empty and the first album
                        // image has a node id, so a canvas with sources plus a tagged first image
                        // passes even when the names differ.
                        return !(nameWithoutExtension.isNullOrEmpty() || collection.isNullOrEmpty()
                                || firstImageNodeId == null)
                    }
                    return true
                } else {
                    return true
                }
            }
        }
        // Also reached with z set, once some album image has a node id.
        return true
    }

    override fun hasAiChatGenNode(
        model: CreativeModel,
        info: EditPreviewInfo?,
        z: Boolean
    ): Boolean {
        return getAiChatGenNode(model, info, z) != null
    }

    override fun getAiChatGenImageIndices(model: CreativeModel, z: Boolean): List<Int>? {
        // With z, returns the positions of album images that have a node id, so ids [a, null, b]
        // give [0, 2]; the result is null without an album or list and empty if no image is
        // tagged. Without z, the result is always the single index 0.
        if (z) {
            return model.imageAlbumModel?.imageList?.let {
                it.mapIndexedNotNull { index, singleImageData ->
                    if (singleImageData.imageVideoSharedModel?.aiChatGenNodeId != null) {
                        Integer.valueOf(index)
                    } else {
                        null
                    }
                }
            }
        } else {
            return Collections.singletonList(0)
        }
    }

    override fun getContextOriginImageCount(
        model: CreativeModel,
        info: EditPreviewInfo?,
        z: Boolean
    ): Int? {
        // Null when getAiChatGenNode finds no node for the given inputs.
        return getAiChatGenNode(model, info, z)?.contextOriginImageCount
    }

    override fun hasAiChatGenModel(model: CreativeModel?): Boolean {
        return model?.aiChatGenModel != null
    }
}
