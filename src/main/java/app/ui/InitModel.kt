/*
 * Serializable pair of search result parameters and search context source; Java serialization also
 * requires both field types to be serializable.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.io.Serializable

data class InitModel(
    val searchResultParam: SearchResultParam,
    val searchContextSource: SearchContextSource
) : Serializable
