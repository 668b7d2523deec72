/*
 * Pairs a user and an optional alias with the mention block type, the match code and the alias
 * permission code.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class RelationSearchUserMention(
    val alias: String?,
    val user: User,
    val mentionBlockType: Long,
    val matchBy: Int,
    val aliasPermissionType: Int
)
