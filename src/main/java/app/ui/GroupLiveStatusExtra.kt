/*
 * Value holder for two optional lists, each null unless passed in.
 */
package app.ui

data class GroupLiveStatusExtra(
    val timedCompetitionMembers: List<CompetitionTeamMemberCard>? = null,
    val viewerWishesGiftList: List<Long>? = null,
)
