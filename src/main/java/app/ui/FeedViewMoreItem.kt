/*
 * Represents a list item for diff-based updates. Its identity check is delegated to
 * DiffItemHelper, and its content check is equality over its four fields, kept in line with a
 * matching hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SlideEntrance

class FeedViewMoreItem(
    val scene: String,
    val slideEntrance: SlideEntrance,
    val btm: String,
    val moduleDaInfo: String?
) : ItemIdentifiable {
    /**
     * Content equality reuses equals, so a change in scene, slideEntrance, btm or moduleDaInfo
     * counts as changed content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = this == other

    /**
     * Folds the four fields with multiplier 31 so equal items hash alike; a null moduleDaInfo
     * contributes 0.
     */
    override fun hashCode(): Int {
        return ((this.scene.hashCode() * 31 + this.slideEntrance.hashCode()) * 31 +
            this.btm.hashCode()) * 31 +
            (this.moduleDaInfo?.hashCode() ?: 0)
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun getItemId(): String? = null

    override fun toString(): String {
        return "FeedViewMoreItem(scene=" + this.scene + ", slideEntrance=" +
            this.slideEntrance + ", btm=" + this.btm + ", moduleDaInfo=" +
            this.moduleDaInfo + ")"
    }

    override fun areItemTheSame(other: DiffItem2): Boolean =
        DiffItemHelper.areItemTheSame(this, other)

    /**
     * Compares field by field and stops at the first mismatch; moduleDaInfo uses ==, so two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedViewMoreItem) {
            return false
        }
        val lhs: FeedViewMoreItem = other
        if (!(this.scene == lhs.scene)) {
            return false
        }
        if (!(this.slideEntrance == lhs.slideEntrance)) {
            return false
        }
        if (!(this.btm == lhs.btm)) {
            return false
        }
        if (!(this.moduleDaInfo == lhs.moduleDaInfo)) {
            return false
        }
        return true
    }
}
