/*
 * Builds the JSON meta-info string for publishing a video by merging anchors read from imported
 * media with anchors taken from the edit model, then serializing them with optional re-upload
 * metadata. buildMetaInfo calls collectImportedAnchors, which reads each import's embedded JSON
 * from the EXIF user comment or from container metadata. It then orders, de-duplicates and appends
 * the anchor groups. A feature gate decides whether re-upload metadata is gathered, and
 * serialization failures are logged and produce an empty string rather than throwing.
 */
package app.ui

import android.media.ExifInterface
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.s
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.effect.DescriptionData
import com.ss.android.ugc.aweme.effect.DescriptionDataWrapper
import com.ss.android.ugc.aweme.effect.ReuploadMetaData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo

object DescriptionBuilder2 {
    @JvmStatic
    fun buildMetaInfo(videoPublishEditModel: VideoPublishEditModel): String {
        val importVideoAnchorList = collectImportedAnchors(videoPublishEditModel, false)
        // Copies the imported anchors so they can be split by subtype: those with an empty subtype
        // join the de-duplicated list, and the rest are appended after it.
        val augcAnchors = ArrayList(importVideoAnchorList)
        val effectList = ArrayList<CreateAnchorInfo>()
        val templateAnchorList = augcAnchors.filter { it.subtype == "" }
        effectList.addAll(templateAnchorList)
        AnchorExtraBuilder.addPrimaryAnchors(effectList, videoPublishEditModel)
        AnchorExtraBuilder.addSecondaryAnchors(effectList, videoPublishEditModel)
        // The extra anchors are added unless the killswitch setting reads true; when the setting
        // is unset the default is false, so they are added.
        if (!SettingsManager.LIZLLL().LIZ("aigc_offline_anchor_restore_killswitch", false)) {
            AnchorInfoBuilder2.addExtraAnchors(effectList, videoPublishEditModel)
        }
        // Keeps the first anchor for each keyword
        val distinctList = ArrayList<CreateAnchorInfo>()
        // Each item scans the kept list, so the cost is quadratic in list size; for keywords A, B,
        // A the result keeps the first A and then B.
        effectList.forEach {
            if (distinctList.any { entry -> entry.keyword == it.keyword }.not())
                distinctList.add(it)
        }

        // Anchors appended here skip de-duplication: imported anchors with a non-empty subtype
        // come first, inserted at index 0, and the trailing anchors follow them.
        val effectList5 = ArrayList(distinctList)
        val effectList2 = ArrayList(AnchorExtraBuilder.getTrailingAnchors(videoPublishEditModel)).apply {
            addAll(0, augcAnchors.filter { it.subtype != "" })
        }
        effectList5.addAll(effectList2)

        var reuploadMateInfo: ArrayList<ReuploadMetaData>? = null
        // sdkParams is "1" when a template is in use, otherwise null.
        val sdkParams = "1".takeIf { isUsingTemplate(videoPublishEditModel, null, null) }
        val reuploadMetaDataList = ArrayList<ReuploadMetaData>()

        // With the gate off, re-upload metadata stays null and serialization happens immediately.
        if (!FeatureGateEta.isEnabled()) {
            return try {
                JsonParser2.toJson(
                    DescriptionDataWrapper(
                        data = DescriptionData(
                            entry = "aweme",
                            effectList = effectList5,
                            reuploadMetaInfo = reuploadMateInfo,
                            sdkParams = sdkParams
                        )
                    )
                )
            } catch (th: Throwable) {
                val error = th
                ToolsLog.error("UploadInfoHelper", "generateMetaInfo error: ${error.message}")
                ""
            }
        }

        // Both the primary and the fallback lookups are added for each import path, so one import
        // can contribute entries from both.
        videoPublishEditModel.importInfoList?.forEach { importInfo ->
            val metadataList = UploadInfoHelper.getReuploadMetaList(importInfo.realImportPath)
            if (!metadataList.isNullOrEmpty()) {
                reuploadMetaDataList.addAll(metadataList)
            }
            val metadataListFallback = UploadInfoHelper.getReuploadMetaListFallback(importInfo.realImportPath)
            if (!metadataListFallback.isNullOrEmpty()) {
                reuploadMetaDataList.addAll(metadataListFallback)
            }
        }
        UploadInfoHelper.buildReuploadMetaData(videoPublishEditModel)?.let {
            reuploadMetaDataList.add(it)
        }
        // An empty collection is stored as null rather than as an empty list.
        reuploadMateInfo = reuploadMetaDataList.takeIf { it.isNotEmpty() }
        return try {
            JsonParser2.toJson(
                DescriptionDataWrapper(
                    data = DescriptionData(
                        entry = "aweme",
                        effectList = effectList5,
                        reuploadMetaInfo = reuploadMateInfo,
                        sdkParams = sdkParams
                    )
                )
            )
        } catch (th: Throwable) {
            val error = th
            ToolsLog.error("UploadInfoHelper", "generateMetaInfo error: ${error.message}")
            ""
        }
    }

