/*
 * Answers key lookups from a live-streaming strategy component for one VideoLiveManager. For the
 * "bundle" key, the caller passes a JSON object that holds a list of requested feature names and a
 * features object. Each recognized name is read from the manager, its player or its log object and
 * written into that features object in place. The filled object is then handed to the manager's Q
 * method when h3 is set. Two other keys replace the returned value with a manager field. Some
 * requests also update manager state, notably the bitrate sampling counters and the bitrate
 * history, so the order of names in the list and the order of calls matter.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.vcloud.strategy.ILiveFeatureBundle;
import com.bytedance.vcloud.strategy.model.LiveRoomInfo;
import com.ss.videoarch.liveplayer.VideoLiveManager;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own beyond the manager reference. All reads and all counter updates go
 * through videoManager, so every bundle built here shares that manager's state.
 */
public final class LiveFeatureBundle implements ILiveFeatureBundle {

    /**
     * Read on every call and never replaced; the sampling counters and history lists changed below
     * live on this object.
     */
    public final VideoLiveManager videoManager;

    /**
     * The manager is stored as given; a null manager is not checked here and would fail at the
     * first field access inside getAppInfoForKey.
     */
    public LiveFeatureBundle(VideoLiveManager videoManager) {
        this.videoManager = videoManager;
    }

