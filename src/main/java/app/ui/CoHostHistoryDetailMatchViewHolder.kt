/*
 * Shows one match-history row: the current room's avatar, up to three participant avatars with a
 * label view in front of each, a result caption and a points summary. bind reads the record's
 * match type and team lists, looks up each chosen user id in the item's userInfoMap and passes
 * that entry's room to bindRoom, which shows or hides the avatar. After the avatars, bind sets the
 * result text and colour from the result code, then builds the points line for the match type,
 * then sets the top padding from isCompact. Each view is looked up once, on first use, and reused
 * on later binds.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

/**
 * Binds a MatchRecordItem. Every layout branch sets all three label/avatar pairs, so a recycled
 * row does not keep avatars from the previous record in those branches.
 */
class CoHostHistoryDetailMatchViewHolder(view: View) :
    BaseHistoryViewHolder<MatchRecordItem>(view) {

    /**
     * Always filled from the current room at the start of bind, whatever the match type.
     */
    val hostAvatar: MuteIconView by lazy { view.findViewById(R.id.hwx) }
    /**
     * The label/avatar pairs fill from left to right. A label is made visible only in front of an
     * avatar that starts an opposing team, or in front of each team's avatar in individual
     * matches.
     */
    val firstTeamLabel: View by lazy { view.findViewById(R.id.ele) }
    val firstPlayerAvatar: MuteIconView by lazy { view.findViewById(R.id.hvt) }
    val secondTeamLabel: View by lazy { view.findViewById(R.id.elf) }
    val secondPlayerAvatar: MuteIconView by lazy { view.findViewById(R.id.hvu) }
    val thirdTeamLabel: View by lazy { view.findViewById(R.id.elg) }
    val thirdPlayerAvatar: MuteIconView by lazy { view.findViewById(R.id.hvv) }
    /**
     * Nullable, and every call goes through ?., so a layout without this id simply skips the
     * result caption.
     */
    val resultText: ScalableTextView? by lazy { view.findViewById(R.id.hvw) }
    /**
     * Held as a Lazy rather than delegated, so callers read .value; findViewById may still give
     * null, and every setText call is guarded with ?..
     */
    val pointsText: Lazy<TextView?> = lazy { view.findViewById<TextView>(R.id.hyd) }

    /**
     * Returns a fixed literal, so renaming the class does not change the value.
     */
    override fun getName(): String {
        return "CoHostHistoryDetailMatchViewHolder"
    }

    /**
     * The data argument is cast straight to MatchRecordItem, so any other type throws a
     * ClassCastException before any view changes.
     */
    override fun bind(payloads: MutableList<Any>, position: Int, data: Any) {
        val matchItem = (data as MatchRecordItem)
        val matchType = matchItem.matchRecord.matchType
        // A null current room hides the host avatar through bindRoom instead of leaving the old
        // image.
        val currentUser = CohostRoomUtils.getCurrentRoom()
        bindRoom(hostAvatar, currentUser)
        // 1VN layout. Its shape depends on whether my team has users.
        if (matchType == MatchType.MATCH_TYPE_1VN.type) {
            // With no own users, the row shows only the first three users of the first opposing
            // team. An absent id falls back to the key -1L. A missing map entry or null room hides
            // that avatar.
            if (matchItem.matchRecord.myTeam == null || (matchItem.matchRecord.myTeam?.users == null) || (matchItem.matchRecord.myTeam?.users?.isEmpty() == true)) {
                this.firstTeamLabel.visible()
                bindRoom(
                    this.firstPlayerAvatar,
                    matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                        ?.safeGet(0)?.users?.safeGet(0)?.userId
                        ?: -1L]?.room
                )
                this.secondTeamLabel.gone()
                bindRoom(
                    this.secondPlayerAvatar,
                    matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                        ?.safeGet(0)?.users?.safeGet(1)?.userId
                        ?: -1L]?.room
                )
                this.thirdTeamLabel.gone()
                bindRoom(
                    this.thirdPlayerAvatar,
                    matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                        ?.safeGet(0)?.users?.safeGet(2)?.userId
                        ?: -1L]?.room
                )
            } else {
                // The own team's size picks the layout. A size of 0 cannot reach here because the
                // empty case was handled above.
                when (matchItem.matchRecord.myTeam?.users?.size ?: 0) {
                    // One own user: slot 1 is me, slot 2 starts the opposing side with its label,
                    // and slot 3 is hidden.
                    1 -> {
                        this.firstTeamLabel.gone()
                        val firstAvatar: MuteIconView = this.firstPlayerAvatar
                        val matchRecordUserStatus =
                            matchItem.userInfoMap[matchItem.matchRecord.myTeam?.users
                                ?.safeGet(0)?.userId ?: -1L]
                        bindRoom(firstAvatar, matchRecordUserStatus?.room)
                        this.secondTeamLabel.visible()
                        val secondAvatar: MuteIconView = this.secondPlayerAvatar
                        val matchRecordUserStatus2 =
                            matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                                ?.safeGet(0)?.users?.safeGet(0)
                                ?.userId ?: -1L]
                        bindRoom(secondAvatar, matchRecordUserStatus2?.room)
                        this.thirdTeamLabel.gone()
                        bindRoom(this.thirdPlayerAvatar, null)
                    }

                    // Two own users: slots 1 and 2 are my team with no labels, and slot 3 is the
                    // first user of the first opposing team, with its label visible.
                    2 -> {
                        this.firstTeamLabel.gone()
                        val firstAvatar: MuteIconView = this.firstPlayerAvatar
                        val matchRecordUserStatus3 =
                            matchItem.userInfoMap[matchItem.matchRecord.myTeam?.users
                                ?.safeGet(0)?.userId ?: -1L]
                        bindRoom(firstAvatar, matchRecordUserStatus3?.room)
                        this.secondTeamLabel.gone()
                        val secondAvatar: MuteIconView = this.secondPlayerAvatar
                        val matchRecordUserStatus4 =
                            matchItem.userInfoMap[matchItem.matchRecord.myTeam?.users
                                ?.safeGet(1)?.userId ?: -1L]
                        bindRoom(secondAvatar, matchRecordUserStatus4?.room)
                        this.thirdTeamLabel.visible()
                        val thirdAvatar: MuteIconView = this.thirdPlayerAvatar
                        val matchRecordUserStatus5 =
                            matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                                ?.safeGet(0)?.users?.safeGet(0)
                                ?.userId ?: -1L]
                        bindRoom(thirdAvatar, matchRecordUserStatus5?.room)
                    }
                }
            }
        } else if (matchType == MatchType.MATCH_TYPE_2V2.type) {
            this.firstTeamLabel.gone()
            val firstAvatar: MuteIconView = this.firstPlayerAvatar
            val matchRecordUserStatus6 =
                matchItem.userInfoMap[matchItem.matchRecord.myTeam?.users
                    ?.safeGet(0)?.userId ?: -1L]
            bindRoom(firstAvatar, matchRecordUserStatus6?.room)
            this.secondTeamLabel.visible()
            val secondAvatar: MuteIconView = this.secondPlayerAvatar
            val matchRecordUserStatus7 =
                matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                    .safeGet(0)?.users?.safeGet(0)
                    ?.userId ?: -1L]
            bindRoom(secondAvatar, matchRecordUserStatus7?.room)
            this.thirdTeamLabel.gone()
            bindRoom(
                this.thirdPlayerAvatar,
                matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                    .safeGet(0)?.users?.safeGet(1)?.userId
                    ?: -1L]?.room
            )
        } else if (matchType == MatchType.MATCH_TYPE_INDIVIDUAL.type) {
            // Individual matches treat each entry of opposingTeams as one player and show that
            // team's first user. Only two or three entries change the views.
            when (matchItem.matchRecord.opposingTeams.size) {
                // Two players: slots 1 and 2 labelled, slot 3 hidden.
                2 -> {
                    this.firstTeamLabel.visible()
                    bindRoom(
                        this.firstPlayerAvatar,
                        matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                            .safeGet(0)?.users?.safeGet(0)?.userId
                            ?: -1L]?.room
                    )
                    this.secondTeamLabel.visible()
                    val secondAvatar: MuteIconView = this.secondPlayerAvatar
                    val matchRecordUserStatus8 =
                        matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                            .safeGet(1)?.users?.safeGet(0)
                            ?.userId ?: -1L]
                    bindRoom(secondAvatar, matchRecordUserStatus8?.room)
                    this.thirdTeamLabel.gone()
                    bindRoom(this.thirdPlayerAvatar, null)
                }

                // Three players: all three slots are labelled and filled, one per opposing team.
                3 -> {
                    this.firstTeamLabel.visible()
                    bindRoom(
                        this.firstPlayerAvatar,
                        matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                            .safeGet(0)?.users?.safeGet(0)?.userId
                            ?: -1L]?.room
                    )
                    this.secondTeamLabel.visible()
                    bindRoom(
                        this.secondPlayerAvatar,
                        matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                            .safeGet(1)?.users?.safeGet(0)?.userId
                            ?: -1L]?.room
                    )
                    this.thirdTeamLabel.visible()
                    bindRoom(
                        this.thirdPlayerAvatar,
                        matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                            .safeGet(2)?.users?.safeGet(0)?.userId
                            ?: -1L]?.room
                    )
                }
            }
        } else if (matchType == MatchType.MATCH_TYPE_1V1.type) {
            this.firstTeamLabel.gone()
            bindRoom(this.firstPlayerAvatar, null)
            this.secondTeamLabel.visible()
            bindRoom(
                this.secondPlayerAvatar,
                matchItem.userInfoMap[matchItem.matchRecord.opposingTeams
                    .safeGet(0)?.users?.safeGet(0)?.userId
                    ?: -1L]?.room
            )
            this.thirdTeamLabel.gone()
            bindRoom(this.thirdPlayerAvatar, null)
        }
        // Result code 0 gets caption usf in colour er0. Code 2 gets usg in esh. Every other code,
        // including negative or unknown ones, gets use in esh.
        when (matchItem.matchRecord.result) {
            0 -> {
                resultText?.setText(R.string.usf.string)
                this.resultText?.setTextColor(itemView.context.themedColor(R.attr.er0))
            }

            2 -> {
                resultText?.setText(R.string.usg.string)
                this.resultText?.setTextColor(itemView.context.themedColor(R.attr.esh))
            }

            else -> {
                resultText?.setText(R.string.use.string)
                this.resultText?.setTextColor(itemView.context.themedColor(R.attr.esh))
            }
        }
        val matchType2 = matchItem.matchRecord.matchType
        // The own total starts from myInfo.points, or 0 when myInfo is null. In team modes it then
        // grows by each own team member's points.
        var totalMyPoints = 0L
        var me = matchItem.matchRecord.myInfo
        if (me != null) {
            totalMyPoints = me.points
        }
        var totalOpposingPoints = 0L
        // Team-based modes show a two-number line of own total versus opposing total.
        if (matchType2 == MatchType.MATCH_TYPE_1V1.type || matchType2 == MatchType.MATCH_TYPE_2V2.type || matchType2 == MatchType.MATCH_TYPE_1VN.type) {
            val team = matchItem.matchRecord.myTeam
            // Example: myInfo 30 and team users with 10 and 20 give an own total of 60.
            if (team != null) {
                val userList = team.users
                if (userList != null) {
                    val mutableList = userList.iterator()
                    while (mutableList.hasNext()) {
                        val user = mutableList.next()
                        totalMyPoints += user.points
                    }
                }
            }
            // Sums every user of every opposing team. Example: teams [[5, 7], [3]] give 15.
            val team2 = matchItem.matchRecord.opposingTeams
            if (team2 != null) {
                val mutableList2 = team2.iterator()
                while (mutableList2.hasNext()) {
                    val user2 = mutableList2.next()
                    val otherTeam = user2
                    val userList2 = otherTeam.users
                    if (userList2 != null) {
                        val mutableList3 = userList2.iterator()
                        while (mutableList3.hasNext()) {
                            val user3 = mutableList3.next()
                            totalOpposingPoints += user3.points
                        }
                    }
                }
            }
            // Both totals go through formatCountCompact before being placed into uwk in the order
            // own, opposing.
            this.pointsText.value?.setText(
                formatString(
                    s = R.string.uwk.string,
                    args = *arrayOf<Any>(
                        CountDisplayUtil.formatCountCompact(totalMyPoints),
                        CountDisplayUtil.formatCountCompact(totalOpposingPoints)
                    )
                )
            )
        } else if (matchType2 == MatchType.MATCH_TYPE_INDIVIDUAL.type) {
            // Individual mode never adds team members. It shows myInfo's points next to each
            // opposing entry's first user. Any entry or user that is missing counts as 0.
            when (matchItem.matchRecord.opposingTeams.size) {
                2 -> {
                    val points =
                        matchItem.matchRecord.opposingTeams?.safeGet(0)
                            ?.users?.safeGet(0)?.points ?: 0L
                    // Reuses totalOpposingPoints for the second player's points only, not a sum.
                    totalOpposingPoints =
                        matchItem.matchRecord.opposingTeams?.safeGet(1)
                            ?.users?.safeGet(0)?.points ?: 0L
                    // Template uwl takes three numbers: own, first player, second player.
                    this.pointsText.value?.setText(
                        formatString(
                            s = R.string.uwl.string,
                            args = *arrayOf<Any>(
                                CountDisplayUtil.formatCountCompact(totalMyPoints),
                                CountDisplayUtil.formatCountCompact(points),
                                CountDisplayUtil.formatCountCompact(totalOpposingPoints)
                            )
                        )
                    )
                }

                3 -> {
                    val points2 =
                        matchItem.matchRecord.opposingTeams?.safeGet(0)
                            ?.users?.safeGet(0)?.points ?: 0L
                    val points3 =
                        matchItem.matchRecord.opposingTeams?.safeGet(1)
                            ?.users?.safeGet(0)?.points ?: 0L
                    val totalOpposingPoints3 =
                        matchItem.matchRecord.opposingTeams?.safeGet(2)
                            ?.users?.safeGet(0)?.points ?: 0L
                    // Template uwm takes four numbers: own, then the three players in list order.
                    this.pointsText.value?.setText(
                        formatString(
                            s = R.string.uwm.string,
                            args = *arrayOf<Any>(
                                CountDisplayUtil.formatCountCompact(totalMyPoints),
                                CountDisplayUtil.formatCountCompact(points2),
                                CountDisplayUtil.formatCountCompact(points3),
                                CountDisplayUtil.formatCountCompact(totalOpposingPoints3)
                            )
                        )
                    )
                }
            }
        }
        // Only the top padding changes: 12 dp for compact items, otherwise 10 dp. Left, right and
        // bottom are re-read from the view so they stay as they are.
        this.itemView.setPadding(
            this.itemView.getPaddingLeft(),
            (if (matchItem.isCompact) 12 else 10).dpToPx(),
            this.itemView.getPaddingRight(),
            this.itemView.getPaddingBottom()
        )
    }

    companion object {
        // Shows the room owner's avatar, or hides the view when there is no room.
        @JvmStatic
        fun bindRoom(guideView: MuteIconView, room: Room?) {
            if (room != null) {
                // A room with a null owner passes a null thumbnail, and el6 is the drawable handed
                // in as the fallback image.
                guideView.bindAvatar(
                    room.getOwner()?.getAvatarThumb(),
                    -1,
                    -1,
                    R.drawable.el6
                )
                guideView.visible()
                // The early return keeps the following gone() from undoing the visible() call for
                // a bound room.
                return
            }
            guideView.gone()
        }
    }
}
