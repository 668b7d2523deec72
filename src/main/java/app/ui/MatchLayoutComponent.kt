/*
 * Keeps the current list of match players and the link-room layout id for the co-host layout.
 * onLoad seeds players from the multi-host service and calls YF2 on the data channel for
 * MultiCoHostWindowViewStateChangeEvent with a block that runs runnable. onUserListChanged
 * replaces the list, and onStartState refreshes layoutId. onDestroy calls VF2 with this component
 * only while a widget is set, then disposes disposable.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.EnumSet

class MatchLayoutComponent : InteractiveComponent {

    private var widget: MatchBaseWidget? = null
    private var dataChannel: DataChannel? = null
    /**
     * Starts from getPlayerList(true) in onLoad and is replaced only by non-empty user lists, so
     * an empty update keeps the previous players.
     */
    private var players: List<LiveMatchUserModel>? = null
    private var disposable: Disposable? = null
    private var timeStamp: Long = 0
    private val users = mutableSetOf<Int>()

    init {
        BPEAHandler(Looper.getMainLooper())
    }

    /**
     * Empty until onStartState runs, and reset to empty when the link room, its layout config or
     * its id is missing.
     */
    private var layoutId : String = ""

    init {
        EnumSet.of(MatchRole.AUDIENCE)
    }

    override val priority: Priority = Priority.P1

    private val runnable = Runnable {

    }

    override fun onDestroy() {
        // Skipped when onLoad never ran, since widget is set only there.
        widget?.let {
            dataChannel?.VF2(this)
        }
        disposable?.dispose()
    }

    override fun onLoad(widget: MatchBaseWidget) {
        this.widget = widget
        this.dataChannel = widget.dataChannel
        this.players = LiveInteractServices.getMultiHostService().getPlayerList(true)
        dataChannel?.YF2(MultiCoHostWindowViewStateChangeEvent::class.java, this) {
            runnable.run()
        }
    }

    override fun onStartState(model: MatchModel?) {
        // Read again at every start state, so the layout id follows the link room state of the
        // current round.
        val linkRoom = LiveInteractServices.getMultiHostService().linkRoomController?.linkRoomState
        this.layoutId = linkRoom?.layoutConfig?.layoutId ?: ""
    }

    override fun onPunishState(model: MatchModel?) {

    }

    override fun onFinishState(model: MatchModel?) {

    }

    override fun onSettleState(model: MatchModel?) {

    }

    override fun onShow(model: MatchModel?) {

    }

    override fun onUserListChanged(onlineUsers: MutableList<LiveMatchUserModel>, wiglistDanceWeightIndex: MutableList<LiveMatchUserModel>) {
        if (onlineUsers.isEmpty()){
            return
        }
        // Keeps the caller's mutable list itself, so later changes the caller makes to it show up
        // here too.
        players = onlineUsers
    }

    override fun onMatchTypeChanged(type: MatchType) {

    }

    override fun onTeamInfoChanged(currentPoint: Int, teamPoint: Int, deliverUsers: List<LiveMatchUserModel>, onlineUsers: List<LiveMatchUserModel>, danceWeightIndexUsers: List<LiveMatchUserModel>, assistUsers: List<LiveMatchUserModel>) {

    }

    override fun onIMMessage(message: BaseMessage2) {

    }

    override fun onBattleInfo(response: BattleInfoResponse, scene: BattleInfoScene) {

    }

    override fun onAudienceInfo(teamInfo: TeamInfo, scene: BattleInfoScene) {

    }

}
