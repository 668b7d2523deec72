/*
 * Holds one creator's profile, follow state and counts as an immutable value used in creator
 * lists.
 */
package app.ui

data class CreatorData(
    val id: String,
    val name: String,
    val category: List<Pair<String, String>>,
    val bio: String,
    val avatarUrl: String,
    val followStatus: Int,
    val isVerified: Boolean,
    val followerCount: Int
)
