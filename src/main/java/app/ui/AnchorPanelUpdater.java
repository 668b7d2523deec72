/*
 * Sends a multi-guest anchor's panel settings to the server and reports the outcome through
 * callbacks. updatePanelSettings checks its ids and settings, passes settings through
 * MultiGuestPermissionSettingUtil, then builds one of two calls on the same MultiLiveApi service:
 * a legacy call with positional arguments, or a V2 call that carries an UpdateSettingParams
 * object. Either request is subscribed on IoScheduler2's scheduler, may be delayed, and is
 * observed on MainScheduler's scheduler. It is then handed to a success callback and an error
 * callback, and both receive the start time and action type. getBackgroundStickerId supplies the
 * sticker id from the shared-background state when the caller passes none.
 */
package app.ui;

import Y.CountDownRequestCallback;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestUpdateSettingDelayMockSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.chatroom.model.multilive.UpdateSettingParams;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestUpdateSettingTechSwitchSetting;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.MgTraceInfo;

public final class AnchorPanelUpdater {

    /**
     * Results normally arrive asynchronously through onSuccess or onError. On bad input, onError
     * is instead invoked synchronously and no request is made. If onError is null, bad input is
     * dropped silently.
     */
    public static void updatePanelSettings(DataChannel dataChannel,
                                           Long roomId,
                                           Long liveId,
                                           MultiLiveAnchorPanelSettings settings,
                                           int updateSource,
                                           String layoutId,
                                           String backgroundStickerId,
                                           int updateScene,
                                           PlayTrafficData trafficData,
                                           Function1 onSuccess,
                                           Function1<? super Throwable, ? extends Object> onError,
                                           boolean turnOpenAction) {
        // updateSource 1 is labelled change_layout, and every other value, such as 0 or 2, is
        // labelled change_permission. The label goes only to the two callbacks.
        String actionType;
        if(updateSource == 1) {
            actionType = "change_layout";
        } else {
            actionType = "change_permission";
        }

        // If any one of these three is null, the update stops here.
        if (roomId == null ||
                liveId == null ||
                settings == null) {
            if (onError != null) {
                onError.invoke(new Throwable("param illegal."));
            }
        } else {
            // Called with settings and updateSource before any field of settings is copied into
            // either request.
            MultiGuestPermissionSettingUtil.applyPanelRequestMode(settings, updateSource);
            // Captured before the request is built and passed to both callbacks together with
            // actionType.
            long startTime = Clock.now();
            // A null trafficData gives no trace info. On its own, that selects the legacy request
            // unless turnOpenAction is set.
            MgTraceInfo traceInfo = trafficData != null ? TraceInfoMapper.toTraceInfo(trafficData) : null;
            Observable4 request;
            // The V2 request is used when trace info is available and enabled, or when explicitly asked for.
            if ((traceInfo == null ||
                    !LinkMicMultiGuestUpdateSettingTechSwitchSetting.INSTANCE.isEnable()) &&
                    !turnOpenAction) {
                // The legacy call sends neither trace info nor the auto-approve,
                // save-as-default-layout, available-spot or cohost-invitation settings. Only the
                // V2 params carry those.
                MultiLiveApi api = (MultiLiveApi) ServiceLocator12.getLocator().getService(MultiLiveApi.class);
                // The second argument is the same session id that the V2 path stores as channelId.
                request = api.updateAnchorPanelSettings(
                        roomId,
                        MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service()),
                        liveId,
                        settings.layoutType,
                        settings.fixMicNumAction,
                        settings.allowViewerReq,
                        settings.onlyAllowFollowerReq,
                        layoutId,
                        backgroundStickerId == null
                                ? getBackgroundStickerId(dataChannel)
                                : backgroundStickerId,
                        updateScene,
                        settings.applierSortSetting,
                        settings.applierSortGiftScoreThreshold,
                        AppearLogger.toShareRevenueSetting(settings.revenueShare),
                        settings.allowRequestFromFriends,
                        settings.allowRequestFromFollowers,
                        settings.allowRequestFromOthers,
                        settings.displayEmptySeat,
                        settings.enableShowMultiGuestLayout,
                        LinkInRoomDataHolder.getInstance().resetPointAfterLeave);
            } else {
                MultiLiveApi api = (MultiLiveApi) ServiceLocator12.getLocator().getService(MultiLiveApi.class);
                UpdateSettingParams params = new UpdateSettingParams();
                params.roomId = roomId;
                params.channelId = MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service());
                params.liveId = liveId;
                params.newLayout = settings.layoutType;
                params.newFixMicNum = settings.fixMicNumAction;
                params.newAllowRequestFromUser = settings.allowViewerReq;
                params.newAllowRequestFromFollowerOnly = settings.onlyAllowFollowerReq;
                params.newLayoutId = layoutId;
                // An explicit backgroundStickerId always wins, and an empty string is sent as it
                // is. Only null falls back to the shared-background state, which may itself give
                // null.
                params.backgroundStickerId = backgroundStickerId == null
                        ? getBackgroundStickerId(dataChannel)
                        : backgroundStickerId;
                params.updateScene = updateScene;
                params.newApplierSortSetting = settings.applierSortSetting;
                params.newApplierSortGiftScoreThreshold = settings.applierSortGiftScoreThreshold;
                params.shareRevenueSetting = AppearLogger.toShareRevenueSetting(settings.revenueShare);
                params.allowRequestFromFriends = settings.allowRequestFromFriends;
                params.allowRequestFromFollowers = settings.allowRequestFromFollowers;
                params.allowRequestFromOthers = settings.allowRequestFromOthers;
                params.displayEmptySeat = settings.displayEmptySeat;
                params.enableShowMultiGuestLayout = settings.enableShowMultiGuestLayout;
                // This can still be null when turnOpenAction alone selected the V2 path.
                params.mgTraceInfo = traceInfo;
                params.multiGuestApplyAutoApprove = settings.multiGuestApplyAutoApprove;
                params.resetPointAfterLeave = LinkInRoomDataHolder.getInstance().resetPointAfterLeave;
                params.saveAsDefaultLayout = settings.saveAsDefaultLayout;
                params.showAvailableSpot = settings.showAvailableSpot;
                params.multiGuestAllowCohostInvitation = settings.multiGuestAllowCohostInvitation;
                request = api.updateAnchorPanelSettingsV2(params);
            }

