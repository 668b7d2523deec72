/*
 * Sends a batch of picked photos and videos as chat media messages, one message per item, in two
 * passes. The first pass hashes each file, corrects photo sizes from EXIF rotation or reads video
 * file info, and collects a send card plus a fresh trace id per media model. An optional middle
 * step looks up earlier uploads by MD5 in the local attachment table so that their stored uri or
 * vid can be reused. The second pass pairs each card with the trace id at the same index and hands
 * it to the video or photo sender, with or without the reused upload.
 */
package app.ui

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creation.sender.MediaMsgSendManager
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.vesdk.VEUtils
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Task to handle the batch sending of media messages.
 */
@Suppress("LongParameterList")
private class BatchSendMediaMsgsTask(
    private val extraParams: MutableMap<String, String>,
    private val otherUserId: String,
    private val mediaModels: ArrayList<MediaModel>,
    private val trackParams: MutableMap<String, String>?,
    private val quoteMode: QuoteMode,
    private val selectCount: Int,
    private val sourceTag: String,
    private val listener: SendListener?,
    private val headerComponent: BaseHeaderComponent,
    private val attachmentData: FeatureAttachmentData,
) {
    /**
     * Does the file reads, hashing and database query inline. It also mutates extraParams,
     * trackParams and the width and height of photo MediaModels in place.
     */
    fun execute() {
        // One timestamp serves the whole batch. Every message's monitor params get this same start
        // time, so each message is measured from the start of execute.
        val currentTime = System.currentTimeMillis()

        // Holds VideoCardParams or SendResult3 cards. Items of other types, and videos without
        // file info, add nothing here, while timeTraceId still gets one entry per media model.
        val templateAndAttachmentCollector = ArrayList<TypedResultBase>()
        // Only non-empty MD5s are collected, so the reuse query never asks for files whose hash
        // failed.
        val resIdCollector = ArrayList<String>()
        val timeTraceId = ArrayList<String>()

        // Both account types are written into extraParams once and travel with every message of
        // the batch.
        extraParams["account_type"] =
            IIMBusinessChatService.DEFAULT.getService().getAccountTypeHelper().getAccountType(CurrentUser.getUid())
        extraParams["other_user_account_type"] =
            IIMBusinessChatService.DEFAULT.getService().getAccountTypeHelper()
                .getAccountType(ImSettingsHelper.getSettingLong(otherUserId))

        for (mediaModel in mediaModels) {
            // A fresh random id per item keys the tracker in TrackRegistry. The second pass
            // fetches the same tracker through this id to add send-stage params.
            val traceId = UUID.randomUUID().toString()
            timeTraceId.add(traceId)

            val md5StartTime = System.currentTimeMillis()
            val eventTracker = TrackRegistry.getTracker(traceId)
            eventTracker.processStartTime = System.currentTimeMillis()
            // A null result or any exception yields an empty hash. The item is still sent, but it
            // can never match a stored upload.
            val md5 = try {
                Md5Utils.getFileMd5(mediaModel.filePath) ?: ""
            } catch (e: Exception) {
                ""
            }
            // Time spent hashing, in milliseconds: a start at 1000 and an end at 1035 gives "35".
            eventTracker.params["generate_md5_time_cost"] = (System.currentTimeMillis() - md5StartTime).toString()

            // 1: photo, 4: video
            val mediaType = mediaModel.type
            // Types other than 1 and 4 produce no card and no message, though a non-empty hash
            // still joins resIdCollector.
            if (mediaType != 1) {
                if (mediaType == 4) {
                    eventTracker.params["media_type"] = MediaType6.VIDEO.type
                    // If the video info can't be read, continue skips this item entirely,
                    // including the resIdCollector step at the end of the loop.
                    val videoFileInfo = VEUtils.getVideoFileInfo(mediaModel.filePath) ?: continue
                    val width: Int
                    val height: Int
                    // A rotation of 90 or 270 exchanges the stored sizes: 1920x1080 with rotation
                    // 90 becomes width 1080 and height 1920.
                    if (videoFileInfo.rotation % 180 == 90) {
                        width = videoFileInfo.height
                        height = videoFileInfo.width
                    } else {
                        width = videoFileInfo.width
                        height = videoFileInfo.height
                    }
                    // Only the file path, hash, display size, file size and video info are filled
                    // here. The reuse path later fills vid, original size, effect id and duration
                    // through copy.
                    templateAndAttachmentCollector.add(
                        VideoCardParams(
                            mediaModel.filePath, md5, null, width, height, mediaModel.fileSize, null,
                            videoFileInfo, false, false, false, false, false, null, false
                        )
                    )
                }
            } else {
                // EXIF correction is optional. When both flags are off, the photo is sent with the
                // width and height the MediaModel already holds.
                if (ExifOrientationConfig.enabled || MediaMsgSendManager.exifRotationEnabled) {
                    // Lazy, so the resolver is fetched only when a photo actually reaches this
                    // branch.
                    val pathResolver = lazy { MediaPathResolver.get() }
                    val options = BitmapFactory.Options()
                    // Only the image bounds are read into options; no pixels are decoded.
                    options.inJustDecodeBounds = true
                    var exifStream: InputStream? = null
                    var boundsStream: InputStream? = null
                    try {
                        val exif: ExifInterface
                        // Plain file paths are read directly; anything else is parsed as a content
                        // Uri string.
                        if (pathResolver.value.isFilePath(mediaModel.filePath)) {
                            BitmapFactory.decodeFile(mediaModel.filePath, options)
                            exif = ExifInterface(mediaModel.filePath)
                        } else {
                            try {
                                // Two separate streams are opened because the bounds decode and
                                // the EXIF reader each consume a stream from its start.
                                boundsStream = ContentUriUtils.openInputStream(
                                    AppComponentHolder.INSTANCE.getAppInfo().getApplicationContext(),
                                    Uri.parse(mediaModel.filePath)
                                )
                                exifStream = ContentUriUtils.openInputStream(
                                    AppComponentHolder.INSTANCE.getAppInfo().getApplicationContext(),
                                    Uri.parse(mediaModel.filePath)
                                )
                            } catch (e: Exception) {
                                // A failure here is only logged. The streams can stay null, and
                                // the code carries on into the fallback below.
                                ImLogger.e("MediaMsgSendManager", "init exif fail: $e")
                            }
                            BitmapFactory.decodeStream(boundsStream, null, options)
                            // android.media.ExifInterface accepts an InputStream only from API 24.
                            // Older devices, or a missing stream, fall back to a resolved file
                            // path.
                            exif = if (exifStream != null && Build.VERSION.SDK_INT >= 24) {
                                ExifInterface(exifStream)
                            } else {
                                val realPath = pathResolver.value.getRealPath(
                                    AppComponentHolder.INSTANCE.getAppInfo().getApplicationContext(),
                                    mediaModel.filePath
                                ) ?: throw NullPointerException()
                                ExifInterface(realPath)
                            }
                        }
                        val orientation = ExifUtils.getAttributeInt(
                            exif, 0,
                            ProtectedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6Zp7a1T29NQkzjM0+Q9vwPFHP3D0BibKgwMjO2EPvYgRy", null)
                        )
                        // Only orientation values 6 and 8 trigger the swap; every other value
                        // keeps the size as stored.
                        val rotated = orientation == 6 || orientation == 8
                        // Streams are closed here on success and in the catch below on failure.
                        IoUtils.closeQuietly(exifStream)
                        IoUtils.closeQuietly(boundsStream)
                        // A rotated photo is shown with width and height exchanged
                        if (rotated) {
                            // This mutates the caller's MediaModel, so 4000x3000 with orientation
                            // 6 is stored and sent as 3000x4000.
                            val width = mediaModel.width
                            mediaModel.width = mediaModel.height
                            mediaModel.height = width
                        }
                    } catch (e: Throwable) {
                        // The finally closes both streams even if logging throws.
                        try {
                            ImLogger.e("MediaMsgSendManager", e.toString())
                        } finally {
                            IoUtils.closeQuietly(exifStream)
                            IoUtils.closeQuietly(boundsStream)
                        }
                    }
                }
                // The photo card is built after the EXIF step, so it carries the possibly swapped
                // size.
                eventTracker.params["media_type"] = MediaType6.PHOTO.type
                templateAndAttachmentCollector.add(
                    SendResult3(mediaModel.filePath, md5, mediaModel.width, mediaModel.height, mediaModel.fileSize)
                )
            }
            // Empty hashes are left out, as are items skipped by the continue above.
            if (md5.isNotEmpty()) {
                resIdCollector.add(md5)
            }
        }

        // Stays null when reuse is off, and then no check_res_time_cost param is written.
        var checkStatusTime: Long? = null

        // Maps an MD5 to one stored attachment, keeping insertion order for building the resource
        // list.
        val attachmentDetailMap = LinkedHashMap<String, Attachment>()

        if (AttachmentReuseConfig.enabled) {
            val startTime = System.currentTimeMillis()

            // A single query covers all hashes of the batch. The result maps each MD5 to the
            // stored attachments with that hash.
            val checkResult = ImDbManager.get().database.attachmentDao().queryByMd5(resIdCollector)
            checkResult.forEach { (resId, attachmentList) ->
                val valid = attachmentList.find {
                    TextHelper.isNotEmpty(it.uri) || TextHelper.isNotEmpty(it.vid)
                }
                if (valid != null) {
                    attachmentDetailMap[resId] = valid
                }
            }

            if (attachmentDetailMap.isNotEmpty()) {
                val resourceList = ArrayList<ResourceItem>()
                // Each entry becomes a resource to check: an image when it has both uri and
                // secretKey, otherwise a video when it has a vid. Entries with a uri but no key
                // and no vid are not checked.
                for (uploaded in attachmentDetailMap.values) {
                    if (TextHelper.isNotEmpty(uploaded.uri) && TextHelper.isNotEmpty(uploaded.secretKey)) {
                        uploaded.uri?.let { uri ->
                            val builder = ResourceItemBuilder()
                            builder.resourceType = ResourceKind.IMG
                            builder.resourceId = uri
                            resourceList.add(builder.build())
                        }
                    } else if (TextHelper.isNotEmpty(uploaded.vid)) {
                        uploaded.vid?.let { vid ->
                            val builder = ResourceItemBuilder()
                            builder.resourceType = ResourceKind.VIDEO
                            builder.resourceId = vid
                            resourceList.add(builder.build())
                        }
                    }
                }
                try {
                    // The callback gets the same map that the send pass reads below. A thrown
                    // exception is reported, and the batch is still sent.
                    MediaResourceChecker.get().check(resourceList, AttachmentCheckCallback(attachmentDetailMap))
                } catch (e: Exception) {
                    CrashReporter.report(e)
                }
            }

            // Covers the query, the list building and the check call, in milliseconds.
            checkStatusTime = System.currentTimeMillis() - startTime
        }

        // The index pairs each card with the trace id created in the first pass at the same
        // position.
        templateAndAttachmentCollector.forEachIndexed { index, type ->
            val traceId = ListProtector.get(timeTraceId, index) as String
            val eventTracker = TrackRegistry.getTracker(traceId).apply {
                // Marks the start of the send stage on the same tracker that recorded the hashing
                // time.
                sendStartTime = System.currentTimeMillis()

                checkStatusTime?.let {
                    params["check_res_time_cost"] = it.toString()
                }
            }

            // The same extraParams and trackParams maps are overwritten on each iteration with the
            // current item's trace id before its send call.
            extraParams.put("pre_stage_track_uuid", traceId)
            trackParams?.put("pre_stage_track_uuid", traceId)

            // When quoteMode.vI() is true, only the card at index 0 carries the reply reference;
            // otherwise every card carries it. refInfo is set only for QuoteMode.Reply.
            val refInfo = if (quoteMode.vI()) {
                if (index == 0) {
                    (quoteMode as? QuoteMode.Reply)?.refInfo
                } else {
                    null // only the first message of the batch carries the reply
                }
            } else {
                (quoteMode as? QuoteMode.Reply)?.refInfo
            }

            // The quoted attachment follows the same rule and is set only for QuoteMode.Quote.
            val attachment = if (quoteMode.vI()) {
                if (index == 0) {
                    (quoteMode as? QuoteMode.Quote)?.attachment
                } else {
                    null // only the first message of the batch carries the quote
                }
            } else {
                (quoteMode as? QuoteMode.Quote)?.attachment
            }

            // A video reuses a stored upload only if its hash maps to an attachment with a
            // non-empty vid.
            if (type is VideoCardParams) {
                val uploaded = attachmentDetailMap[type.md5]
                val isAttachmentAvailable = uploaded != null && TextHelper.isNotEmpty(uploaded.vid)

                // Recorded as "1" or "0", with resource_id set to the stored vid or left empty.
                eventTracker.params["is_res_available"] = if (isAttachmentAvailable) "1" else "0"
                eventTracker.params["resource_id"] = uploaded?.vid ?: ""

                if (isAttachmentAvailable && uploaded != null) {
                    // The reuse path puts the stored vid, original size, effect id and duration
                    // into the card. It also sets usePrivateDomain and flags attachmentReused in
                    // the monitor params.
                    MessageSender5.sendMediaMessage(
                        input = Conversation("send media message (VideoCardTemplateAndAttachmentWrapper)  with uploaded attachment"),
                        uid = otherUserId,
                        mediaMsgContent = type.copy(
                            vid = uploaded.vid,
                            originalWidth = uploaded.originalWidth,
                            originalHeight = uploaded.originalHeight,
                            effectId = uploaded.ext["effect_id"],
                            duration = uploaded.originalDuration
                        ),
                        usePrivateDomain = true,
                        msgMonitorInitParam = SendMessageMonitorInitParams(
                            startTimeStamp = currentTime,
                            attachmentReused = true,
                            isImportPhotos = false,
                            mediaType = MediaType6.VIDEO,
                            fileCount = selectCount,
                            hasVideoCover = false
                        ),
                        extraParams = extraParams,
                        trackParams = trackParams,
                        recommendLabelSource = sourceTag,
                        listener = listener,
                        quoteAttachment = attachment,
                        refInfo = refInfo,
                        headerComponent = headerComponent,
                        attachmentData = attachmentData
                    )
                } else {
                    // Without a usable upload, the card built in the first pass is sent as is,
                    // with attachmentReused false.
                    MessageSender5.sendMediaMessage(
                        input = Conversation("send media message (VideoCardTemplateAndAttachmentWrapper) without uploaded attachments"),
                        uid = otherUserId,
                        mediaMsgContent = type,
                        msgMonitorInitParam = SendMessageMonitorInitParams(
                            startTimeStamp = currentTime,
                            attachmentReused = false,
                            isImportPhotos = false,
                            mediaType = MediaType6.VIDEO,
                            fileCount = selectCount,
                            hasVideoCover = false
                        ),
                        extraParams = extraParams,
                        trackParams = trackParams,
                        recommendLabelSource = sourceTag,
                        listener = listener,
                        quoteAttachment = attachment,
                        refInfo = refInfo,
                        headerComponent = headerComponent,
                        attachmentData = attachmentData
                    )
                }
            } else if (type is SendResult3) {
                // A photo needs both a stored uri and a secretKey to be reused; a uri alone is not
                // enough.
                val uploaded = attachmentDetailMap[type.md5]
                val isAttachmentAvailable =
                    uploaded != null && TextHelper.isNotEmpty(uploaded.uri) && TextHelper.isNotEmpty(uploaded.secretKey)

                eventTracker.params["is_res_available"] = if (isAttachmentAvailable) "1" else "0"

                eventTracker.params["resource_id"] = uploaded?.uri ?: ""

                if (isAttachmentAvailable && uploaded != null) {
                    val uri = uploaded.uri
                    val secretKey = uploaded.secretKey
                    // The stored uri becomes photoUrl alongside its secretKey, original size and
                    // effect id.
                    PhotoSender.sendPhotoMessage(
                        input = Conversation("send media message (PictureCardTemplateAndAttachmentWrapper) with uploaded attachments"),
                        uid = otherUserId,
                        mediaMsgContent = type.copy(
                            secretKey = secretKey,
                            photoUrl = uri,
                            originalImageWidth = uploaded.originalWidth,
                            originalImageHeight = uploaded.originalHeight,
                            effectId = uploaded.ext["effect_id"]
                        ),
                        usePrivateDomain = true,
                        msgMonitorInitParam = SendMessageMonitorInitParams(
                            startTimeStamp = currentTime,
                            attachmentReused = true,
                            isImportPhotos = false,
                            mediaType = MediaType6.PHOTO,
                            fileCount = selectCount,
                            hasVideoCover = false
                        ),
                        extraParams = extraParams,
                        trackParams = trackParams,
                        recommendLabelSource = sourceTag,
                        listener = listener,
                        quoteAttachment = attachment,
                        refInfo = refInfo,
                        headerComponent = headerComponent,
                        attachmentData = attachmentData
                    )
                } else {
                    // Sent with the card from the first pass unchanged, carrying the local path,
                    // hash and size, with attachmentReused false.
                    PhotoSender.sendPhotoMessage(
                        input = Conversation("send media message (PictureCardTemplateAndAttachmentWrapper) without uploaded attachments"),
                        uid = otherUserId,
                        mediaMsgContent = type,
                        msgMonitorInitParam = SendMessageMonitorInitParams(
                            startTimeStamp = currentTime,
                            attachmentReused = false,
                            isImportPhotos = false,
                            mediaType = MediaType6.PHOTO,
                            fileCount = selectCount,
                            hasVideoCover = false
                        ),
                        extraParams = extraParams,
                        trackParams = trackParams,
                        recommendLabelSource = sourceTag,
                        listener = listener,
                        quoteAttachment = attachment,
                        refInfo = refInfo,
                        headerComponent = headerComponent,
                        attachmentData = attachmentData
                    )
                }
            }
        }
    }
}
