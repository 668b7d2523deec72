/*
 * Handles the anchor's create-channel result for a multi-guest session. On success it takes the
 * panel settings out of the business response, patches them with revenue-share and empty-seat
 * fields, stores them, and may push them back to the server through MultiLiveApi. It then picks a
 * target layout id from the seat map, from the empty-seat layout tables or from the create
 * request's default, applies it through the link-mic controller, publishes the settings to
 * MultiGuestStores and reports success. The wrapped resultCallback gets COMMON_RESPONSE_INVALID
 * when the business response or its panel settings are missing. Afterwards, for three page-open
 * sources, it tracks and applies a link mode.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.livesdk.chatroom.model.interact.LastLayoutSetting;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCreateChannelResponse;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCreateChannelResponseData;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSdkMicCountToLayoutIdMap;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import alrelin.linkmic.controller.ResumeResp;

/**
 * The five fields are captured once at construction and read only by the two callback methods.
 */
public final class AnchorCreateChannelCallback implements ResultCallback {
    public final MultiGuestManager manager;
    /**
     * On every return path of onSuccess and onFailure this callback is called exactly once, with
     * either success or failure.
     */
    public final ResultCallback<CreateChannelResult> resultCallback;
    public final PageOpenSource pageOpenSource;
    public final DataChannel channel;
    public final CreateChannelParam createParam;

    public AnchorCreateChannelCallback(MultiGuestManager multiGuestManager, ResultCallback<CreateChannelResult> resultCallback, PageOpenSource pageOpenSource, DataChannel dataChannel, CreateChannelParam createChannelParam) {
        this.manager = multiGuestManager;
        this.resultCallback = resultCallback;
        this.pageOpenSource = pageOpenSource;
        this.channel = dataChannel;
        this.createParam = createChannelParam;
    }

    @Override // app.ui.ResultCallback
    public void onFailure(LinkCoreError linkCoreError, Throwable th) {
        ErrorLogger.logError("OneVn_MultiGuestV3Manager", StringBuilderPool.release(StringBuilderPool.obtain().append("anchor createChannel failed, ").append(ThrowableUtils.describeError(th))));
        this.resultCallback.onFailure(linkCoreError, th);
    }

