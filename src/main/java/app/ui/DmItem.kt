/*
 * Diff-list item for the direct-message entry, identified by its SKU id, which shows a fixed
 * string resource in place of a title.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class DmItem(
    val skuId: Long,
    private val title: String,
    val questions: List<SuggestionItem>,
    val schema: String
) : BaseDiffItem(), BioItem {

    override fun getId(): Long = skuId

    /**
     * The stored title is never returned here; it appears only in toString.
     */
    override fun getTitle(): String? = null

    override fun getStringRes(): Int? = R.string.xb2

    override fun getItemType(): PcsSourceType = PcsSourceType.DM

    override fun toString(): String =
        "DM(skuID=$skuId, title=$title, questions=$questions, schema=$schema)"
}
