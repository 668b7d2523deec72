/*
 * Shows a pause or reconnect overlay over a co-host stream tile and sizes it to fit the tile.
 * onStreamStatusUpdate receives each stream status and stores it. For normal or pulling streams it
 * hides the overlay; for failed or reconnecting streams it records or reports the event and then
 * calls setupResumeUI. setupResumeUI picks one of three size tiers (applyPauseSize,
 * applyRegularPauseSize, or an inline smallest tier) from linkedUserSize, the room's battle data
 * and the match service, then sets the status text and starts the animation once. Callers should
 * set linkedUserSize and currentUser before status updates arrive, since the sizing reads them.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

private const val TAG = "MultiCoHostResumeLayout"

class MultiCoHostResumeLayout constructor(
    context: Context?,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private val viewPauseLayout: ViewGroup by view(R.id.s2r)

    /**
     * Animation view for the overlay; its setup block asks the renderer to prefer RGB32 output.
     */
    private val viewPauseAnim: LiveAnimImageView by view(R.id.cyl) {
        this.setRenderConfig(RenderConfig().apply { this.preferRGB32 = true })
    }

    private val viewPauseStatusTv: ScalableTextView by view(R.id.i10)

    private val viewPauseDescTv: ScalableTextView by view(R.id.i0_)

    /**
     * Number of linked users in the layout; 2 selects the large tier directly, and any value above
     * 2 forces the team-size fallback lookup.
     */
    var linkedUserSize: Int = 0

    /**
     * User shown in this tile; null makes the owner check false, and the team lookups then find no
     * team.
     */
    var currentUser: MatchUser? = null

    /**
     * Set once the animation is loaded, so later setupResumeUI calls only resize and relabel;
     * nothing in this class sets it back to false.
     */
    var hasStartedAnim: Boolean = false

    var streamStatus: LinkMicStatus = LinkMicStatus.NORMAL

    var linkMicId: String = ""

    /**
     * Inflates the overlay layout into this FrameLayout; the id-bound views above are looked up
     * among its children.
     */
    init {
        inflate(
            context,
            R.layout.h7t,
            this
        )
    }

    /**
     * Reads the room from the global data channel and asks currentUser whether it owns that room's
     * ownerUserId; a missing room or a null currentUser yields false.
     */
    fun isCurrentRoomAnchor(): Boolean {
        return (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.ownerUserId.let {
            return@let currentUser?.isOwnerUser(it)
        } ?: false
    }

    /**
     * Largest tier: a 133x80 dp animation, an 8 dp status margin, status text auto-sized from 10
     * to 15 in steps of 1, and both texts shown.
     */
    fun applyPauseSize() {
        viewPauseAnim.updateLayoutParams {
            width = PAUSE_ANIM_WIDTH
            height = PAUSE_ANIM_HEIGHT
        }
        viewPauseStatusTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = PAUSE_STATUS_MARGIN
        }
        viewPauseStatusTv.setAutoSizeTextTypeUniformWithConfiguration(10, 15, 1, 1)
        viewPauseDescTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        viewPauseStatusTv.visible()
        viewPauseDescTv.visible()
    }

    /**
     * Shows and sizes the overlay for the given status. It returns without change for the room's
     * own owner or when the resume setting is off. Otherwise the description starts hidden, and
     * the size branch below may show it again.
     */
    private fun setupResumeUI(streamStatus: LinkMicStatus) {
        if (isCurrentRoomAnchor()) {
            return
        }

        if (!LiveCohostEnableMatchResumeSetting.isEnableCoHostResume) {
            return
        }

        viewPauseLayout.visible()
        viewPauseDescTv.gone()

        Logger.log(TAG, "setupPauseUISize, linkedUserSize=$linkedUserSize, isCurrentRoomAnchor=${isCurrentRoomAnchor()}")

        // Two linked users always get the large tier, skipping all match lookups.
        if (linkedUserSize == 2) {
            applyPauseSize()
        } else {
            var inMatch: Boolean? = false
            // Missing room or battle data counts as status 0; statuses 1 and 3 count as in a
            // match, and any other value defers to the match service's isHost flag.
            val battleStatus = (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.linkMicInfo?.battleInfo?.setting?.status ?: 0
            if (battleStatus == 1 || battleStatus == 3) {
                inMatch = true
            } else {
                inMatch = LiveInteractServices.getLiveMatchService().isHost
            }

            // When several teams contain the user, the last one counts
            val targetTeamUsers = (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.linkMicInfo?.battleInfo?.teamArmies?.entries?.lastOrNull {
                it.value.teamUsers?.map { user -> user.userId }?.contains(currentUser?.id).isTrue()
            }?.value?.teamUsers?.size ?: 0

            // Team size is the member count of the last team containing currentUser, or 0 if there
            // is none.
            var teamSize = targetTeamUsers
            val isImAnchor = LiveInteractServices.getLinkMicService().getLinkState().isTakeTheStage
            // With more than two linked users, or no team found in the room, the match service's
            // invite info is tried instead, and it only overrides teamSize while in a match. If
            // that still leaves 0, the last live match team containing the user supplies the size.
            if (linkedUserSize >2 || teamSize == 0){
                val teamUsers =
                    LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.getUserArmies()?.find {
                        it.teamUsers?.map { user -> user.userId }?.contains(currentUser?.id)
                            .isTrue()
                    }

                if (inMatch.isTrue() && teamUsers != null) {
                    teamUsers.teamUsers?.let { teamSize = it.size }
                }

                Logger.logDebug(TAG, "fallback1 logic use Match model 1,use allteams")

                if (inMatch.isTrue() && teamSize == 0){
                    teamSize = LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.teamMembersLive?.value?.lastOrNull {
                        it.members?.map { it.userId }?.contains(currentUser?.id).isTrue()
                    }?.let { matchTeam ->
                        matchTeam.members?.size
                    } ?: 0

                    Logger.logDebug(TAG, "fallback2 logic use Match model 1,use MatchTeams model")
                }

            }

            Logger.logDebug(TAG, "reConnect, inMatch = $inMatch,battleStatus = $battleStatus, targetTeamUsers = $teamSize")
            if (inMatch.isTrue()){
                val matchType = LiveInteractServices.getLiveMatchService().getMatchState()
                Logger.logDebug(TAG, "setupPauseUISize, matchType = $matchType")
                // For example, a 1VN match with teamSize 3 takes the smallest tier: a 56x34 dp
                // animation, a 2 dp margin and both texts hidden. teamSize 1 gets the large tier
                // and 2 the medium one, while other sizes leave the layout as it was.
                when (matchType) {
                    MatchType.MATCH_TYPE_1V1 -> {
                        applyPauseSize()
                    }

                    MatchType.MATCH_TYPE_2V2 -> {
                        applyRegularPauseSize(true)
                    }

                    MatchType.MATCH_TYPE_INDIVIDUAL -> {
                        if (isCurrentRoomAnchor() && linkedUserSize == 3) {
                            applyPauseSize()
                        } else {
                            applyRegularPauseSize(true)
                        }
                    }
                    MatchType.MATCH_TYPE_1VN -> {
                        if (teamSize == 1) {
                            applyPauseSize()
                        } else if (teamSize == 2) {
                            applyRegularPauseSize(true)
                        } else if (teamSize == 3) {
                            viewPauseAnim.updateLayoutParams {
                                width = TOP3_ANIM_WIDTH
                                height = TOP3_ANIM_HEIGHT
                            }
                            viewPauseStatusTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = TOP3_STATUS_MARGIN
                            }
                            viewPauseStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            viewPauseDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                            viewPauseStatusTv.gone()
                            viewPauseDescTv.gone()
                        }
                    }
                    else -> {
                        applyRegularPauseSize(true)
                    }
                }
            } else {
                if (isCurrentRoomAnchor()) {
                    if (linkedUserSize <= 3) {
                        applyPauseSize()
                    } else {
                        applyRegularPauseSize(true)
                    }
                } else {
                    // Outside a match, a viewer tile shows the description only when this user is
                    // not on stage, and auto-sizes the status text only when they are.
                    applyRegularPauseSize(!isImAnchor, isImAnchor)
                }
            }
        }

        // Only failed and reconnecting statuses have text; any other status keeps whatever the
        // status view already shows.
        val statusText = when (streamStatus) {
            LinkMicStatus.FORWARD_STREAM_FAILED -> getStringResource(R.string.ovs)
            LinkMicStatus.RECONNECTING -> getStringResource(R.string.ovr)
            else -> null
        }

        statusText?.let {
            viewPauseStatusTv.setText(statusText)
        }

        if (hasStartedAnim) {
            return
        }

        hasStartedAnim = true

        // The PNG image is used when the icon resource option is enabled, otherwise the WebP
        // animation; both come from the same resource package and play automatically.
        val optConfig = AnimationConfig().apply {
            view = viewPauseAnim
            ResourceName = "tiktok_live_watch_resource_normal_1"
            if (MultiGuestIconResourceOptSetting.isEnable) {
                fileName = "ttlive_pause_live_coffee_cup.png"
            } else {
                fileName = "ttlive_pause_live_anim.webp"
            }
            autoPlay = true
        }
        AnimImageLoader.loadAnimImage(optConfig)
    }

    /**
     * Medium tier: an 86x52 dp animation with a 4 dp margin. Status text is fixed at 13, or
     * auto-sized from 10 to 13 when autoSize is true, and showTips decides whether the description
     * is visible.
     */
    fun applyRegularPauseSize(showTips: Boolean, autoSize: Boolean = false) {
        viewPauseAnim.updateLayoutParams {
            width = TOP2_ANIM_WIDTH
            height = TOP2_ANIM_HEIGHT
        }
        viewPauseStatusTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = TOP2_STATUS_MARGIN
        }
        if (autoSize) {
            viewPauseStatusTv.setAutoSizeTextTypeUniformWithConfiguration(10, 13, 1, 1)
        } else {
            viewPauseStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        viewPauseDescTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        viewPauseStatusTv.visible()
        if (showTips) {
            viewPauseDescTv.visible()
        } else {
            viewPauseDescTv.gone()
        }
    }

    /**
     * Entry point for stream status changes. reportLog controls whether the update is recorded,
     * and for a failed stream it also decides whether analytics are sent before the overlay is
     * shown.
     */
    fun onStreamStatusUpdate(streamStatics: StreamStatics, reportLog: Boolean) {
        streamStatus = streamStatics.status
        linkMicId = streamStatics.linkMicId
        Logger.log(TAG, "onStreamStatusUpdate, streamstatus = $streamStatus, linkMicId = $linkMicId")
        when (streamStatics.status) {
            LinkMicStatus.NORMAL, LinkMicStatus.PULLING_STREAM -> {
                viewPauseLayout.gone()
                // hasStartedAnim is left unchanged here, so a later setupResumeUI will not load
                // the animation again.
                viewPauseAnim.clearAnimation()
                if (reportLog) {
                    StreamStatusTracker.record(streamStatics)
                }
            }
            LinkMicStatus.PAUSE -> {}
            LinkMicStatus.FORWARD_STREAM_FAILED -> {
                if (streamStatus == LinkMicStatus.RECONNECTING) {
                    if (!reportLog) {
                        return
                    }
                } else {
                    if (!reportLog) {
                        setupResumeUI(LinkMicStatus.FORWARD_STREAM_FAILED)
                        return
                    }
                }
                StreamStatusTracker.record(streamStatics)
                // If no user matches the linkMicId, the id converts to the string "null"; the
                // failure time is stored before the event is reported.
                val anchorId = LiveInteractServices.getMultiHostService().getUserByLinkMicId(streamStatics.linkMicId)?.id.toString()
                MatchTracker.streamFailureTime = System.currentTimeMillis()
                val params = JSONObject()
                JsonHelper.put("stream_failure_anchor_id", anchorId, params)
                MatchTracker.reportEvent("stream_pull_failure", params)
                setupResumeUI(LinkMicStatus.FORWARD_STREAM_FAILED)
            }
            LinkMicStatus.RECONNECTING -> {
                if (reportLog) {
                    StreamStatusTracker.record(streamStatics)
                }
                setupResumeUI(LinkMicStatus.RECONNECTING)
            }
        }
    }

    /**
     * Pixel sizes for the three tiers, converted once from dp; each !! throws if dpToPx returns
     * null.
     */
    companion object {
        val PAUSE_ANIM_WIDTH = dpToPx(133)!!
        val PAUSE_ANIM_HEIGHT = dpToPx(80)!!
        val PAUSE_STATUS_MARGIN = dpToPx(8)!!
        val TOP2_ANIM_WIDTH = dpToPx(86)!!
        val TOP2_ANIM_HEIGHT = dpToPx(52)!!
        val TOP2_STATUS_MARGIN = dpToPx(4)!!
        val TOP3_ANIM_WIDTH = dpToPx(56)!!
        val TOP3_ANIM_HEIGHT = dpToPx(34)!!
        val TOP3_STATUS_MARGIN = dpToPx(2)!!
    }
}