    @Override // app.ui.ResultCallback
    public void onSuccess(Object result) {
        // The cast expects a CreateChannelResult; any other result type would throw
        // ClassCastException here.
        CreateChannelResult createChannelResult = (CreateChannelResult) result;
        MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings;
        Boolean boolIsVideoLinkmicDisabledStrict;
        ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", "anchor createChannel succeed");
        // This runs before any validation, so the channel state and the user refresh happen even
        // if the response later proves invalid.
        EffectSelectionHolder.getInstance().setChannelState(2);
        UserService.getInstance().user().userRequest("MultiGuestV3AnchorBizLinker_CreateChannel").execute(new EmptyCallback<>());
        AnalyticsUtil.logMessage("createChannel onSuccess");
        // multiGuestRespExtra carries the business payload; when it is null, panel settings stay
        // null and the method later fails the caller.
        BizCreateChannelResponse bizCreateChannelResponse = createChannelResult.multiGuestRespExtra;
        if (bizCreateChannelResponse != null) {
            DataChannel dataChannel = this.channel;
            BizCreateChannelResponseData bizCreateChannelResponseData = bizCreateChannelResponse.responseData;
            // customError is passed as null when responseData is absent, so the reporter is still
            // called for an empty payload.
            ChannelErrorReporter.report(dataChannel, bizCreateChannelResponseData != null ? bizCreateChannelResponseData.customError : null);
            BizCreateChannelResponseData bizCreateChannelResponseData2 = bizCreateChannelResponse.responseData;
            if (bizCreateChannelResponseData2 != null) {
                multiLiveAnchorPanelSettings = bizCreateChannelResponseData2.multiLiveAnchorPanelSettings;
                if (multiLiveAnchorPanelSettings != null) {
                    // Copies revenue share, its version and displayEmptySeat from the response
                    // data onto the panel settings, so the revenue reset and the empty-seat branch
                    // further down see the server's values.
                    multiLiveAnchorPanelSettings.revenueShare = bizCreateChannelResponseData2 != null ? bizCreateChannelResponseData2.shareRevenueSetting : 0;
                    multiLiveAnchorPanelSettings.multiGuestShareRevenueInfoVersion = bizCreateChannelResponseData2 != null ? bizCreateChannelResponseData2.shareRevenueSettingVersion : 0L;
                    multiLiveAnchorPanelSettings.displayEmptySeat = bizCreateChannelResponseData2 != null ? bizCreateChannelResponseData2.displayEmptySeat : 0;
                }
            } else {
                multiLiveAnchorPanelSettings = null;
            }
            // Layout settings are stored under the source tag "create_channel"; null is passed
            // when there is no response data.
            LinkMicSettingsStore.setAnchorLayoutSettings(bizCreateChannelResponseData2 != null ? bizCreateChannelResponseData2.anchorLayoutSetting : null, "create_channel");
            BizCreateChannelResponseData bizCreateChannelResponseData3 = bizCreateChannelResponse.responseData;
            if (bizCreateChannelResponseData3 != null) {
                // maxGuests is taken from resetPointAfterLeave and is sent as the last argument of
                // both updateAnchorPanelSettings calls below.
                ConfigProvider.getInstance().maxGuests = bizCreateChannelResponseData3.resetPointAfterLeave;
                if (Unit.INSTANCE == null) {
                    ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", "anchor value.extraItems is null");
                }
            } else {
                ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", "anchor value.extraItems is null");
            }
        } else {
            multiLiveAnchorPanelSettings = null;
            ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", "anchor value.extraItems is null");
        }
        AnalyticsUtil.logMessage(StringBuilderPool.release(StringBuilderPool.obtain().append("anchor multiLiveAnchorPanelSettings ").append(multiLiveAnchorPanelSettings)));
        if (multiLiveAnchorPanelSettings != null) {
            boolIsVideoLinkmicDisabledStrict = MultiLiveUtils.isVideoLinkmicDisabledStrict(Integer.valueOf(multiLiveAnchorPanelSettings.disableVideoLinkmic));
        } else {
            boolIsVideoLinkmicDisabledStrict = null;
        }

        // Strict check: only disableVideoLinkmic 3 sends the downgrade event. Code 1 counts as
        // disabled in parseDisableVideoLinkmic but not here, and code 0 yields null.
        if (ViewUtils.isTrue(boolIsVideoLinkmicDisabledStrict)) {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
            EventBuilder eventBuilder = LiveEventHelper.createEvent("livesdk_multi_live_take_mg_downgrade");
            eventBuilder.setChannelGlobals();
            eventBuilder.eventPage("live_take_page");
            LiveMode streamType;
            String liveType;
            // liveType stays null when no room is registered or the room has no stream type.
            if (room != null && (streamType = room.getStreamType()) != null) {
                liveType = LiveTypeNameMapper.mapLiveTypeName(streamType);
            } else {
                liveType = null;
            }
            eventBuilder.liveType(liveType);
            eventBuilder.ButtonClick(EventConstants.ENTER_FROM_VALUE, "enter_from");
            eventBuilder.send();
        }
        // Validation comes after the logging, the state change and the downgrade event above; a
        // null payload ends here with COMMON_RESPONSE_INVALID and skips the mode tracking at the
        // end.
        if (createChannelResult.multiGuestRespExtra == null) {
            ResultCallback<CreateChannelResult> callback = this.resultCallback;
            LinkCoreError.Companion companion = LinkCoreError.Companion;
            callback.onFailure(companion.getCOMMON_RESPONSE_INVALID(), new Throwable(companion.getCOMMON_RESPONSE_INVALID().getErrorMsg()));
            return;
        }
        ResumeResp resumeResp = createChannelResult.resumeResp;
        List<String> rejectEnlargeLinkmicIdList;
        // The id list reaches the zoom service only when a resume response exists and the object
        // found under "ZOOM_SERVICE" implements ILiveZoomService; otherwise it is dropped.
        if (resumeResp != null && (rejectEnlargeLinkmicIdList = resumeResp.rejectEnlargeLinkmicIdList) != null) {
            Object obj = LiveServiceLocator.instance.get("ZOOM_SERVICE");
            if (obj instanceof ILiveZoomService) {
                ((ILiveZoomService) obj).setRejectEnlargeLinkmicIds(rejectEnlargeLinkmicIdList);
            }
        }
        // Fills seatUserMap from lastLayoutSettings, keyed by scene; this must run before the
        // target-layout choice below, which reads keys 2 and 1 from the same map.
        if (LiveSdkMultiGuestSelectFixedMicCountSetting.INSTANCE.enable()) {
            BizCreateChannelResponse bizCreateChannelResponse2 = createChannelResult.multiGuestRespExtra;
            if (bizCreateChannelResponse2 != null) {
                MultiGuestManager multiGuestManager2 = this.manager;
                BizCreateChannelResponseData bizCreateChannelResponseData4 = bizCreateChannelResponse2.responseData;
                List<LastLayoutSetting> lastLayoutSettings;
                if (bizCreateChannelResponseData4 != null && (lastLayoutSettings = bizCreateChannelResponseData4.lastLayoutSettings) != null) {
                    for (LastLayoutSetting lastLayoutSetting : lastLayoutSettings) {
                        LinkSession linkSession = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
                        ICoHostDelegate linkRoomState;
                        // A layout id is kept only if the current link room state's isUserOnMic
                        // accepts it and it is not in the filter config; a missing session or room
                        // state counts as not found.
                        boolean layoutFound = linkSession != null && (linkRoomState = linkSession.getLinkRoomState()) != null && linkRoomState.isUserOnMic(lastLayoutSetting.layoutId);
                        if (layoutFound && !LinkMicFilterLastLayoutIdMapUpdateByLayoutIdConfig.INSTANCE.isInFilter(lastLayoutSetting.layoutId)) {
                            multiGuestManager2.getDataHolder().seatUserMap.put((int) lastLayoutSetting.scene, lastLayoutSetting.layoutId);
                            ErrorLogger.logWarn("OneVn_MultiGuestV3Manager", StringBuilderPool.release(StringBuilderPool.obtain().append("lastLayoutSettings scene:").append(lastLayoutSetting.scene).append(", lastLayoutId:").append(lastLayoutSetting.layoutId)));
                        } else if (!FeatureFlags.isEnabled()) {
                            AnalyticsReporter.INSTANCE.report(40010, StringBuilderPool.release(StringBuilderPool.obtain().append("cannot find layoutId in dsl, lastLayoutSettings scene:").append(lastLayoutSetting.scene).append(", lastLayoutId:").append(lastLayoutSetting.layoutId)), null);
                        }
                    }
                }
            }
        }
        // Everything from here on, including resultCallback.onSuccess, needs panel settings.
        // Without them the caller receives COMMON_RESPONSE_INVALID.
        if (multiLiveAnchorPanelSettings != null) {
            PageOpenSource pageOpenSource = this.pageOpenSource;
            MultiGuestManager multiGuestManager3 = this.manager;
            CreateChannelParam createChannelParam = this.createParam;
            ResultCallback<CreateChannelResult> callback = this.resultCallback;
            ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", StringBuilderPool.release(StringBuilderPool.obtain().append("anchor multiLiveAnchorPanelSettings, allowViewer= ").append(multiLiveAnchorPanelSettings.allowViewerReq).append(",onlyAllowFollower = ").append(multiLiveAnchorPanelSettings.onlyAllowFollowerReq).append(",fix =").append(multiLiveAnchorPanelSettings.fixMicNumAction).append(",usrId =").append(multiLiveAnchorPanelSettings.userId).append(",layout =").append(multiLiveAnchorPanelSettings.layoutType)));
            // From here on the copy$default result is what gets saved, sent and published, while
            // the layout and empty-seat decisions below read the original
            // multiLiveAnchorPanelSettings.
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettingsCopy$default = MultiLiveAnchorPanelSettings.copy$default(multiLiveAnchorPanelSettings, 0, 0, 0, 1048575);
            LinkMicSettingsStore.applyLayoutFromPageOpen(multiLiveAnchorPanelSettingsCopy$default, pageOpenSource);
            LinkMicSettingsStore.saveAnchorPanelSettings(multiLiveAnchorPanelSettingsCopy$default);
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings2 = ConfigProvider.getInstance().anchorPanelSettings;
            // The stored settings are read before the asynchronous update, so the subscriber can
            // compare old values against new ones once the server answers.
            MultiLiveAnchorPanelSettings oldSettings = multiLiveAnchorPanelSettings2 != null ? MultiLiveAnchorPanelSettings.copy$default(multiLiveAnchorPanelSettings2, 0, 0, 0, 1048575) : null;
            Pair pairMigrateLegacyRequestSettings = LinkMicSettingsStore.migrateLegacyRequestSettings(multiLiveAnchorPanelSettingsCopy$default);
            // Only the first value of the migration pair decides whether the server update is
            // sent.
            boolean shouldUpdateSettings = (Boolean) pairMigrateLegacyRequestSettings.getFirst();
            long defaultRoomId = -1L;
            if (shouldUpdateSettings) {
                MultiLiveApi api = (MultiLiveApi) NetworkApiFactory.create(MultiLiveApi.class);
                Long roomId = RoomContext.getRoomId();
                // Room id falls back to -1 and channel id to 0 when unavailable; the request runs
                // through IoMainSchedulerTransformer, and errors go to
                // MultiGuestAcceptCallback.instance.
                api.updateAnchorPanelSettings(roomId != null ? roomId.longValue() : -1L, createChannelResult.originData != null ? createChannelResult.originData.channelId : 0L, ServiceManager.getService(IHostAppContext.class).liveId(), multiLiveAnchorPanelSettingsCopy$default.layoutType, multiLiveAnchorPanelSettingsCopy$default.fixMicNumAction, multiLiveAnchorPanelSettingsCopy$default.allowViewerReq, multiLiveAnchorPanelSettingsCopy$default.onlyAllowFollowerReq, null, null, FeatureFlags.isEnabled() ? 4 : 0, multiLiveAnchorPanelSettingsCopy$default.applierSortSetting, multiLiveAnchorPanelSettingsCopy$default.applierSortGiftScoreThreshold, 0, multiLiveAnchorPanelSettingsCopy$default.allowRequestFromFriends, multiLiveAnchorPanelSettingsCopy$default.allowRequestFromFollowers, multiLiveAnchorPanelSettingsCopy$default.allowRequestFromOthers, 0, multiLiveAnchorPanelSettingsCopy$default.enableShowMultiGuestLayout, ConfigProvider.getInstance().maxGuests).compose(new IoMainSchedulerTransformer<>())
                        .subscribe(resp -> {
                            AnalyticsUtil.logMessage("setMultiLiveSettings service, status_code= " + resp.status_code + ", status_msg = " + resp.status_msg);
                            // The local store is updated again only for status_code 0; any other
                            // code leaves the settings as they were saved before the request.
                            if (resp.status_code == 0) {
                                LinkMicSettingsStore.saveAnchorPanelSettings(multiLiveAnchorPanelSettingsCopy$default);
                                LinkMicSettingsStore.updateAnchorPanelSettingsFromRequest(oldSettings, multiLiveAnchorPanelSettingsCopy$default);
                                LinkMicSettingsStore.markRequestSuccess(oldSettings);
                            }
                        }, MultiGuestAcceptCallback.instance);
            }
            // When revenue share is set but AnalyticsUtil.isEnabled(true) returns false, the share
            // and its version are zeroed on the copy. A second update is then sent with -1 and 0
            // for most other fields, and its result is not observed.
            if (multiLiveAnchorPanelSettingsCopy$default.revenueShare != 0 && !AnalyticsUtil.isEnabled(true)) {
                multiLiveAnchorPanelSettingsCopy$default.revenueShare = 0;
                multiLiveAnchorPanelSettingsCopy$default.multiGuestShareRevenueInfoVersion = 0L;
                MultiLiveApi api2 = (MultiLiveApi) NetworkApiFactory.create(MultiLiveApi.class);
                Long roomId2 = RoomContext.getRoomId();
                api2.updateAnchorPanelSettings(roomId2 != null ? roomId2.longValue() : defaultRoomId, createChannelResult.originData != null ? createChannelResult.originData.channelId : 0L, -1L, -1, -1, -1, -1, null, null, 2, multiLiveAnchorPanelSettingsCopy$default.applierSortSetting, 0L, 0, 0, 0, 0, 0, multiLiveAnchorPanelSettingsCopy$default.enableShowMultiGuestLayout, ConfigProvider.getInstance().maxGuests).compose(new IoMainSchedulerTransformer<>()).subscribe();
            }
            // valueBox holds the target layout id and starts empty. It is filled from seatUserMap,
            // may be overridden by the empty-seat layout, is defaulted from createParam, and is
            // finally handed to applyLayout and its ElementCallback.
            ValueBox valueBox = new ValueBox<>();
            valueBox.element = "";
            // With fixed mic count enabled and fixMicNumAction 0, layoutType 0 reads seatUserMap
            // key 2 and layoutType 1 reads key 1. For example, layoutType 1 with key 1 mapped to
            // id X makes X the target and calls setUserApplied(false, X); other layoutTypes leave
            // the id empty.
            if (LiveSdkMultiGuestSelectFixedMicCountSetting.INSTANCE.enable() && multiLiveAnchorPanelSettings.fixMicNumAction == 0) {
                int i = multiLiveAnchorPanelSettings.layoutType;
                if (i == 0) {
                    Object obj2 = multiGuestManager3.getDataHolder().seatUserMap.get(2);
                    valueBox.element = obj2 == null ? "" : obj2;
                } else if (i == 1) {
                    Object obj3 = multiGuestManager3.getDataHolder().seatUserMap.get(1);
                    valueBox.element = obj3 == null ? "" : obj3;
                }
                if (((CharSequence) valueBox.element).length() > 0) {
                    LinkSession linkSession2 = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
                    if (linkSession2 != null) {
                        linkSession2.setUserApplied(Boolean.FALSE, (String) valueBox.element);
                    }
                }
            }
            // Entered when displayEmptySeat is 3 or the panel flag is set, but a layout id is
            // chosen only for fixMicNumAction 1.
            if (multiLiveAnchorPanelSettings.displayEmptySeat == 3 || BooleanChecks.isPanelFlagSet(multiLiveAnchorPanelSettings)) {
                String emptyLayoutId;
                String str;
                if (multiLiveAnchorPanelSettings.fixMicNumAction == 1) {
                    int i2 = multiLiveAnchorPanelSettings.layoutType;
                    // Grid ids serve layoutType 0 and panel ids serve layoutType 1.
                    // displayEmptySeat 3 picks an "empty" variant, the panel flag picks a "without
                    // guest" variant, and both together pick the combined one, giving four ids per
                    // layout type.
                    if (i2 == 0) {
                        if (multiLiveAnchorPanelSettings.displayEmptySeat == 3) {
                            if (BooleanChecks.isPanelFlagSet(multiLiveAnchorPanelSettings)) {
                                emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatWithEmptySeatWithoutGuestId();
                            } else {
                                emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatLayoutWithEmptyId();
                            }
                        } else if (BooleanChecks.isPanelFlagSet(multiLiveAnchorPanelSettings)) {
                            emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatWithoutGuestId();
                        } else {
                            emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatLayoutId();
                        }
                        LinkSession linkSession3 = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
                        if (linkSession3 != null) {
                            linkSession3.setUserApplied(Boolean.FALSE, emptyLayoutId);
                        }
                    } else if (i2 == 1) {
                        if (multiLiveAnchorPanelSettings.displayEmptySeat == 3) {
                            if (BooleanChecks.isPanelFlagSet(multiLiveAnchorPanelSettings)) {
                                emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatWithEmptySeatWithoutGuestId();
                            } else {
                                emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatLayoutWithEmptyId();
                            }
                        } else if (BooleanChecks.isPanelFlagSet(multiLiveAnchorPanelSettings)) {
                            emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatWithoutGuestId();
                        } else {
                            emptyLayoutId = LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatLayoutId();
                        }
                        LinkSession linkSession4 = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
                        if (linkSession4 != null) {
                            linkSession4.setUserApplied(Boolean.FALSE, emptyLayoutId);
                        }
                    } else {
                        // Other layoutTypes choose no id but still update the empty-seat info
                        // below.
                        emptyLayoutId = null;
                    }
                    EmptySeatInfoUpdater.updateEmptySeatInfo(multiLiveAnchorPanelSettings);
                    str = emptyLayoutId;
                } else {
                    str = null;
                }
                ErrorLogger.logWarn("OneVn_MultiGuestV3Manager", StringBuilderPool.release(StringBuilderPool.obtain().append("anchor multiLiveAnchorPanelSettings ").append(multiLiveAnchorPanelSettings)));
                // A non-null empty-seat layout id overrides any id taken from seatUserMap.
                if (str != null) {
                    valueBox.element = str;
                }
            }
            // The float_enlarge link extra is set whenever the AB value for
            // multi_guest_float_layout_opt_enable is positive, whatever layout was chosen.
            if (LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_float_layout_opt_enable") > 0) {
                LinkSession linkSession5 = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkSession();
                if (linkSession5 != null) {
                    linkSession5.updateLinkExtra("float_enlarge", MapUtils.mutableMapOf(new Pair<>("float_enlarge", "1")), true);
                }
            }
            // The gift-score threshold is cast to int both for the positive test and for the
            // recorded mode.
            if (ApplierSortFlagChecker.isEnabled() && ((int) multiLiveAnchorPanelSettings.applierSortGiftScoreThreshold) > 0) {
                AutoApproveHelper.recordMode((int) multiLiveAnchorPanelSettings.applierSortGiftScoreThreshold, "mode_start");
            }
            // no layout picked yet: fall back to the layout id of the create request
            if (((CharSequence) valueBox.element).length() == 0) {
                String str = createChannelParam.defaultLayoutId;
                valueBox.element = str != null ? str : "";
            }
            ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", StringBuilderPool.release(StringBuilderPool.obtain().append("targetLayoutId:").append((String) valueBox.element)));
            ObservableValue<MultiLiveAnchorPanelSettings> anchorPanelStore = MultiGuestStores.anchorPanelSettingsStore;
            MultiLiveAnchorPanelSettings value2 = anchorPanelStore.getValue();
            // The layout is applied unless this is a resumed channel whose layoutType and
            // fixMicNumAction match the stored settings. It is also skipped when the
            // BooleanChannelKey value is true or FeatureFlags is enabled. The store must be read
            // here before setValue replaces it.
            if ((value2 == null || multiLiveAnchorPanelSettingsCopy$default.layoutType != value2.layoutType || multiLiveAnchorPanelSettingsCopy$default.fixMicNumAction != value2.fixMicNumAction || !createChannelResult.isResume) && !ViewUtils.isTrue((Boolean) DataChannelGlobal.INSTANCE.get(BooleanChannelKey.class)) && !FeatureFlags.isEnabled()) {
                LinkMicController linkMicState = ServiceManager.getService(ILinkMicService.class).getLinkMicState();
                if (linkMicState != null) {
                    linkMicState.applyLayout(0, (String) valueBox.element, new ElementCallback(valueBox), null);
                }
            }
            // The copy is published only after the comparison above, because that comparison needs
            // the previous stored value; the caller is notified last.
            anchorPanelStore.setValue(multiLiveAnchorPanelSettingsCopy$default);
            callback.onSuccess(createChannelResult);
        } else {
            // With no panel settings the caller fails with COMMON_RESPONSE_INVALID, but unlike the
            // null-payload case the mode tracking below still runs.
            ErrorLogger.logInfo("OneVn_MultiGuestV3Manager", "anchor multiliveAnchotPanelSettings is null");
            LinkCoreError.Companion companion = LinkCoreError.Companion;
            this.resultCallback.onFailure(companion.getCOMMON_RESPONSE_INVALID(), new Throwable(companion.getCOMMON_RESPONSE_INVALID().getErrorMsg()));
        }
        // DEFAULT_MODE is tracked first; it is replaced by OPEN_MODE only for USER_CLICK.
        LinkMode linkMode = LinkMode.DEFAULT_MODE;
        LinkmicModeTracker.trackMode(linkMode);
        if (LinkMicSettingsStore.isMultiGuestAbEnabled()) {
            FriendsRequestLogger.log(linkMode);
        }
        // Only RESTART_AFTER_CO_HOST, AUTO_START and USER_CLICK go on to apply a mode; every other
        // source returns here.
        switch (this.pageOpenSource) {
            case RESTART_AFTER_CO_HOST:
            case AUTO_START:
                break;
            case USER_CLICK:
                linkMode = LinkMode.OPEN_MODE;
                break;
            default:
                return;
        }
        if (linkMode != null) {
            // The open-requests flag comes from the manager's data holder, not from the settings
            // just received. With the AB enabled it tests allowRequestFromOthers == 3, otherwise
            // allowViewerReq == 3; missing settings give false.
            if (LinkMicSettingsStore.isMultiGuestAbEnabled()) {
                MultiLiveAnchorPanelSettings anchorPanelSettings = this.manager.getDataHolder().getAnchorPanelSettings();
                LinkmicModeController.applyMode(linkMode, anchorPanelSettings != null && anchorPanelSettings.allowRequestFromOthers == 3, true);
                return;
            }
            MultiLiveAnchorPanelSettings anchorPanelSettings2 = this.manager.getDataHolder().getAnchorPanelSettings();
            LinkmicModeController.applyMode(linkMode, anchorPanelSettings2 != null && anchorPanelSettings2.allowViewerReq == 3, true);
        }
    }
}
