/*
 * Handles one game OCR ping message in two independent steps. First, if the stored confidence
 * clears the optimize setting's threshold, the ping is recorded for the low-device config and fed
 * into the high-ping tip module, which shows a float-ball tip once enough recent pings are high.
 * Second, the bitrate module logs a monitor event and counts consecutive high or normal pings. It
 * lowers the bitrate step by step on a run of high pings and restores the original range after a
 * run of normal ones.
 */
package app.ui;

import Y.TipRunnable;

import com.bytedance.android.livesdk.game.broadcast.setting.MobileHighPingAdjustBitrateInfo;
import com.bytedance.android.livesdk.game.broadcast.setting.MobileHighPingOptimizeInfo;
import com.bytedance.android.livesdk.game.common.datachannel.GameLiveFloatBallTipsUpdateEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize;
import com.bytedance.android.livesdk.model.message.GameOCRPingMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HighPingMessageListener<T> implements Consumer2 {
    /**
     * Confidence supplied by the caller; it gates only the tips step, while the bitrate step reads
     * confidence from the message itself.
     */
    public final double minConfidence;
    /**
     * Must be a GameOCRPingMessage, or the casts below throw ClassCastException.
     */
    public final IMessage message;
    public final ChannelHolder6 channelHolder;

    public HighPingMessageListener(double minConfidence, IMessage message, ChannelHolder6 channelHolder) {
        this.minConfidence = minConfidence;
        this.message = message;
        this.channelHolder = channelHolder;
    }

    @Override
    public final void accept(Object obj) {
        // begin and end must pair, so the early return inside the bitrate step also ends the trace
        // before returning.
        TraceLogger.begin("GameBroadcastMessageStation@f572.onMessage$1");
        if (this.minConfidence >= MobileHighPingOptimizeInfo.INSTANCE.getValue().getPing_confidence()) {
            LowDeviceConfig2 lowDeviceConfig = LowDeviceConfig2.INSTANCE;
            long pingValue = ((GameOCRPingMessage) this.message).pingValue;
            // Locking the singleton keeps the enabled check and the append together; pings are
            // stored only while the flag is enabled.
            synchronized (lowDeviceConfig) {
                if (LowDeviceConfig2.enabled.get()) {
                    LowDeviceConfig2.pingValues.add(Long.valueOf(pingValue));
                    Map<String, Object> params = CommonParams6.params;
                }
            }

            Map<PingModuleKey, PingStateHandler> modules = PingModuleRegistry.modules;
            PingModuleKey pingModuleKey = PingModuleKey.HIGH_PING_TIPS_MODULE;
            // When the registry has no tips module, the whole tips step is skipped.
            HighPingTipsState highPingTipsState = (HighPingTipsState) ((LinkedHashMap) modules).get(pingModuleKey);
            if (highPingTipsState != null) {
                long tipsPingValue = ((GameOCRPingMessage) this.message).pingValue;
                DataChannel dataChannel = this.channelHolder.dataChannel;
                // Nothing is recorded while high-ping tips are disabled or after the tip has
                // shown; reset clears tipsShown so the tip can fire again.
                if (PingModuleRegistry.highPingEnabled.get() && !highPingTipsState.tipsShown.get()) {
                    // Only pings from 1 to 999 inclusive enter the window; zero, negative and
                    // 1000+ readings are ignored.
                    if (1L <= tipsPingValue && tipsPingValue < 1000L) {
                        // The queue's capacity equals validReferenceCount, so the oldest value is
                        // dropped first to keep offer from failing on a full queue. This makes the
                        // queue a sliding window of the latest readings.
                        if (highPingTipsState.recentPings.size() >= HighPingTipsState.validReferenceCount) {
                            highPingTipsState.recentPings.poll();
                        }
                        highPingTipsState.recentPings.offer(Long.valueOf(tipsPingValue));
                        int highPingCount = 0;
                        // Counts readings strictly above highPingValue. Example: with window 5,
                        // threshold 200 and trigger 3, the pings 100, 250, 300, 150, 400 count 3,
                        // which shows the tip.
                        for (Long recentPing : highPingTipsState.recentPings) {
                            if (recentPing > HighPingTipsState.highPingValue) {
                                highPingCount++;
                            }
                        }
                        Map<String, Object> params = CommonParams6.params;
                        if (highPingCount >= HighPingTipsState.tipsTriggerCount) {
                            FloatBallTipsData tipsData = new FloatBallTipsData(TipMessageType.LIVE_TIP_HIGH_PING_TIPS.ordinal(),
                                    DisplayUtils3.getStringResource(R.string.p_z));
                            // Set before posting so that later messages skip this module until
                            // reset, even if the tip is then dropped below.
                            highPingTipsState.tipsShown.set(true);
                            boolean isAppForeground = ServiceLocator26.getService(IHostAppContext.class).isAppForeground();
                            // In the foreground, the tip is posted on the main-looper handler. In
                            // the background, it goes through the message center for the
                            // experiment group, or else through the data channel, and is dropped
                            // if that channel is null.
                            if (isAppForeground) {
                                ViewUtils5.postRunnable(highPingTipsState.handler, new TipRunnable(tipsData, 89));
                            } else {
                                if (GameFloatTipsOptimize.INSTANCE.isExperimentGroup()) {
                                    MessageEventCenter.sendMessage(new HighPingTipsEvent());
                                } else if (dataChannel != null) {
                                    dataChannel.Py0(GameLiveFloatBallTipsUpdateEvent.class, tipsData);
                                }
                            }
                        }
                    }
                } else {
                    Map<String, Object> params = CommonParams6.params;
                }
            }
        }

        Map<PingModuleKey, PingStateHandler> modules = PingModuleRegistry.modules;
        PingModuleKey bitrateModuleKey = PingModuleKey.HIGH_PING_BITRATE_ADJUST_MODULE;
        // When the registry has no bitrate module, this step is skipped entirely.
        PingBitrateState pingBitrateState = (PingBitrateState) ((LinkedHashMap) modules).get(bitrateModuleKey);
        if (pingBitrateState != null) {
            IMessage message = this.message;
            Map<String, Object> params = CommonParams6.params;
            GameOCRPingMessage gameOCRPingMessage = (GameOCRPingMessage) message;
            double confidence = gameOCRPingMessage.confidence;
            long pingValue = gameOCRPingMessage.pingValue;
            // -1 marks an unknown bitrate; no logging or adjustment happens until all four values
            // are known.
            if (pingBitrateState.originMinBitrate != -1 && pingBitrateState.originMaxBitrate != -1 && pingBitrateState.fallbackBitrate != -1 && pingBitrateState.baseBitrate != -1) {
                EventLogBuilder logEvent = LiveEventFactory.createEvent("livesdk_game_ping_bitrate_monitor");
                logEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
                // room_id is reported as 0 when no room is set.
                logEvent.putValue(room != null ? room.getId() : 0L, "room_id");
                logEvent.putValue(pingBitrateState.hadAdjust ? "true" : "false", "had_adjust");
                // A zero delta is reported as recover.
                logEvent.putValue(pingBitrateState.lastAdjustDelta > 0 ? "reduce" : "recover", "last_adjust_type");
                float realBitrate = pingBitrateState.realBitrate;
                float latestMaxBitrate = pingBitrateState.latestMaxBitrate;
                float tolerance = PingBitrateState.bitrateTolerance;
                // Example: with latestMax 3000 and tolerance 0.1, this reports true only for a
                // real bitrate above 3300. The next line likewise reports true only below
                // latestMin times (1 - tolerance).
                logEvent.putValue(realBitrate > latestMaxBitrate * (1 + tolerance) ? "true" : "false", "real_bitrate_more_than_max_bitrate");
                logEvent.putValue(!(pingBitrateState.realBitrate < pingBitrateState.latestMinBitrate * (1 - tolerance)) ? "false" : "true", "real_bitrate_less_than_min_bitrate");
                logEvent.putValue(pingValue, "game_ping_value");
                logEvent.putDouble("game_ping_ocr_confidence", confidence);
                logEvent.putValue(pingBitrateState.latestMaxBitrate, "latest_max_bitrate");
                logEvent.putValue(pingBitrateState.originMinBitrate, "origin_min_bitrate");
                logEvent.putValue(pingBitrateState.realBitrate, "real_bitrate");
                logEvent.send();

                MobileHighPingAdjustBitrateInfo info = MobileHighPingAdjustBitrateInfo.INSTANCE;
                // A ping is high only if both its confidence and its value clear the adjust
                // setting. Each outcome zeroes the other counter, so both count consecutive
                // messages.
                if (confidence >= info.getValue().getPing_confidence() && pingValue > info.getValue().getPing_value()) {
                    pingBitrateState.highPingCount++;
                    pingBitrateState.notHighPingCount = 0;
                } else {
                    pingBitrateState.notHighPingCount++;
                    pingBitrateState.highPingCount = 0;
                }
                if (pingBitrateState.highPingCount >= info.getValue().getHigh_ping_adjust_bitrate_trigger_continue_high_ping_count()) {
                    int adjustedBitrate = pingBitrateState.adjustedBitrate;
                    // -1 means the bitrate has not been reduced yet, so the first step starts from
                    // baseBitrate. Once the reduced value has reached originMinBitrate, the method
                    // ends the trace and returns, since no lower step exists.
                    if (adjustedBitrate != -1) {
                        if (adjustedBitrate == pingBitrateState.originMinBitrate) {
                            TraceLogger.end("GameBroadcastMessageStation@f572.onMessage$1");
                            return;
                        } else if (adjustedBitrate == -1) {
                            pingBitrateState.adjustedBitrate = pingBitrateState.baseBitrate;
                        }
                    } else {
                        pingBitrateState.adjustedBitrate = pingBitrateState.baseBitrate;
                    }
                    // Each step multiplies the last adjusted value by the decline range and clamps
                    // it to the original range. Example: with base 4000, range 0.8 and min 2000,
                    // the steps are 3200, 2560, 2048, then 1638 clamped to 2000, after which
                    // further high runs return early.
                    int targetBitrate = (int) (pingBitrateState.adjustedBitrate * info.getValue().getHigh_ping_adjust_bitrate_decline_range());
                    int minBitrate = pingBitrateState.originMinBitrate;
                    if (targetBitrate < minBitrate) {
                        targetBitrate = minBitrate;
                    }
                    int maxBitrate = pingBitrateState.originMaxBitrate;
                    // The max passed is the target capped at originMaxBitrate, while the uncapped
                    // target is the third argument. The counters restart, so another full run is
                    // needed for the next step.
                    pingBitrateState.applyBitrate(minBitrate, targetBitrate <= maxBitrate ? targetBitrate : maxBitrate, targetBitrate, true);
                    pingBitrateState.adjustedBitrate = targetBitrate;
                    pingBitrateState.adjusted = true;
                    pingBitrateState.highPingCount = 0;
                    pingBitrateState.notHighPingCount = 0;
                } else if (pingBitrateState.notHighPingCount >= info.getValue().getHigh_ping_adjust_bitrate_trigger_continue_not_high_ping_count() && pingBitrateState.adjusted) {
                    pingBitrateState.applyBitrate(pingBitrateState.originMinBitrate, pingBitrateState.originMaxBitrate, pingBitrateState.fallbackBitrate, false);
                    pingBitrateState.adjusted = false;
                    pingBitrateState.adjustedBitrate = -1;
                    pingBitrateState.highPingCount = 0;
                    pingBitrateState.notHighPingCount = 0;
                }
            }
        } else {
            Map<String, Object> params = CommonParams6.params;
        }
        TraceLogger.end("GameBroadcastMessageStation@f572.onMessage$1");
    }
}
