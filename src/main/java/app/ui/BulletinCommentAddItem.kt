/*
 * Represents one bulletin row made of an avatar string, a content type and a replaceable text
 * model. It hands the content type to BulletinDiffItem and uses it as the label, and its equality
 * and hashing cover all three fields.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel

class BulletinCommentAddItem(val avatar: String?,
                             val contentType: String?,
                             @JvmField var textModel: BulletinStyleTextModel?
) : BulletinDiffItem(contentType) {
    override val label: String?
        get() = contentType

    /**
     * textModel is a var so the text can be swapped after construction. Because it takes part in
     * equals and hashCode, swapping it also changes the item's hash.
     */
    override fun setTextModel(model: BulletinStyleTextModel?) {
        textModel = model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BulletinCommentAddItem) return false

        if (avatar != other.avatar) return false
        if (contentType != other.contentType) return false
        if (textModel != other.textModel) return false

        return true
    }

    override fun hashCode(): Int {
        // On nullable receivers Kotlin's hashCode gives 0 for null, which keeps this in step with
        // the null-tolerant comparisons in equals.
        var result = avatar.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + textModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinCommentAddItem(avatar=$avatar, contentType=$contentType, textModel=$textModel)"
    }
}
