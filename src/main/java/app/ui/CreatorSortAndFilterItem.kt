/*
 * Holds one list row for sort and filter settings: the chosen sort type, the chosen filter types,
 * a tracking name and optional sort and filter setting lists. The diff hooks treat any two rows as
 * the same item, so a change shows up only through areContentsTheSame, which uses the full
 * field-by-field equals.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeFilterModel
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeSortModel

class CreatorSortAndFilterItem(
    @JvmField val sortType: Int,
    @JvmField val filterTypes: List<Int>,
    @JvmField val trackName: String,
    @JvmField val sortSettings: List<NoticeSortModel>?,
    @JvmField val filterSettings: List<NoticeFilterModel>?
) : DiffableItem {
    
    /**
     * Returns true for any other item, whatever its type.
     */
    override fun areItemTheSame(other: DiffableItem): Boolean = true

    /**
     * Contents match only when all five fields are equal, including both optional setting lists.
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean = this == other

    override fun getChangePayload(other: DiffableItem): Any? = null

    override fun toString(): String = """CreatorSortAndFilterItem(sortType=${sortType}, filterTypes=${filterTypes}, trackName=${trackName}, sortSettings=${sortSettings}, filterSettings=${filterSettings})"""
    /**
     * The sort type itself seeds the hash; for example, sort type 2 contributes 2 times 31 to the
     * power of 4 before the other fields are added.
     */
    override fun hashCode(): Int = (((((((sortType * 31) + filterTypes.hashCode()) * 31) + trackName.hashCode()) * 31) + (sortSettings?.hashCode() ?: 0)) * 31) + (filterSettings?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is CreatorSortAndFilterItem -> false
            sortType != other.sortType -> false
            // Filter type lists must hold the same values in the same order to match.
            filterTypes != other.filterTypes -> false
            trackName != other.trackName -> false
            sortSettings != other.sortSettings -> false
            filterSettings != other.filterSettings -> false
            else -> true
        }
}
