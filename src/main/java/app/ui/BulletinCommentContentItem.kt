/*
 * Represents one comment row in a bulletin list and passes contentType to BulletinDiffItem as its
 * label. Identity and content checks use equals and hashCode, which cover every field. The avatar
 * is the exception: only the light image's uri and url list take part, so two avatars that differ
 * in other properties still count as equal. The text model can be replaced after construction
 * through setTextModel.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel

class BulletinCommentContentItem(
    val id: String?,
    val content: String?,
    val userAvatar: TuxImageModel?,
    val contentType: String?,
    val messageId: String?,
    val status: Int?,
    val position: Int,
    val commentLanguage: String?,
    val userId: String?,
    @JvmField var textModel: BulletinStyleTextModel?
) : BulletinDiffItem(contentType) {
    override val label: String?
        get() = contentType

    override fun setTextModel(model: BulletinStyleTextModel?) {
        textModel = model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Cheap field comparisons run first, so the element-by-element avatar check only runs when
        // every other field already matches.
        if (other is BulletinCommentContentItem) {
            return id == other.id &&
                    content == other.content &&
                    contentType == other.contentType &&
                    messageId == other.messageId &&
                    status == other.status &&
                    position == other.position &&
                    commentLanguage == other.commentLanguage &&
                    userId == other.userId &&
                    textModel == other.textModel &&
                    checkImageUrlModelEqual(userAvatar, other.userAvatar)
        }
        return false
    }

    // Avatars are compared by the light image's uri and url list only.
    private fun checkImageUrlModelEqual(model: TuxImageModel?, otherModel: TuxImageModel?): Boolean {
        // If both avatars are null they are equal, and if only one is null they differ.
        if (model == null) return otherModel == null
        if (otherModel == null) return false
        val imageUrlLight: ImageUrlModel? = model.imageUrlLight
        val otherImageUrlLight: ImageUrlModel? = otherModel.imageUrlLight
        // A missing light image on both sides counts as equal, even when the avatars differ in
        // anything else.
        if (imageUrlLight == null) return otherImageUrlLight == null
        if (otherImageUrlLight == null || imageUrlLight.uri != otherImageUrlLight.uri) return false
        val urls = imageUrlLight.urls
        val otherUrls = otherImageUrlLight.urls
        // Checking the sizes first keeps index i in range for both lists. For example, lists of 2
        // and 3 urls are rejected here before the loop starts.
        if (urls.size != otherUrls.size) return false
        val size = urls.size
        for (i in 0 until size) {
            // A single mismatch at any position makes the avatars unequal; the order of the urls
            // matters.
            if (ListProtector.get(urls, i) != ListProtector.get(otherUrls, i)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + content.hashCode()
        // Only the light image's uri and url list are hashed, the same two parts the avatar
        // comparison looks at. A null avatar or a null light image adds 0.
        result = 31 * result + (userAvatar?.imageUrlLight?.let { imageUrlLight ->
            31 * (imageUrlLight.uri?.hashCode() ?: 0) + imageUrlLight.urls.hashCode()
        } ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + status.hashCode()
        // position is a non-null Int, so its value is mixed in directly without a hashCode call.
        result = 31 * result + position
        result = 31 * result + commentLanguage.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + textModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinCommentContentItem(id=$id, content=$content, userAvatar=$userAvatar, " +
                "contentType=$contentType, messageId=$messageId, status=$status, position=$position, " +
                "commentLanguage=$commentLanguage, userId=$userId, textModel=$textModel)"
    }
}
