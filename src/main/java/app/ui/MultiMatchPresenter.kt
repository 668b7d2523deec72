/*
 * Presents the multi-host match view. attachView resets battle and retry state, asks for battle
 * permission, and wires EventBus events, data-channel events and three message types to view
 * callbacks. requestBattlePermission may skip the request when the data channel already holds
 * permission, and after a failure it retries on a timer until the configured count is reached.
 * detachView cancels any pending retry and removes the wiring, so attachView and detachView must
 * be called in pairs.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.event.actions.CompetitionActionEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.multimatch.event.MatchIconVisibleEvent
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.livesdk.dataChannel.LinkBattleGuideEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveTwoMatchLinkOptSetting
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class MultiMatchPresenter : BasePresenter<IMatchView>() {
    /**
     * 连麦权限检测重试次数
     */
    var permissionRetryCount = 0

    /**
     * 连麦权限检测重试订阅
     */
    var permissionDisposable: Disposable? = null

    /**
     * Collects the EventBus subscriptions made in attachView; detachView disposes all of them at
     * once.
     */
    val disposables = DisposableBag()

    override fun attachView(iMatchAnchorView: IMatchView) {
        super.attachView(iMatchAnchorView)
        BattleResultHolder.battleStarted = false
        // The reset comes before the request, so a timer left over from an earlier attach cannot
        // start a second retry chain.
        resetPermissionRequest()
        requestBattlePermission()

        disposables.add(
            EventBus.getInstance().observe(MatchBattleGuideEvent::class.java)
                .subscribe({ mView?.onBattleGuideEvent(it) }, MultiMatchAnchorObserveEvent2Consumer.INSTANCE)
        )

        disposables.add(
            EventBus.getInstance().observe(BattleInviteRequest::class.java)
                .subscribe({ mView?.onBattleInviteRequest(it) }, ObserveEvent4ErrorConsumer.INSTANCE)
        )

        disposables.add(
            EventBus.getInstance().observe(BattleCancelRequest::class.java)
                .subscribe({ mView?.onBattleCancelRequest(it) }, ObserveEvent6ErrorConsumer.INSTANCE)
        )

        disposables.add(
            EventBus.getInstance().observe(AutoMatchData::class.java)
                .subscribe({ mView?.onAutoMatchEvent(it) }, ObserveEvent8ErrorConsumer.INSTANCE)
        )

        disposables.add(
            EventBus.getInstance().observe(CancelAutoMatchData::class.java)
                .subscribe({ mView?.onCancelAutoMatchEvent(it) }, ObserveEvent10ErrorConsumer.INSTANCE)
        )

        dataChannel?.YF2(LinkBattleGuideEvent::class.java, mView) {
            mView?.onLinkBattleGuide(it)
        }

        dataChannel?.XF2(mView, BattleStateChannel::class.java) {
        }

        dataChannel?.XF2(mView, MatchIconVisibleEvent::class.java) {
            mView?.onIconVisibilityChanged(it)
        }
        dataChannel?.XF2(mView, CompetitionActionEvent::class.java) {
            mView?.onCompetitionActionEvent(it)
        }


        // Listeners are added to the message manager taken from the data channel; the same
        // messageListener instance is removed in detachView.
        val messageManager: IMessageManager? = dataChannel?.cd0(MessageManagerKey::class.java)
        messageManager?.addMessageListener(MessageType.LINK_MIC_BATTLE.intType, messageListener)
        messageManager?.addMessageListener(MessageType.LINK_MIC_BATTLE_NOTICE.intType, messageListener)
        messageManager?.addMessageListener(MessageType.COMPETITION_MESSAGE.intType, messageListener)
        Logger.i("MultiMatchAnchorPresent", "attachView $this")
    }

    fun requestBattlePermission() {
        // check to get pk permission
        val optimize = LiveMatchTakeStageOptSetting.isEnableOptMatchButton()
        // With the button-opt setting on and permission already set to true on the data channel,
        // the view is only put into loading and no request is made.
        if (optimize && (dataChannel?.cd0(MatchPermissionData::class.java) == true)) {
            mView?.setLoading(true)
            return
        }
        // Captured before the request, so the failure handler uses this attempt's count. With
        // permission_retry_count 2, failures at counts 0 and 1 retry and the third failure reaches
        // the view.
        val hasFinishedPermissionRetry =
            permissionRetryCount == LiveTwoMatchLinkOptSetting.getValue().permission_retry_count
        MatchTracker.tracePrefix = TracePrefixProvider.get()

        val params = JSONObject()
        JsonUtils.putString("role_type", "anchor", params)
        val categorys = JSONObject()
        JsonUtils.putString("role_type", "anchor", categorys)
        JsonUtils.putBoolean(categorys, "is_match_button_opt", LiveMatchTakeStageOptSetting.isEnableOptMatchButton())
        JsonUtils.putBoolean(categorys, "is_match_api_opt", MatchPrepareDataManager.isAllUserOptEnable())
        MatchTracker.trackEvent("battle_permission_request", params, categorys)

        // Success goes straight to the view, and the retry count is not reset on success.
        ServiceManager.instance().getService(LinkBattleApi::class.java).checkPermission()
            .compose(autoDisposeWithTransformer<PermissionResponse>())
            .subscribe({ mView?.onCheckPermissionSuccessful(it) },
                { throwable: Throwable? ->
                    //on request failed
                    if (hasFinishedPermissionRetry) {
                        mView?.onCheckPermissionFailed(throwable)
                    } else {
                        Logger.d("MultiMatchAnchorPresent","match permission api request error, retryTimes:$permissionRetryCount")
                        // Each retry waits permission_retry_interval milliseconds and then calls
                        // this method again, which redoes the skip check. Only the latest timer is
                        // kept in permissionDisposable.
                        permissionRetryCount++
                        permissionDisposable =
                            Observable.timer(LiveTwoMatchLinkOptSetting.getValue().permission_retry_interval.toLong(),
                                    TimeUnit.MILLISECONDS)
                                .subscribe { requestBattlePermission() }
                    }
                })
    }

    fun resetPermissionRequest(){
        // Cancels any pending retry timer and sets the count back to 0, so a later request gets
        // the full number of retries.
        if (permissionDisposable != null && !permissionDisposable!!.isDisposed) {
            permissionDisposable!!.dispose()
        }
        permissionRetryCount = 0
    }


    override fun detachView() {
        // The retry reset comes first, so a pending timer cannot call requestBattlePermission
        // after the view is gone.
        resetPermissionRequest()
        (dataChannel?.cd0(MessageManagerKey::class.java))?.removeMessageListener(messageListener)
        disposables.dispose()
        dataChannel?.VF2(mView)
        super.detachView()
        Logger.i("MultiMatchAnchorPresent","detachView")
    }


    /**
     * Created at construction, before attachView runs, so adding and removing listeners use the
     * same instance.
     */
    val messageListener = MessageDispatcher(this, 5)
}
