/*
 * Lays out and fills up to four MatchUserInfoView slots for two teams of hosts. bindTeamList or
 * bindBattleUserInfoList first calls updateHostView with both team sizes. That call picks the slot
 * order in userInfoViews and rebuilds the constraints of container for a 1v2, 2v1, 2v2, 1v3 or 3v1
 * split. The binders then fill slots in that order, self team first and rivals after, through the
 * companion bindUserInfo, which also sets each slot's ready and countdown state. resetBackgrounds
 * and setCountdown walk userInfoViews too, so they only touch the slots of the current
 * arrangement.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.model.message.battle.BattleUserInfoWrapper
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo
import com.ss.android.ugc.tiktok.lite.R

class MatchUserInfoViewGroup(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Slots in binding order: self hosts take the first indices and rivals the rest.
     * updateHostView replaces it with three or four entries in an order fixed per team split, and
     * the bind methods skip binding when its size differs from the host total.
     */
    var userInfoViews : List<MatchUserInfoView> = listOf()

    /**
     * Parent whose constraints every arrangement clones, edits and re-applies.
     */
    val container: ConstraintLayout
    val selfUserInfo: MatchUserInfoView
    val rivalOneUserInfo: MatchUserInfoView
    val rivalTwoUserInfo: MatchUserInfoView
    val rivalThreeUserInfo: MatchUserInfoView
    /**
     * The view with id nhp, used in constraints as the border between the upper and lower rows.
     */
    val middleLineA : View
    /**
     * The view with id nhq; left and right columns are anchored to its sides.
     */
    val middleLineB : View
    val bottomLineA : View
    val bottomLineB : View

    init {
        // Attaches the inflated children to this group, so the findViewById calls below can find
        // them.
        ViewUtils.inflateInto(ViewUtils.layoutInflaterFrom(context), R.layout.h6m, this, true)

        container = findViewById(R.id.lug)

        this.selfUserInfo = findViewById(R.id.user_info_self)
        this.rivalOneUserInfo = findViewById(R.id.user_info_rival_one)
        this.rivalTwoUserInfo = findViewById(R.id.user_info_rival_two)
        this.rivalThreeUserInfo = findViewById(R.id.user_info_rival_three)

        this.middleLineA = findViewById(R.id.nhp)
        this.middleLineB = findViewById(R.id.nhq)
        this.bottomLineA = findViewById(R.id.nhr)
        this.bottomLineB = findViewById(R.id.nhs)

        // Default order before any team sizes are known; with four entries, any host total other
        // than four is not bound until updateHostView changes it.
        userInfoViews = listOf(selfUserInfo, rivalOneUserInfo, rivalTwoUserInfo, rivalThreeUserInfo)
    }

    /**
     * Setting resource 0 removes the background of each current slot's inner container, and
     * invalidate makes the slot redraw. Slots missing from userInfoViews keep their background.
     */
    fun resetBackgrounds() {
        for (i in userInfoViews){
            i?.let {
                it.findViewById<View?>(R.id.user_info_layout_container)?.setBackgroundResource(0)
                it.invalidate()
            }
        }
    }

    /**
     * Two on the left, one on the right: rival two is shown and rival three hidden, self sits
     * above nhp, and rival one spans the full height. Rival two keeps whatever constraints the
     * cloned layout gives it. force only decides whether nhp is visible; every call in this class
     * passes false.
     */
    private fun setLeft2Right1(force: Boolean) {

        // Cloning copies the container's current constraints, so views not edited here keep their
        // placement.
        val constraintSet = ConstraintSetBuilder().apply {
            cloneFrom(container)
            setVisibility(R.id.user_info_rival_two, View.VISIBLE)
            setVisibility(R.id.user_info_rival_three, View.GONE)
            setVisibility(R.id.nhp, if(force) View.VISIBLE else View.GONE)
        }

        constraintSet.apply {
            // Vertical anchors are cleared first because a previous arrangement may have linked
            // these views differently.
            clear(R.id.user_info_rival_one, ConstraintSet.TOP)
            clear(R.id.user_info_rival_one, ConstraintSet.BOTTOM)
            clear(R.id.user_info_self, ConstraintSet.TOP)
            clear(R.id.user_info_self, ConstraintSet.BOTTOM)

            connect(R.id.user_info_self, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_self, ConstraintSet.BOTTOM, R.id.nhp, ConstraintSet.TOP)

            connect(R.id.user_info_rival_one, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_rival_one, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            resetBackgrounds()

            setVisible(bottomLineA)

            setVisible(bottomLineB)

        }
        // Nothing moves until this single apply, so all edits take effect together.
        constraintSet.applyTo(container)
    }

    /**
     * One on the left, two on the right: self spans the full height, rival one sits above nhp,
     * rival three sits below it, and rival two is hidden. As in the other arrangements, force only
     * controls nhp.
     */
    fun setLeft1Right2(force: Boolean) {

        val constraintSet = ConstraintSetBuilder().apply {
            cloneFrom(container)
            setVisibility(R.id.user_info_rival_two, View.GONE)
            setVisibility(R.id.user_info_rival_three, View.VISIBLE)
            setVisibility(R.id.nhp, if(force) View.VISIBLE else View.GONE)
        }

        constraintSet.apply {
            clear(R.id.user_info_rival_one, ConstraintSet.TOP)
            clear(R.id.user_info_rival_one, ConstraintSet.BOTTOM)
            clear(R.id.user_info_self, ConstraintSet.TOP)
            clear(R.id.user_info_self, ConstraintSet.BOTTOM)

            connect(R.id.user_info_self, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_self, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            connect(R.id.user_info_rival_one, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_rival_one, ConstraintSet.BOTTOM, R.id.nhp, ConstraintSet.TOP)

            connect(R.id.user_info_rival_three, ConstraintSet.TOP, R.id.nhp, ConstraintSet.BOTTOM)
            connect(R.id.user_info_rival_three, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            resetBackgrounds()

            setVisible(bottomLineA)

            setVisible(bottomLineB)

        }
        constraintSet.applyTo(container)
    }

    /**
     * Two against two as a grid. The left column holds self above nhp and rival two below it, with
     * rival two's right edge on nhq. Rival one sits above nhp right of nhq, and rival three sits
     * below nhp. Rival one and two are cleared on all sides because other arrangements put them in
     * other columns.
     */
    private fun setSplitEqual(force: Boolean) {
        val constraintSet = ConstraintSetBuilder().apply {
            cloneFrom(container)
        }

        constraintSet.apply {
            // Clear original constraint.
            clear(R.id.user_info_rival_two, ConstraintSet.TOP)
            clear(R.id.user_info_rival_two, ConstraintSet.BOTTOM)
            clear(R.id.user_info_rival_two, ConstraintSet.LEFT)
            clear(R.id.user_info_rival_two, ConstraintSet.RIGHT)
            clear(R.id.user_info_rival_one, ConstraintSet.TOP)
            clear(R.id.user_info_rival_one, ConstraintSet.BOTTOM)
            clear(R.id.user_info_rival_one, ConstraintSet.LEFT)
            clear(R.id.user_info_rival_one, ConstraintSet.RIGHT)

            setVisibility(R.id.nhp, if(force) View.VISIBLE else View.GONE)
            setVisibility(R.id.user_info_rival_two, View.VISIBLE)
            setVisibility(R.id.user_info_rival_three, View.VISIBLE)

            connect(R.id.user_info_self, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_self, ConstraintSet.BOTTOM, R.id.nhp, ConstraintSet.TOP)
            connect(R.id.user_info_rival_two, ConstraintSet.TOP, R.id.nhp, ConstraintSet.BOTTOM)
            connect(R.id.user_info_rival_two, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.user_info_rival_two, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,ConstraintSet.LEFT)
            connect(R.id.user_info_rival_two, ConstraintSet.RIGHT, R.id.nhq, ConstraintSet.LEFT)
            connect(R.id.user_info_rival_one, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.user_info_rival_one, ConstraintSet.BOTTOM, R.id.nhp, ConstraintSet.TOP)
            connect(R.id.user_info_rival_one, ConstraintSet.LEFT, R.id.nhq, ConstraintSet.RIGHT)
            connect(R.id.user_info_rival_one, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            connect(R.id.user_info_rival_three, ConstraintSet.TOP, R.id.nhp, ConstraintSet.BOTTOM)
            connect(R.id.user_info_rival_three, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            resetBackgrounds()

            setVisible(bottomLineA)
            setVisible(bottomLineB)
        }
        constraintSet.applyTo(container)
    }

    /**
     * Writes one formatted string to both countdown texts of each current slot. The value named
     * resId is the format argument of string nh4, not a resource id.
     */
    fun setCountdown(resId : Long){
        for (i in userInfoViews){
            i?.apply {
                countdownText?.apply { setText(ResUtils.getStringFormatted(R.string.nh4, resId)) }
                countdownTextSecondary?.apply { setText(ResUtils.getStringFormatted(R.string.nh4, resId)) }
            }
        }
    }

    /**
     * Totals of two or less change nothing. 1v2 and 2v1 set a three-slot order and return at once.
     * Any total of four first sets the order self, rival two, rival one, rival three; 2v2, 1v3 and
     * 3v1 then get their own constraints. Other splits, such as 3v0 or 2v3, leave userInfoViews
     * and the layout as they were.
     */
    fun updateHostView(selfSize : Int, rivalSize : Int) {

        val listSize = selfSize + rivalSize
        if (listSize <= 2) {
            return
        }

        LiveLogger.log("MatchUserInfoViewGroup",
            "updateHostView Size,self = $selfSize rivalSize = $rivalSize")

        if (selfSize == 1) {
            if (rivalSize == 2) {
                // Example: the self host binds index 0 (self), and the two rivals bind indices 1
                // and 2 (rival one, rival three), the right column built by setLeft1Right2.
                userInfoViews = listOf(selfUserInfo, rivalOneUserInfo, rivalThreeUserInfo)
                setLeft1Right2(false)
                LiveLogger.info("MatchUserInfoViewGroup", "show Left1,Right2")
                return
            }
        } else if (selfSize == 2) {
            if (rivalSize == 1) {
                // The self team fills self and rival two on the left; the single rival goes to
                // rival one on the right.
                userInfoViews = listOf(selfUserInfo, rivalTwoUserInfo, rivalOneUserInfo)
                setLeft2Right1(false)
                LiveLogger.info("MatchUserInfoViewGroup", "show Left2,Right1")
                return
            }
        }

        // Example for 2v2: self hosts bind to self and rival two in the left column, and rivals
        // bind to rival one and rival three.
        if (listSize == 4) {
            userInfoViews = listOf(selfUserInfo, rivalTwoUserInfo, rivalOneUserInfo, rivalThreeUserInfo)
        }

        if (selfSize == 2) {

            if (rivalSize == 2) {
                setSplitEqual(false)
            }

        } else if (selfSize == 1) {

            // One against three: self spans the full height and nhp is hidden. Rival one, two and
            // three are chained top to bottom, each linked to its neighbours and the ends to the
            // parent. Rival one and two sit right of nhq, while rival three keeps its horizontal
            // anchors from the cloned layout. With the four-slot order, the rivals bind to rival
            // two, rival one and rival three in turn.
            if (rivalSize == 3) {
                ConstraintSetBuilder().apply {
                    cloneFrom(container)

                    connect(R.id.user_info_self, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(R.id.user_info_self, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    setVisibility(R.id.nhp, View.GONE)
                    setVisibility(R.id.user_info_rival_two, View.VISIBLE)
                    setVisibility(R.id.user_info_rival_three, View.VISIBLE)

                    // Rival two is cleared on all sides before joining the chain, since
                    // setSplitEqual and the 3v1 case anchor it elsewhere.
                    clear(R.id.user_info_rival_two, ConstraintSet.TOP)
                    clear(R.id.user_info_rival_two, ConstraintSet.BOTTOM)
                    clear(R.id.user_info_rival_two, ConstraintSet.LEFT)
                    clear(R.id.user_info_rival_two, ConstraintSet.RIGHT)

                    connect(R.id.user_info_rival_one, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(R.id.user_info_rival_one, ConstraintSet.BOTTOM, R.id.user_info_rival_two, ConstraintSet.TOP)
                    connect(R.id.user_info_rival_one, ConstraintSet.LEFT, R.id.nhq, ConstraintSet.RIGHT)
                    connect(R.id.user_info_rival_one, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                    connect(R.id.user_info_rival_two, ConstraintSet.TOP, R.id.user_info_rival_one, ConstraintSet.BOTTOM)
                    connect(R.id.user_info_rival_two, ConstraintSet.BOTTOM, R.id.user_info_rival_three, ConstraintSet.TOP)
                    connect(R.id.user_info_rival_two, ConstraintSet.LEFT, R.id.nhq, ConstraintSet.RIGHT)
                    connect(R.id.user_info_rival_two, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    connect(R.id.user_info_rival_two, ConstraintSet.BOTTOM, R.id.user_info_rival_three, ConstraintSet.TOP)

                    connect(R.id.user_info_rival_three, ConstraintSet.TOP, R.id.user_info_rival_two, ConstraintSet.BOTTOM)
                    connect(R.id.user_info_rival_three, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    resetBackgrounds()

                    setVisible(bottomLineA)
                    setVisible(bottomLineB)
                }.applyTo(container)
            }
        } else if (selfSize == 3 && rivalSize == 1) {
            ConstraintSetBuilder().apply {
                cloneFrom(container)
                // middleLineA (nhp) is hidden on the view at once, outside the constraint set, and
                // is also marked GONE in the set below.
                middleLineA?.apply {
                    ViewUtils.applyVisibility(View.GONE, this)
                }

                clear(R.id.user_info_rival_two, ConstraintSet.TOP)
                clear(R.id.user_info_rival_two, ConstraintSet.BOTTOM)
                clear(R.id.user_info_rival_two, ConstraintSet.LEFT)
                clear(R.id.user_info_rival_two, ConstraintSet.RIGHT)
                clear(R.id.user_info_rival_one, ConstraintSet.TOP)
                clear(R.id.user_info_rival_one, ConstraintSet.BOTTOM)
                clear(R.id.user_info_rival_one, ConstraintSet.LEFT)
                clear(R.id.user_info_rival_one, ConstraintSet.RIGHT)

                setVisibility(R.id.nhp, View.GONE)
                setVisibility(R.id.user_info_rival_two, View.VISIBLE)
                setVisibility(R.id.user_info_rival_three, View.VISIBLE)

                connect(R.id.user_info_self, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.user_info_self, ConstraintSet.BOTTOM, R.id.user_info_rival_one, ConstraintSet.TOP)

                connect(R.id.user_info_rival_one, ConstraintSet.TOP, R.id.user_info_self, ConstraintSet.BOTTOM)
                connect(R.id.user_info_rival_one, ConstraintSet.BOTTOM, R.id.user_info_rival_two, ConstraintSet.TOP)
                connect(R.id.user_info_rival_one, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.user_info_rival_one, ConstraintSet.RIGHT, R.id.nhq, ConstraintSet.LEFT)

                connect(R.id.user_info_rival_two, ConstraintSet.TOP, R.id.user_info_rival_one, ConstraintSet.BOTTOM)
                connect(R.id.user_info_rival_two, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.user_info_rival_two, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.user_info_rival_two, ConstraintSet.RIGHT, R.id.nhq, ConstraintSet.LEFT)

                connect(R.id.user_info_rival_three, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.user_info_rival_three, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                resetBackgrounds()

                setVisible(bottomLineA)
                setVisible(bottomLineB)
            }.applyTo(container)
        }
    }

    /**
     * Does nothing if either list is null. Binding goes ahead only when the host total equals the
     * slot count after updateHostView. With the three- or four-slot lists this class assigns, a
     * total of two or less is never bound. Every slot uses info type 36, and selfReady decides
     * whether ready and countdown state is shown.
     */
    fun bindTeamList(selfReady : Boolean, selfTeamList: List<MatchUser>?, rivalTeamList: List<MatchUser>?,
                      readyMap: Map<Long, Boolean>? = null) {

        if (selfTeamList == null) {
            return
        }

        if (rivalTeamList == null) {
            return
        }

        updateHostView(selfTeamList.size, rivalTeamList.size)

        if (selfTeamList.size + rivalTeamList.size != userInfoViews.size) {
            return
        }

        // Index of the last bound slot. It starts at 0, so the first rival goes to index 1 even
        // when no self host was bound.
        var currentPosition = 0
        selfTeamList.forEachIndexed { index, i ->
            val k = userInfoViews.getOrNull(index)
            if (k == null) {
                LiveLogger.warn("SelfTeamList No UserInfoView defined for host $index")
            } else {
                bindUserInfo(i.userInfo?.displayId,
                    i.userInfo?.nickName,
                    i.userInfo?.avatar,
                    36,
                    i.badgeInfo,
                    i.leagueScore,
                    i.hostUid,
                    k, readyMap, selfReady)
                currentPosition = index
            }
        }

        // Rival hosts take the slots after the last bound self host.
        for (i in rivalTeamList) {
            // Example for 2v2: the self loop ends with currentPosition 1, so the rivals go to
            // indices 2 and 3. A rival whose index would reach the slot count is silently dropped.
            val nextPosition = currentPosition + 1
            if (nextPosition < userInfoViews.size) {
                val k = userInfoViews.getOrNull(nextPosition)
                if (k == null) {
                    LiveLogger.warn("RivalTeamList No UserInfoView defined for host $nextPosition")
                    // A missing slot does not advance currentPosition, so the next rival tries the
                    // same index.
                    continue
                }
                bindUserInfo(i.userInfo?.displayId,
                    i.userInfo?.nickName,
                    i.userInfo?.avatar,
                    36,
                    i.badgeInfo,
                    i.leagueScore,
                    i.hostUid,
                    k, readyMap, selfReady)
                currentPosition = nextPosition
            }
        }
    }

    /**
     * Same flow as bindTeamList, but fields come from the nested user, and badge, league score and
     * ready state are looked up by userId in the optional maps. It uses info type 48 and always
     * shows ready status. A null map means no badge, no score, or not ready.
     */
    fun bindBattleUserInfoList(selfUserInfo:List<BattleUserInfoWrapper>?,
                               rivalUserInfo:List<BattleUserInfoWrapper>?,
                               badgeInfoMap:Map<Long, GiftGalleryBadgeInfo>? = null,
                               leagueScoreInfoMap: Map<Long, LeagueScoreInfo>? = null,
                               readyMap: Map<Long, Boolean>? = null) {

        if (selfUserInfo == null) {
            return
        }

        if (rivalUserInfo == null) {
            return
        }

        updateHostView(selfUserInfo.size, rivalUserInfo.size)

        if (selfUserInfo.size + rivalUserInfo.size != userInfoViews.size) {
            return
        }

        var currentPosition = 0
        selfUserInfo.forEachIndexed { index, i ->
            val k = userInfoViews.getOrNull(index)
            if (k == null) {
                LiveLogger.warn("SelfTeamList No UserInfoView defined for host $index")
            } else {
                bindUserInfo(i.userInfo?.user?.displayId,
                    i.userInfo?.user?.nickName,
                    i.userInfo?.user?.avatarThumb,
                    48,
                    badgeInfoMap?.get(i.userId),
                    leagueScoreInfoMap?.get(i.userId),
                    i.userId,
                    k, readyMap, true)
                currentPosition = index
            }
        }

        // Rival hosts take the slots after the last bound self host.
        for (i in rivalUserInfo) {
            val nextPosition = currentPosition + 1
            if (nextPosition < userInfoViews.size) {
                val k = userInfoViews.getOrNull(nextPosition)
                if (k == null) {
                    LiveLogger.warn("RivalTeamList No UserInfoView defined for host $nextPosition")
                    continue
                }
                bindUserInfo(i.userInfo?.user?.displayId,
                    i.userInfo?.user?.nickName,
                    i.userInfo?.user?.avatarThumb,
                    48,
                    badgeInfoMap?.get(i.userId),
                    leagueScoreInfoMap?.get(i.userId),
                    i.userId,
                    k, readyMap, true)
                currentPosition = nextPosition
            }
        }
    }

    companion object {
        /**
         * A non-empty customContent replaces the formatted name and drops the badge. Otherwise
         * UserNameFormatter builds the name from displayId and nickName. With showReadyStatus, a
         * host counts as ready only if readyMap maps hostUid to true, so a null map or missing key
         * shows the countdown without the ready state. A ready host shows the ready state without
         * the countdown. Without showReadyStatus, both are off.
         */
        fun bindUserInfo(displayId: String?,
                         nickName: String?,
                         avatar: ImageModel?,
                         infoType: Int,
                         badgeInfo: GiftGalleryBadgeInfo? = null,
                         leagueScoreInfo: LeagueScoreInfo?,
                         hostUid : Long?,
                         view: MatchUserInfoView,
                         readyMap : Map<Long, Boolean>? = null,
                         showReadyStatus : Boolean,
                         customContent : String? = null) {
            if (!customContent.isNullOrEmpty()) {
                view.bindUserInfo(infoType,
                    customContent ?: "",
                    avatar,
                    null,
                    leagueScoreInfo)
            } else {
                view.bindUserInfo(infoType,
                    UserNameFormatter.format(displayId, nickName),
                    avatar,
                    badgeInfo,
                    leagueScoreInfo)
            }

            if (showReadyStatus) {
                val isReady = readyMap?.get(hostUid) == true
                LiveLogger.log("MatchUserInfoViewGroup", "setUserInfo,hostUid = $hostUid isReady = $isReady")
                view.setUpUserCountdown(!isReady)
                view.setReadyStateSingleMode(isReady)
            } else {
                view.setUpUserCountdown(false)
                view.setReadyStateSingleMode(false)
            }
        }
    }
}
