/*
 * Pairs a team id with its replaceable member list; DEFAULT_VALUE is zero.
 */
package app.ui

data class CompetitionTeamBase(
  val teamId: Long,
  var members: List<CompetitionTeamMember>,
) {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
