/*
 * Pairs a matched user with two match codes, a list of index ranges and an affinity score.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class MixSearchResultItem(
    val user: User,
    val matchBy: Int,
    val matcherType: Int,
    val ranges: List<IntRange>,
    val affinityScore: Double
)
