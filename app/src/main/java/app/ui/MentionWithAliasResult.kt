/*
 * Holds one alias matched to a user and that user's mention block type.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class MentionWithAliasResult(
        val alias: String,
        val user: User,
        val mentionBlockType: Long
)
