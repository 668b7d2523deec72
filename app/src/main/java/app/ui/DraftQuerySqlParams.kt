/*
 * Holds draft query inputs: the creative, a current-user flag, excluded ids and a
 * published-and-invisible filter.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class DraftQuerySqlParams(
    val creativeInfo: CreativeInfo,
    val currentUser: Boolean = false,
    val excludeList: List<String> = emptyList(),
    val excludePublishedAndInvisible: Boolean = false
)