    /**
     * Returns defaultValue unchanged for unknown keys. key must be non-null because the first
     * check calls key.equals on it. For "bundle", defaultValue must be a JSONObject or the cast
     * throws, and the return is that same object now carrying the added features. For "HashCode"
     * and "LiveIOSessionId" the return is replaced, so the caller's T must match an Integer or the
     * type of k2, otherwise the cast fails where the result is used.
     */
    @Override
    public final <T> T getAppInfoForKey(String key, T defaultValue) {
        if (key.equals("bundle")) {
            // A null defaultValue would fail on the next line. A missing list or features object
            // is tolerated and leaves the object untouched.
            JSONObject json = (JSONObject) defaultValue;
            JSONArray items = json.optJSONArray("featuresBundleList");
            // The nested object returned here is the one stored inside json, so every put below
            // changes the caller's object directly.
            JSONObject features = json.optJSONObject("featuresData");
            // A JSONException from any put or parse ends the whole loop at that entry. Features
            // written before it are kept and still passed on in the catch block.
            try {
                if (items != null && features != null) {
                    // Named abSettings but used as the player: it is cast to LivePlayerImpl to
                    // read an integer option.
                    LivePlayer abSettings = videoManager.LIZLLL;
                    // Read once before the loop, so PLAY-Bitrate and PLAY-RealBitrate in the same
                    // request see the same sample. The value is -1 when there is no player or the
                    // option returns its default, and both cases treat -1 as no sample.
                    int peakBitrate = abSettings != null ? ((LivePlayerImpl) abSettings).getIntOption(891, -1) : -1;
                    for (int i = 0; i < items.length(); i++) {
                        // Names are matched exactly; names with no matching case are skipped
                        // without error.
                        switch (items.optString(i)) {
                            case "PLAY-IoBitrate":
                                if (videoManager.LJIILLIIL != null) {
                                    // T1 is filled from LLLLLZIL only while it is zero or
                                    // negative. The first positive value is therefore kept and
                                    // reported on later requests even if LLLLLZIL changes.
                                    if (videoManager.LJIILLIIL.T1 <= 0) {
                                        videoManager.LJIILLIIL.T1 = videoManager.LLLLLZIL();
                                    }
                                    features.put("PLAY-IoBitrate", videoManager.LJIILLIIL.T1);
                                }
                                break;
                            case "PLAY-LiveEnterMethod":
                                if (videoManager.LJIILLIIL != null) {
                                    // A missing value is reported as "none"; PLAY-EnterMethod
                                    // below reads the same LLJIJIL field.
                                    features.put("PLAY-LiveEnterMethod", videoManager.LJIILLIIL.LLJIJIL != null ? videoManager.LJIILLIIL.LLJIJIL : "none");
                                }
                                break;
                            case "PLAY-Bitrate":
                                // Unlike PLAY-IoBitrate, this reads LLLLLZIL fresh on each request
                                // and also copies it into f7, narrowed to int.
                                long bitrate = videoManager.LLLLLZIL();
                                if (videoManager.LJIILLIIL != null) {
                                    videoManager.LJIILLIIL.f7 = (int) bitrate;
                                }
                                features.put("PLAY-Bitrate", bitrate);
                                // When I2 grows past O3, a new sampling round starts: O3 catches
                                // up to I2, R3 is set to 1, the count P3 and the sum Q3 are
                                // zeroed, and the M3 history used by PLAY-RealBitrate is emptied.
                                if (videoManager.LJIILLIIL != null && videoManager.LJIILLIIL.I2 > videoManager.O3) {
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("ABR mLogService.mAbrSuccessSwitchCount: ").append(videoManager.LJIILLIIL.I2).append("mAbrSuccessSwitchCount: ").append(videoManager.O3));
                                    DebugLog.log();
                                    videoManager.O3 = videoManager.LJIILLIIL.I2;
                                    videoManager.R3 = 1;
                                    videoManager.P3 = 0;
                                    videoManager.Q3 = 0;
                                    videoManager.M3.clear();
                                }
                                // While R3 is 1, each request with a peakBitrate sample advances
                                // P3. Samples at counts 2 through 6 are summed, so the first
                                // sample after a switch is left out and five are summed.
                                if (videoManager.R3 == 1) {
                                    if (peakBitrate != -1) {
                                        videoManager.P3++;
                                        StringBuilderPool.release(StringBuilderPool.obtain().append("ABR mAbrActualBitrateCount++: ").append(videoManager.P3));
                                        DebugLog.log();
                                    }
                                    if (videoManager.P3 > 1 && videoManager.P3 <= 6 && peakBitrate != -1) {
                                        videoManager.Q3 += peakBitrate;
                                    }
                                    if (videoManager.P3 == 6) {
                                        // Divides by 5 to match the five summed samples. Example:
                                        // samples 1800, 2000, 2100, 1900 and 2200 after the
                                        // skipped first one sum to 10000, so avgBR is 2000.
                                        int avgBR = videoManager.Q3 / 5;
                                        if (avgBR > 0 && videoManager.LJIILLIIL != null && videoManager.LJIILLIIL.a2 > 0) {
                                            // a2 is divided by 1000 before it is compared with
                                            // avgBR. Example: a2 = 2500000 and avgBR = 2000 give a
                                            // gap of 500, which is stored in T3, and 500 * 100 /
                                            // 2000 = 25, which is stored in S3.
                                            float gapPercent = (videoManager.LJIILLIIL.a2 / 1000 - avgBR) * 100 / avgBR;
                                            videoManager.S3.add(gapPercent);
                                            videoManager.T3.add(videoManager.LJIILLIIL.a2 / 1000 - avgBR);
                                        }
                                    }
                                    // The round closes on the first sample after P3 passes 6. No
                                    // further samples are counted until I2 rises past O3 again.
                                    if (videoManager.P3 > 6) {
                                        videoManager.R3 = 0;
                                    }
                                }
                                break;
                            case "PLAY-RealBitrate":
                                // Store current bitrate in history list
                                if (peakBitrate != -1) {
                                    // M3 keeps the newest peakBitrate values in arrival order.
                                    // Once it holds more than 100, the oldest at index 0 is
                                    // dropped, so its size stays at 100.
                                    videoManager.M3.add(peakBitrate);
                                    if (videoManager.M3.size() > 100) {
                                        ListProtector.remove(videoManager.M3, 0);
                                    }
                                }
                                // Calculate real bitrate using percentile calculation
                                if (videoManager.M3.size() >= 10) {
                                    // Sorting a copy leaves M3 in arrival order, which the
                                    // oldest-first trimming above relies on.
                                    CopyOnWriteArrayList<Integer> bitrateList = new CopyOnWriteArrayList<Integer>(videoManager.M3);
                                    Collections.sort(bitrateList);
                                    // N3 selects the percentile. Values above 1.0 are capped to
                                    // 1.0 for the index, which picks the largest sample, and are
                                    // then applied as a multiplier.
                                    float bitrateRatio = videoManager.N3;
                                    if (videoManager.N3 > 1.0f) {
                                        bitrateRatio = 1.0f;
                                    }
                                    // The index is ceil(ratio * size) - 1. Example: 20 samples and
                                    // a ratio of 0.5 give index 9, the 10th smallest.
                                    int percentileValue = (Integer) ListProtector.get(bitrateList, (int) Math.ceil(bitrateRatio * bitrateList.size()) - 1);
                                    if (videoManager.N3 > 1.0f) {
                                        // Compound assignment on an int truncates the product.
                                        // Example: a largest sample of 3000 with N3 = 1.5 becomes
                                        // 4500, which is reported as 4500000 after the multiply by
                                        // 1000.
                                        percentileValue *= videoManager.N3;
                                    }
                                    int realBitrate = percentileValue * 1000;
                                    features.put("PLAY-RealBitrate", realBitrate);
                                }
                                break;
                            case "PLAY-NeptuneName":
                                features.put("PLAY-NeptuneName", videoManager.LLLILZLLLI);
                                break;
                            case "PLAY-FPS":
                                // Features that read from the player are written only when LIZLLL
                                // is non-null. When it is null, the key is left out rather than
                                // given a default.
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-FPS", ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 150));
                                }
                                break;
                            case "PLAY-Gop":
                                features.put("PLAY-Gop", videoManager.LLJJJ);
                                break;
                            case "PLAY-SampleRate":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-SampleRate", ((LivePlayerImpl) videoManager.LIZLLL).getIntOption(554, 0));
                                }
                                break;
                            case "PLAY-Channel":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-Channel", ((LivePlayerImpl) videoManager.LIZLLL).getIntOption(553, 0));
                                }
                                break;
                            case "PLAY-Height":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-Height", videoManager.LJIILLIIL.a0);
                                }
                                break;
                            case "PLAY-Width":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-Width", videoManager.LJIILLIIL.Z);
                                }
                                break;
                            case "PLAY-ResolutionRate":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-ResolutionRate", videoManager.LJIILLIIL.b0);
                                }
                                break;
                            case "PLAY-StreamSuffix":
                                features.put("PLAY-StreamSuffix", videoManager.LLLFZ);
                                break;
                            case "PLAY-SessionID":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-SessionID", videoManager.LJIILLIIL.LLLLZLL);
                                }
                                break;
                            case "PLAY-Protocol":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-Protocol", videoManager.LJIILLIIL.LJJII());
                                }
                                break;
                            case "PLAY-VideoBuffer":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-VideoBuffer", videoManager.u());
                                }
                                break;
                            case "PLAY-AudioBuffer":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-AudioBuffer", videoManager.LLLLLJIL());
                                }
                                break;
                            case "PLAY-VideoTotalBuffer":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-VideoTotalBuffer", videoManager.s(0));
                                }
                                break;
                            case "PLAY-AudioTotalBuffer":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-AudioTotalBuffer", videoManager.s(1));
                                }
                                break;
                            case "PLAY-StallStartSeries":
                                // Empty or missing series are left out. new JSONArray copies the
                                // list's elements as they are at this moment.
                                if (videoManager.LJIILLIIL != null && videoManager.LJIILLIIL.v0 != null && videoManager.LJIILLIIL.v0.size() > 0) {
                                    features.put("PLAY-StallStartSeries", new JSONArray(videoManager.LJIILLIIL.v0));
                                }
                                break;
                            case "PLAY-StallDurationSeries":
                                if (videoManager.LJIILLIIL != null && videoManager.LJIILLIIL.w0 != null && videoManager.LJIILLIIL.w0.size() > 0) {
                                    features.put("PLAY-StallDurationSeries", new JSONArray(videoManager.LJIILLIIL.w0));
                                }
                                break;
                            case "PLAY-DownloadSpeed":
                                if (videoManager.LIZLLL != null) {
                                    // The option value is multiplied by 8 and then divided by 1000
                                    // in long arithmetic, which truncates; for example, 250000
                                    // becomes 2000.
                                    features.put("PLAY-DownloadSpeed", ((LivePlayerImpl) videoManager.LIZLLL).getLongOptionOrDefault(63, 0L) * 8 / 1000);
                                }
                                break;
                            case "PLAY-RealTimeDownloadSpeed":
                                if (videoManager.LIZLLL != null) {
                                    features.put("PLAY-RealTimeDownloadSpeed", ((LivePlayerImpl) videoManager.LIZLLL).getLongOptionOrDefault(1389, 0L) * 8 / 1000);
                                }
                                break;
                            case "PLAY-StallState":
                                // Reported as 1 or 0 rather than as a boolean.
                                features.put("PLAY-StallState", videoManager.LLIIJLIL ? 1L : 0L);
                                break;
                            case "PLAY-RetryTotalCount":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-RetryTotalCount", videoManager.LJIILLIIL.D);
                                }
                                break;
                            case "PLAY-StallTotalCount":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-StallTotalCount", videoManager.LJIILLIIL.LJJIIJZLJL());
                                }
                                break;
                            case "PLAY-BatteryTemperature":
                                // These three read from the object returned by LLLLLZL, with -1.0
                                // passed as the default, and are written whenever they are
                                // requested.
                                features.put("PLAY-BatteryTemperature", videoManager.LLLLLZL().getFloatValue(20403, -1.0f));
                                break;
                            case "PLAY-DynamicPerformanceScore":
                                features.put("PLAY-DynamicPerformanceScore", videoManager.LLLLLZL().getFloatValue(20405, -1.0f));
                                break;
                            case "PLAY-CPUUsage":
                                features.put("PLAY-CPUUsage", videoManager.LLLLLZL().getFloatValue(20406, -1.0f));
                                break;
                            case "PLAY-IsPreview":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-IsPreview", videoManager.LJIILLIIL.LLJJIJIL ? 1 : 0);
                                }
                                break;
                            case "PLAY-EnterMethod":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-EnterMethod", videoManager.LJIILLIIL.LLJIJIL != null ? videoManager.LJIILLIIL.LLJIJIL : "none");
                                }
                                break;
                            case "PLAY-EnterAction":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-EnterAction", videoManager.LJIILLIIL.LLJILJIL != null ? videoManager.LJIILLIIL.LLJILJIL : "none");
                                }
                                break;
                            case "PLAY-EnterMethodSubtag":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-EnterMethodSubtag", videoManager.LJIILLIIL.LLJILJILJ != null ? videoManager.LJIILLIIL.LLJILJILJ : "none");
                                }
                                break;
                            case "PLAY-FLVTagBasedSpeed":
                                if (videoManager.LIZLLL != null) {
                                    // The float option is truncated toward zero to a long.
                                    features.put("PLAY-FLVTagBasedSpeed", (long) ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 1133));
                                }
                                break;
                            case "PLAY-CAECategory":
                                if (videoManager.LIZLLL != null && videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-CAECategory", videoManager.LJIILLIIL.C6);
                                }
                                break;
                            case "PLAY-EstimatedBandWidth":
                                // The four estimated-bandwidth features and the FLV tag sample
                                // list are reported only when x4 is 2 and a player exists.
                                if (videoManager.x4 == 2 && videoManager.LIZLLL != null) {
                                    features.put("PLAY-EstimatedBandWidth", (long) ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 1134));
                                }
                                break;
                            case "PLAY-SamplesEstimatedBandWidthSD":
                                if (videoManager.x4 == 2 && videoManager.LIZLLL != null) {
                                    features.put("PLAY-SamplesEstimatedBandWidthSD", (long) ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 1137));
                                }
                                break;
                            case "PLAY-AvgEstimatedBandWidth":
                                if (videoManager.x4 == 2 && videoManager.LIZLLL != null) {
                                    features.put("PLAY-AvgEstimatedBandWidth", (long) ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 1135));
                                }
                                break;
                            case "PLAY-AvgEstimatedBandWidthSD":
                                if (videoManager.x4 == 2 && videoManager.LIZLLL != null) {
                                    features.put("PLAY-AvgEstimatedBandWidthSD", (long) ((LivePlayerImpl) videoManager.LIZLLL).getFloatOption(0.0f, 1136));
                                }
                                break;
                            case "PLAY-FastOpenDuration":
                                // This is a static field, so the same value is reported for every
                                // manager instance.
                                features.put("PLAY-FastOpenDuration", VideoLiveManager.L5);
                                break;
                            case "PLAY-FlvVideoTagSampleList":
                                if (videoManager.x4 == 2) {
                                    if (videoManager.LIZLLL != null) {
                                        String config = ((LivePlayerImpl) videoManager.LIZLLL).getStringOption(1138);
                                        if (config != null) {
                                            features.put("PLAY-FlvVideoTagSampleList", config);
                                        }
                                    }
                                }
                                break;
                            case "PLAY-CCTKCongestionInfo":
                                // Left out when LLLLLLLLL returns null.
                                JSONObject cctkJson = videoManager.LLLLLLLLL();
                                if (cctkJson != null) {
                                    features.put("PLAY-CCTKCongestionInfo", cctkJson);
                                }
                                break;
                            case "PLAY-BandWidthAdjustmentFactor":
                                // Reports 1.0 when h returns null for the current LLLFZ and LLLII.
                                // Otherwise the value comes from JsonHelper.getOrDefault with 1.0
                                // as its default and is cast to Double.
                                JSONObject mediaInfo = videoManager.h(videoManager.LLLFZ, videoManager.LLLII);
                                features.put("PLAY-BandWidthAdjustmentFactor", mediaInfo != null ? ((Double) JsonHelper.getOrDefault(mediaInfo, "BandWidthAdjustmentFactor", Double.valueOf(1.0d))).doubleValue() : 1.0d);
                                break;
                            case "PLAY-VrtBitrateList":
                                JSONObject vrtJson = new JSONObject();
                                // Starts from the parsed O string, or an empty object when O is
                                // empty. A malformed O throws JSONException, which ends the loop
                                // as described above.
                                if (!TextUtils.isEmpty(videoManager.O)) {
                                    vrtJson = new JSONObject(videoManager.O);
                                }
                                // The registry value keyed by k2 replaces O's content only when
                                // LLLIIII is "cmaf", P0 is 1, and either O0 is 1 or the room's
                                // live status is PreIO. A missing or empty registry string, or one
                                // that parses to an empty object, keeps the earlier value.
                                if (TextUtils.equals(videoManager.LLLIIII, "cmaf") && videoManager.P0 == 1) {
                                    if (videoManager.O0 == 1 || (videoManager.LLJJIJI != null && videoManager.LLJJIJI.getLiveStatus() == LiveRoomInfo.LiveStatus.PreIO)) {
                                        // LiveConfigCenter.refresh runs before the registry read
                                        // in this branch.
                                        LiveConfigCenter.refresh();
                                        String vrtString = LiveIoRegistry.instance.getString(videoManager.k2, 2200);
                                        if (vrtString != null && !vrtString.isEmpty()) {
                                            JSONObject vrtResult = new JSONObject(vrtString);
                                            if (vrtResult.length() > 0) {
                                                vrtJson = vrtResult;
                                            }
                                        }
                                    }
                                }
                                // Written whenever requested, possibly as an empty object.
                                features.put("PLAY-VrtBitrateList", vrtJson);
                                break;
                            case "PLAY-VrtBitrateTsList":
                                JSONObject tsJson = new JSONObject();
                                // Follows the same pattern as the VRT bitrate list but without the
                                // registry override: an empty P gives an empty object.
                                if (!TextUtils.isEmpty(videoManager.P)) {
                                    tsJson = new JSONObject(videoManager.P);
                                }
                                features.put("PLAY-VrtBitrateTsList", tsJson);
                                break;
                            case "PLAY-PsnrList":
                                JSONObject psnrJson = new JSONObject();
                                if (!TextUtils.isEmpty(videoManager.Q)) {
                                    psnrJson = new JSONObject(videoManager.Q);
                                }
                                features.put("PLAY-PsnrList", psnrJson);
                                break;
                            case "PLAY-Volume":
                                // Unlike most features read from LJIILLIIL, volume and target
                                // loudness fall back to -1.0 instead of being left out when
                                // LJIILLIIL is null.
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-Volume", videoManager.LJIILLIIL.LJIJ());
                                } else {
                                    features.put("PLAY-Volume", -1.0f);
                                }
                                break;
                            case "PLAY-TargetLufs":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-TargetLufs", videoManager.LJIILLIIL.v6);
                                } else {
                                    features.put("PLAY-TargetLufs", -1.0f);
                                }
                                break;
                            case "PLAY-StallStartTs":
                                if (videoManager.LJIILLIIL != null) {
                                    // The stored stall start is reported only while LLIIJLIL is
                                    // true and is 0 otherwise, matching PLAY-StallState.
                                    features.put("PLAY-StallStartTs", videoManager.LLIIJLIL ? videoManager.LJIILLIIL.LLZILL : 0L);
                                }
                                break;
                            case "PLAY-StartTs":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-StartTs", videoManager.LJIILLIIL.z7);
                                }
                                break;
                            case "PLAY-FirstFrameDownloadSpeed":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-FirstFrameDownloadSpeed", videoManager.LJIILLIIL.y7);
                                }
                                break;
                            case "PLAY-FirstFrame":
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-FirstFrame", videoManager.LJIILLIIL.x7);
                                }
                                break;
                            case "PLAY-MaxGearInfo":
                                // Falls back to an empty string when no value is stored.
                                features.put("PLAY-MaxGearInfo", videoManager.LLLLLZL().getStringValue(57019, ""));
                                break;
                            case "PLAY-RenderViewResolution":
                                // The render size, orientation, layout and gear features are gated
                                // on X2 being 1.
                                if (videoManager.X2 == 1) {
                                    JSONObject renderSizeJson = videoManager.e();
                                    // Only non-empty results from e are written.
                                    if (renderSizeJson.length() > 0) {
                                        features.put("PLAY-RenderViewResolution", renderSizeJson);
                                    }
                                }
                                break;
                            case "PLAY-HostOrientation":
                                if (videoManager.X2 == 1 && videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-HostOrientation", videoManager.LJIILLIIL.P3);
                                }
                                break;
                            case "PLAY-LayoutRatio":
                                if (videoManager.X2 == 1 && !TextUtils.isEmpty(PlayerConfig3.getLayoutRatioMap())) {
                                    // This parse has its own catch, so a malformed layout ratio
                                    // map skips only this key and the loop continues, unlike other
                                    // parse failures here.
                                    try {
                                        features.put("PLAY-LayoutRatio", new JSONObject(PlayerConfig3.getLayoutRatioMap()));
                                    } catch (JSONException e) {
                                        StringBuilderPool.release(StringBuilderPool.obtain().append("parseStrategy parse live_page_layout_ratio_map execption:").append(e.getMessage()));
                                        DebugLog.log();
                                    }
                                }
                                break;
                            case "PLAY-GearToResolution":
                                if (videoManager.X2 == 1) {
                                    JSONObject gearMap = videoManager.LJJII.getGearMap();
                                    if (gearMap != null) {
                                        features.put("PLAY-GearToResolution", gearMap);
                                    }
                                }
                                // Besides the gear map, this case also writes
                                // PLAY-LiveEnterMethod, with the same value and "none" fallback as
                                // that case, whether or not X2 is 1.
                                if (videoManager.LJIILLIIL != null) {
                                    features.put("PLAY-LiveEnterMethod", videoManager.LJIILLIIL.LLJIJIL != null ? videoManager.LJIILLIIL.LLJIJIL : "none");
                                }
                                break;
                        }
                    }
                    // Runs after every requested name has been processed; the filled features
                    // object goes to Q only when h3 is non-null.
                    if (videoManager.h3 != null) {
                        videoManager.Q(features);
                    }
                }
            } catch (JSONException e) {
                // Features collected before the exception are passed on in the same way, so a
                // failure on one name does not drop the names before it.
                if (videoManager.h3 != null) {
                    videoManager.Q(features);
                }
            }
        }
        // These keys differ from "bundle", so at most one of the three branches applies to any
        // call.
        if (TextUtils.equals(key, "HashCode")) {
            // Boxed as an Integer; the caller's T must accept it.
            defaultValue = (T) Integer.valueOf(videoManager.j2);
        }
        if (TextUtils.equals(key, "LiveIOSessionId")) {
            defaultValue = (T) videoManager.k2;
        }
        // For "bundle", this is the caller's own object, now modified.
        return defaultValue;
    }
}
