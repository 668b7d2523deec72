/*
 * Bridges a live player's callbacks into LivePreviewPlayerVM and the room context that its
 * getRoomData returns. SEI payloads go to onSeiReceived. Each player event is published to
 * pairData before buffering stalls, media errors and video sizes are folded into the room context.
 * onAttached and onPlayStart swap the timing recorder's listener and stamp a wall-clock time.
 * onPreviewReady does the first-frame work: startup traces, one-time reporting guarded by
 * playerData.firstFrameHandled, ad "play" tracking, and live-data signals. onReport later sends
 * the matching ad "over" event. Room data is fetched again at almost every use, so each read sees
 * whatever context the view model holds at that moment.
 */
package app.ui;

import Y.ARunnableS89S0100000_4;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveCadSmoothExitSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreviewCardEnableSrSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveNetworkCtlSetting;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.RoomFeedCellStruct;
import com.ss.android.ugc.aweme.feed.setting.LivePreviewLinkPerfSendSetting;
import com.ss.android.ugc.aweme.feed.vm.VideoStateViewModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;

public final class LivePreviewPlayerCallback implements LiveCardBridge {
    /**
     * Every callback writes into this view model; it is the only state this class holds.
     */
    public final LivePreviewPlayerVM playerVm;

    public LivePreviewPlayerCallback(LivePreviewPlayerVM livePreviewPlayerVM) {
        this.playerVm = livePreviewPlayerVM;
    }

    @Override
    public final void bindData(SeiFrameInfo seiFrameInfo) throws JSONException {
        if (seiFrameInfo != null) {
            this.playerVm.onSeiReceived(seiFrameInfo);
        }
    }

    @Override
    public final Integer getPosition() {
        return null;
    }

