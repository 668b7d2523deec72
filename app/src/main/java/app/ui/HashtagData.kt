/*
 * Immutable record of challenge names; every field defaults empty, and it implements Marker.
 */
package app.ui

data class HashtagData(
    val bringInChallenge: String = "",
    val missionChallenges: List<String> = emptyList(),
    val effectChallenges: List<String> = emptyList(),
    val allChallenges: List<String> = emptyList()
) : Marker
