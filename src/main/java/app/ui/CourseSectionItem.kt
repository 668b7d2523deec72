/*
 * Groups course entries under one section heading and carries a single submit button string
 * resource, which it exposes as resId. Equality and hashing use skuId, the heading, the courses
 * list and that resource. The items property and toBioItem pass their work to helper objects.
 */
package app.ui

import androidx.annotation.StringRes

class CourseSectionItem(
    @StringRes
    val submitButtonRes: Int,
    val skuId: Long,
    val sectionTitle: String,
    var courses: List<CourseItem>
) :  BaseDiffItem6(), BioItem, ItemListProvider2 {

    override val id: Long
        get() = skuId

    override val itemType = ServiceType.COURSE

    override val title: String?
        get() = null

    override val resId: Int
        get() = submitButtonRes

    override var items: Array<BioItem>
        get() = ItemListConverter.getItems(this)
        set(value) = ItemListConverter.setItems(this, value)

    /**
     * Passes the current value of the courses property to the helper, so a list assigned later is
     * the one used.
     */
    override fun toBioItem(): BioItem  = ListUtils17.toItem(courses)

    override fun equals(other: Any?) = this === other || (other is CourseSectionItem
            && skuId == other.skuId
            && sectionTitle == other.sectionTitle
            && courses == other.courses
            && submitButtonRes == other.submitButtonRes)

    override fun hashCode() = ((skuId.hashCode() * 31 + sectionTitle.hashCode()) * 31 + courses.hashCode()) * 31 + submitButtonRes.hashCode()

    override fun toString() = "CourseSection(skuID=$skuId, sectionTitle=$sectionTitle, courses=$courses, submitButtonRes=$submitButtonRes)"
}
