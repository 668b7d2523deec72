/*
 * Holds one local picture and its upload metadata, and turns them into a pair of Attachment
 * objects for a card message. buildMessages copies the shared fields into both attachments: width,
 * height, secretKey, uri, the MD5 as hash, fileSize as length, and the optional msgUuid. Only the
 * side attachment carries localPath, the upload state and the ext map. Only the primary attachment
 * gets the IMG media type.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import java.util.LinkedHashMap

/**
 * 单张图片卡片封装，用于构建双 Attachment
 */
data class PictureCardWrapper(
    val localPath: String? = null,
    val localFileMd5: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val fileSize: Long = 0L,
    val secretKey: String? = null,
    val uri: String? = null,
    val effectId: String? = null,
    val uploadState: UploadState6 = UploadState6.DEFAULT,
    val isFromMainPost: Boolean = false,
    val isFromDMTextIcon: Boolean = false,
    val hasTextSticker: Boolean = false,
    val pairedMsgId: String? = null
) : TypedResultBase<DMUploadImageResult, PictureCardWrapper>() {

    /**
     * 构建双 Attachment：sideAttachment（index=0）+ primaryAttachment（index=1）
     */
    fun buildMessages(msgUuid: String?): List<Attachment> {
        // The side attachment uses index 0 and describes the local file and its upload progress.
        val sideAttachment = Attachment(null, null, null, 0L, null, 0, LinkedHashMap(), 0, null, null, null, null, null, null, null, null).apply {
            index = 0
            this.localPath = this@PictureCardWrapper.localPath
            originalWidth = width
            originalHeight = height
            secretKey = this@PictureCardWrapper.secretKey
            uri = this@PictureCardWrapper.uri
            hash = localFileMd5
            // When msgUuid is null, the attachment keeps the msgUuid it was constructed with.
            if (msgUuid != null) {
                this.msgUuid = msgUuid
            }
            uploadState = this@PictureCardWrapper.uploadState.getState()
            // key_is_from_main_post is always written, as "1" or "0", while effect_id is written
            // only when it is non-null. For example, isFromMainPost = true with effectId = null
            // gives {key_is_from_main_post=1}.
            val ext = ImmutableMapBuilder<String, String>().apply {
                put("key_is_from_main_post", if (isFromMainPost) "1" else "0")
                if (effectId != null) {
                    put("effect_id", effectId)
                }
            }.build()
            this.updateExt(ext)
            length = fileSize
        }
        // The primary attachment uses index 1 and has no localPath, upload state or ext map.
        val primaryAttachment = Attachment(null, null, null, 0L, null, 0, LinkedHashMap(), 0, null, null, null, null, null, null, null, null).apply {
            index = 1
            originalWidth = width
            originalHeight = height
            secretKey = this@PictureCardWrapper.secretKey
            uri = this@PictureCardWrapper.uri
            hash = localFileMd5
            if (msgUuid != null) {
                this.msgUuid = msgUuid
            }
            mediaType = MediaType14.IMG
            length = fileSize
        }
        // The list order matches the index fields, so position 0 is the side attachment and
        // position 1 is the primary attachment.
        return listOf(sideAttachment, primaryAttachment)
    }

    /**
     * Replaces the generated toString under a different label, listing the fields in declaration
     * order.
     */
    override fun toString(): String =
        "PictureCardTemplateAndAttachmentWrapper(localPath=$localPath, localFileMD5=$localFileMd5, width=$width, height=$height, fileSize=$fileSize, secretKey=$secretKey, uri=$uri, effectId=$effectId, uploadState=$uploadState, isFromMainPost=$isFromMainPost, isFromDMTextIcon=$isFromDMTextIcon, hasTextSticker=$hasTextSticker, pairedMsgId=$pairedMsgId)"
}
