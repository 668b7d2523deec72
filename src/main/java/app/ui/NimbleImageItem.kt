/*
 * Describes one image entry in a diffable list, with its URL, corner radius, sizing and callbacks,
 * and decides whether two entries count as the same item.
 */
package app.ui

import android.view.View

data class NimbleImageItem(
    val index: Int,
    val radiusDp: Float,
    val imageUrl: String,
    val imageConfig: ImageConfig4? = null,
    val imageViewSize: Pair<Int, Int>? = null,
    val remainItems: Int? = null,
    val onItemShow: ((Int, View?) -> Unit)? = null,
    val onItemClick: ((Int, View?) -> Unit)? = null,
    val areItemTheSameStrategy: ImageListOwner?,
    val setPlaceholderIntermediately: Boolean,
    val dataMap: Map<String, Any?>? = null,
) : DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean {
        return when (areItemTheSameStrategy) {
            // BY_ITEM_TYPE treats any two NimbleImageItems as the same item regardless of their
            // fields; any other strategy, or null, requires full data-class equality.
            ImageListOwner.BY_ITEM_TYPE -> NimbleImageItem::class.java == other::class.java
            else -> other == this
        }
    }

    /**
     * Never supplies a partial-change payload.
     */
    override fun getChangePayload(other: DiffItem): Any? = null
}
