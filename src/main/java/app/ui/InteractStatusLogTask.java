/*
 * Builds one status report for an RTC push stream and hands it to the handler. The Runnable holds
 * the handler, the room id, a stats snapshot, remote-user and aux-stream maps, and two sets of
 * caller extras. run wraps buildStatusJson in a trace span and swallows a throwable only when the
 * filter calls it ignorable. buildStatusJson starts from the handler's base JSON for the room and
 * adds, in order, stream stats, engine flags, builder-derived resolutions, remote and aux info,
 * codec, network and battery data, then the caller extras, and finally calls handler.reportStatus.
 * buildResolutionJson turns parallel simulcast lists into a JSON string keyed by stream name.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold references, not copies, so a stats object changed after the task is built is read
 * with its values at the time run executes.
 */
public final class InteractStatusLogTask implements Runnable {
    public final InteractHandler handler;
    public final long roomId;
    public final RtcStreamStats streamStats;
    /**
     * Raw map handed to handler.getRemoteUserInfo, whose result becomes remote_user_info whether
     * or not streamStats is present.
     */
    public final Map remoteUsers;
    /**
     * Converted by InteractHandler.toAuxStreamJson into local_auxstream_info.
     */
    public final Map auxStreamInfo;
    /**
     * Each key is cast to String and put near the end of the main try, so it replaces any
     * same-named key set earlier. A non-String key throws ClassCastException, which is rethrown as
     * RuntimeException.
     */
    public final Map extraMap;
    /**
     * Merged after every other field, just before reporting; a failure here is only logged and the
     * report is still sent.
     */
    public final JSONObject extraJson;

    public InteractStatusLogTask(
            InteractHandler handler,
            long roomId,
            RtcStreamStats streamStats,
            Map remoteUsers,
            Map auxStreamInfo,
            Map extraMap,
            JSONObject extraJson
    ) {
        this.handler = handler;
        this.roomId = roomId;
        this.streamStats = streamStats;
        this.remoteUsers = remoteUsers;
        this.auxStreamInfo = auxStreamInfo;
        this.extraMap = extraMap;
        this.extraJson = extraJson;
    }

