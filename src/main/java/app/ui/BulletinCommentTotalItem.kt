/*
 * Represents a bulletin row that carries a comment total, a content type and a replaceable text
 * model. The content type is passed to BulletinDiffItem and also serves as the label, and all
 * three fields take part in equals and hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel

class BulletinCommentTotalItem(val total: Int,
                               val contentType: String?,
                               @JvmField var textModel: BulletinStyleTextModel?
) : BulletinDiffItem(contentType) {
    override val label: String?
        get() = contentType

    /**
     * Replacing textModel changes both equality and the hash of this item.
     */
    override fun setTextModel(model: BulletinStyleTextModel?) {
        textModel = model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BulletinCommentTotalItem) return false

        if (total != other.total) return false
        if (contentType != other.contentType) return false
        if (textModel != other.textModel) return false

        return true
    }

    override fun hashCode(): Int {
        // total is a plain Int, so it seeds the hash directly.
        var result = total
        result = 31 * result + contentType.hashCode()
        result = 31 * result + textModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinCommentTotalItem(total=$total, contentType=$contentType, textModel=$textModel)"
    }
}
