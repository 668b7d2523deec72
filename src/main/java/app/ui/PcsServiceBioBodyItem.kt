/*
 * Plain ServiceBioItem; only key, title, desc, icon and submit ids are required, the rest default
 * to null or empty.
 */
package app.ui

data class PcsServiceBioBodyItem(
    override val key: String, override val title: String, override val desc: String,
    override val iconAttrId: Int,
    override val submitResId: Int,
    override val schema: String? = null,
    override val formId: Long? = null,
    val details: List<BioBodyDetail> = emptyList(),
    override val skuID: Long? = null,
) : ServiceBioItem {

    override val subItems
        get() = details
}
