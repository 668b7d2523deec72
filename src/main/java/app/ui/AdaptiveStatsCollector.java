/*
 * Flattens the feature objects held in the inherited StrategyDataSink fields into one String-keyed
 * stats map. buildStatsMap writes a timestamp first. It then reads each feature field into a local
 * and, when that field is non-null, copies its values under fixed snake_case keys. Only some keys
 * skip their -1 or FloatDefaults.UNSET_VALUE sentinel. Blocks run in a fixed order, so a later put
 * replaces an earlier one with the same key. Any throwable, including checked JSON errors from
 * building the channel table, is rethrown unchanged through sneakyThrow.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdaptiveStatsCollector extends StrategyDataSink {
    /**
     * Returns a new HashMap on each call, so the caller owns it. With every feature field null,
     * the map holds only the timestamp entry, which lets a caller spot an empty snapshot by its
     * size. Values are boxed numbers, strings, booleans, nested objects or a JSONArray. Null
     * values taken from feature fields are stored as null, since HashMap accepts them.
     */
    public final Map<String, Object> buildStatsMap() {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Wall-clock milliseconds at build time, written before any feature block, so it is
            // present even when every feature is null.
            hashMap.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            // Each feature field is copied to a local before its null check, so every block works
            // on one reference even if the field is reassigned meanwhile.
            StrategyPayload strategyPayload = streamFeature;
            if (strategyPayload != null) {
                hashMap.put("os", strategyPayload.osName);
                // -1 marks an unknown version; the key is then left out rather than sent as -1.
                if (strategyPayload.version != -1) {
                    hashMap.put("app_version", Integer.valueOf(strategyPayload.version));
                }
                // Null or empty regions are skipped; otherwise the value is lowercased with the
                // default locale, e.g. "US" becomes "us".
                if (!TextUtils.isEmpty(strategyPayload.priorityRegion)) {
                    hashMap.put("priority_region", strategyPayload.priorityRegion.toLowerCase());
                }
                // These values are stored by reference without null checks, so a null field yields
                // a key mapped to null.
                hashMap.put("ab_params", strategyPayload.abParams);
                hashMap.put("gear_info_table", strategyPayload.gearBitrateTable);
                hashMap.put("live_adaptive_resolution_list", strategyPayload.adaptiveBitrate);
                hashMap.put("probe_max_level", strategyPayload.probeAimLevel);
                hashMap.put("probe_min_level", strategyPayload.probeBottomLevel);
                hashMap.put("portraits_group", strategyPayload.extraParams);
            }
            DeviceFeature deviceFeature = this.deviceFeature;
            if (deviceFeature != null) {
                hashMap.put("device_score", Float.valueOf(deviceFeature.deviceScore));
                hashMap.put("video_record_score", Float.valueOf(deviceFeature.videoRecordScore));
                hashMap.put("device_overall_score", Float.valueOf(deviceFeature.deviceScore));
            }
            PerformanceFeature performanceFeature2 = performanceFeature;
            if (performanceFeature2 != null) {
                hashMap.put("initial_effect_face_model_name", performanceFeature2.initialEffectFaceModelName);
                hashMap.put("initial_effect_matting_model_name", performanceFeature2.initialEffectMattingModelName);
                hashMap.put("effect_face_model_name", performanceFeature2.effectFaceModelName);
                hashMap.put("effect_matting_model_name", performanceFeature2.effectMattingModelName);
                // Floats in this block are sent even while they still hold
                // FloatDefaults.UNSET_VALUE; only battery_value below is filtered against that
                // sentinel.
                hashMap.put("single_cores_cpu_speed", Float.valueOf(performanceFeature2.appCpuRate));
                hashMap.put("perf_score", Float.valueOf(performanceFeature2.perfScore));
                hashMap.put("game_performance_score_host", Float.valueOf(performanceFeature2.gamePerformanceScoreHost));
                hashMap.put("thermal_score", Float.valueOf(performanceFeature2.thermalScore));
                // Ints that use -1 for "not set" are written only when set, so an isCharging of -1
                // leaves is_charging absent while 0 is sent.
                if (performanceFeature2.isCharging != -1) {
                    hashMap.put("is_charging", Integer.valueOf(performanceFeature2.isCharging));
                }
                if (performanceFeature2.batteryValue != FloatDefaults.UNSET_VALUE.floatValue()) {
                    hashMap.put("battery_value", Float.valueOf(performanceFeature2.batteryValue));
                }
                if (performanceFeature2.deviceMotionStatus != -1) {
                    hashMap.put("device_motion_status", Integer.valueOf(performanceFeature2.deviceMotionStatus));
                }
                if (performanceFeature2.anchorStableModeEnable != -1) {
                    hashMap.put("anchor_stable_mode", Integer.valueOf(performanceFeature2.anchorStableModeEnable));
                }
                if (performanceFeature2.anchorStableModePerfState != -1) {
                    hashMap.put("anchor_stable_perf_state", Integer.valueOf(performanceFeature2.anchorStableModePerfState));
                }
                if (performanceFeature2.downPerfScoreThreshold != -1) {
                    hashMap.put("down_perf_score_threshold", Integer.valueOf(performanceFeature2.downPerfScoreThreshold));
                }
            }
            StrategyRequest strategyRequest2 = requestFeature;
            if (strategyRequest2 != null) {
                // Scene and role always get a key, falling back to an empty string when the object
                // is null; the two other values are stored unchanged.
                hashMap.put("anchor_income_level", strategyRequest2.anchorIncomeLevel);
                LiveScene liveScene = strategyRequest2.scene;
                if (liveScene != null) {
                    hashMap.put("scene", liveScene.getName());
                } else {
                    hashMap.put("scene", "");
                }
                AnchorRole anchorRole = strategyRequest2.role;
                if (anchorRole != null) {
                    hashMap.put("role", anchorRole.getName());
                } else {
                    hashMap.put("role", "");
                }
                hashMap.put("short_long_ratio_tolerance_threshold", strategyRequest2.shortLongRatioToleranceThreshold);
            }
            StreamFeatureState encodeResolutionFeatureState = this.encodeResolutionFeatureState;
            if (encodeResolutionFeatureState != null) {
                // Every resolution and frame-rate int in this block is sent as stored, -1
                // included; only in_cap_fps is filtered.
                hashMap.put("camera_capture_width", Integer.valueOf(encodeResolutionFeatureState.cameraCaptureWidth));
                hashMap.put("camera_capture_height", Integer.valueOf(encodeResolutionFeatureState.cameraCaptureHeight));
                hashMap.put("adapted_resolution_width", Integer.valueOf(encodeResolutionFeatureState.adaptedResolutionWidth));
                hashMap.put("adapted_resolution_height", Integer.valueOf(encodeResolutionFeatureState.adaptedResolutionHeight));
                hashMap.put("initial_encode_width", Integer.valueOf(encodeResolutionFeatureState.initialEncodeWidth));
                hashMap.put("initial_encode_height", Integer.valueOf(encodeResolutionFeatureState.initialEncodeHeight));
                hashMap.put("encode_width", Integer.valueOf(encodeResolutionFeatureState.encodeResolutionWidth));
                hashMap.put("encode_height", Integer.valueOf(encodeResolutionFeatureState.encodeResolutionHeight));
                hashMap.put("initial_camera_width", Integer.valueOf(encodeResolutionFeatureState.initialCameraWidth));
                hashMap.put("initial_camera_height", Integer.valueOf(encodeResolutionFeatureState.initialCameraHeight));
                hashMap.put("initial_effect_width", Integer.valueOf(encodeResolutionFeatureState.initialEffectWidth));
                hashMap.put("initial_effect_height", Integer.valueOf(encodeResolutionFeatureState.initialEffectHeight));
                // The unset check here compares against a literal -1.0f, not
                // FloatDefaults.UNSET_VALUE.
                if (encodeResolutionFeatureState.inCapFps != -1.0f) {
                    hashMap.put("in_cap_fps", Float.valueOf(encodeResolutionFeatureState.inCapFps));
                }
                hashMap.put("target_fps", Integer.valueOf(encodeResolutionFeatureState.targetFps));
                hashMap.put("encode_fps", Integer.valueOf(encodeResolutionFeatureState.encodeFps));
                hashMap.put("initial_fps", Integer.valueOf(encodeResolutionFeatureState.initialFps));
                hashMap.put("encoder_change_reason", Integer.valueOf(encodeResolutionFeatureState.encodeChangeReason));
                hashMap.put("game_capture_width", Integer.valueOf(encodeResolutionFeatureState.gameCaptureWidth));
                hashMap.put("game_capture_height", Integer.valueOf(encodeResolutionFeatureState.gameCaptureHeight));
                hashMap.put("game_resolution_width", Integer.valueOf(encodeResolutionFeatureState.gameResolutionWidth));
                hashMap.put("game_resolution_height", Integer.valueOf(encodeResolutionFeatureState.gameResolutionHeight));
                hashMap.put("game_capture_landscape", Integer.valueOf(encodeResolutionFeatureState.initialGameCaptureHeight));
                hashMap.put("initial_game_resolution_width", Integer.valueOf(encodeResolutionFeatureState.initialGameResolutionWidth));
                hashMap.put("initial_game_resolution_height", Integer.valueOf(encodeResolutionFeatureState.initialGameResolutionHeight));
            }
            PortraitParams portraitParams2 = portraitFeature;
            if (portraitParams2 != null) {
                // Speed values equal to FloatDefaults.UNSET_VALUE are skipped, while the four
                // probability ints below are always sent.
                if (portraitParams2.speedWifi7d != FloatDefaults.UNSET_VALUE.floatValue()) {
                    hashMap.put("golive_speed_wifi_7d", Float.valueOf(portraitParams2.speedWifi7d));
                }
                if (portraitParams2.speedWifi7dSecond != FloatDefaults.UNSET_VALUE.floatValue()) {
                    hashMap.put("golive_speed_mobile_7d", Float.valueOf(portraitParams2.speedWifi7dSecond));
                }
                hashMap.put("golive_speedtest_low_prob_wifi", Integer.valueOf(portraitParams2.speedTestLowProbWifi));
                hashMap.put("golive_speedtest_low_prob_mobile", Integer.valueOf(portraitParams2.speedTestLowProbMobile));
                hashMap.put("golive_speedtest_high_prob_wifi", Integer.valueOf(portraitParams2.speedTestHighProbWifi));
                hashMap.put("golive_speedtest_high_prob_mobile", Integer.valueOf(portraitParams2.speedTestHighProbMobile));
            }
            StrategyProbeParams strategyProbeParams2 = statusFeature;
            if (strategyProbeParams2 != null) {
                // Most probe and cached fields are sent even at their -1 or unset defaults; only
                // is_running_success, rtt, loss_rate and network_quality are filtered.
                hashMap.put("probe_origin", Integer.valueOf(strategyProbeParams2.probeOrigin));
                hashMap.put("is_pusher_succeed", Integer.valueOf(strategyProbeParams2.isPusherSucceed));
                if (strategyProbeParams2.isRunningSuccess != -1) {
                    hashMap.put("is_running_success", Integer.valueOf(strategyProbeParams2.isRunningSuccess));
                }
                hashMap.put("is_anchor_net", Integer.valueOf(strategyProbeParams2.isAnchorNet));
                hashMap.put("is_anchor_net_probe", Integer.valueOf(strategyProbeParams2.isAnchorNetProbe));
                hashMap.put("probe_protocol", Integer.valueOf(strategyProbeParams2.probeProtocol));
                hashMap.put("probe_bandwidth", Integer.valueOf(strategyProbeParams2.probeBandwidth));
                hashMap.put("probe_rtt", Integer.valueOf(strategyProbeParams2.probeRtt));
                hashMap.put("probe_loss_rate", Float.valueOf(strategyProbeParams2.probeLossRate));
                hashMap.put("probe_final_speed", Integer.valueOf(strategyProbeParams2.probeFinalSpeed));
                hashMap.put("probe_duration", Integer.valueOf(strategyProbeParams2.probeDuration));
                hashMap.put("t6_liveCore_dns_resolution", Integer.valueOf(strategyProbeParams2.t6DnsResolution));
                hashMap.put("t7_liveCore_socket_connect", Integer.valueOf(strategyProbeParams2.t7SocketConnect));
                hashMap.put("t8_liveCore_rtmp_connect", Integer.valueOf(strategyProbeParams2.t8RtmpConnect));
                hashMap.put("t9_liveCore_start_sending_package", Integer.valueOf(strategyProbeParams2.t9SendingPackage));
                hashMap.put("t10_client_receive_liveCore_info", Integer.valueOf(strategyProbeParams2.t10ReceiveInfo));
                hashMap.put("network_type", strategyProbeParams2.networkType);
                hashMap.put("recommend_level", Integer.valueOf(strategyProbeParams2.recommendLevel));
                hashMap.put("recommend_bottom_line", Long.valueOf(strategyProbeParams2.recommendBottomLine));
                hashMap.put("cached_bandwidth", Integer.valueOf(strategyProbeParams2.cachedBandwidth));
                hashMap.put("cached_final_bandwidth", Integer.valueOf(strategyProbeParams2.cachedFinalBandwidth));
                hashMap.put("cached_protocol", Integer.valueOf(strategyProbeParams2.cachedProtocol));
                hashMap.put("cached_rtt", Integer.valueOf(strategyProbeParams2.cachedRtt));
                hashMap.put("cached_loss_rate", Float.valueOf(strategyProbeParams2.cachedLossRate));
                if (strategyProbeParams2.rtt != -1) {
                    hashMap.put("rtt", Integer.valueOf(strategyProbeParams2.rtt));
                }
                if (strategyProbeParams2.lossRate != FloatDefaults.UNSET_VALUE.floatValue()) {
                    hashMap.put("loss_rate", Float.valueOf(strategyProbeParams2.lossRate));
                }
                if (strategyProbeParams2.networkQuality != -1) {
                    hashMap.put("network_quality", Integer.valueOf(strategyProbeParams2.networkQuality));
                }
                hashMap.put("strategy_flow_mode", Integer.valueOf(strategyProbeParams2.strategyFlowMode));
            }
            LinkMicParams linkMicParams2 = pullFeature;
            if (linkMicParams2 != null) {
                hashMap.put("enable_linkmic_simulcast", Integer.valueOf(linkMicParams2.enableLinkmicSimulcast));
                hashMap.put("linkmic_layout_config_id", linkMicParams2.linkmicLayoutConfigId);
                hashMap.put("linkmic_layout_config", linkMicParams2.linkmicLayoutConfig);
                hashMap.put("prev_multi_stream_stats", linkMicParams2.prevMultiStreamStats);
                hashMap.put("simulcast_type", linkMicParams2.simulcastType);
                hashMap.put("simulcast_stream_name", linkMicParams2.simulcastStreamName);
            }
            BmfFeature bmfFeature2 = pushFeature;
            if (bmfFeature2 != null) {
                // The width and height minima and the masks are boxed ints; the two enable values
                // are stored as the feature holds them.
                hashMap.put("min_denoise_adapted_resolution_width", Integer.valueOf(bmfFeature2.minDenoiseWidth));
                hashMap.put("min_denoise_adapted_resolution_height", Integer.valueOf(bmfFeature2.minDenoiseHeight));
                hashMap.put("bmf_denoise_mask", Integer.valueOf(bmfFeature2.denoiseMask));
                hashMap.put("bmf_denoise_enable", bmfFeature2.denoiseEnable);
                hashMap.put("min_streamhd_adapted_resolution_width", Integer.valueOf(bmfFeature2.minStreamHDWidth));
                hashMap.put("min_streamhd_adapted_resolution_height", Integer.valueOf(bmfFeature2.minStreamHDHeight));
                hashMap.put("bmf_streamhd_mask", Integer.valueOf(bmfFeature2.streamhdMask));
                hashMap.put("bmf_streamhd_adaptive_enable", bmfFeature2.enableStreamHDAdaptive);
            }
            StatusEvent4 statusEvent42 = resolutionFeature;
            if (statusEvent42 != null) {
                hashMap.put("event_type", statusEvent42.eventType);
                hashMap.put("force_downgrade_status", statusEvent42.forceDowngradeStatus);
            }
            GpuTurboStatus gpuTurboStatus2 = policyFeature;
            if (gpuTurboStatus2 != null) {
                hashMap.put("can_enable_gputurbo", Boolean.valueOf(gpuTurboStatus2.canEnableGputurbo));
                hashMap.put("gputurbo_enable_status", gpuTurboStatus2.gputurboEnableStatus);
            }
            SubscribeConfig4 subscribeConfig42 = networkFeature;
            if (subscribeConfig42 != null) {
                hashMap.put("subscribe_simulcast_enable", Integer.valueOf(subscribeConfig42.subscribeSimulcastEnable));
                hashMap.put("subscribe_remote_stream_width", Integer.valueOf(subscribeConfig42.subscribeRemoteStreamWidth));
                hashMap.put("subscribe_remote_stream_height", Integer.valueOf(subscribeConfig42.subscribeRemoteStreamHeight));
            }
            ForceDowngradeFeature forceDowngradeFeature2 = forceDowngradeFeature;
            if (forceDowngradeFeature2 != null) {
                // This block runs after the status-event block, so when both features are present
                // this int replaces the force_downgrade_status written there.
                hashMap.put("force_downgrade_status", Integer.valueOf(forceDowngradeFeature2.forceDowngradeStatus));
            }
            CustomParams customParams2 = subscribeFeature;
            if (customParams2 != null) {
                // Custom entries go in under their own keys after most built-in keys. A custom key
                // equal to a built-in name, even "timestamp", therefore replaces that value, and
                // keys from the blocks below can in turn replace a custom one.
                Map map = customParams2.customMap;
                if (map != null) {
                    for (String str : (Set<String>) map.keySet()) {
                        // Empty keys and null values are skipped. The key set must not contain
                        // null, since length() would throw and the catch would rethrow it.
                        if (str.length() > 0) {
                            Object obj = map.get(str);
                            if (obj != null) {
                                hashMap.put(str, obj);
                            }
                        }
                    }
                }
                // The business group map is nested as a single value rather than merged key by
                // key.
                Map map2 = customParams2.businessCustomGroup;
                if (map2 != null) {
                    hashMap.put("business_custom_group", map2);
                }
            }
            ChannelEncodeTable channelEncodeTable = regionFeature;
            if (channelEncodeTable != null) {
                // channelInfos must be a non-null HashMap here; otherwise the cast or values()
                // throws, and the catch below rethrows it.
                HashMap hashMap2 = (HashMap) channelEncodeTable.channelInfos;
                JSONArray jSONArray = new JSONArray();
                // HashMap iteration order is unspecified, so the array order does not follow
                // channelIndex; readers must match entries by channel_index.
                for (ChannelEncodeInfo channelEncodeInfo : (Collection<ChannelEncodeInfo>) hashMap2.values()) {
                    // JSONObject.put declares JSONException, for example for a NaN or infinite
                    // double; that checked exception leaves through sneakyThrow.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("channel_index", channelEncodeInfo.channelIndex);
                    jSONObject.put("subscriber_max_downlink_bps", channelEncodeInfo.subscriberMaxDownlinkBps);
                    jSONObject.put("subscriber_count", channelEncodeInfo.subscriberCount);
                    jSONObject.put("cfg_max_enc_width", channelEncodeInfo.cfgMaxEncWidth);
                    jSONObject.put("cfg_max_enc_height", channelEncodeInfo.cfgMaxEncHeight);
                    jSONObject.put("cfg_max_enc_fps", channelEncodeInfo.cfgMaxEncFps);
                    jSONObject.put("cfg_min_enc_bps", channelEncodeInfo.cfgMinEncBps);
                    jSONObject.put("cfg_max_enc_bps", channelEncodeInfo.cfgMaxEncBps);
                    jSONObject.put("current_enc_width", channelEncodeInfo.currentEncWidth);
                    jSONObject.put("current_enc_height", channelEncodeInfo.currentEncHeight);
                    jSONObject.put("current_enc_target_fps", channelEncodeInfo.currentEncTargetFps);
                    jSONObject.put("current_enc_target_bps", channelEncodeInfo.currentEncTargetBps);
                    jSONArray.put(jSONObject);
                }
                // An empty channel map still yields an empty array under channel_enc_info_table.
                hashMap.put("channel_enc_info_table", jSONArray);
                hashMap.put("media_target_bps", Integer.valueOf(channelEncodeTable.mediaTargetBps));
                hashMap.put("scene_type", Integer.valueOf(channelEncodeTable.sceneType));
            }
            StrategyRequest2 strategyRequest22 = scenePathFeature;
            if (strategyRequest22 != null) {
                hashMap.put("linkmic_canvas_width", Integer.valueOf(strategyRequest22.linkmicCanvasWidth));
                hashMap.put("linkmic_canvas_height", Integer.valueOf(strategyRequest22.linkmicCanvasHeight));
                hashMap.put("linkmic_window_width_ratio", Float.valueOf(strategyRequest22.linkmicWindowWidthRatio));
                hashMap.put("linkmic_window_height_ratio", Float.valueOf(strategyRequest22.linkmicWindowHeightRatio));
                hashMap.put("linkmic_enable_simulcast", Boolean.valueOf(strategyRequest22.linkmicEnableSimulcast));
                hashMap.put("linkmic_enable_high_bitrate", Boolean.valueOf(strategyRequest22.linkmicEnableHighBitrate));
                hashMap.put("linkmic_high_bitrate_ratio", Float.valueOf(strategyRequest22.linkmicHighBitrateRatio));
                hashMap.put("linkmic_enable_dual_channel", Boolean.valueOf(strategyRequest22.linkmicEnableDualChannel));
                hashMap.put("linkmic_layout_config_id_for_generate_strategy", Integer.valueOf(strategyRequest22.linkmicLayoutConfigIdForGenerateStrategy));
            }
            PerformanceStrategyFeature performanceStrategyFeature = statsFeature;
            if (performanceStrategyFeature != null) {
                // The levels, mode and encode configs are stored by reference as the feature holds
                // them.
                hashMap.put("linkmic_enable_performance_strategy", Boolean.valueOf(performanceStrategyFeature.linkmicEnablePerformanceStrategy));
                hashMap.put("linkmic_current_performance_level", performanceStrategyFeature.linkmicCurrentPerformanceLevel);
                hashMap.put("linkmic_performance_levels", performanceStrategyFeature.linkmicPerformanceLevels);
                hashMap.put("linkmic_performance_mode", performanceStrategyFeature.linkmicPerformanceMode);
                hashMap.put("linkmic_encode_configs", performanceStrategyFeature.linkmicEncodeConfigs);
            }
            return hashMap;
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping, so callers see a JSONException or
            // ClassCastException as-is. The throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail. The throwable
        // leaves with its own runtime type, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