    @Override
    public final Object getTag() {
        // The tag comes from the current room context, or is null when there is none.
        PreviewLiveContextData previewLiveContextData = this.playerVm.getRoomData();
        if (previewLiveContextData != null) {
            return previewLiveContextData.tag;
        }
        return null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onAction(String str) {
        PreviewLiveContextData previewLiveContextData = this.playerVm.getRoomData();
        if (previewLiveContextData != null) {
            FeatureParams featureParams = AwemeParamsHelper2.buildParams(previewLiveContextData.aweme, previewLiveContextData.eventType);
            featureParams.putParam(previewLiveContextData.enterFrom, "enter_from");
            CommonEventNotifier.INSTANCE.onNotifyCommonEvent("live_play_prepare", featureParams);
            // A log line "prepare play <aid>" is built and handed back to StringBuilderUtils; a
            // missing aweme appends the text "null".
            StringBuilder append = StringBuilderUtils.newBuilder().append("prepare play ");
            Aweme aweme = previewLiveContextData.aweme;
            StringBuilderUtils.release(append.append(aweme != null ? aweme.getAid() : null));
        }
    }

    @Override
    public final void onAttached() {
        // The recorder's state is replaced before record is called, so the
        // "sdk_player_first_frame" entry is made with the first-frame listener in place; the
        // timestamp is wall-clock milliseconds turned into a string.
        LivePreviewPlayerVM livePreviewPlayerVM = this.playerVm;
        FirstFrameTimingListener firstFrameTimingListener = new FirstFrameTimingListener();
        PlayerTimingRecorder playerTimingRecorder = livePreviewPlayerVM.timingRecorder;
        playerTimingRecorder.state = firstFrameTimingListener;
        playerTimingRecorder.record("sdk_player_first_frame", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public final void onBufferingEnd(String str) {
    }

    @Override
    public final void onDetached() {
        if (LiveCadSmoothExitSetting.INSTANCE.enable()) {
            this.playerVm.livePlayHelper.setSmoothExit(true);
            this.playerVm.showPlayerData.setValue(false);
        }
    }

    @Override
    public final void onMessage(String str) throws JSONException {
        SeiFrameInfo seiFrameInfo = new SeiFrameInfo(null, str);
        this.playerVm.onSeiReceived(seiFrameInfo);
    }

    @Override
    public final void onPlayerEvent(PlayerEvent playerEvent, final Object obj) {
        // Every event and its payload, including those with no case below, reach pairData
        // observers before any case runs.
        this.playerVm.pairData.setValue(new Pair<>(playerEvent, obj));
        switch (playerEvent) {
            case BUFFERING_START:
                // stallCount goes up on every buffering start, but stallStartTime is set only
                // while it is 0, using the monotonic elapsedRealtime clock.
                PreviewLiveContextData previewLiveContextData = this.playerVm.getRoomData();
                if (previewLiveContextData != null) {
                    previewLiveContextData.stallCount++;
                    if (previewLiveContextData.stallStartTime == 0) {
                        previewLiveContextData.stallStartTime = SystemClock.elapsedRealtime();
                        return;
                    }
                    return;
                }
                return;
            case BUFFERING_END:
                PreviewLiveContextData previewLiveContextData2 = this.playerVm.getRoomData();
                // Without room data or a recorded start (stallStartTime <= 0) nothing is added.
                // For example, a start at 10000 and an end at 10750 add 750 ms to stallDuration.
                if (previewLiveContextData2 == null || previewLiveContextData2.stallStartTime <= 0) {
                    return;
                }
                previewLiveContextData2.stallDuration += SystemClock.elapsedRealtime() - previewLiveContextData2.stallStartTime;
                return;
            default:
                return;
            case MEDIA_ERROR:
                // A String payload is passed to JsonStreamResult, anything else becomes null, and
                // the result replaces the timing recorder's state.
                this.playerVm.timingRecorder.state = new JsonStreamResult((String) (!(obj instanceof String) ? null : obj));
                return;
            case VIDEO_SIZE_CHANGED:
                // Resolution tracking runs only when the link-perf config is enabled; otherwise
                // the event only reaches pairData.
                if (((LivePreviewLinkPerfSendSetting.PreviewLinkPerfSendConfig) LivePreviewLinkPerfSendSetting.config.getValue()).isEnable) {
                    try {
                        // A payload that is not a String yields 0 and so a resolution of 0. A
                        // string that cannot be parsed is caught below and logged.
                        int parseInt = obj instanceof String ? CastIntegerProtector.parseInt((String) obj) : 0;
                        // the value packs two 16-bit dimensions into one int
                        int i = 0xffff & parseInt;
                        // For example, 0x02D00500 gives 0x0500 = 1280 in the low half and 0x02D0 =
                        // 720 in the high half, so streamResolution becomes 921600. The shift is
                        // signed, so a payload with its top bit set gives a negative high half.
                        int i2 = parseInt >> 16;
                        PreviewLiveContextData previewLiveContextData3 = this.playerVm.getRoomData();
                        if (previewLiveContextData3 != null) {
                            previewLiveContextData3.streamResolution = i * i2;
                        }
                        StringBuilder append = StringBuilderUtils.newBuilder().append("onVideoSizeChange: streamResolution = ");
                        PreviewLiveContextData previewLiveContextData4 = this.playerVm.getRoomData();
                        // The room context is read again for the log, so a null context logs
                        // "null".
                        Logger26.info("ttlive_preview_LivePreviewPlayerVM", StringBuilderUtils.release(append.append(previewLiveContextData4 != null ? Long.valueOf(previewLiveContextData4.streamResolution) : null)));
                        return;
                    } catch (Exception e) {
                        Logger26.error("ttlive_preview_LivePreviewPlayerVM", "onVideoSizeChange: ", e);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onPlayStart() {
        // Mirrors onAttached, with the play-start listener and the "sdk_player_start" key.
        LivePreviewPlayerVM livePreviewPlayerVM = this.playerVm;
        PlayStartTimingListener playStartTimingListener = new PlayStartTimingListener();
        PlayerTimingRecorder playerTimingRecorder = livePreviewPlayerVM.timingRecorder;
        playerTimingRecorder.state = playStartTimingListener;
        playerTimingRecorder.record("sdk_player_start", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public final void onPreviewReady() {
        // Startup work runs only when the feed live config is on and the app is marked as a cold
        // boot. It ends the launch traces, records feed_total_v2 as elapsedRealtime minus
        // AppStartTime.startTime, and sets the start stage to 2 before scheduling feed tasks and
        // finishing.
        if (((Boolean) FeedLiveConfig.enabled.getValue()).booleanValue() && AppStartInfo.getInstance().isColdBoot) {
            TraceSession.getInstance().end();
            AbInitMonitor.endEvent("feed_ui_to_video", true);
            AbInitMonitor.endEvent("cold_boot_start_to_ui_to_video_end", true);
            AppStartInfo.getInstance().endTrace("feed_total", true);
            AppStartInfo.getInstance().recordDuration(SystemClock.elapsedRealtime() - AppStartTime.startTime, "feed_total_v2", false);
            AppStartInfo.getInstance().stage = 2;
            FeedTaskScheduler.schedule();
            FeedFirstScreenHelper.onFeedShown();
            AppStartInfo.getInstance().finish();
            FeedTotalTrigger.reportFeedEvent("feed_total");
        }
        // When the lazily read value is 1, a runnable wrapping this callback is posted to the main
        // thread; otherwise FIRST_FEED_COMPLETED is dispatched only if the downgrade config is on.
        if (((Number) LazyStringHolder38.value.getValue()).intValue() == 1) {
            MainThreadPoster2.post(new ARunnableS89S0100000_4(this, 27));
        } else if (DowngradeConfig2.isEnabled()) {
            StartupState.getInstance().dispatch(FeedEventType.FIRST_FEED_COMPLETED);
        }
        // playStartedData fires on every call, even when the first frame was already handled.
        this.playerVm.playStartedData.setValue(Unit.INSTANCE);
        PreviewLiveContextData previewLiveContextData = this.playerVm.getRoomData();
        PlayerKeyHolder playerKeyHolder;
        // The first-frame block needs both room data and playerData, and runs only while
        // firstFrameHandled is false. The flag is set further down, so later calls for the same
        // player skip the block; if playerData is null the block never runs.
        if (previewLiveContextData != null && (playerKeyHolder = previewLiveContextData.playerData) != null && !playerKeyHolder.firstFrameHandled) {
            PreviewLiveContextData previewLiveContextData2 = this.playerVm.getRoomData();
            if (previewLiveContextData2 != null) {
                LiveTimestamp liveTimestamp = previewLiveContextData2.mTimeStamps;
                if (liveTimestamp != null) {
                    // The start time is stamped before reportFirstFrame and is read back later as
                    // start_playing_timestamp.
                    liveTimestamp.startPlayingTime = System.currentTimeMillis();
                }
            }
            this.playerVm.reportFirstFrame(true);
            LivePreviewPlayerVM livePreviewPlayerVM = this.playerVm;
            PreviewLiveContextData previewLiveContextData3 = livePreviewPlayerVM.getRoomData();
            // A selected card with highlight playback, and any card that is not selected, get
            // setPlayerActive(true). A selected card without highlight gets false, a log line, and
            // the helper's onFirstFrameRendered.
            if (previewLiveContextData3 != null && previewLiveContextData3.isSelected) {
                PreviewLiveContextData previewLiveContextData4 = livePreviewPlayerVM.getRoomData();
                if (previewLiveContextData4 != null && previewLiveContextData4.withHighlightPlaying) {
                    livePreviewPlayerVM.setPlayerActive(true);
                } else {
                    livePreviewPlayerVM.setPlayerActive(false);
                    StringBuilder append = StringBuilderUtils.newBuilder().append("first frame ");
                    PreviewLiveContextData previewLiveContextData5 = livePreviewPlayerVM.getRoomData();
                    LiveRoomStruct liveRoomStruct;
                    StringBuilderUtils.release(append.append((previewLiveContextData5 == null || (liveRoomStruct = previewLiveContextData5.room) == null) ? null : liveRoomStruct.id));
                    livePreviewPlayerVM.livePlayHelper.onFirstFrameRendered();
                }
            } else {
                livePreviewPlayerVM.setPlayerActive(true);
            }
            livePreviewPlayerVM.checkPreviewReady();
            PreviewLiveContextData previewLiveContextData6 = livePreviewPlayerVM.getRoomData();
            // Only the "homepage_bottom_live" entry marks that its live tab has shown a first
            // frame.
            if (previewLiveContextData6 != null && TextUtils.equals(previewLiveContextData6.enterFrom, "homepage_bottom_live")) {
                LiveTabEnterTracker.hasFirstFrame = true;
            }
            // Super-resolution support follows the preview-card SR setting on each first frame.
            this.playerVm.livePlayHelper.changeSRSupportScene(LivePreviewCardEnableSrSetting.INSTANCE.isEnable());
            LivePreviewPlayerVM livePreviewPlayerVM2 = this.playerVm;
            PreviewLiveContextData previewLiveContextData7 = livePreviewPlayerVM2.getRoomData();
            // Ad play tracking needs needTrackAdPlay and an aweme that is an ad or pseudo-ad. A
            // builder from AdUtils2, when not null, replaces the default one from AdEventFactory2.
            if (previewLiveContextData7 != null && previewLiveContextData7.needTrackAdPlay) {
                PreviewLiveContextData previewLiveContextData8 = livePreviewPlayerVM2.getRoomData();
                if (previewLiveContextData8 != null) {
                    Aweme aweme = previewLiveContextData8.aweme;
                    if (aweme != null && (aweme.isAd() || AwemeExtKt.isPseudoAd(aweme))) {
                        AdEventBuilder2 eventBuilder = AdEventFactory2.create("draw_ad", "play", aweme.getAwemeRawAd());
                        AdEventBuilder2 customBuilder = AdUtils2.createEvent(aweme, "draw_ad", "play");
                        if (customBuilder != null) {
                            eventBuilder = customBuilder;
                        }
                        PreviewLiveContextData previewLiveContextData9 = livePreviewPlayerVM2.getRoomData();
                        Aweme aweme2;
                        RoomFeedCellStruct roomFeedCellStruct;
                        LiveRoomStruct newLiveRoomData;
                        // anchor_id and room_id are sent as decimal strings, or as null when any
                        // link from the room context down to the new live room data is missing.
                        eventBuilder.putString((previewLiveContextData9 == null || (aweme2 = previewLiveContextData9.aweme) == null || (roomFeedCellStruct = aweme2.getRoomFeedCellStruct()) == null || (newLiveRoomData = roomFeedCellStruct.getNewLiveRoomData()) == null) ? null : Long.valueOf(newLiveRoomData.getAnchorId()).toString(), "anchor_id");
                        PreviewLiveContextData previewLiveContextData10 = livePreviewPlayerVM2.getRoomData();
                        Aweme aweme3;
                        RoomFeedCellStruct roomFeedCellStruct2;
                        LiveRoomStruct newLiveRoomData2;
                        eventBuilder.putString((previewLiveContextData10 == null || (aweme3 = previewLiveContextData10.aweme) == null || (roomFeedCellStruct2 = aweme3.getRoomFeedCellStruct()) == null || (newLiveRoomData2 = roomFeedCellStruct2.getNewLiveRoomData()) == null) ? null : Long.valueOf(newLiveRoomData2.id).toString(), "room_id");
                        eventBuilder.send();
                        PreviewLiveContextData previewLiveContextData11 = livePreviewPlayerVM2.getRoomData();
                        // Clearing needTrackAdPlay keeps "play" from being sent twice for this
                        // room. Setting canLogBreak lets the later "over" report pair with it, and
                        // onReport clears it again.
                        if (previewLiveContextData11 != null) {
                            previewLiveContextData11.needTrackAdPlay = false;
                        }
                        PreviewLiveContextData previewLiveContextData12 = livePreviewPlayerVM2.getRoomData();
                        if (previewLiveContextData12 != null) {
                            previewLiveContextData12.canLogBreak = true;
                        }
                    }
                }
            }
            PreviewLiveContextData previewLiveContextData13 = this.playerVm.getRoomData();
            PlayerKeyHolder playerKeyHolder2;
            if (previewLiveContextData13 != null && (playerKeyHolder2 = previewLiveContextData13.playerData) != null) {
                // Set only after the one-time reporting above, so a repeat call is blocked only
                // once that work has finished.
                playerKeyHolder2.firstFrameHandled = true;
            }
            LivePreviewPlayerVM livePreviewPlayerVM3 = this.playerVm;
            PreviewLiveContextData previewLiveContextData14 = livePreviewPlayerVM3.getRoomData();
            if (previewLiveContextData14 != null) {
                // The resolution at first frame is saved from the play helper.
                previewLiveContextData14.playResolution = livePreviewPlayerVM3.livePlayHelper.getCurrentResolution();
            }
            if (((Boolean) LiveMaskConfig.enabled.getValue()).booleanValue()) {
                PreviewLiveContextData previewLiveContextData15 = livePreviewPlayerVM3.getRoomData();
                Aweme aweme4 = previewLiveContextData15 != null ? previewLiveContextData15.aweme : null;
                if (aweme4 != null) {
                    LivePreviewPlayerVM livePreviewPlayerVM4 = livePreviewPlayerVM3;
                    HashMap hashMap = new HashMap();
                    PreviewLiveContextData previewLiveContextData16 = livePreviewPlayerVM4.getRoomData();
                    String str;
                    // A missing eventType is stored as "" under "enter_from". A missing timestamp
                    // holder gives start_playing_timestamp 0.
                    if (previewLiveContextData16 == null || (str = previewLiveContextData16.eventType) == null) {
                        str = "";
                    }
                    hashMap.put("enter_from", str);
                    PreviewLiveContextData previewLiveContextData17 = livePreviewPlayerVM4.getRoomData();
                    LiveTimestamp liveTimestamp;
                    hashMap.put("start_playing_timestamp", Long.valueOf((previewLiveContextData17 == null || (liveTimestamp = previewLiveContextData17.mTimeStamps) == null) ? 0L : liveTimestamp.startPlayingTime));
                    CommonEventNotifier.INSTANCE.updateFeedItemFeatureInfo(aweme4, hashMap);
                    PreviewLiveContextData previewLiveContextData18 = livePreviewPlayerVM4.getRoomData();
                    String str2;
                    // The AwemeEvent is posted only when eventType is non-null, even though the
                    // feature info above was already updated.
                    if (previewLiveContextData18 != null && (str2 = previewLiveContextData18.eventType) != null) {
                        EventBusProxy eventBus = ManagerHolder.sharedInstance;
                        eventBus.post(new AwemeEvent(aweme4, str2));
                    }
                }
            }
        }
        // firstFrameData and the flags below are set on every call, not only the first.
        this.playerVm.firstFrameData.setValue(Unit.INSTANCE);
        GameLiveFeedAudienceAutoRotateHelper gameLiveFeedAudienceAutoRotateHelper = this.playerVm.intelligentRotationHelper;
        if (gameLiveFeedAudienceAutoRotateHelper != null) {
            Map<String, Object> map = CommonParams6.params;
            gameLiveFeedAudienceAutoRotateHelper.firstFrameShown = true;
        }
        // This is a static flag, so it is shared by every VideoStateViewModel.
        VideoStateViewModel.firstFrameRendered = true;
        ISpecActService specActService = ServiceManager.get().getService(ISpecActService.class);
        PreviewLiveContextData previewLiveContextData19 = this.playerVm.getRoomData();
        Aweme aweme5 = previewLiveContextData19 != null ? previewLiveContextData19.aweme : null;
        LivePreviewPlayerVM livePreviewPlayerVM5 = this.playerVm;
        PreviewLiveContextData previewLiveContextData20 = livePreviewPlayerVM5.getRoomData();
        int i;
        // The scene code is 1 for "homepage_follow", 100 for an entry that
        // LiveRoomUtils.isSpecialEntry accepts, and 0 otherwise, including when there is no room
        // data.
        if (previewLiveContextData20 == null || !TextUtils.equals(previewLiveContextData20.enterFrom, "homepage_follow")) {
            PreviewLiveContextData previewLiveContextData21 = livePreviewPlayerVM5.getRoomData();
            i = (previewLiveContextData21 == null || !LiveRoomUtils.isSpecialEntry(previewLiveContextData21)) ? 0 : 100;
        } else {
            i = 1;
        }
        specActService.onVideoPlay(i, aweme5, null, "");
        // FirstFrameTask2 runs after the setting's delay in milliseconds and does nothing unless
        // its guide flag is set.
        if (LiveNetworkCtlSetting.INSTANCE.isEnable()) {
            MainThreadPoster6.postDelayed(FirstFrameTask2.instance, null, LiveNetworkCtlSetting.INSTANCE.getDelayMs());
        }
    }

    @Override
    public final void onReport(String str) {
        String roomIdText;
        String anchorId;
        RoomFeedCellStruct roomFeedCellStruct;
        LiveRoomStruct newLiveRoomData;
        RoomFeedCellStruct roomFeedCellStruct2;
        LiveRoomStruct newLiveRoomData2;
        PreviewLiveContextData previewLiveContextData = this.playerVm.getRoomData();
        if (previewLiveContextData != null) {
            Aweme aweme = previewLiveContextData.aweme;
            if (!(aweme != null && aweme.isAd())) {
                Aweme aweme2 = previewLiveContextData.aweme;
                if (!(aweme2 != null && AwemeExtKt.isPseudoAd(aweme2))) {
                    return;
                }
            }
            Aweme aweme3 = previewLiveContextData.aweme;
            AdEventBuilder2 eventBuilder = AdEventFactory2.create("draw_ad", "over", aweme3 != null ? aweme3.getAwemeRawAd() : null);
            AdEventBuilder2 customBuilder = AdUtils2.createEvent(previewLiveContextData.aweme, "draw_ad", "over");
            if (customBuilder != null) {
                eventBuilder = customBuilder;
            }
            LiveTimestamp overTimeStamps = previewLiveContextData.mTimeStamps;
            if (overTimeStamps != null) {
                // duration is wall-clock milliseconds since enterTime; for example, enterTime 1000
                // and now 6000 give 5000. It is left out when mTimeStamps is null.
                eventBuilder.putLong(System.currentTimeMillis() - overTimeStamps.enterTime, "duration");
            }
            Aweme aweme4 = previewLiveContextData.aweme;
            if (aweme4 != null && (roomFeedCellStruct = aweme4.getRoomFeedCellStruct()) != null && (newLiveRoomData = roomFeedCellStruct.getNewLiveRoomData()) != null) {
                anchorId = Long.valueOf(newLiveRoomData.getAnchorId()).toString();
            } else {
                anchorId = null;
            }
            eventBuilder.putString(anchorId, "anchor_id");
            Aweme aweme5 = previewLiveContextData.aweme;
            if (aweme5 != null) {
                roomFeedCellStruct2 = aweme5.getRoomFeedCellStruct();
            } else {
                roomFeedCellStruct2 = null;
            }
            if (roomFeedCellStruct2 == null || (newLiveRoomData2 = roomFeedCellStruct2.getNewLiveRoomData()) == null) {
                roomIdText = null;
            } else {
                roomIdText = Long.valueOf(newLiveRoomData2.id).toString();
            }
            eventBuilder.putString(roomIdText, "room_id");
            eventBuilder.send();
            // Clearing canLogBreak closes the pair that onPreviewReady opened when it sent "play".
            previewLiveContextData.canLogBreak = false;
        }
    }

    @Override
    public final void onStart6() {
    }

    @Override
    public final void onViewReady(int width, int height, View view) {
        this.playerVm.videoSizeData.setValue(new VideoSize2(width, height));
    }
}
