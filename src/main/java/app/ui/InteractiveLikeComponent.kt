/*
 * Shows a like animation over the match score during a co-host battle, for viewers only; on the
 * host side onStartState and refreshLikeView return at once. onLoad caches the widget, the data
 * channel and the host flag, which every later call reads. onStartState creates the
 * BarrageController once, registers this component as its listener and saves the controller's
 * anchorView in likeView. It then reattaches the anchor to the score text or score view.
 * refreshLikeView runs from punish, finish, destroy and helper-ready; it resets the like state and
 * moves the anchor back to likeView if it still sits on the score view.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.EnumSet

/**
 * 连麦对战中的点赞动画组件，仅在非主播端展示
 *
 * @see BarrageController
 * @see LikeHelper
 */
class InteractiveLikeComponent : InteractiveComponent, LikeResultListener {
    private var widget: MatchBaseWidget? = null
    private var dataChannel: DataChannel? = null
    /**
     * Set once in onLoad; when true every like path returns early, so the controller is never
     * created on the host side.
     */
    private var isHost = false
    // 点赞相关
    private var barrageController: BarrageController? = null
    /**
     * The controller's anchor before onStartState reattached it, kept so refreshLikeView can put
     * it back.
     */
    private var likeView: View? = null
    /**
     * Copied from the model in onStartState and cleared by onLikeHelperReady; only the check right
     * after the copy reads it.
     */
    private var barrageEnabled = false
    private var matchModel: LiveMatchModel? = null

    override fun onLoad(widget: MatchBaseWidget) {
        this.widget = widget
        dataChannel = widget.provideDataChannel()
        // A null data channel or a null isAnchor() result both count as viewer here.
        isHost = dataChannel?.isAnchor() == true
    }

    override fun onDestroy() {
        // Passes true so the listener is removed while widget is still set, since refreshLikeView
        // needs the widget to find the score view.
        refreshLikeView(true)
        widget = null
        dataChannel = null
    }

    // 开始状态，开始加载点赞动画
    override fun onStartState(model: MatchModel?) {
        // A model that is not a LiveMatchModel becomes null, which turns barrageEnabled off below.
        matchModel = model as? LiveMatchModel
        if (isHost) return
        barrageEnabled = matchModel?.barrageEnabled ?: false
        if (barrageEnabled) {
            if (barrageController == null) {
                // Created only on the first enabled start and reused for later rounds; with no
                // room the id falls back to 0L.
                barrageController = ServiceProvider.getService(IBarrageService::class.java).FZ0(dataChannel?.getRoom()?.id ?: 0L)
            }
            barrageController?.apply {
                // Only a controller that is enabled and like-ready is wired up; otherwise nothing
                // is attached and likeView keeps its previous value.
                if (isEnabled() && isLikeReady) {
                    addListener(this@InteractiveLikeComponent)
                    startLikeTracking()
                    // Saved before attachTo moves the anchor, so refreshLikeView can restore it.
                    likeView = anchorView
                    val scoreView =
                        widget?.contentView?.findViewById<MatchScoreView>(R.id.k8b)
                    // Prefers the score text when it shows non-blank text, else the whole score
                    // view; for example empty text falls back to scoreView.
                    attachTo(scoreView?.scoreTextView?.takeIf {
                        !it.text.isNullOrBlank()
                    } ?: scoreView)
                }
            }
        }
    }

    override fun onPunishState(model: MatchModel?) {
        // Punish and finish both remove the listener and restore the anchor, the same way
        // onDestroy does.
        refreshLikeView(true)
    }

    override fun onFinishState(model: MatchModel?) {
        refreshLikeView(true)
    }

    override fun onSettleState(model: MatchModel?) {

    }

    override fun onShow(model: MatchModel?) {

    }

    override fun onUserListChanged(
        onlineUsers: MutableList<LiveMatchUserModel>,
        wiglistDanceWeightIndex: MutableList<LiveMatchUserModel>
    ) {

    }

    override fun onMatchTypeChanged(type: MatchType) {

    }

    override fun onTeamInfoChanged(
        currentPoint: Int,
        teamPoint: Int,
        deliverUsers: List<LiveMatchUserModel>,
        onlineUsers: List<LiveMatchUserModel>,
        danceWeightIndexUsers: List<LiveMatchUserModel>,
        assistUsers: List<LiveMatchUserModel>
    ) {

    }

    override fun onIMMessage(message: BaseMessage2) {

    }

    override fun onBattleInfo(response: BattleInfoResponse, scene: BattleInfoScene) {

    }

    override fun onAudienceInfo(teamInfo: TeamInfo, scene: BattleInfoScene) {

    }

    override fun onLikeAnimationUpdate(
        barrageController: BarrageController,
        count: Int,
        value: Int,
        ratio: Float,
        valueTotal: Float,
        value2:Float,
        value3:Float,
    ) {

    }

    override fun onResult(json: String) {
        // The controller is read when the posted block runs on the main thread, not when onResult
        // is called, so a controller created in between is used.
        MainThreadHandler.post {
            barrageController?.onLikeResult(json)
        }
    }

    override fun onLikeHelperReady(helper: LikeHelper, helperId: Int) {
        // Passes false, so the listener stays registered while the like state is reset and the
        // anchor restored.
        barrageEnabled = false
        refreshLikeView(false)
    }

    fun refreshLikeView(resetListener: Boolean) {
        // 主播不需要点赞动画，只有观众需要
        if (isHost) return
        barrageController?.apply {
            if (resetListener) {
                removeListener(this@InteractiveLikeComponent)
            }
            resetLikeState()
            val scoreView =
                widget?.contentView?.findViewById<MatchScoreView>(R.id.k8b)
            // Restores likeView only while the anchor is still on the score text or the score
            // view, so an anchor moved elsewhere is left alone.
            if (anchorView == scoreView?.scoreTextView || anchorView == scoreView) {
                attachTo(likeView)
            }
        }
    }

    override fun getLikeSource(): String  = "InteractiveLikeComponent"

    init {
        EnumSet.noneOf(MatchRole::class.java)
    }

    override val priority: Priority = Priority.P1
}
