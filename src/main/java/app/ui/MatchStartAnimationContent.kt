/*
 * Names an animation asset by channel and file name, with avatar, win-streak and league string
 * lists; the league list is shown by default.
 */
package app.ui

data class MatchStartAnimationContent(
    val geckoChannel: String = "",
    val fileName: String = "",
    val avatarArray: List<String> = EmptyList2,
    val winStreakArray: List<String> = EmptyList2,
    val leagueArray: List<String> = EmptyList2,
    val leagueArrayShow: Boolean = true,
)