    /**
     * Returns the anchors embedded in each imported file, in import order; files without readable
     * data contribute nothing. forceTEVideoUtils is passed to shouldUseExif to pick the read path.
     */
    @JvmStatic
    fun collectImportedAnchors(restore: VideoPublishEditModel, forceTEVideoUtils : Boolean): List<CreateAnchorInfo> {
        val importList = restore.importInfoList
        // No imports yields an empty list before any file is opened.
        if (importList.isNullOrEmpty()) return emptyList()

        val result = ArrayList<CreateAnchorInfo>()
        var exifData: List<CreateAnchorInfo>
        for (importVideoInfo in restore.importInfoList ?: emptyList()) {
            exifData = when {
                UriUtils6.shouldUseExif(
                    importVideoInfo.realImportPath, forceTEVideoUtils
                ) -> {
                    val exif = UriUtils6.getExifInterface(importVideoInfo.realImportPath)
                    val userComment = exif?.let { it ->
                        ApiCallHooks.getExifAttribute(
                            it, ExifInterface.TAG_USER_COMMENT, ApiCallCert(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkhSwoMpcHhmFvEzk7EbinudFUbZFKzT2Cg==",
                                null
                            )
                        )
                    }
                    // The user comment is parsed as a DescriptionDataWrapper; a missing wrapper,
                    // data or effectList each collapse to an empty list, and parse errors of the
                    // caught type are logged instead of propagating.
                    userComment?.takeIf { it.isNotEmpty() }?.let { ss ->
                        try {
                            JsonParser2.fromJson(ss, DescriptionDataWrapper::class.java)
                                ?.let { wrapper ->
                                    wrapper.data?.let { data ->
                                        data.effectList ?: emptyList<CreateAnchorInfo>()
                                    } ?: emptyList<CreateAnchorInfo>()
                                } ?: emptyList<CreateAnchorInfo>()
                        } catch (e: s) {
                            ToolsLog.error("UploadInfoHelper", "getAnchors error: ${e.message}")
                            emptyList<CreateAnchorInfo>()
                        }
                    } ?: emptyList()
                }
                else -> {
                    // The non-EXIF path reads the file's metadata map and parses the QuickTime
                    // information key the same way as the EXIF comment.
                    val metaData = TEVideoUtils.getMetaData(importVideoInfo.realImportPath)
                    metaData?.takeIf { it.isNotEmpty() }?.let { data ->
                        val metaStr = data["com.apple.quicktime.information"]
                        try {
                            JsonParser2.fromJson(metaStr, DescriptionDataWrapper::class.java)
                                ?.let { wrapper ->
                                    wrapper.data?.let { data ->
                                        data.effectList ?: emptyList<CreateAnchorInfo>()
                                    } ?: emptyList<CreateAnchorInfo>()
                                } ?: emptyList<CreateAnchorInfo>()
                        } catch (e: s) {
                            ToolsLog.error("UploadInfoHelper", "getAnchors error: ${e.message}")
                            emptyList<CreateAnchorInfo>()
                        }
                    } ?: emptyList()
                }
            }
            if (exifData.isNotEmpty()) {
                result.addAll(exifData)
            }
        }
        return result
    }
}
