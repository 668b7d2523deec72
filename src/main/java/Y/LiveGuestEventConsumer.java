/*
 * Delivers results of live-room requests to one of eight static handlers, chosen by dispatchId.
 * Each handler casts owner and payload to the types its id implies, and uses mode as an extra
 * integer argument. Every handler wraps its work in matching TraceLogger begin and end calls. The
 * keep-alive success and failure handlers share state through the session's keepAliveErrorCount:
 * success resets it to 0, while a counted failure increments it and ends the quick co-host once it
 * reaches the configured maximum retry count.
 */
package Y;

import app.ui.AnchorCoHostMonitor;
import app.ui.ApiException4;
import app.ui.ApiResult;
import app.ui.AudienceChecker;
import app.ui.BattleEndReason;
import app.ui.BattleInviteDispatcher;
import app.ui.CoHostAction;
import app.ui.CoHostScene;
import app.ui.ConnectionFailedException;
import app.ui.Consumer2;
import app.ui.DisplayUtils3;
import app.ui.EngineWrapper;
import app.ui.EntranceType3;
import app.ui.EventMonitor;
import app.ui.GuestRoomConfig;
import app.ui.IndividualMatchInviteeCoordinator;
import app.ui.IndividualMatchInviteeViewModel;
import app.ui.LiveAnchorPanelPresenter;
import app.ui.LiveInteractServices;
import app.ui.LiveResToaster;
import app.ui.Logger26;
import app.ui.MatchDataSource;
import app.ui.MatchEndReasonMapper;
import app.ui.MatchFeedMonitor;
import app.ui.MatchFeedView;
import app.ui.MatchFeedWidgetPresenter;
import app.ui.MatchInfo;
import app.ui.MatchLogger;
import app.ui.MatchSession;
import app.ui.MatchTracker;
import app.ui.MatchType;
import app.ui.NetworkUnavailableException;
import app.ui.ResponseResultHelper;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.TraceLogger;
import app.ui.UserNameFormatter;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicKeepLiveMaxRetryCountSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicKeepLiveRetryEnableSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchQualityOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class LiveGuestEventConsumer implements Consumer2 {
    /**
     * Selects the handler in accept; it also decides the argument order in the first constructor.
     */
    public final int dispatchId;
    /**
     * Its type depends on dispatchId, for example an EngineWrapper, MatchFeedMonitor or
     * IndividualMatchInviteeCoordinator.
     */
    public Object owner;
    /**
     * Second context object; for some ids it is a user, an end reason or an optional callback.
     */
    public Object payload;
    /**
     * Passed through to the handlers as a scene, sort setting, match type or guest number,
     * depending on dispatchId.
     */
    public int mode;

    public LiveGuestEventConsumer(int mode, EngineWrapper engineWrapper, AnchorCoHostMonitor monitor, int dispatchId) {
        this.dispatchId = dispatchId;
        // the keep-alive success handler (3) expects the monitor as owner, the failure handler the engine
        if (3 - dispatchId != 0) {
            this.owner = engineWrapper;
            this.payload = monitor;
            this.mode = mode;
        } else {
            this.owner = monitor;
            this.mode = mode;
            this.payload = engineWrapper;
        }
    }

    /**
     * Stores the arguments in order with no swapping; callers must pass owner and payload in the
     * types the target handler casts to.
     */
    public LiveGuestEventConsumer(int mode, Object owner, Object payload, int dispatchId) {
        this.dispatchId = dispatchId;
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * A response counts as rate-limited only when it, its data and the ratelimit flag are all
     * present and true. The plural toast then uses expirationTime, narrowed to int, as both the
     * quantity and an argument.
     */
    public static final void onManageGuestAudio(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio$1");
        BaseResponse response = (BaseResponse) obj;
        GuestMicCameraManageResponse.ResponseData responseData;
        boolean isRateLimited = response != null
                && (responseData = (GuestMicCameraManageResponse.ResponseData) response.data) != null
                && responseData.ratelimit;
        if (isRateLimited) {
            User user = (User) receiver.payload;
            int expirationTime = (int) ((GuestMicCameraManageResponse.ResponseData) response.data).expirationTime;
            ToastUtils.show(DisplayUtils3.getQuantityString(R.plurals.ni, expirationTime,
                    UserNameFormatter.getDisplayName(user), expirationTime));
        } else {
            int mode = receiver.mode;
            User user = (User) receiver.payload;
            // Mode 0 shows one message. Mode 2 picks its message and toaster according to
            // AudienceChecker.check(). Any other mode shows nothing.
            if (mode != 0) {
                if (mode == 2) {
                    if (!AudienceChecker.check()) {
                        LiveResToaster.showToast(R.string.oy0, UserNameFormatter.getDisplayName(user));
                    } else {
                        ToastUtils.show(DisplayUtils3.getFormattedString(R.string.p6i, UserNameFormatter.getDisplayName(user)));
                    }
                }
            } else {
                ToastUtils.show(DisplayUtils3.getFormattedString(R.string.p84, UserNameFormatter.getDisplayName(user)));
            }
        }
        TraceLogger.end("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio$1");
    }

    public static final void onUpdateApplierSettingError(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$2");
        Throwable throwable = (Throwable) obj;
        // The error is forwarded only while the panel's applierSortSetting still equals the mode
        // captured at construction; otherwise it is dropped.
        if (((MultiLiveAnchorPanelSettings) receiver.owner).applierSortSetting == receiver.mode) {
            ((LiveAnchorPanelPresenter) receiver.payload).view.onUpdateApplierSettingError(throwable);
        }
        TraceLogger.end("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$2");
    }

    /**
     * Reports battle_info_succeed to the monitor even when the view is gone, with null match info
     * in that case. The response is then passed to the view only if one is still attached.
     */
    public static final void onCheckBattleInfo(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("MatchFeedWidgetPresenter@981d.checkBattleInfo$1$1");
        BaseResponse info = (BaseResponse) obj;
        MatchFeedMonitor monitor = (MatchFeedMonitor) receiver.owner;
        MatchFeedView viewInterface = ((MatchFeedWidgetPresenter) receiver.payload).viewInterface;
        MatchDataSource dataSource;
        MatchInfo matchInfo;
        if (viewInterface != null && (dataSource = viewInterface.getDataSource()) != null) {
            matchInfo = dataSource.getMatchInfo();
        } else {
            matchInfo = null;
        }
        monitor.newEvent();
        monitor.putMatchInfo(matchInfo);
        monitor.send("battle_info_succeed");
        BattleInfoResponse battleInfoResponse = (BattleInfoResponse) info.data;
        if (((MatchFeedWidgetPresenter) receiver.payload).viewInterface == null) {
            Logger26.debug("MatchFeedWidgetPresenter", "checkBattleInfo, info success, return by viewInterface");
        } else {
            Logger26.debug("MatchFeedWidgetPresenter",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkBattleInfo, info=").append(battleInfoResponse)));
            MatchFeedView viewInterface2 = ((MatchFeedWidgetPresenter) receiver.payload).viewInterface;
            // When the view does not handle the info, onBattleInfoUnhandled runs only if the
            // quality optimization setting is enabled.
            if (viewInterface2 != null && !viewInterface2.handleBattleInfo(battleInfoResponse, receiver.mode)) {
                if (LiveMatchQualityOptimizeSetting.INSTANCE.enableOptimize()) {
                    ((MatchFeedWidgetPresenter) receiver.payload).onBattleInfoUnhandled(receiver.mode);
                }
            } else {
                Logger26.debug("MatchFeedWidgetPresenter", "checkBattleInfo viewInterface?.handleBattleInfo(info, type) == true");
            }
        }
        TraceLogger.end("MatchFeedWidgetPresenter@981d.checkBattleInfo$1$1");
    }

    /**
     * Resetting keepAliveErrorCount to 0 on each success makes the failure handler count
     * consecutive failures only.
     */
    public static final void onKeepAliveSuccess(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("QuickCoHostKeepAliveManager@d36.keepAlive$1$1");
        BaseResponse response = (BaseResponse) obj;
        ResponseResultHelper.logicResponseResult(response, null);
        Logger26.info("QuickCoHostKeepAliveManager", "keepAlive request success");
        EventMonitor monitor = (AnchorCoHostMonitor) receiver.owner;
        int mode = receiver.mode;
        boolean isModeTwo = mode == 2;
        // The scene is derived from mode together with whether mode equals 2, and is attached to
        // the event before logging.
        monitor.putParam(AnchorCoHostMonitor.getCohostScene(mode, isModeTwo), "auto_match_request_scene", true);
        monitor.logEvent("auto_match_keep_alive_succeed");
        ((EngineWrapper) receiver.payload).session.getState().keepAliveErrorCount = 0;
        TraceLogger.end("QuickCoHostKeepAliveManager@d36.keepAlive$1$1");
    }

    public static final void onKeepAliveFailure(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("QuickCoHostKeepAliveManager@d36.keepAlive$1$2");
        Throwable it = (Throwable) obj;
        // When the retry setting is disabled, failures are neither logged nor counted here.
        if (RandomLinkMicKeepLiveRetryEnableSetting.INSTANCE.isEnable()) {
            // The logged count is the value before this failure's increment.
            Logger26.error("QuickCoHostKeepAliveManager",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("keepAlive request fail, keepAliveErrorCount:")
                    .append(((EngineWrapper) receiver.owner).session.getState().keepAliveErrorCount)
                    .append(" ,localizedMessage:").append(it)));
            // Network-unavailable and connection-failed errors are only logged; they never add to
            // the error count or end the co-host.
            if (!(it instanceof NetworkUnavailableException) && !(it instanceof ConnectionFailedException)) {
                EventMonitor monitor = (AnchorCoHostMonitor) receiver.payload;
                int errorCount = ((EngineWrapper) receiver.owner).session.getState().keepAliveErrorCount;
                int mode = receiver.mode;
                boolean isModeTwo = mode == 2;
                monitor.putError(it);
                monitor.putParam(errorCount, "keepAliveErrorCount", true);
                monitor.putParam(AnchorCoHostMonitor.getCohostScene(mode, isModeTwo), "auto_match_request_scene", true);
                monitor.logEvent("auto_match_keep_alive_falied");
                ((EngineWrapper) receiver.owner).session.getState().keepAliveErrorCount++;
                // Example: with a maximum of 3 and a count of 2 before this failure, the increment
                // makes it 3, and 3 >= 3 ends the quick co-host.
                if (((EngineWrapper) receiver.owner).session.getState().keepAliveErrorCount
                        >= RandomLinkMicKeepLiveMaxRetryCountSetting.INSTANCE.getValue()) {
                    Logger26.info("QuickCoHostKeepAliveManager", "keepAlive request fail, error cnt exceed max retry cnt, end quick cohost");
                    // The toast is skipped in TEAM_PAIR and QUICK_BATTLE scenes, but the co-host
                    // still ends in every scene.
                    if (((EngineWrapper) receiver.owner).session.getScene() != CoHostScene.TEAM_PAIR
                            && ((EngineWrapper) receiver.owner).session.getScene() != CoHostScene.QUICK_BATTLE) {
                        ToastUtils.show(DisplayUtils3.getStringResource(R.string.pg9));
                    }
                    LiveInteractServices.getQuickCoHostService().endQuickCoHost(CoHostAction.KEEP_ALIVE_MAX_RETRY, null);
                } else if (it instanceof ApiException4) {
                    ApiException4 apiException = (ApiException4) it;
                    if (apiException != null && apiException.getErrorCode() == 4032001
                            && ((EngineWrapper) receiver.owner).session.getScene() != CoHostScene.TEAM_PAIR
                            && ((EngineWrapper) receiver.owner).session.getScene() != CoHostScene.QUICK_BATTLE) {
                        Logger26.info("QuickCoHostKeepAliveManager", "keepAlive request fail, restart quick cohost");
                        LiveInteractServices.getQuickCoHostService().restartQuickCoHost(EntranceType3.TYPE_RETRY_BY_KEEP_ALIVE, null);
                    }
                }
            }
        }
        TraceLogger.end("QuickCoHostKeepAliveManager@d36.keepAlive$1$2");
    }

    /**
     * The reject is tracked and the invite dispatch runs before the isDestroyed check, so both
     * happen even after the coordinator has been torn down.
     */
    public static final void onRequestRejectSuccess(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("IndividualMatchInviteeCoordinator@9ce5.requestRejectApi$1");
        ApiResult result = (ApiResult) obj;
        MatchTracker tracker = MatchTracker.INSTANCE;
        int mode = receiver.mode;
        long battleId = ((IndividualMatchInviteeCoordinator) receiver.owner).battleId;
        BattleEndReason reason = (BattleEndReason) receiver.payload;
        tracker.logRejectSuccess(mode, battleId, MatchEndReasonMapper.toEndReason(reason), result, MatchType.MATCH_TYPE_INDIVIDUAL);
        BattleInviteDispatcher.dispatchBattleInvite((IndividualMatchInviteeCoordinator) receiver.owner, false);
        IndividualMatchInviteeCoordinator coordinator = (IndividualMatchInviteeCoordinator) receiver.owner;
        BattleEndReason endReason = (BattleEndReason) receiver.payload;
        // Once the coordinator is destroyed, the view model and callback are left untouched.
        if (!coordinator.isDestroyed) {
            IndividualMatchInviteeViewModel viewModel = coordinator.viewModel;
            if (viewModel != null) {
                viewModel.inviteHandled.setValue(Boolean.TRUE);
            }
            MatchSession session = LiveInteractServices.getMatchService().getCurrentMatch();
            if (session != null) {
                // Re-applies the current match's existing status; when no match is active, this
                // step is skipped.
                session.updateStatus(session.getCurrentStatus());
            }
            coordinator.onRejectSuccess.invoke(endReason);
        }
        TraceLogger.end("IndividualMatchInviteeCoordinator@9ce5.requestRejectApi$1");
    }

    /**
     * Mirrors the success path, but without the invite dispatch or the status refresh. The failure
     * callback also runs only while the coordinator is alive.
     */
    public static final void onRequestRejectFailure(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("IndividualMatchInviteeCoordinator@9ce5.requestRejectApi$2");
        Throwable throwable = (Throwable) obj;
        MatchTracker.INSTANCE.logRejectFailure(receiver.mode, ((IndividualMatchInviteeCoordinator) receiver.owner).battleId, throwable);
        MatchLogger.logError(throwable);
        IndividualMatchInviteeCoordinator coordinator = (IndividualMatchInviteeCoordinator) receiver.owner;
        BattleEndReason endReason = (BattleEndReason) receiver.payload;
        if (!coordinator.isDestroyed) {
            IndividualMatchInviteeViewModel viewModel = coordinator.viewModel;
            if (viewModel != null) {
                viewModel.inviteHandled.setValue(Boolean.TRUE);
            }
            coordinator.onRejectFailure.invoke(endReason);
        }
        TraceLogger.end("IndividualMatchInviteeCoordinator@9ce5.requestRejectApi$2");
    }

    /**
     * The incoming value is ignored; a success is signalled by the call itself.
     */
    public static final void onUpdateGuestMirrorStatus(LiveGuestEventConsumer receiver, Object obj) {
        TraceLogger.begin("MultiGuestV3Manager@4508.updateGuestMirrorStatus$1");
        Logger26.info("OneVn_MultiGuestV3Manager", "updateGuestMirrorStatus success");
        MultiGuestDataHolder holder = ((GuestRoomConfig) receiver.owner).getDataHolder();
        int mode = receiver.mode;
        // postValue queues the new guest number to LiveData observers on the main thread, so it
        // can be called from any thread.
        holder.guestNumLiveData.postValue(mode);
        Function1 function1 = (Function1) receiver.payload;
        // The callback is optional; a null payload skips it.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        TraceLogger.end("MultiGuestV3Manager@4508.updateGuestMirrorStatus$1");
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 to 7 each map to one handler, and any other id is ignored without error.
        switch (this.dispatchId) {
            case 0:
                onManageGuestAudio(this, obj);
                return;
            case 1:
                onUpdateApplierSettingError(this, obj);
                return;
            case 2:
                onCheckBattleInfo(this, obj);
                return;
            case 3:
                onKeepAliveSuccess(this, obj);
                return;
            case 4:
                onKeepAliveFailure(this, obj);
                return;
            case 5:
                onRequestRejectSuccess(this, obj);
                return;
            case 6:
                onRequestRejectFailure(this, obj);
                return;
            case 7:
                onUpdateGuestMirrorStatus(this, obj);
                return;
            default:
                return;
        }
    }
}