            // Both kinds of request share the scheduling and subscription that follow.
            Observable4 scheduledRequest = request.subscribeOn(IoScheduler2.get());
            // When this setting is on, the request is wrapped in a DelayedObservable with 500
            // milliseconds on MainScheduler's scheduler before it is observed.
            if (MultiGuestUpdateSettingDelayMockSetting.INSTANCE.getValue()) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                TaskScheduler scheduler = MainScheduler.get();
                NullCheck.requireNonNull(unit, "unit is null");
                NullCheck.requireNonNull(scheduler, "scheduler is null");
                scheduledRequest = new DelayedObservable<>(scheduledRequest, 500L, unit, scheduler);
            }

            // The success callback also receives updateScene and settings. The error callback
            // receives onError and a fixed 0 as its last argument.
            scheduledRequest.observeOn(MainScheduler.get())
                    .subscribe(new PanelSettingsUpdateCallback<>(startTime, actionType, updateScene, settings, onSuccess),
                            new CountDownRequestCallback(startTime, actionType, onError, 0));
        }
    }

    /**
     * Walks from the channel to its ChannelAbilityKey entry, then to the scoped ISharedBgAbility,
     * its anchor view model and that model's AnchorSharedBg state. A null at any step yields null
     * instead of an exception.
     */
    public static String getBackgroundStickerId(DataChannel dataChannel) {
        String stickerId = null;
        if (dataChannel != null) {
            // Whatever is stored under ChannelAbilityKey is cast to SearchTreeEntry, so any other
            // type throws ClassCastException here.
            SearchTreeEntry entry = (SearchTreeEntry) dataChannel.get(ChannelAbilityKey.class);
            if (entry != null) {
                ISharedBgAbility ability = ScopeLinker.getScoped(entry, ISharedBgAbility.class, null);
                if (ability != null) {
                    AssemViewModel assemViewModel = ability.getAnchorViewModel();
                    if (assemViewModel != null) {
                        AnchorSharedBg state = (AnchorSharedBg) assemViewModel.getState();
                        if (state != null) {
                            stickerId = state.stickerId;
                        }
                    }
                }
            }
        }
        return stickerId;
    }
}
