/*
 * Applies incoming team, linked-host and score data to a CompetitionModel. It keeps the team list,
 * the three score collections and the shared PkTimerState cache in agreement. The reordering in
 * updateTeams reads linkedHostList, so its result depends on what updateLinkedHostList last
 * stored. updateCompetitions seeds teams from scores when there are none and drops updates whose
 * scores go down.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13
import lambda.SortByUidComparator

class CompetitionModelUpdater(val model: CompetitionModel) {
    /**
     * Empties the existing instances in place rather than replacing them.
     */
    fun clearCompetitions() {
        model.competitions.clear()
        model.competitionsById.clear()
        model.competitionsByUid.clear()
    }

    /**
     * Passes the model's current collection instances to nU under the CompetitionScoreChangeEvent
     * key; it does nothing when dataChannel is null.
     */
    fun bindScoreChangeChannel(dataChannel: DataChannel?) {
        dataChannel?.nU(
            CompetitionScoreChangeEvent::class.java,
            MatchRosterSnapshot(
                model.competitions,
                model.competitionsById,
                model.competitionsByUid
            )
        )
    }

    /**
     * Ignores an empty member list. Otherwise it finds the team by id or builds one, then replaces
     * its members, marking the uid equal to inviterUid as INVITER and each other uid as INVITEE. A
     * team not yet listed goes to the front if it holds the owner and to the end if not. For
     * example, members [owner, 42] for an absent team 9 put team 9 at index 0.
     */
    fun updateTeamMembers(teamId: Long, members: List<Long>) {
        if (members.isEmpty()) {
            return
        }
        val t = model.teams.firstOrNull { it.teamId == teamId } ?: CompetitionTeam(
            teamId = teamId,
            members = emptyList()
        )

        t.members =
            members.map { CompetitionTeamMember(it, if (it == model.inviterUid) MemberRole.INVITER else MemberRole.INVITEE, 0L) }
        if (!model.teams.contains(t)) {
            if (!members.contains(model.ownerUserId)) {
                model.teams.add(t)
            } else {
                model.teams.add(0, t)
            }

        }
    }

    /**
     * Copies the given teams and records the last team that holds ownerUserId, or 0 if none does.
     * It rebuilds each team's member roles through updateTeamMembers, which finds the copied teams
     * by id and so does not add them twice.
     */
    fun updateTeams(teams: List<CompetitionTeam>) {
        model.teams.clear()
        model.teams = ArrayList(teams)
        var ownerTeamId: Long = 0
        teams.forEach { team ->
            if (team.members.any { it.uid == model.ownerUserId }) {
                ownerTeamId = team.teamId
            }
            updateTeamMembers(team.teamId, team.members.map { it.uid })
        }
        // 跳过主队伍，按连麦列表顺序更新
        if (model.teams.size > 2 && model.teams.size == model.linkedHostList.size) {
            for (i in 1 until model.teams.size) {
                val team = model.teams[i]
                for (j in 1 until model.linkedHostList.size) {
                    val linkedHost = model.linkedHostList[j]
                    if (linkedHost.userId == team.teamId) {
                        if (j != i) {
                            model.teams[i] = model.teams.set(j, team)
                        }
                    }
                }
            }
        }
        model.ownerTeamId = ownerTeamId
    }

    /**
     * Moves the owner to the front, so owner 7 with [3, 7, 5] gives [7, 3, 5]. Without the owner
     * the order is kept. For each host in the old list but not the new one, teams matching
     * AwS575S0100000_13 built from that host are removed, and then both list fields are replaced.
     */
    fun updateLinkedHostList(source: String, linkedHostList: List<MatchUser>) {
        // 确保linkHostList第一个是房主
        val firstHost = linkedHostList.firstOrNull()
        val newLinkedHostList = if (firstHost?.userId == model.ownerUserId) {
            linkedHostList
        } else {
            val indexOfHost = linkedHostList.indexOfFirst { it.userId == model.ownerUserId }
            linkedHostList.toMutableList().apply {
                if (indexOfHost != -1) {
                    removeAt(indexOfHost)?.let {
                        add(0, it)
                    }
                }
            }

        }
        val diffResult = model.linkedHostList.filterNot { item ->
            item.userId in newLinkedHostList.map { it.userId }
        }
        diffResult.forEach { diffItem ->
            model.teams.removeAll(AwS575S0100000_13(diffItem, 1038))
        }

        model.linkedHostList = newLinkedHostList
        model.linkedHostListSortedByUid = newLinkedHostList.sortedWith(SortByUidComparator(this, 5))

        LiveLogger.log(
            "CompetitionModelUpdater",
            "updateLinkedHostListAndTeams, source=$source, linkedHostList.size=${model.linkedHostList.size}, " +
                    "linkedHostList=${model.linkedHostList.map { it.userId }}, " +
                    "linkedHostListSortByUid=${model.linkedHostListSortedByUid.map { it.userId }}"
        )
    }

    /**
     * Empty input clears all score collections. Otherwise, if any team's new score is below its
     * stored score, the whole update is dropped and the cache is not touched: stored 120 and
     * incoming 100 returns early. A team with no stored score always passes.
     */
    fun updateCompetitions(competitions: List<TeamScoreInfo>) {
        // 更新到model中
        if (competitions.isEmpty()) {
            clearCompetitions()
        } else {
            if (model.teams.isEmpty()) {
                competitions.forEach {
                    model.teams.add(
                        CompetitionTeam(
                            teamId = it.teamId,
                            members = it.members
                        )
                    )
                }
            }
            var isScoreUp = true
            competitions.forEach {
                val oldScore = model.competitionsById[it.teamId]?.score
                if (oldScore != null && it.score < oldScore) {
                    isScoreUp = false
                }
            }
            if (!isScoreUp) {
                return
            }
            model.competitions = ArrayList(competitions)

            // Entries are written over the maps without clearing them first, so ids and uids
            // missing from this update keep their old entries.
            model.competitions.forEach {
                model.competitionsById[it.teamId] = it
                it.members.forEach { member ->
                    model.competitionsByUid[member.uid] = it
                }
            }
        }
        // 同步更新到缓存中
        PkTimerState.resultsByUser.clear()
        PkTimerState.resultsByUser.putAll(model.competitionsByUid)
    }
}
