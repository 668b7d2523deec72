/*
 * Course-type bio item: a ServiceBioItem carrying course id, purchase state, position and item
 * count, whose sub-items are its details.
 */
package app.ui

data class PcsServiceBioBodyCourseItem(
    override val key: String, override val title: String, override val desc: String,
    override val iconAttrId: Int,
    override val submitResId: Int,
    override val schema: String?,
    override val formId: Long?,
    val details: List<BioBodyDetail>,
    override val skuID: Long?,
    val courseId: Long,
    val actualTotalItem: Int,
    val isCoursePurchased: Boolean,
    val courseIndex: Int,

) : ServiceBioItem {

    /**
     * Serves as its own header.
     */
    override val header
        get() = this

    override val subItems
        get() = details
}
