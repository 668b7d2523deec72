/*
 * Carries six values: keyword, type, cursor, count, uniqueId and a map of extra request
 * parameters. Each is optional and defaults to null. Equality and hashing cover all six, so two
 * instances that differ only in cursor are distinct.
 */
package app.ui

class SearchReviewAggregationLoadMoreParam(
     val keyword: String? = null,
     val type: Int? = null,
     val cursor: Int? = null,
     val count: Int? = null,
     val uniqueId: String? = null,
     val extraRequestParams: Map<String, Any>? = null
) {
    override fun toString(): String {
        return "SearchReviewAggregationLoadMoreParam(" +
                "keyword=$keyword, " +
                "type=$type, " +
                "cursor=$cursor, " +
                "count=$count, " +
                "uniqueId=$uniqueId, " +
                "extraRequestParams=$extraRequestParams" +
                ")"
    }

    /**
     * extraRequestParams is compared with Map equality, so two different map instances holding the
     * same entries still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchReviewAggregationLoadMoreParam) {
            return false
        }
        return keyword == other.keyword &&
                type == other.type &&
                cursor == other.cursor &&
                count == other.count &&
                uniqueId == other.uniqueId &&
                extraRequestParams == other.extraRequestParams
    }

    /**
     * Each null field adds 0, so an instance built with all defaults hashes to 0.
     */
    override fun hashCode(): Int {
        var result = keyword?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        return 31 * result + (extraRequestParams?.hashCode() ?: 0)
    }
}