    @Override
    public final void run() {
        // The matching end call is reached only when buildStatusJson returns normally or its
        // throwable was ignorable; a rethrown throwable skips it.
        TaskTracer.begin("InteractLogService@7e74.onInteractStatus$1");
        try {
            buildStatusJson();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TaskTracer.end("InteractLogService@7e74.onInteractStatus$1");
    }

    public final void buildStatusJson() {
        // A null base means there is nothing to report for this room, so the method exits before
        // doing any work.
        JSONObject baseJson = handler.getStatusJson(roomId, "rtc_push_stream");
        if (baseJson == null) return;

        try {
            LiveCore liveCore = handler.liveCore;
            if (liveCore != null) {
                // The refresh runs before any liveCore flag below is read.
                liveCore.refresh();
            }

            // The whole stats section runs only with a non-null snapshot. Remote, aux, codec,
            // pusher, engine and extra sections below run either way.
            if (streamStats != null) {
                // send_vencode_fps and send_encode_fps both carry sendEncodeFps, asource_fps is a
                // constant 0, is_hw becomes 1 or 0, and codec_type_name is derived from the same
                // int as codec_type.
                baseJson.put("send_audio_bitrate", streamStats.sendAudioBitrate)
                        .put("receive_audio_bitrate", streamStats.receiveAudioBitrate)
                        .put("send_video_bitrate", streamStats.sendVideoBitrate)
                        .put("receive_video_bitrate", streamStats.receiveVideoBitrate)
                        .put("user_count", streamStats.userCount)
                        .put("real_video_framerate", streamStats.realVideoFramerate)
                        .put("send_vencode_fps", streamStats.sendEncodeFps)
                        .put("send_encode_fps", streamStats.sendEncodeFps)
                        .put("rtc_tx_quality", streamStats.rtcTxQuality)
                        .put("asource_fps", 0)
                        .put("width", streamStats.width)
                        .put("height", streamStats.height)
                        .put("rms", streamStats.rms)
                        .put("in_cap_fps", streamStats.inCapFps)
                        .put("out_cap_fps", streamStats.outCapFps)
                        .put("out_effect_fps", streamStats.outEffectFps)
                        .put("preview_fps", streamStats.previewFps)
                        .put("biz_id", streamStats.layoutTag)
                        .put("layout_config_id", streamStats.layoutConfigId)
                        .put("rtc_connect", streamStats.rtcConnect)
                        .put("is_hw", streamStats.isHw ? 1 : 0)
                        .put("codec_type", streamStats.perfScore)
                        .put("codec_type_name", CodecNames.getCodecTypeName(streamStats.perfScore))
                        .put("capture_utc_ts", streamStats.captureUtcTs)
                        .put("hardware_roi_ratio", streamStats.hardwareRoiRatio);

                LiveCore currentLiveCore = handler.liveCore;
                boolean adaptiveLayoutEnabled = currentLiveCore != null && currentLiveCore.isAdaptiveLayoutEnabled();
                baseJson.put("enableAdaptiveLinkMicLayoutParamsFeature", adaptiveLayoutEnabled);

                // With adaptive streaming on and a render config present, the render config builds
                // the size fields from the raw lists. Otherwise the else branch builds the
                // multi_stream_* fields here.
                boolean adaptiveStreamEnabled = handler.liveCore != null && handler.liveCore.isAdaptiveStreamEnabled();
                if (adaptiveStreamEnabled && handler.renderConfig != null) {
                    try {
                        // Any throwable from building or merging is dropped so the rest of the
                        // report still goes out.
                        JSONObject configJson = handler.renderConfig.buildSizeConfigJson(
                                streamStats.width,
                                streamStats.height,
                                streamStats.resolutionWidthList,
                                streamStats.resolutionHeightList,
                                streamStats.encodeFpsList,
                                streamStats.pushFpsList
                        );
                        // An empty result adds nothing, so no merge is needed.
                        if (configJson.length() > 0) {
                            JsonUtils2.mergeJson(baseJson, configJson);
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                } else {
                    // Each multi-stream field is written only when set; null model type and null
                    // or empty strings leave the key absent.
                    if (streamStats.multiStreamModelType != null) {
                        baseJson.put("multi_stream_model_type", streamStats.multiStreamModelType);
                    }
                    if (!TextUtils.isEmpty(streamStats.multiStreamReasonNetwork)) {
                        baseJson.put("multi_stream_reason_network", streamStats.multiStreamReasonNetwork);
                    }
                    if (!TextUtils.isEmpty(streamStats.multiStreamReasonPerf)) {
                        baseJson.put("multi_stream_reason_perf", streamStats.multiStreamReasonPerf);
                    }
                    if (!TextUtils.isEmpty(streamStats.multiStreamType)) {
                        baseJson.put("multi_stream_type", streamStats.multiStreamType);
                    }

                    List<SimulcastConfig.StreamConfig> configs = streamStats.streamConfigs;
                    List<Integer> widths = streamStats.resolutionWidthList;
                    List<Integer> heights = streamStats.resolutionHeightList;
                    List<Integer> encodeFps = streamStats.encodeFpsList;
                    List<Integer> pushFps = streamStats.pushFpsList;
                    // All five lists must be non-null, because index i is read from each of them.
                    if (configs != null && widths != null && heights != null && encodeFps != null && pushFps != null) {
                        try {
                            int widthSize = widths.size();
                            int heightSize = heights.size();
                            int encodeFpsSize = encodeFps.size();
                            int pushFpsSize = pushFps.size();
                            // Equal sizes keep index i pointing at the same stream in every list;
                            // a mismatch skips all four fields.
                            if (widthSize == heightSize && heightSize == encodeFpsSize && encodeFpsSize == pushFpsSize) {
                                // Only the dual model with big_normal type emits the per-stream
                                // maps. Example: config names [a, b] with widths [1280, 640] give
                                // multi_stream_resolution_width = "{"a":1280,"b":640}".
                                if ("dual".equals(streamStats.multiStreamModelType) && "big_normal".equals(streamStats.multiStreamType)) {
                                    baseJson.put(
                                            "multi_stream_resolution_width",
                                            buildResolutionJson(configs, widths)
                                    );
                                    baseJson.put(
                                            "multi_stream_resolution_height",
                                            buildResolutionJson(configs, heights)
                                    );
                                    baseJson.put(
                                            "multi_stream_encode_fps",
                                            buildResolutionJson(configs, encodeFps)
                                    );
                                    baseJson.put(
                                            "multi_stream_push_fps",
                                            buildResolutionJson(configs, pushFps)
                                    );
                                }
                            }
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                }

                try {
                    // Failures are ignored so the rest of the stats block still runs.
                    JsonUtils2.mergeJson(baseJson, streamStats.extraMetrics);
                } catch (Throwable e) {
                    // ignore
                }

                // Everything up to the builder section is written only when video stats logging is
                // on in the handler config.
                if (handler.config.videoStatsLogEnabled) {
                    baseJson.put("adpt_res_w", streamStats.adaptiveResWidth)
                            .put("adpt_res_h", streamStats.adaptiveResHeight);

                    // Crop and scale fields are written only when isMuted is false and the video
                    // pipeline option is on.
                    boolean needsVideoAdapter = handler.liveCore != null
                            && !handler.liveCore.isMuted()
                            && handler.liveCore != null
                            && handler.liveCore.isVideoPipelineOpt();
                    if (needsVideoAdapter) {
                        baseJson.put("videoAdapter_crop_x", streamStats.cropX);
                        baseJson.put("videoAdapter_crop_y", streamStats.cropY);
                        baseJson.put("videoAdapter_crop_Width", streamStats.cropWidth);
                        baseJson.put("videoAdapter_crop_Height", streamStats.cropHeight);
                        baseJson.put("videoAdapter_out_Width", streamStats.outWidth);
                        baseJson.put("videoAdapter_out_Height", streamStats.outHeight);
                        baseJson.put("videoAdapter_isSkipCropAndScale", streamStats.skipCropAndScale);
                    }

                    // Without liveCore these three flags are the string "unknow" instead of a
                    // boolean, so readers of the report must accept either type.
                    baseJson.put(
                            "enable_event_driven_phase1",
                            handler.liveCore != null ? handler.liveCore.isEventDrivenPhase1() : "unknow"
                    );
                    baseJson.put(
                            "enable_video_pipeline_opt",
                            handler.liveCore != null ? handler.liveCore.isVideoPipelineOpt() : "unknow"
                    );
                    baseJson.put(
                            "enable_pre_effect_process_node",
                            handler.liveCore != null ? handler.liveCore.isPreEffectProcessNode() : "unknow"
                    );
                    // Without liveCore this falls back to the string "false", not a boolean.
                    baseJson.put(
                            "is_single_view",
                            handler.liveCore != null ? handler.liveCore.isSingleView() : "false"
                    );

                    boolean hasMix = handler.liveCore != null && handler.liveCore.hasSingleViewMix();
                    if (hasMix) {
                        baseJson.put("single_view_set_mix_fps", streamStats.singleViewSetMixFps);
                        baseJson.put("single_view_real_mix_fps", streamStats.singleViewRealMixFps);
                        baseJson.put("media_player_info", streamStats.mediaPlayerInfo);
                    }

                    // This condition is the reverse of the isMuted test in the crop condition
                    // above, so the params center data and the crop fields are not both written.
                    boolean isMuted = handler.liveCore != null && handler.liveCore.isMuted();
                    if (isMuted) {
                        baseJson.put("videoParamsCenterParams", handler.liveCore.getVideoParamsCenterParams());
                    }
                }

                // Initial camera, encode and effect sizes come from the builder's session state
                // and the capture surface store.
                LiveStreamBuilder builder = handler.streamBuilder;
                if (builder != null) {
                    baseJson.put("initial_camera_width", builder.getMaxWidth());
                    baseJson.put("initial_camera_height", handler.streamBuilder.getMinWidth());

                    SessionStateHolder stateHolder = handler.streamBuilder.stateHolder;
                    int cameraW = stateHolder.cameraWidth;
                    int cameraH = stateHolder.cameraHeight;
                    EffectSurfaceStore store = CaptureManager.surfaceStore;
                    // Encode width is aligned by the store from the camera width and height.
                    baseJson.put("initial_encode_width", store.store.alignToStep(cameraW, cameraH, 0));

                    SessionStateHolder stateHolder2 = handler.streamBuilder.stateHolder;
                    int cameraW2 = stateHolder2.cameraWidth;
                    int cameraH2 = stateHolder2.cameraHeight;
                    int encodeHeight;
                    ResolutionStore resolutionStore = store.store;
                    // A positive height is required to form the ratio; a zero or negative height
                    // is passed through unchanged.
                    if (cameraH2 > 0) {
                        float ratio = cameraW2 * 1.0f / cameraH2;
                        if (resolutionStore.computeEnabled(0) && ratio >= resolutionStore.getAspectThreshold()) {
                            // round the height up to a multiple of the alignment step
                            int step = resolutionStore.alignStep;
                            // Example: step 16 and height 1080 give (1080 + 15) / 16 = 68, times
                            // 16 = 1088; a height of 720 stays 720; a step of 0 or less leaves the
                            // height unchanged.
                            encodeHeight = step > 0 ? ((cameraH2 + step - 1) / step) * step : cameraH2;
                        } else {
                            encodeHeight = cameraH2;
                        }
                    } else {
                        encodeHeight = cameraH2;
                    }
                    baseJson.put("initial_encode_height", encodeHeight);

                    SessionStateHolder stateHolder3 = handler.streamBuilder.stateHolder;
                    int effectW = stateHolder3.effectWidth;
                    int effectH = stateHolder3.effectHeight;
                    // Effect width is aligned from the effect width and height the same way as the
                    // encode width.
                    baseJson.put("initial_effect_width", store.store.alignToStep(effectW, effectH, 0));

                    SessionStateHolder stateHolder4 = handler.streamBuilder.stateHolder;
                    int effectW2 = stateHolder4.effectWidth;
                    int effectH2 = stateHolder4.effectHeight;
                    int effectHeight;
                    ResolutionStore effectStore = store.store;
                    // Same rule as the encode height, applied to the effect dimensions.
                    if (effectH2 > 0) {
                        float ratio = effectW2 * 1.0f / effectH2;
                        if (effectStore.computeEnabled(0) && ratio >= effectStore.getAspectThreshold()) {
                            int step = effectStore.alignStep;
                            effectHeight = step > 0 ? ((effectH2 + step - 1) / step) * step : effectH2;
                        } else {
                            effectHeight = effectH2;
                        }
                    } else {
                        effectHeight = effectH2;
                    }
                    baseJson.put("initial_effect_height", effectHeight);
                }

                if (handler.streamBuilder != null) {
                    // Written whenever a builder exists, independent of the size block above.
                    baseJson.put("thermal_score", handler.streamBuilder.thermalScore);
                    baseJson.put("perf_score", handler.streamBuilder.perfScore);
                }

                // Only capture devices 1 and 2 add the detailed camera fields; camera_real_fps is
                // filled from cameraAvgResultFps.
                if (streamStats.captureDevice == 1 || streamStats.captureDevice == 2) {
                    baseJson.put("camera_type", streamStats.cameraType)
                            .put("camera_capture_width", streamStats.cameraCaptureWidth)
                            .put("camera_capture_height", streamStats.cameraCaptureHeight)
                            .put("camera_avg_result_fps", streamStats.cameraAvgResultFps)
                            .put("camera_real_fps", streamStats.cameraAvgResultFps)
                            .put("camera_real_fps_range", streamStats.cameraRealFpsRange)
                            .put("skip_effect", streamStats.skipEffect);
                }

                // Written for every capture device, including one that skipped the block above; it
                // sets camera_real_fps_range to the same value again.
                baseJson.put("camera_target_fps", streamStats.cameraTargetFps)
                        .put("camera_real_fps_range", streamStats.cameraRealFpsRange)
                        .put("capture_device", streamStats.captureDevice);

                // Keys are copied last in the stats block, so a key from the snapshot's extras
                // replaces any same-named key set above.
                JSONObject statsExtra = streamStats.extraJson;
                if (statsExtra != null) {
                    Iterator<String> iterator = statsExtra.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        baseJson.put(key, statsExtra.get(key));
                    }
                }
            }

            JSONObject remoteInfo = handler.getRemoteUserInfo(remoteUsers);
            baseJson.put("remote_user_info", remoteInfo);

            JSONObject auxJson = InteractHandler.toAuxStreamJson(auxStreamInfo);
            baseJson.put("local_auxstream_info", auxJson);

            if (streamStats != null) {
                // Message fields are collected in a separate object and stored as a JSON string,
                // not as a nested object.
                JSONObject messageJson = handler.createStatusJson();
                messageJson.put("local_mic_db", streamStats.localMicDb)
                        .put("adm_status", streamStats.admStatus)
                        .put("rtc_push_frame_elapse", streamStats.rtcPushFrameElapse)
                        .put("rtc_last_message", streamStats.rtcLastMessage);
                // Camera info is added only when it is non-null and has at least one key;
                // fillCameraInfo can add more afterwards.
                if (streamStats.cameraInfo != null && streamStats.cameraInfo.length() > 0) {
                    messageJson.put("camera", streamStats.cameraInfo);
                }
                handler.fillCameraInfo(messageJson, streamStats);
                baseJson.put("message", ViewUtils5.toJsonString(messageJson));
            }

            // Codecs other than H264 and BYTEVC1 are reported as an empty string.
            if (handler.config != null) {
                VideoCodec videoCodec = handler.config.getClientConfig().videoCodec;
                String codec;
                switch (videoCodec) {
                    case H264:
                        codec = "h264";
                        break;
                    case BYTEVC1:
                        codec = "bytevc1";
                        break;
                    default:
                        codec = "";
                        break;
                }
                baseJson.put("video_codec", codec);
            }

            // Without a builder the pusher type is an empty string.
            String pusherType = handler.streamBuilder != null ? handler.streamBuilder.getAnchorNetType() : "";
            baseJson.put("pusher_type", pusherType);

            // Fallback is 1 only when the builder's status config is enabled; without a builder it
            // is 0.
            int pusherFallback = 0;
            if (handler.streamBuilder != null) {
                pusherFallback = handler.streamBuilder.stateHolder.statusConfig.enabled ? 1 : 0;
            }
            baseJson.put("is_pusher_fallback", pusherFallback);

            if (handler.liveCore != null) {
                // The buffer pool status is added only when its flag is on and the status is
                // non-null.
                if (handler.liveCore.isBufferPoolStatusEnabled()) {
                    JSONObject poolStatus = handler.liveCore.getVideoBufferPoolStatus();
                    if (poolStatus != null) {
                        baseJson.put("video_buffer_pool_status", poolStatus);
                    }
                }

                // The cast requires liveCore to be a LiveCoreImpl; any other type throws
                // ClassCastException, which the generic catch below rethrows as RuntimeException.
                EffectEngine effectEngine = ((LiveCoreImpl) handler.liveCore).getEffectEngine();
                if (effectEngine != null) {
                    baseJson.put("buffer_block_cnt", effectEngine.getBufferBlockCnt());
                    baseJson.put("super_resolution_effect", effectEngine.getSuperResolutionEffect());
                    baseJson.put("can_enable_effect_downsampling", effectEngine.canEnableDownsampling());
                    baseJson.put("effect_downsampling_scale", effectEngine.getEffectDownsamplingScale());
                    baseJson.put("hardware_roi_enable", effectEngine.isHardwareRoiEnabled());
                    baseJson.put("hardware_roi_switch_reason", effectEngine.getHardwareRoiSwitchReason());

                    // bmf_video_filter has three possible sources. With the BMF filter enabled,
                    // optString returns an empty string when the session JSON lacks the key.
                    // Without the pre-effect process node it comes from an EffectFilterManager
                    // engine. Otherwise it comes from the RTC config's JSON.
                    if (handler.liveCore.isBmfFilterEnabled()) {
                        String filterJson = handler.liveCore.getSessionJson().optString("bmf_video_filter");
                        baseJson.put("bmf_video_filter", filterJson);
                    } else if (!handler.liveCore.isPreEffectProcessNode()) {
                        if (effectEngine instanceof EffectFilterManager) {
                            JSONObject filterParamsJson = ((EffectFilterManager) effectEngine).getBmfVideoFilterJson();
                            if (filterParamsJson != null) {
                                baseJson.put("bmf_video_filter", filterParamsJson);
                            }
                        }
                        if (effectEngine instanceof EffectFilterManager) {
                            EffectFilterManager filterManager = (EffectFilterManager) effectEngine;
                        }
                    } else {
                        AlgorithmParamsManager rtcConfig = handler.liveCore.getRtcConfig();
                        if (rtcConfig != null) {
                            JSONObject sessionJson = rtcConfig.toJson();
                            if (sessionJson != null) {
                                baseJson.put("bmf_video_filter", sessionJson);
                            }
                        }
                    }
                }
            }

            // The probe engine is written as its value() form, only when one is configured.
            if (handler.streamBuilder != null && handler.streamBuilder.stateHolder.qualityConfig.probeEngine != null) {
                baseJson.put("probe_engine", handler.streamBuilder.stateHolder.qualityConfig.probeEngine.value());
            }

            // The strategy version is written only when it is non-null and non-empty.
            if (handler.streamBuilder != null && !TextUtils.isEmpty(handler.streamBuilder.stateHolder.qualityConfig.strategyVersion)) {
                baseJson.put("ttlh_video_quality_strategy_version",
                        handler.streamBuilder.stateHolder.qualityConfig.strategyVersion);
            }

            // Network data needs both the builder flag and a stats snapshot, and unlike message it
            // is stored as a nested JSON object.
            if (handler.streamBuilder != null && handler.streamBuilder.networkInfoEnabled && streamStats != null) {
                JSONObject networkInfo = new JSONObject();
                networkInfo.put("txVideoKBitrate", streamStats.txVideoKBitrate)
                        .put("rxVideoKBitrate", streamStats.rxVideoKBitrate)
                        .put("txLostrate", streamStats.txLossRate)
                        .put("rxLostrate", streamStats.rxLossRate)
                        .put("txJitter", streamStats.txJitter)
                        .put("rxJitter", streamStats.rxJitter)
                        .put("rtt", streamStats.rtt);

                baseJson.put("network_info", networkInfo)
                        .put("network_connection_type", streamStats.networkConnectionType)
                        .put("video_capture_fps", handler.streamBuilder.getMinBitrate());
            }

            // Caller-supplied entries are applied after the built-in fields and replace any with
            // the same key.
            if (extraMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extraMap.entrySet()) {
                    baseJson.put((String) entry.getKey(), entry.getValue());
                }
            }

            // The setting is read from the builder, but the values come from liveCore, so liveCore
            // must be set whenever the setting is on. Otherwise the NullPointerException is
            // rethrown as RuntimeException by the catch below.
            if (handler.streamBuilder != null && handler.streamBuilder.liveSdkSetting.batteryMetricsEnabled) {
                baseJson.put("battery_value", handler.liveCore.getBatteryValue());
                baseJson.put("is_charging", handler.liveCore.isMultiStreamEnabled());
                baseJson.put("device_motion_status", handler.liveCore.getDeviceMotionStatus());
                baseJson.put("is_ecom_for_anchor", handler.liveCore.isRecording());
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // This runs outside the main try, so a JSONException here is rethrown rather than logged,
        // and the mixer config is read from liveCore without a null check.
        if (handler.streamBuilder != null && handler.streamBuilder.liveSdkSetting.isExtraMetricsEnabled()) {
            RenderCostManager mixerConfig = handler.liveCore.getMixerConfig();
            if (mixerConfig != null) {
                try {
                    baseJson.put("effect_real_process_time", mixerConfig.getProcessTime());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // Caller extras are merged last so they can override any built field; a failure is logged
        // and reporting continues.
        try {
            if (extraJson != null) {
                JsonUtils2.mergeJson(baseJson, extraJson);
            }
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }

        // This is the only point where a report leaves the task; the earlier returns skip it.
        handler.reportStatus(baseJson);
    }

    /**
     * Iterates over the values list and takes the key from the config at the same index, so
     * configs should be at least as long as values. A JSONException on one entry is logged and
     * skipped, so later entries are still written. The result is serialized text, so the
     * multi_stream_* fields hold strings, not nested objects.
     */
    public static String buildResolutionJson(List<SimulcastConfig.StreamConfig> configs, List<Integer> values) {
        JSONObject resJson = new JSONObject();
        for (int i = 0; i < values.size(); i++) {
            try {
                String key = ((SimulcastConfig.StreamConfig) ListProtector.get(configs, i)).name;
                resJson.put(key, ListProtector.get(values, i));
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return ViewUtils5.toJsonString(resJson);
    }
}
