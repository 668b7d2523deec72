/*
 * Holds the parameters of one search as a Serializable value, with hand-written equality, hashing
 * and text form over all six properties. The bundle is marked transient, so Java serialization
 * skips it and a deserialized copy comes back with a null bundle.
 */
package app.ui

import android.os.Bundle
import java.io.Serializable

data class SearchParam(
    var searchId: String?,
    var isFromVideo: Int?,
    var searchType: String?,
    var flowStartPositionInGeneralSearch: Int,
    val searchResultId: String?,
    @Transient val bundle: Bundle?
) : Serializable {

    /**
     * The no-argument form fills the three strings with empty text, isFromVideo with -1 and the
     * position with 0, and leaves the bundle null.
     */
    constructor() : this("", -1, "", 0, "", null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParam) return false
        if (searchId != other.searchId) return false
        if (isFromVideo != other.isFromVideo) return false
        if (searchType != other.searchType) return false
        if (flowStartPositionInGeneralSearch != other.flowStartPositionInGeneralSearch) return false
        if (searchResultId != other.searchResultId) return false
        // The bundle takes part in equality, so a deserialized copy of a param whose bundle was
        // non-null does not equal the original.
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0 and each step multiplies by 31. With the strings and isFromVideo
        // all null, position 0 and no bundle, the result is 0.
        var result = searchId?.hashCode() ?: 0
        result = 31 * result + (isFromVideo?.hashCode() ?: 0)
        result = 31 * result + (searchType?.hashCode() ?: 0)
        result = 31 * result + flowStartPositionInGeneralSearch
        result = 31 * result + (searchResultId?.hashCode() ?: 0)
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("SearchParam(searchId=").append(searchId)
        sb.append(", isFromVideo=").append(isFromVideo)
        sb.append(", searchType=").append(searchType)
        sb.append(", flowStartPositionInGeneralSearch=").append(flowStartPositionInGeneralSearch)
        sb.append(", searchResultId=").append(searchResultId)
        sb.append(", bundle=").append(bundle)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
