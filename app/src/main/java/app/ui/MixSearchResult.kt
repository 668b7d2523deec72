/*
 * Holds one search's text, its result items and two timing figures, with equality and hashing
 * written by hand; both durations default to -1.0.
 */
package app.ui

class MixSearchResult(
    val searchText: String = "",
    val searchResult: List<MixSearchResultItem> = emptyList(),
    val matchingDurationMs: Double = -1.0,
    val rankingDurationMs: Double = -1.0
) {
    override fun toString(): String = "MixSearchResult(searchText=$searchText, searchResult=$searchResult, matchingDurationMs=$matchingDurationMs, rankingDurationMs=$rankingDurationMs)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixSearchResult) return false
        if (this.searchText != other.searchText) return false
        if (this.searchResult != other.searchResult) return false
        // The durations are compared with compareTo rather than ==, so equals follows the same
        // rule for doubles that hashCode uses below.
        if (this.matchingDurationMs.compareTo(other.matchingDurationMs) != 0) return false
        if (this.rankingDurationMs.compareTo(other.rankingDurationMs) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same four fields that equals checks, so equal instances
        // give equal hash codes.
        var result = searchText.hashCode()
        result = 31 * result + searchResult.hashCode()
        result = 31 * result + matchingDurationMs.hashCode()
        result = 31 * result + rankingDurationMs.hashCode()
        return result
    }
}
