/*
 * Holds the state of one bandwidth-probe session and turns raw probe output into a quality result
 * and report data for the live preview. Results arrive through handleProbeMessage or are pulled
 * through getProbeResultNow, which falls back from a finished result in memory, to a live reading
 * while probing, to a stored cache entry, and finally to the server's recommended level. Each
 * fresh result passes through decideProbeResult, applyStrategyResult and applyGearInfo in that
 * order, so speed correction happens before gear selection and gear details are filled in last.
 * Stopping, releasing and reading bandwidth act on whichever of the two prober wrappers is set.
 * The reporting methods and safeRelease share fields such as reportData, finishedResult and
 * cachedResult.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.bytedance.android.livesdk.media.ttlhadaptive.gear.config.GearStrategySettingConfig;
import com.bytedance.android.livesdk.media.ttlhadaptive.gear.config.TTLHGearAdaptiveConfig;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.lyrax.ILyraxNetProber;
import com.ss.lyrax.net.LyraxNetProberBandwidthResult;
import com.ss.lyrax.net.LyraxNetProberResult;
import com.ss.ttlivestreamer.livestreamv2.videoquality.portrait.VideoQualityPortrait;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper$3;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.cache.BwProbeCacheResult;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeGameGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeStageGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProbeSession {
    public ProbeEventListener2 probeEventListener;
    public ProbeCallback probeCallback;
    public ProbeConfig probeConfig;
    public ProbeSwitches switches;
    public NetworkQuality networkQuality;
    public GearProber primaryProber;
    public GearProber backupProber;
    public BwProbeBaseGearSelectConfig gearSelectConfig;
    public TTLHGearAdaptiveConfig gearAdaptiveConfig;
    public ProbeDataSource strategyReporter;
    public Map<String, String> extraParams;
    public BitrateSource bitrateSource;
    public ServerProbeConfig serverConfig;
    public PortraitEstimator portraitEstimator;
    public ProbeSettings probeSettings;
    public PortraitData portraitData;
    public ProbeCacheKey cacheHelper;
    public BwProbeWrapper bwProbeWrapper;
    public LyraxProbeWrapper lyraxProber;
    /**
     * Cleared by stopProbe; handleProbeMessage drops every message while this is false, and
     * getProbeResultNow uses it to pick the running statuses.
     */
    public boolean isProbing;
    public ProgressTimer progressTimer;
    /**
     * When set, the next handled message reports status 3 whatever its outcome; handleProbeMessage
     * clears it after reporting or after a parse failure.
     */
    public boolean reportPending;
    public long probeStartTime;
    public int lastLevel;
    public boolean isAutoProbe;
    public boolean probeEnabled;
    /**
     * Set together with finishedResult when handleProbeMessage accepts a result; getProbeResultNow
     * then labels that result as CURRENT_RESULT instead of FROM_MEMORY_CACHE.
     */
    public boolean resultReady;
    /**
     * The last result handleProbeMessage accepted; a rejected result leaves the previous value in
     * place.
     */
    public ProbeFailure finishedResult;
    /**
     * Snapshot taken by buildRecommendJson and doMonitorReport. With switches.lockReportedResult
     * on, getProbeResultNow keeps returning it and handleProbeMessage ignores later messages, so
     * reports already sent stay consistent.
     */
    public ProbeFailure cachedResult;
    public int progressValue;
    /**
     * Selects the manual_canceled_* statuses in getProbeResultNow when no probe is running.
     */
    public boolean canceled;
    public ProbeEngine probeEngine;
    /**
     * Written only through setConnectionState; handleProbeMessage reads it to choose between
     * report status 0 and 4.
     */
    public ConnectionState3 connectionState = ConnectionState3.DEFAULT;
    public ProbeParams probeTrigger = ProbeParams.DEFAULT;
    public ManualProbeState manualProbeState = ManualProbeState.DEFAULT;
    public LiveType liveType = LiveType.DEFAULT;
    public String lastSpeedType = "";
    /**
     * Guards safeRelease so the teardown runs at most once even if called from several threads.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Collects the values that buildRecommendJson and doMonitorReport later put into their JSON;
     * -1 in its numeric fields means no value yet.
     */
    public ReportData2 reportData = new ReportData2();
    public ResultReporter2 resultReporter = new ResultReporter2();

    /**
     * True only when probing is enabled and the switches turn on asynchronous control; stopProbe
     * and safeRelease use it to choose between the wrappers' worker-thread calls and direct calls
     * on the prober.
     */
    public boolean isProbeAllowed() {
        if (this.probeEnabled) {
            ProbeSwitches probeSwitches = this.switches;
            if (probeSwitches != null && probeSwitches.asyncControlEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the strategy data source once and seeds its config and scene features;
     * applyStrategyResult calls this before it reads strategyReporter. Nothing happens unless the
     * stage or game gear strategy is enabled, and both require a matching liveType.
     */
    public void ensureDataSink() {
        if (this.gearAdaptiveConfig != null && this.probeConfig != null) {
            boolean stage = isStageGearEnabled();
            boolean game = isGameGearEnabled();
            if (!stage && !game) {
                return;
            }
            // Once created the reporter is kept, so the config and scene features are seeded a
            // single time per session.
            if (this.strategyReporter == null) {
                this.strategyReporter = new ProbeDataSource(this.gearAdaptiveConfig, this.probeConfig.context, this.probeConfig.starShipStrategy);
                StrategyPayload payload = new StrategyPayload();
                Map<String, BitrateConfig> map = this.bitrateSource.selectBitrateConfigs();
                JSONArray jSONArray = new JSONArray();
                if (map != null) {
                    try {
                        List<JSONObject> arr = new ArrayList<>();
                        for (Map.Entry<String, BitrateConfig> entry : map.entrySet()) {
                            BitrateConfig bitrateConfig = entry.getValue();
                            // Configs without a level string are left out of the gear table.
                            if (!TextUtils.isEmpty(bitrateConfig.level)) {
                                // keep the list ordered by descending max bitrate
                                int insertAt = arr.size();
                                // Insertion sort: walk back from the end while the entry before
                                // the slot has a smaller max_bitrate. With max_bitrates [3000,
                                // 1000] and a new 2000, insertAt starts at 2, steps to 1 because
                                // 1000 < 2000, then stops because 3000 >= 2000, giving [3000,
                                // 2000, 1000]. Equal bitrates stop the walk, so later entries go
                                // after earlier ones with the same value.
                                while (insertAt > 0) {
                                    if (arr.get(insertAt - 1).optLong("max_bitrate", -1L) >= bitrateConfig.maxBitrate) {
                                        break;
                                    }
                                    insertAt--;
                                }
                                JSONObject gearJson = new JSONObject();
                                gearJson.put("level", CastIntegerProtector.parseInt(bitrateConfig.level));
                                gearJson.put("fps", bitrateConfig.fps);
                                gearJson.put("width", bitrateConfig.width);
                                gearJson.put("height", bitrateConfig.height);
                                gearJson.put("default_bitrate", bitrateConfig.defaultBitrate);
                                gearJson.put("max_bitrate", bitrateConfig.maxBitrate);
                                gearJson.put("min_bitrate", bitrateConfig.minBitrate);
                                // The sdkKey field is written only for the game gear strategy and
                                // only when the config has one.
                                if (isGameGearEnabled() && !TextUtils.isEmpty(bitrateConfig.sdkKey)) {
                                    gearJson.put("sdkKey", bitrateConfig.sdkKey);
                                }
                                arr.add(insertAt, gearJson);
                            }
                        }
                        // The JSONArray is filled only after the whole list is built, so an
                        // exception while building leaves gearBitrateTable as an empty array
                        // rather than a partial one.
                        int index = 0;
                        while (index < arr.size()) {
                            jSONArray.put(arr.get(index));
                            index++;
                        }
                    } catch (Exception ignore) {
                    }
                }
                payload.gearBitrateTable = jSONArray;
                if (this.probeConfig != null) {
                    payload.probeAimLevel = this.probeConfig.maxLevel;
                    payload.probeBottomLevel = this.probeConfig.minLevel;
                }
                // Both conversions share one try, so a malformed server config JSON also skips
                // extraParams; either failure leaves the payload without those fields.
                try {
                    if (this.serverConfig != null && !TextUtils.isEmpty(this.serverConfig.configJson)) {
                        payload.serverConfigJson = new JSONObject(this.serverConfig.configJson);
                    }
                    if (this.extraParams != null) {
                        payload.extraParams = new JSONObject(this.extraParams);
                    }
                } catch (Exception ignore) {
                }
                FeatureStore featureStore = this.strategyReporter.featureStore;
                featureStore.copyFeature(featureStore.configFeature, payload);
                // STAGE maps to the LIVE scene and GAME to GAME_LIVE with the anchor role; other
                // live types leave the request at its defaults.
                StrategyRequest request = new StrategyRequest();
                if (this.liveType == LiveType.STAGE) {
                    request.scene = LiveScene.LIVE;
                } else if (this.liveType == LiveType.GAME) {
                    request.scene = LiveScene.GAME_LIVE;
                    request.anchorRole = AnchorRole.ANCHOR;
                }
                FeatureStore sceneStore = this.strategyReporter.featureStore;
                sceneStore.copyFeature(sceneStore.sceneFeature, request);
            }
        }
    }

    /**
     * Returns the latest bandwidth reading; when both wrappers exist, a non-null reading from the
     * Lyrax prober replaces the one from the BwProbeWrapper. With asynchronous results enabled,
     * each wrapper's fetch is posted to its handler and the field the wrapper last stored is
     * returned.
     */
    public BandwidthResult getBandwidthResult() {
        BwProbeWrapper wrapper = this.bwProbeWrapper;
        BandwidthResult bandwidthResult = null;
        if (wrapper != null) {
            ProbeSwitches probeSwitches;
            if (this.probeEnabled && (probeSwitches = this.switches) != null && probeSwitches.asyncResultEnabled) {
                // fetch on the prober's thread and use the last result it delivered
                BandwidthProber prober = wrapper.prober;
                HandlerUtils.post(wrapper.handler, new BwProbeWrapper$3(wrapper, prober));
                bandwidthResult = wrapper.lastBandwidthResult;
            } else {
                BandwidthProber prober = wrapper.prober;
                if (prober != null) {
                    bandwidthResult = prober.getBandwidthResult();
                }
            }
        }
        LyraxProbeWrapper lyraxWrapper = this.lyraxProber;
        if (lyraxWrapper != null) {
            ProbeSwitches probeSwitches;
            LyraxNetProberBandwidthResult lyraxResult;
            if (this.probeEnabled && (probeSwitches = this.switches) != null && probeSwitches.asyncResultEnabled) {
                ILyraxNetProber prober = lyraxWrapper.prober;
                HandlerUtils.post(lyraxWrapper.handler, new ARunnableS86S0200000_20(lyraxWrapper, prober, 36));
                lyraxResult = lyraxWrapper.lastBandwidthResult;
            } else {
                ILyraxNetProber prober = lyraxWrapper.prober;
                // In the direct path a Lyrax wrapper without a prober returns whatever the
                // BwProbeWrapper produced.
                if (prober == null) {
                    return bandwidthResult;
                }
                lyraxResult = prober.getBandwidthResult();
            }
            if (lyraxResult != null) {
                LyraxNetProberResult result = lyraxResult.result;
                // A missing result enum falls back to code 2; bandwidth and the event value are
                // narrowed to int before building the shared BandwidthResult.
                int code = result != null ? result.value() : 2;
                bandwidthResult = new BandwidthResult(code, (int) lyraxResult.bandwidth, (int) lyraxResult.event3, lyraxResult.message);
            }
        }
        return bandwidthResult;
    }

    /**
     * Creates the key helper lazily, but only when switches and probeConfig exist and caching is
     * enabled; a null return makes the server-driven cache path in getCachedResult return null.
     */
    public ProbeCacheKey getCacheHelper() {
        ProbeSwitches probeSwitches;
        if ((probeSwitches = this.switches) == null || this.probeConfig == null || !probeSwitches.cacheEnabled) {
            return null;
        }
        if (this.cacheHelper == null) {
            this.cacheHelper = new ProbeCacheKey();
        }
        return this.cacheHelper;
    }

    /**
     * Builds the recommendation JSON from the current result and, as a side effect, stores that
     * result in cachedResult, which freezes later results when lockReportedResult is on. Any JSON
     * exception yields null instead of a partial object.
     */
    public JSONObject buildRecommendJson() {
        if (this.reportData == null) {
            return null;
        }
        ProbeFailure probeFailure = getProbeResultNow(null);
        this.cachedResult = probeFailure;
        ReportData2 reportData = this.reportData;
        ProbeConfig startPullStream = this.probeConfig;
        ProbeSwitches switches = this.switches;
        try {
            JSONObject jSONObject = new JSONObject();
            if (startPullStream != null) {
                jSONObject.put("open_probe_for_key_user", startPullStream.openProbeForKeyUser);
                // The server-recommended level is written only when a result exists, but
                // open_probe_for_key_user is written whenever probeConfig is set.
                if (probeFailure != null) {
                    jSONObject.put("recommend_level_server", probeFailure.serverRecommendLevel);
                }
            }
            if (switches != null) {
                jSONObject.put("live_go_live_bandwidth_test_enable", switches.liveBandwidthTestEnable);
            }
            if (probeFailure != null && !TextUtils.isEmpty(probeFailure.getDefinition())) {
                jSONObject.put("r10_definition_recommend", probeFailure.getDefinition());
            }
            // netSpeed -1 means no measured speed, so the key is left out; the final speed is
            // always written when a result exists.
            if (probeFailure != null && probeFailure.netSpeed != -1) {
                jSONObject.put("r10_speedtest_result", probeFailure.netSpeed);
            }
            if (probeFailure != null) {
                jSONObject.put("r10_final_speedtest_result", probeFailure.getFinalNetSpeed());
            }
            HashMap<SpeedTestKey, String> reportValues = reportData.reportValues;
            SpeedTestKey timeKey = SpeedTestKey.LIVECORE_SPEED_TEST_TIME_RESULT;
            String timeResult = reportValues.get(timeKey);
            if (!TextUtils.isEmpty(timeResult)) {
                jSONObject.put(timeKey.getKey(), timeResult);
            }
            // The end result and status are stored as strings, and -1 in either means it was never
            // recorded.
            if (reportData.speedTestResult != -1) {
                jSONObject.put(SpeedTestKey.SPEED_TEST_END_RESULT.getKey(), String.valueOf(reportData.speedTestResult));
            }
            if (reportData.speedTestStatus != -1) {
                jSONObject.put(SpeedTestKey.SPEED_TEST_END_STATUS.getKey(), String.valueOf(reportData.speedTestStatus));
            }
            return jSONObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a still-valid cached probe result or null. With server cacheFlag 1, entries live in
     * the probe_cache shared preferences keyed by scene and network type; otherwise
     * ProbeCacheStore is read per live type and extra checks on level list, network type and
     * protocol apply. Expired entries are cleared in both paths.
     */
    public BwProbeCacheResult getCachedResult() {
        if (this.serverConfig != null && this.serverConfig.cacheFlag == 1) {
            ProbeCacheKey cacheKey = getCacheHelper();
            if (cacheKey != null) {
                CacheQuery query = new CacheQuery();
                query.scene = this.liveType;
                NetworkType networkType = NetworkType.fromNetworkTypeInt(this.probeConfig.networkType);
                query.cacheDays = this.switches.cacheDays;
                Context context = this.probeConfig.context;
                if (context != null) {
                    String key = ProbeCacheKey.buildCacheKey(query.scene, networkType);
                    SharedPreferences sp = PrefsHelper.getSharedPreferences(context, 0, "probe_cache");
                    String cacheJson = sp.getString(key, "");
                    if (!TextUtils.isEmpty(cacheJson)) {
                        BwProbeCacheResult result = BwProbeCacheResult.fromJsonString(cacheJson);
                        if (result != null) {
                            long cacheTs = result.cacheTs;
                            long age = System.currentTimeMillis() - cacheTs;
                            // Multiplying by 24L makes the product long, so large cacheDays do not
                            // overflow int. Example: cacheDays 3 gives 3 * 24 * 3,600,000 =
                            // 259,200,000 ms.
                            long ttlMs = query.cacheDays * 24L * 3600000L;
                            // A timestamp of zero or less counts as expired; here an age equal to
                            // the TTL still counts as valid, while the ProbeCacheStore path below
                            // requires it to be strictly smaller.
                            if (cacheTs > 0L && age <= ttlMs) {
                                result.business = query.scene;
                                // A fresh entry below the recommended level is rejected but kept
                                // unless ignoreCacheLevel is 1.
                                if (this.serverConfig.ignoreCacheLevel == 1 || result.level >= this.probeConfig.recommendLevel) {
                                    return result;
                                }
                            } else {
                                // Expired entries are overwritten with an empty string, which the
                                // isEmpty check above skips on the next read.
                                sp.edit().putString(key, "").apply();
                            }
                        }
                    }
                }
            }
            // In server cache mode the method never falls through to the ProbeCacheStore path,
            // even when the lookup found nothing.
            return null;
        }
        // The second path needs switches, probeConfig and at least one prober wrapper; the store
        // is looked up by liveType.
        if (this.switches == null || this.probeConfig == null || (this.bwProbeWrapper == null && this.lyraxProber == null)) {
            return null;
        }
        if (!this.switches.cacheEnabled) {
            return null;
        }
        BwProbeCacheResult result = null;
        if (this.bwProbeWrapper != null) {
            result = ProbeCacheStore.getCache(this.probeConfig.context, this.liveType);
        }
        if (this.lyraxProber != null) {
            result = ProbeCacheStore.getCache(this.probeConfig.context, this.liveType);
        }
        if (result == null) {
            return null;
        }
        long cacheTs = result.cacheTs;
        long ttlMs = this.switches.cacheDays * 24L * 3600000L;
        // The bitrate source's level list is preferred when it is non-empty; otherwise the probe
        // config's levels are used.
        List<TeldaRex> probeLevels = this.probeConfig.levels;
        if (this.bitrateSource != null) {
            List<TeldaRex> sourceLevels = this.bitrateSource.buildLevelList();
            if (!ListUtils3.isEmpty(sourceLevels)) {
                probeLevels = sourceLevels;
            }
        }
        if (!ListUtils3.isEmpty(probeLevels)) {
            for (int i = 0; i < probeLevels.size(); i++) {
            }
        }
        // Only a positive timestamp younger than the TTL is checked further; anything else clears
        // the store entries and returns null.
        if (cacheTs > 0 && System.currentTimeMillis() - cacheTs < ttlMs) {
            int level = result.level;
            if (level >= this.probeConfig.recommendLevel) {
                // Unless the server sets ioFlag 1, the cached level must appear in the level list,
                // and an empty list rejects the entry.
                if (this.serverConfig == null || this.serverConfig.ioFlag != 1) {
                    if (ListUtils3.isEmpty(probeLevels)) {
                        return null;
                    }
                    boolean levelListed = false;
                    for (TeldaRex bl : probeLevels) {
                        if (bl.level == level) {
                            levelListed = true;
                            break;
                        }
                    }
                    if (!levelListed) {
                        return null;
                    }
                }
                ProbeSwitches probeSwitches = this.switches;
                // With checkNetType on, the cached network type must equal the current one.
                if (!probeSwitches.checkNetType || result.netType == this.probeConfig.networkType) {
                    // With checkProtocol on: protocol 3 is accepted only while probing is
                    // disabled, protocol 4 only while it is enabled, and any other protocol is
                    // rejected.
                    if (probeSwitches.checkProtocol) {
                        if (!probeSwitches.checkProtocol) {
                            return null;
                        }
                        if (result.protocol != 3) {
                            if (result.protocol == 4 && this.probeEnabled) {
                                return result;
                            }
                            return null;
                        }
                        if (this.probeEnabled) {
                            return null;
                        }
                    }
                    return result;
                }
            }
            // Fresh entries that fail the level or network checks return null but stay stored.
            return null;
        }
        if (this.bwProbeWrapper != null) {
            ProbeCacheStore.clearCache(this.probeConfig.context, this.liveType);
        }
        if (this.lyraxProber != null) {
            ProbeCacheStore.clearCache(this.probeConfig.context, this.liveType);
        }
        return null;
    }

    /**
     * True only for GAME sessions whose gear adaptive config has an enabled strategy setting.
     */
    public boolean isGameGearEnabled() {
        if (this.liveType == LiveType.GAME) {
            TTLHGearAdaptiveConfig config = this.gearAdaptiveConfig;
            if (config != null) {
                GearStrategySettingConfig strategySettingConfig = config.strategySettingConfig;
                return strategySettingConfig != null && strategySettingConfig.isEnabled();
            }
        }
        return false;
    }

    /**
     * Same test as isGameGearEnabled, for STAGE sessions.
     */
    public boolean isStageGearEnabled() {
        if (this.liveType == LiveType.STAGE) {
            TTLHGearAdaptiveConfig config = this.gearAdaptiveConfig;
            if (config != null) {
                GearStrategySettingConfig strategySettingConfig = config.strategySettingConfig;
                return strategySettingConfig != null && strategySettingConfig.isEnabled();
            }
        }
        return false;
    }

    /**
     * Stops a running probe once: without probeConfig, or when no probe is running, nothing
     * happens. It resets progress, cancels both progress timers, then stops each prober through
     * its worker when isProbeAllowed holds and directly otherwise.
     */
    public void stopProbe() {
        if (this.probeConfig == null) {
            return;
        }
        if (this.isProbing) {
            // Clearing isProbing first makes handleProbeMessage ignore any message that arrives
            // after the stop.
            this.isProbing = false;
            CountDownTimer timer = this.progressTimer;
            if (timer != null) {
                timer.cancel();
            }
            this.progressValue = 0;
            // The progress task lives in a shared registry by name, so it is removed as well as
            // cancelled, leaving no stale entry for the next probe.
            HashMap<String, Timer> timers = (HashMap<String, Timer>) TimerRegistry.timers;
            Timer progressTask = timers.get("probe_progress_task");
            if (progressTask != null) {
                progressTask.cancel();
                timers.remove("probe_progress_task");
            }
            if (this.bwProbeWrapper != null) {
                if (isProbeAllowed()) {
                    this.bwProbeWrapper.stopProbeOnWorker();
                } else {
                    BwProbeWrapper wrapper = this.bwProbeWrapper;
                    ProbeLog.traceCall();
                    BandwidthProber prober = wrapper.prober;
                    if (prober != null) {
                        prober.stop();
                    }
                }
            }
            if (this.lyraxProber != null) {
                if (isProbeAllowed()) {
                    this.lyraxProber.stopProbeOnWorker();
                } else {
                    LyraxProbeWrapper wrapper = this.lyraxProber;
                    ProbeLog.traceCall();
                    ILyraxNetProber prober = wrapper.prober;
                    if (prober != null) {
                        prober.stopProbe();
                    }
                }
            }
        }
    }

    /**
     * For STAGE, derives calculatedLevel from the net speed and the preferred level list;
     * probeConfig must be set on this path. Other live types get gameResolutionText from the
     * quality result's sdk key, or an empty string when there is none.
     */
    public void applyGearInfo(ProbeFailure result) {
        if (this.liveType == LiveType.STAGE) {
            int speed = result.getNetSpeed();
            List<TeldaRex> levels = this.probeConfig.levels;
            if (this.bitrateSource != null) {
                List<TeldaRex> sourceLevels = this.bitrateSource.buildLevelList();
                if (!ListUtils3.isEmpty(sourceLevels)) {
                    levels = sourceLevels;
                }
            }
            result.calculatedLevel = ProbeLevelCalculator.calculateLevel(speed, levels);
        } else {
            String resolutionText = "";
            if (result.qualityResult != null && result.qualityResult.sdkKeySource != null) {
                resolutionText = result.qualityResult.sdkKeySource.getSdkKey();
            }
            result.gameResolutionText = resolutionText;
        }
    }

    /**
     * Copies session context (recommended level, trigger, live type, enter time, network type)
     * onto a result; every result path calls it. probeConfig must be non-null, and enterTimestamp
     * stays unset without reportData.
     */
    public void fillProbeContext(ProbeFailure result) {
        ProbeConfig config = this.probeConfig;
        result.serverRecommendLevel = config.recommendLevel;
        result.probeTrigger = this.probeTrigger;
        result.liveType = this.liveType;
        if (this.reportData != null) {
            result.enterTimestamp = this.reportData.enterTime;
        }
        result.networkType = NetworkType.fromNetworkTypeInt(config.networkType);
    }

    /**
     * Chooses a gear for the result through primaryProber and falls back to backupProber. STAGE
     * sessions skip this unless the server config is enabled. ProbeStrategyA and ProbeStrategyB
     * get a request backed by strategy features; any other prober gets a plain request with final
     * speed and protocol, marked bottom_line.
     */
    public void applyStrategyResult(ProbeFailure result) {
        if (this.liveType == LiveType.STAGE && (this.serverConfig == null || this.serverConfig.enabled != 1)) {
            return;
        }
        if (this.primaryProber == null) {
            return;
        }
        ProbeRequest localProbeRequest;
        if (!(this.primaryProber instanceof ProbeStrategyA) && !(this.primaryProber instanceof ProbeStrategyB)) {
            localProbeRequest = new ProbeRequestImpl(result.getFinalNetSpeed(), result.bwProtocol);
            result.gearResultType = "bottom_line";
        } else {
            ensureDataSink();
            if (this.strategyReporter != null) {
                StrategyProbeParams params = new StrategyProbeParams();
                // Booleans are passed to the strategy features as 1 or 0.
                params.isManual = result.probeTrigger == ProbeParams.MANUAL ? 1 : 0;
                params.pusherSucceed = result.isPusherSucceed ? 1 : 0;
                params.isRunning = result.isProbeRunning ? 1 : 0;
                params.autoProbe = this.isAutoProbe ? 1 : 0;
                params.probeEnabled = this.probeEnabled ? 1 : 0;
                params.probeProtocol = result.bwProtocol;
                params.probeBandwidth = result.netSpeed;
                params.probeRtt = result.probeRttAvg;
                // The double loss-rate average is narrowed to float for the feature.
                params.probeLossRate = new Double(result.probeLossRateAvg).floatValue();
                params.probeFinalSpeed = result.getFinalNetSpeed();
                if (!TextUtils.isEmpty(result.resultJson)) {
                    try {
                        // Trace times become offsets from the enter timestamp, e.g. dns_time 1200
                        // with enter time 1000 gives 200, and a missing key gives -1. A malformed
                        // resultJson leaves all these timings unset.
                        JSONObject jsErr = new JSONObject(result.resultJson);
                        long enterTs = result.enterTimestamp;
                        params.t6DnsResolution = elapsedMs(jsErr.optLong("dns_time", -1L), enterTs);
                        params.t7SocketConnect = elapsedMs(jsErr.optLong("socket_connect_time", -1L), enterTs);
                        params.t8RtmpConnect = elapsedMs(jsErr.optLong("rtmp_connect_time", -1L), enterTs);
                        params.t9SendingPackage = elapsedMs(jsErr.optLong("start_send_packet_time", -1L), enterTs);
                        long baseTs = result.enterTimestamp;
                        if (baseTs != -1L) {
                            params.t10ReceiveInfo = elapsedMs(result.startProbeTs, baseTs);
                        }
                    } catch (Exception ignore) {
                    }
                }
                if (result.networkType != null) {
                    params.networkType = result.networkType.getKey();
                }
                params.probeDuration = (int) result.probeDuration;
                params.recommendLevel = result.serverRecommendLevel;
                params.recommendBottomLine = this.switches.bottomLine;
                // Results read from the file cache get flow mode 100; everything else gets 101
                // plus the cached bandwidth features.
                if (result.resultSource == ResultSource.FROM_FILE_CACHE) {
                    params.strategyFlowMode = 100;
                } else {
                    params.strategyFlowMode = 101;
                    // For STAGE with the server stage flag and stage gear on, the final speed
                    // feature is replaced by -1.
                    if (this.liveType == LiveType.STAGE && this.serverConfig != null && this.serverConfig.stageFlag == 1 && isStageGearEnabled()) {
                        params.probeFinalSpeed = -1;
                    }
                    // Looking up the cache here can also clear an expired entry.
                    BwProbeCacheResult cacheResult = getCachedResult();
                    if (cacheResult != null) {
                        params.cachedBandwidth = cacheResult.netSpeed;
                        params.cachedFinalBandwidth = cacheResult.finalNetSpeed;
                        params.cachedProtocol = cacheResult.protocol;
                        params.cachedRtt = cacheResult.rtt;
                        params.cachedLossRate = (float) cacheResult.lossRate;
                    }
                }
                FeatureStore featureStore = this.strategyReporter.featureStore;
                featureStore.copyFeature(featureStore.probeFeature, params);
                PortraitParams portraitParams = new PortraitParams();
                if (this.portraitData != null) {
                    portraitParams.lowProbWifi = getPortraitFloat("golive_speedtest_low_prob_wifi", this.portraitData.portraits);
                    portraitParams.highProbWifi = getPortraitFloat("golive_speedtest_high_prob_wifi", this.portraitData.portraits);
                    portraitParams.lowProbMobile = getPortraitFloat("golive_speedtest_low_prob_mobile", this.portraitData.portraits);
                    portraitParams.highProbMobile = getPortraitFloat("golive_speedtest_high_prob_mobile", this.portraitData.portraits);
                }
                FeatureStore portraitStore = this.strategyReporter.featureStore;
                portraitStore.copyFeature(portraitStore.portraitFeature, portraitParams);
                // Without a strategy reporter the primary prober receives a null request.
                localProbeRequest = new StrategyProbeRequest(this.strategyReporter, result);
            } else {
                localProbeRequest = null;
            }
            result.gearResultType = "adaptive";
        }
        // A null gear from the primary prober triggers the backup prober with a plain request; the
        // type becomes adaptive_backup even when no backup prober is set, leaving qualityResult
        // unchanged.
        Gear quality = this.primaryProber.probe(localProbeRequest);
        this.lastSpeedType = result.gearSpeedType;
        if (quality != null) {
            result.qualityResult = quality;
        } else {
            if (this.backupProber != null) {
                ProbeRequestImpl backupRequest = new ProbeRequestImpl(result.getFinalNetSpeed(), result.bwProtocol);
                result.qualityResult = this.backupProber.probe(backupRequest);
            }
            result.gearResultType = "adaptive_backup";
        }
        // Only ProbeStrategyA gets its per-probe features cleared after use, so stale probe and
        // portrait data are not reused by the next call.
        if (this.primaryProber instanceof ProbeStrategyA) {
            ensureDataSink();
            ProbeDataSource dataSource = this.strategyReporter;
            if (dataSource != null) {
                // reset the per-probe features for the next round
                FeatureStore featureStore = dataSource.featureStore;
                featureStore.portraitFeature = new PortraitParams();
                featureStore.probeFeature = new StrategyProbeParams();
            }
        }
    }

    /**
     * Returns the best available result, or null when switches are missing or disabled. The order
     * is: locked snapshot, finished result, a live reading while probing, a cached entry when no
     * portrait estimator is set, and finally a result built from the recommended level. Each
     * branch sets runningResultStatus to name where the result came from and what the session was
     * doing.
     */
    public ProbeFailure getProbeResultNow(ProbeRequestOptions options) {
        if (this.switches != null && this.switches.enabled) {
            if (this.cachedResult != null && this.switches.lockReportedResult) {
                return this.cachedResult;
            }
            // Sets source and trigger first; the branch below then overrides the source again from
            // resultReady.
            if (this.finishedResult != null) {
                if (this.resultReady) {
                    this.finishedResult.resultSource = ResultSource.CURRENT_RESULT;
                } else {
                    this.finishedResult.resultSource = ResultSource.FROM_MEMORY_CACHE;
                }
                this.finishedResult.probeTrigger = this.probeTrigger;
            }
            if (this.finishedResult != null) {
                this.finishedResult.isProbeRunning = this.isProbing;
                if (this.resultReady) {
                    this.finishedResult.resultSource = ResultSource.CURRENT_RESULT;
                    // A ready result while a probe is still running is treated as an inconsistent
                    // state: it is logged and returned with succeed_invalid_status.
                    if (this.isProbing) {
                        AndroidRuntimeException fatalState = new AndroidRuntimeException("getProbeResultNow, Fatal state.");
                        ProbeLogger logger = ProbeEnv.INSTANCE.logger;
                        if (logger != null) {
                            logger.error("BwProbeServiceImpl.getProbeResultNow", fatalState);
                        }
                        this.finishedResult.runningResultStatus = "succeed_invalid_status";
                        return this.finishedResult;
                    }
                    // Manual probes get manual statuses: selected when the manual result was
                    // applied, otherwise chosen by whether decideProbeResult fell back to the
                    // cache.
                    if (this.probeTrigger == ProbeParams.MANUAL) {
                        if (this.manualProbeState == ManualProbeState.MANUAL_PROBE_APPLY) {
                            this.finishedResult.runningResultStatus = "selected";
                        } else if (this.finishedResult.speedReportState.equals("failed_use_cache")) {
                            this.reportData.speedTestRunning = true;
                            this.finishedResult.runningResultStatus = "manual_failed_io_cache";
                        } else {
                            this.reportData.speedTestRunning = false;
                            this.finishedResult.runningResultStatus = "manual_succeed";
                        }
                        return this.finishedResult;
                    }
                    // speedTestRunning true marks the result as cache-based, which doMonitorReport
                    // later reports as is_cache_result 1.
                    if (this.finishedResult.speedReportState.equals("failed_use_cache")) {
                        this.reportData.speedTestRunning = true;
                        this.finishedResult.runningResultStatus = "failed_io_cache";
                    } else {
                        this.reportData.speedTestRunning = false;
                        this.finishedResult.runningResultStatus = "succeed";
                    }
                    return this.finishedResult;
                }
                // A finished result that is not marked ready is served as a memory-cache copy,
                // with report fields refreshed from it and the status chosen by probing, canceled
                // and trigger in that order.
                this.finishedResult.resultSource = ResultSource.FROM_MEMORY_CACHE;
                this.reportData.recommendDefinition = this.finishedResult.getDefinition();
                this.reportData.gearResultType = this.finishedResult.gearResultType;
                this.reportData.gearResultStatus = this.finishedResult.gearIdentifier;
                if (this.isProbing) {
                    this.finishedResult.runningResultStatus = "running_memory_cache";
                    return this.finishedResult;
                }
                if (this.canceled) {
                    this.finishedResult.runningResultStatus = "manual_canceled_memory_cache";
                    return this.finishedResult;
                }
                if (this.probeTrigger == ProbeParams.MANUAL) {
                    this.finishedResult.runningResultStatus = "manual_failed_memory_cache";
                    return this.finishedResult;
                }
                this.finishedResult.runningResultStatus = "failed_memory_cache";
                return this.finishedResult;
            }
            currentResult:
            {
                // A live reading is taken only while probing with currentResultEnabled, and not
                // when the caller's options set source.
                if ((options == null || !options.source) && this.probeConfig != null && this.isProbing && this.switches.currentResultEnabled) {
                    BandwidthResult result = getBandwidthResult();
                    if (result != null) {
                        ProbeLog.info("BwProbeServiceImpl", "getCurrentResult:" + result.bandwidthEvent1 + ";" + result.bandwidth + ";" + result.probeEvent + ";" + result.resultJson + ";" + this.liveType);
                        ProbeFailure probeResult;
                        try {
                            probeResult = new ProbeFailure();
                            JSONObject jsErr = new JSONObject(result.resultJson);
                            int level = jsErr.optInt("level");
                            probeResult.qualityResult = new Gear(level, this.liveType);
                            probeResult.probeLevel = level;
                            // bandwidthEvent1 equal to 1 means success, and success forces the
                            // reason code to 0.
                            boolean success = result.bandwidthEvent1 == 1;
                            probeResult.isPusherSucceed = success;
                            int reason = jsErr.optInt("reason", -1);
                            if (success) {
                                reason = 0;
                            }
                            probeResult.netSpeed = result.bandwidth;
                            probeResult.bwProtocol = jsErr.optInt("bwProbeRealProtocol", -1);
                            probeResult.probeRttAvg = jsErr.optInt("rttAvg", -1);
                            probeResult.probeLossRateAvg = jsErr.optDouble("lossRateAvg", -1.0d);
                            probeResult.probeId = jsErr.optString("bw_probe_id", "");
                            probeResult.resultJson = result.resultJson;
                            probeResult.resultSource = ResultSource.CURRENT_RESULT;
                            probeResult.isProbeRunning = true;
                            int progress = result.bandwidthEvent1;
                            if (this.reportData != null) {
                                probeResult.probeDuration = System.currentTimeMillis() - this.reportData.enterTime;
                            }
                            fillProbeContext(probeResult);
                            probeResult.runningResultErrorCode = reason;
                            probeResult.runningResultCode = progress;
                            probeResult.probeEngine = this.probeEngine;
                            if (this.reportData != null) {
                                if (reason != -1) {
                                    this.reportData.speedTestResult = reason;
                                }
                                if (progress != -1) {
                                    this.reportData.speedTestStatus = progress;
                                }
                                this.reportData.recordFailure(probeResult);
                            }
                            // Same pipeline order as handleProbeMessage: correct speed, choose
                            // gear, fill gear details.
                            decideProbeResult(probeResult);
                            applyStrategyResult(probeResult);
                            applyGearInfo(probeResult);
                            if (this.reportData != null) {
                                this.reportData.recommendDefinition = probeResult.getDefinition();
                                this.reportData.gearResultType = probeResult.gearResultType;
                                this.reportData.gearResultStatus = probeResult.gearIdentifier;
                            }
                            ProbeSettings settings = this.probeSettings;
                            // The live result is dropped unless a manual level with a
                            // post-processed speed above -1 applies, or the probe succeeded and
                            // either reached the server recommended level or has a gear strategy
                            // with gearFallbackEnabled. Example: success, getNetSpeed 2,
                            // recommended 3, stage gear and fallback on: the inner clause is
                            // false, so the result is returned.
                            if ((settings == null || settings.manualLevel != 1 || probeResult.postProcessedNetSpeed <= -1)
                                    && (!success || probeResult.getNetSpeed() < probeResult.serverRecommendLevel
                                    && (!isStageGearEnabled() && !isGameGearEnabled() || !this.switches.gearFallbackEnabled))) {
                                ProbeLog.info("BwProbeServiceImpl", "getCurrentProbeResult abort ->" + this.liveType + ";" + probeResult.getNetSpeed() + ";" + this.probeConfig.recommendLevel);
                                break currentResult;
                            }
                        } catch (Exception ignore) {
                            // Any exception, such as unparsable resultJson, drops the live reading
                            // and moves on to the cache and recommended-level fallbacks.
                            break currentResult;
                        }
                        if (probeResult.speedReportState.equals("failed_use_cache")) {
                            this.reportData.speedTestRunning = true;
                            probeResult.runningResultStatus = "running_io_cache";
                        } else {
                            this.reportData.speedTestRunning = false;
                            probeResult.runningResultStatus = "running_success";
                        }
                        return probeResult;
                    }
                    ProbeLog.info("BwProbeServiceImpl", "getCurrentResult: null result");
                }
            }
            // The cache is consulted here only when no portrait estimator is set.
            if (this.portraitEstimator == null) {
                BwProbeCacheResult cacheResult = getCachedResult();
                if (cacheResult != null) {
                    ProbeFailure probeResult = new ProbeFailure();
                    fillFromCache(probeResult, cacheResult);
                    // The gear strategy runs on a cached result only when the server sets ioFlag
                    // 1; otherwise the gear comes from the cached level.
                    if (this.serverConfig != null && this.serverConfig.ioFlag == 1) {
                        applyStrategyResult(probeResult);
                    }
                    fillProbeContext(probeResult);
                    probeResult.probeEngine = this.probeEngine;
                    applyGearInfo(probeResult);
                    if (this.reportData != null) {
                        this.reportData.speedTestRunning = true;
                        // Unless skipCacheEndResult is on, a cache hit records end result 0 in
                        // both the field and the report map, and copies any recorded end status
                        // into the map.
                        if (this.switches != null && !this.switches.skipCacheEndResult) {
                            this.reportData.speedTestResult = 0;
                            this.reportData.reportValues.put(SpeedTestKey.SPEED_TEST_END_RESULT, String.valueOf(0));
                            int status = this.reportData.speedTestStatus;
                            if (status != -1) {
                                this.reportData.reportValues.put(SpeedTestKey.SPEED_TEST_END_STATUS, String.valueOf(status));
                            }
                        }
                    }
                    ProbeLog.info("BwProbeServiceImpl", "ProbeCache getCacheResult success-->" + probeResult.getNetSpeed() + ";" + cacheResult.netType + ";" + this.probeConfig.networkType);
                    if (this.isProbing) {
                        probeResult.runningResultStatus = "running_io_cache";
                    } else if (this.canceled) {
                        probeResult.runningResultStatus = "manual_canceled_io_cache";
                    } else if (this.probeTrigger == ProbeParams.MANUAL) {
                        probeResult.runningResultStatus = "manual_failed_io_cache";
                    } else {
                        probeResult.runningResultStatus = "failed_io_cache";
                    }
                    return probeResult;
                }
            }
            // Last fallback: a result from the server recommended level, with its gear marked. For
            // STAGE without an enabled server config, or without a primary prober, qualityResult
            // stays null.
            ProbeFailure recommendResult = new ProbeFailure();
            if (this.probeConfig != null) {
                recommendResult.resultSource = ResultSource.FROM_RECOMMEND_LEVEL;
                fillProbeContext(recommendResult);
                if (!(this.liveType == LiveType.STAGE && (this.serverConfig == null || this.serverConfig.enabled != 1)) && this.primaryProber != null) {
                    Gear quality = this.primaryProber.gearForLevel(this.probeConfig.recommendLevel);
                    quality.marked = true;
                    recommendResult.qualityResult = quality;
                }
                recommendResult.probeEngine = this.probeEngine;
                applyGearInfo(recommendResult);
                if (this.reportData != null && recommendResult.probeEngine != null) {
                    this.reportData.probeEngine = recommendResult.probeEngine.value();
                }
            }
            if (this.isProbing) {
                recommendResult.runningResultStatus = "running_recommend";
            } else if (this.canceled) {
                recommendResult.runningResultStatus = "manual_canceled_no_cache";
            } else if (this.probeTrigger == ProbeParams.MANUAL) {
                recommendResult.runningResultStatus = "manual_failed_no_cache";
            } else {
                recommendResult.runningResultStatus = "failed_no_cache";
            }
            return recommendResult;
        }
        return null;
    }

    /**
     * Tears the session down at most once: getAndSet lets only the first caller through. Timers
     * are cancelled here as well because stopProbe skips them when no probe is running. Each
     * prober is then released, and on the asynchronous path its worker is also shut down.
     */
    public void safeRelease(String releaseType) {
        ProbeLog.info("BwProbeServiceImpl", "safeRelease ->" + releaseType + ";" + this.released.get());
        if (!this.released.getAndSet(true)) {
            CountDownTimer timer = this.progressTimer;
            if (timer != null) {
                timer.cancel();
            }
            this.progressValue = 0;
            HashMap<String, Timer> timers = (HashMap<String, Timer>) TimerRegistry.timers;
            Timer progressTask = timers.get("probe_progress_task");
            if (progressTask != null) {
                progressTask.cancel();
                timers.remove("probe_progress_task");
            }
            stopProbe();
            if (this.bwProbeWrapper != null) {
                if (isProbeAllowed()) {
                    BwProbeWrapper wrapper = this.bwProbeWrapper;
                    ProbeLog.traceCall();
                    wrapper.releaseProber();
                    wrapper.quitWorker();
                } else {
                    this.bwProbeWrapper.release();
                }
            }
            if (this.lyraxProber != null) {
                if (isProbeAllowed()) {
                    LyraxProbeWrapper wrapper = this.lyraxProber;
                    ProbeLog.traceCall();
                    wrapper.releaseProber();
                    wrapper.quitWorker();
                } else {
                    this.lyraxProber.release();
                }
            }
            // Dropping listeners and the context means no callbacks after release, and the
            // server-mode cache lookup finds no context and returns null.
            this.probeEventListener = null;
            this.probeCallback = null;
            if (this.probeConfig != null) {
                this.probeConfig.context = null;
            }
        }
    }

    /**
     * Takes a result snapshot, records its final values in reportData, and for STAGE derives
     * bitrates from the available stream configs. It then sends the
     * livesdk_golive_speedtest_monitor event through reportData's listener, but only while
     * monitorPending is set.
     */
    public void doMonitorReport(DestroyData destroyData) {
        List<TeldaRex> streamLevels = null;
        int higherResMaxBitrate;
        int initialVideoBitrate;
        ProbeFailure result = getProbeResultNow(null);
        this.cachedResult = result;
        if (result != null && this.reportData != null) {
            this.reportData.finalSpeedTestResult = result.getFinalNetSpeed();
            this.reportData.finalSpeedTestResultType = result.runningResultStatus;
            String definition = result.getDefinition();
            StreamType streamType = StreamType.VIDEO_LIVE;
            if (this.liveType == LiveType.GAME) {
                streamType = StreamType.SCREEN_SHARE;
            }
            String streamResolutions;
            String supportedResolutions;
            if (this.bitrateSource != null) {
                StreamConfig3 streamConfig = this.bitrateSource.config;
                if (streamConfig != null) {
                    ProbeConfig streamProbeConfig = streamConfig.probeConfig;
                    if (streamProbeConfig != null) {
                        streamLevels = streamProbeConfig.levels;
                    }
                }
                streamResolutions = BitrateSource.formatLevels(streamLevels);
                supportedResolutions = BitrateSource.formatLevels(this.bitrateSource.buildLevelList());
            } else {
                streamResolutions = "";
                supportedResolutions = "";
            }
            // Only STAGE sessions report bitrates; other types send -1 for both.
            if (this.liveType != LiveType.STAGE) {
                higherResMaxBitrate = -1;
                initialVideoBitrate = -1;
            } else {
                Map<String, BitrateConfig> availableStreams;
                // Override bitrate configs are preferred over the selected ones.
                if (this.bitrateSource == null) {
                    availableStreams = null;
                } else if (this.bitrateSource.getOverrideBitrateConfigs() != null) {
                    availableStreams = this.bitrateSource.getOverrideBitrateConfigs();
                } else {
                    availableStreams = this.bitrateSource.selectBitrateConfigs();
                }
                boolean lookupFailed = false;
                try {
                    // next available level above the current one, capped at the max level
                    int level = Math.min(result.getNetSpeed() + 1, this.probeConfig.maxLevel);
                    // Scans upward for the first level present in the map. Example: net speed 2,
                    // maxLevel 4, keys {1, 2, 4}: start at 3, 3 is absent so go to 4, which is
                    // found. The bitrate is maxBitrate / 1000, truncated, e.g. 2,500,000 gives
                    // 2500.
                    if (availableStreams != null) {
                        while (true) {
                            if (level > this.probeConfig.maxLevel) {
                                break;
                            }
                            if (availableStreams.containsKey(String.valueOf(level))) {
                                break;
                            }
                            level++;
                        }
                    }
                    // If the scan runs past maxLevel, the level is clamped back to maxLevel; a
                    // missing entry there yields -1.
                    int maxLevel = this.probeConfig.maxLevel;
                    if (level > maxLevel) {
                        level = maxLevel;
                    }
                    if (availableStreams != null && availableStreams.containsKey(String.valueOf(level))) {
                        higherResMaxBitrate = (int) (availableStreams.get(String.valueOf(level)).maxBitrate / 1000L);
                    } else {
                        higherResMaxBitrate = -1;
                    }
                } catch (Exception ignore) {
                    higherResMaxBitrate = -1;
                    lookupFailed = true;
                }
                // The current-level bitrate is looked up only when the higher-level lookup did not
                // throw.
                initialVideoBitrate = -1;
                if (!lookupFailed) {
                    try {
                        int curLevel = result.getNetSpeed();
                        if (availableStreams != null && availableStreams.containsKey(String.valueOf(curLevel))) {
                            initialVideoBitrate = (int) (availableStreams.get(String.valueOf(curLevel)).maxBitrate / 1000L);
                        }
                    } catch (Exception ignore) {
                        lookupFailed = true;
                    }
                }
                if (lookupFailed) {
                    ProbeLog.info("BwProbeServiceImpl", "get higherResMaxBitrate exception ->" + result.getNetSpeed() + ";" + this.probeConfig.maxLevel + ";" + availableStreams);
                }
            }
            ReportData2 report = this.reportData;
            ProbeConfig config = this.probeConfig;
            BwProbeBaseGearSelectConfig selectConfig = this.gearSelectConfig;
            String leaveStatus = destroyData.leaveStatus;
            long enterTs = destroyData.enterTimestamp;
            String roomId = destroyData.roomId;
            // The flag is cleared before the JSON is built, so the event is attempted at most once
            // even if building fails.
            if (report.monitorPending) {
                report.monitorPending = false;
                // Definition and room id are sent only when the leave status is not active_exit.
                boolean notActiveExit = !TextUtils.equals(leaveStatus, "active_exit");
                try {
                    JSONObject object = new JSONObject();
                    object.put("tS_enter_golive_preview", String.valueOf(enterTs));
                    object.put("tF_leave_golive_preview", String.valueOf(System.currentTimeMillis() - report.enterTime));
                    object.put("leave_golive_preview_status", leaveStatus);
                    if (report.speedTestRunning) {
                        object.put("is_cache_result", 1);
                    }
                    if (notActiveExit) {
                        object.put("definition_golive", definition);
                        object.put("room_id", roomId);
                    }
                    int speedTestValue = report.speedTestValue;
                    if (speedTestValue != -1) {
                        object.put("r10_speedtest_result", speedTestValue);
                    }
                    if (!TextUtils.isEmpty(report.recommendDefinition)) {
                        object.put("r10_definition_recommend", report.recommendDefinition);
                    }
                    // Every SpeedTestKey is always sent, with -999 when its value is missing or
                    // empty.
                    for (SpeedTestKey key : SpeedTestKey.values()) {
                        String value = "-999";
                        if (!TextUtils.isEmpty(report.reportValues.get(key))) {
                            value = report.reportValues.get(key);
                        }
                        object.put(key.key, value);
                    }
                    // For video live, a stage select config supplies the bottom lines and levels;
                    // otherwise probeConfig values are used and -1 values are left out.
                    if (streamType == StreamType.VIDEO_LIVE) {
                        if (selectConfig instanceof BwProbeStageGearSelectConfig) {
                            BwProbeStageGearSelectConfig stageConfig = (BwProbeStageGearSelectConfig) selectConfig;
                            object.put("bottomline_540p_bwe", stageConfig.bottomLine540p);
                            object.put("bottomline_720p_bwe", stageConfig.bottomLine720p);
                            object.put("bottomline_1080p_bwe", stageConfig.bottomLine1080p);
                            object.put("bwprobe_aim_level", stageConfig.bwProbeAimLevel);
                            object.put("bwprobe_bottom_level", stageConfig.bwProbeBottomLevel);
                        } else if (config != null) {
                            long bottomLine540p = config.bottomLine540p;
                            if (bottomLine540p != -1L) {
                                object.put("bottomline_540p_bwe", bottomLine540p);
                            }
                            long bottomLine720p = config.bottomLine720p;
                            if (bottomLine720p != -1L) {
                                object.put("bottomline_720p_bwe", bottomLine720p);
                            }
                            long bottomLine1080p = config.bottomLine1080p;
                            if (bottomLine1080p != -1L) {
                                object.put("bottomline_1080p_bwe", bottomLine1080p);
                            }
                            if (config.maxLevel != -1) {
                                object.put("bwprobe_aim_level", config.aimLevel);
                            }
                            if (config.minLevel != -1) {
                                object.put("bwprobe_bottom_level", config.bottomLevel);
                            }
                        }
                    }
                    if (streamType == StreamType.SCREEN_SHARE && selectConfig instanceof BwProbeGameGearSelectConfig) {
                        BwProbeGameGearSelectConfig gameConfig = (BwProbeGameGearSelectConfig) selectConfig;
                        object.put("bwprobe_aim_level", gameConfig.bwProbeAimLevel);
                        object.put("bwprobe_bottom_level", gameConfig.bwProbeBottomLevel);
                    }
                    object.put("ttlh_video_quality_strategy_version", "4");
                    int finalSpeedTestResult = report.finalSpeedTestResult;
                    if (finalSpeedTestResult != -1) {
                        object.put("r10_final_speedtest_result", finalSpeedTestResult);
                    }
                    if (!TextUtils.isEmpty(report.finalSpeedTestResultType)) {
                        object.put("r10_final_speedtest_result_type", report.finalSpeedTestResultType);
                    }
                    object.put("live_type", streamType.name);
                    int probeProtocol = report.probeProtocol;
                    if (probeProtocol != -1) {
                        object.put("bw_probe_protocol", probeProtocol);
                    }
                    int gearSelectLevel = report.gearSelectLevel;
                    if (gearSelectLevel != -1) {
                        object.put("pusher_gear_select_level", gearSelectLevel);
                    }
                    double lossRateAvg = report.lossRateAvg;
                    if (lossRateAvg != -1.0) {
                        object.put("loss_rate_avg", lossRateAvg);
                    }
                    int rttAvg = report.rttAvg;
                    if (rttAvg != -1) {
                        object.put("rtt_avg", rttAvg);
                    }
                    if (!TextUtils.isEmpty(report.probeId)) {
                        object.put("bw_probe_id", report.probeId);
                    }
                    object.put("gear_result_type", report.gearResultType);
                    object.put("gear_result_status", report.gearResultStatus);
                    if (!TextUtils.isEmpty(streamResolutions)) {
                        object.put("stream_resolution_list", streamResolutions);
                    }
                    if (!TextUtils.isEmpty(supportedResolutions)) {
                        object.put("supported_resolution_list", supportedResolutions);
                    }
                    if (!TextUtils.isEmpty(result.speedReportState)) {
                        object.put("speed_type_source", result.speedReportState);
                    }
                    // Screen-share sessions also report the init page, the trigger type and the
                    // cancel code.
                    if (streamType == StreamType.SCREEN_SHARE) {
                        if (!TextUtils.isEmpty(destroyData.initPage)) {
                            object.put("speedtest_init_page", destroyData.initPage);
                        }
                        ProbeParams trigger = destroyData.probeTrigger;
                        if (trigger == ProbeParams.AUTO) {
                            object.put("speedtest_init_type", "auto_speedtest");
                        } else if (trigger == ProbeParams.MANUAL) {
                            object.put("speedtest_init_type", "manual_speedtest");
                        }
                        object.put("r10_final_speedtest_result_cancel_code_game", destroyData.cancelCode);
                    }
                    object.put("golive_higher_res_max_bitrate", higherResMaxBitrate);
                    object.put("initial_max_video_bitrate", initialVideoBitrate);
                    if (!TextUtils.isEmpty(report.probeEngine)) {
                        object.put("probe_engine", report.probeEngine);
                    }
                    // With no event listener the built object is discarded, and any exception is
                    // swallowed.
                    ProbeEventListener2 listener = report.eventListener;
                    if (listener != null) {
                        listener.onEvent("livesdk_golive_speedtest_monitor", object);
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    /** Adjusts the probe result with the user's bandwidth portrait, or falls back to the cached result. */
    public void decideProbeResult(ProbeFailure result) {
        // Runs only when both the estimator and portraitData are set; otherwise the result is left
        // untouched. Network types other than WIFI and MOBILE keep every value at -1, which turns
        // off both correction branches because the 7d value must be positive.
        int state;
        if (this.portraitEstimator != null && this.portraitData != null) {
            new RegressionModel();
            this.portraitEstimator.portraits = this.portraitData.portraits;
            float rtt = -1.0f;
            float rttAvg = -1.0f;
            float rttAvgInt = -1.0f;
            float rttAvgIntCached = -1.0f;
            float predSpeedAvg = -1.0f;
            float predSpeedAvgInt = -1.0f;
            float netType = -1.0f;
            float lossRate = -1.0f;
            float rttUnderRate = -1.0f;
            switch (result.networkType) {
                case WIFI:
                    rtt = this.portraitEstimator.readFloat("golive_speed_wifi_7d");
                    rttAvg = this.portraitEstimator.readFloat("golive_speedtest_low_prob_wifi");
                    rttAvgInt = this.portraitEstimator.readFloat("golive_speedtest_high_prob_wifi");
                    rttAvgIntCached = this.portraitEstimator.readFloat("history_bwe_weight_wifi_under_rate");
                    predSpeedAvg = this.portraitEstimator.readFloat("history_bwe_weight_wifi_over_rate");
                    predSpeedAvgInt = this.portraitEstimator.readFloat("realtime_bwe_weight_wifi_under_rate");
                    netType = this.portraitEstimator.readFloat("realtime_bwe_weight_wifi_over_rate");
                    lossRate = this.portraitEstimator.readFloat("intercept_wifi_under_rate");
                    rttUnderRate = this.portraitEstimator.readFloat("intercept_wifi_over_rate");
                    break;
                case MOBILE:
                    rtt = this.portraitEstimator.readFloat("golive_speed_mobile_7d");
                    rttAvg = this.portraitEstimator.readFloat("golive_speedtest_low_prob_mobile");
                    rttAvgInt = this.portraitEstimator.readFloat("golive_speedtest_high_prob_mobile");
                    rttAvgIntCached = this.portraitEstimator.readFloat("history_bwe_weight_mobile_under_rate");
                    predSpeedAvg = this.portraitEstimator.readFloat("history_bwe_weight_mobile_over_rate");
                    predSpeedAvgInt = this.portraitEstimator.readFloat("realtime_bwe_weight_mobile_under_rate");
                    netType = this.portraitEstimator.readFloat("realtime_bwe_weight_mobile_over_rate");
                    lossRate = this.portraitEstimator.readFloat("intercept_mobile_under_rate");
                    rttUnderRate = this.portraitEstimator.readFloat("intercept_mobile_over_rate");
                    break;
                default:
                    break;
            }
            // A running result is judged by its running error code, a finished one by its finish
            // error code.
            boolean running = result.isProbeRunning;
            if (running) {
                state = result.runningResultErrorCode;
            } else {
                state = result.finishResultErrorCode;
            }
            int speed = result.netSpeed;
            long duration = result.probeDuration;
            long minBandwidth = this.portraitEstimator.switches.minBandwidth;
            long bottomLine = this.portraitEstimator.switches.bottomLine;
            int isManual = result.probeTrigger == ProbeParams.MANUAL ? 1 : 0;
            BwProbeCacheResult cache = this.portraitEstimator.session.getCachedResult();
            // For a running probe, low speed needs lrEnabled 1 and speed below a positive bottom
            // line; for a finished probe it is speed below minBandwidth. Example: finished, speed
            // 800, minBandwidth 1000 gives lowSpeed true.
            boolean lowSpeed = running ? this.portraitEstimator.settings.lrEnabled == 1 && bottomLine > 0L && speed < bottomLine : speed < minBandwidth;
            // On an error or low speed, a cached entry wins, then the 7d portrait value if
            // portraits are enabled. With neither available, the method goes on to the label at
            // its end.
            if (state > 0 || lowSpeed) {
                if (cache != null) {
                    result.finishResultGrade = 1;
                    result.speedReportState = "failed_use_cache";
                    this.portraitEstimator.session.fillFromCache(result, cache);
                    return;
                }
                if (this.portraitEstimator.settings.portraitEnabled == 1 && rtt > 0.0f) {
                    result.speedReportState = "failed_use_portrait";
                    result.postProcessedNetSpeed = Float.valueOf(rtt).intValue();
                    return;
                }
            }
            // Corrections apply only to automatic, error-free probes with a positive speed and a
            // positive 7d value.
            if (rtt > 0.0f && isManual == 0 && state == 0 && speed > 0) {
                ProbeSettings settings = this.portraitEstimator.settings;
                int sampleCount = settings.sampleCount;
                lowCheck:
                {
                    // With no samples, or a 7d value above the measured speed, the under_rate
                    // model applies when the low_prob value reaches scoreHigh within durationMs.
                    // Example: weights 0.5 and 0.5, intercept 100, 7d value 2000, speed 1000 gives
                    // 0.5*2000 + 0.5*1000 + 100 = 1600.
                    if (sampleCount == 0 || rtt > speed) {
                        if (rttAvg >= settings.scoreHigh && duration <= settings.durationMs) {
                            result.postProcessedNetSpeed = Float.valueOf(rttAvgIntCached * rtt + predSpeedAvgInt * speed + lossRate).intValue();
                            result.speedReportState = "success_low_use_lr";
                            return;
                        }
                        if (sampleCount == 0) {
                            break lowCheck;
                        }
                    }
                    // With samples, a 7d value equal to or above the measured speed keeps the
                    // probed speed; only a lower value reaches the over_rate check below.
                    if (!(rtt < speed)) {
                        result.speedReportState = "success_probebw";
                        return;
                    }
                }
                // The over_rate model uses the high_prob value against scoreLow and the same
                // duration limit; if the check fails, the probed speed is kept.
                if (rttAvgInt >= settings.scoreLow && duration <= settings.durationMs) {
                    result.postProcessedNetSpeed = Float.valueOf(predSpeedAvg * rtt + netType * speed + rttUnderRate).intValue();
                    result.speedReportState = "success_high_use_lr";
                    return;
                }
            }
            result.speedReportState = "success_probebw";
        }
    }

    /**
     * Returns the float portrait for the key, or -1 when the map is null, the key is absent, the
     * value is not FLOAT typed, or it is null.
     */
    public static float getPortraitFloat(String key, Map map) {
        if (map != null && map.containsKey(key)) {
            VideoQualityPortrait portrait = (VideoQualityPortrait) map.get(key);
            if (portrait.dataType == ValueType9.FLOAT) {
                Float value = portrait.floatValue;
                if (value != null) {
                    return value;
                }
            }
        }
        return -1.0f;
    }

    /**
     * The state is stored before notifying, so a listener that reads connectionState sees the new
     * value; every state change is delivered through onProbeStarted.
     */
    public void setConnectionState(ConnectionState3 state, ProbeParams trigger) {
        this.connectionState = state;
        if (this.probeEventListener != null) {
            this.probeEventListener.onProbeStarted(state, trigger);
        }
    }

    /**
     * Copies a cached probe into a result marked FROM_FILE_CACHE and not running. The
     * post-processed speed is the larger of the two speeds, e.g. netSpeed 900 and final 1200 give
     * 1200, and a final of -1 gives 900.
     */
    public void fillFromCache(ProbeFailure result, BwProbeCacheResult cacheResult) {
        result.qualityResult = new Gear(cacheResult.level, this.liveType);
        result.netSpeed = cacheResult.netSpeed;
        result.postProcessedNetSpeed = Math.max(result.netSpeed, cacheResult.finalNetSpeed);
        result.bwProtocol = cacheResult.protocol;
        result.resultSource = ResultSource.FROM_FILE_CACHE;
        result.isProbeRunning = false;
        result.probeRttAvg = cacheResult.rtt;
        result.probeLossRateAvg = cacheResult.lossRate;
    }

    public void handleProbeMessage(int event, int bw, String resultJson) {
        ProbeLog.info("BwProbeServiceImpl", "handleProbeMessage result:" + this.probeTrigger + ";" + this.canceled + ";" + event + ";" + bw + ";" + this.reportPending + resultJson + ";");
        // Messages are ignored unless a probe is running, when a locked snapshot already exists,
        // and for event 3.
        if (!this.isProbing) {
            return;
        }
        if (this.cachedResult != null && this.switches != null && this.switches.lockReportedResult) {
            return;
        }
        if (event == 3) {
            return;
        }
        if (this.switches != null && this.probeConfig != null) {
            try {
                // Stopping first clears isProbing, so a duplicate message for the same probe is
                // dropped.
                stopProbe();
                boolean success = event == 1;
                JSONObject jsErr = new JSONObject(resultJson);
                int level = jsErr.optInt("level", -1);
                int errCode = jsErr.optInt("reason", -1);
                if (success) {
                    errCode = 0;
                }
                int useProbeResult = jsErr.optInt("useProbeResult", 0);
                long durationMs = 0;
                if (this.reportData != null) {
                    durationMs = System.currentTimeMillis() - this.reportData.enterTime;
                }
                ProbeFailure bandwidthResult = new ProbeFailure();
                bandwidthResult.bwProtocol = jsErr.optInt("bwProbeRealProtocol", -1);
                bandwidthResult.probeRttAvg = jsErr.optInt("rttAvg", -1);
                bandwidthResult.probeLossRateAvg = jsErr.optDouble("lossRateAvg", -1.0d);
                bandwidthResult.probeId = jsErr.optString("bw_probe_id", "");
                bandwidthResult.qualityResult = new Gear(level, this.liveType);
                bandwidthResult.isPusherSucceed = success;
                bandwidthResult.probeLevel = level;
                bandwidthResult.netSpeed = bw;
                bandwidthResult.resultJson = resultJson;
                bandwidthResult.resultSource = ResultSource.CURRENT_RESULT;
                bandwidthResult.isProbeRunning = false;
                bandwidthResult.startProbeTs = System.currentTimeMillis();
                BandWidthResultLevel bandWidthResultLevel = BandWidthResultLevel.DEFAULT;
                // Thresholds are strict: with good 2000 and normal 800, bw 1500 is NORMAL and bw
                // 800 is POOR. A negative bw stays DEFAULT.
                if (bw >= 0 && this.switches != null) {
                    if (bw > this.switches.goodNetworkThreshold) {
                        bandWidthResultLevel = BandWidthResultLevel.GOOD_NETWORK;
                    } else if (bw > this.switches.normalNetworkThreshold) {
                        bandWidthResultLevel = BandWidthResultLevel.NORMAL_NETWORK;
                    } else {
                        bandWidthResultLevel = BandWidthResultLevel.POOR_NETWORK;
                    }
                }
                bandwidthResult.bandwidthLevel = bandWidthResultLevel;
                bandwidthResult.probeDuration = durationMs;
                fillProbeContext(bandwidthResult);
                bandwidthResult.finishResultErrorCode = errCode;
                bandwidthResult.finishResultStatus = event;
                bandwidthResult.probeEngine = this.probeEngine;
                if (this.reportData != null) {
                    if (errCode != -1) {
                        this.reportData.speedTestResult = errCode;
                    }
                    if (event != -1) {
                        this.reportData.speedTestStatus = event;
                    }
                    this.reportData.recordFailure(bandwidthResult);
                }
                decideProbeResult(bandwidthResult);
                applyStrategyResult(bandwidthResult);
                applyGearInfo(bandwidthResult);
                if (this.reportData != null) {
                    this.reportData.recommendDefinition = bandwidthResult.getDefinition();
                    this.reportData.gearResultType = bandwidthResult.gearResultType;
                    this.reportData.gearResultStatus = bandwidthResult.gearIdentifier;
                }
                ProbeSwitches probeSwitches;
                // The result is rejected when there is no post-processed speed, when it failed or
                // its final speed is below minBandwidth without a gear strategy, and when a game
                // failure is not accepted. Rejection notifies STAGE callbacks with null and keeps
                // the previous finishedResult; acceptance stores it and notifies the callback.
                if (bandwidthResult.postProcessedNetSpeed <= -1
                        && (!success || bandwidthResult.getFinalNetSpeed() < this.switches.minBandwidth && !isStageGearEnabled() && !isGameGearEnabled())
                        && (!isGameGearEnabled() || (probeSwitches = this.switches) == null || !probeSwitches.acceptGameProbeFailure)) {
                    if (this.probeCallback != null && this.liveType == LiveType.STAGE) {
                        ((ProbeCallbackImpl) this.probeCallback).notifyProbeResult(null);
                    }
                    setConnectionState(ConnectionState3.BAD_CONNECTION, this.probeTrigger);
                } else {
                    this.resultReady = true;
                    this.finishedResult = bandwidthResult;
                    ProbeLog.info("BwProbeServiceImpl", "callback FinishedProbeResult:" + bandwidthResult);
                    if (this.probeCallback != null) {
                        ((ProbeCallbackImpl) this.probeCallback).notifyProbeResult(this.finishedResult);
                    }
                    setConnectionState(ConnectionState3.GOOD_CONNECTION, this.probeTrigger);
                }
                // Successful results always reach the listener; failed ones reach it only for
                // GAME, with status rewritten to 1 when game failures are accepted. A failure then
                // overrides the earlier connection state with PROBE_FAILED.
                if (success) {
                    if (this.probeEventListener != null) {
                        this.probeEventListener.onProbeResult(bandwidthResult);
                    }
                } else {
                    if (this.liveType == LiveType.GAME && this.probeEventListener != null) {
                        if (isGameGearEnabled()) {
                            ProbeSwitches probeSwitches2 = this.switches;
                            if (probeSwitches2 != null && probeSwitches2.acceptGameProbeFailure) {
                                bandwidthResult.finishResultStatus = 1;
                            }
                        }
                        this.probeEventListener.onProbeResult(bandwidthResult);
                    }
                    setConnectionState(ConnectionState3.PROBE_FAILED, this.probeTrigger);
                }
                if (event != 3 || this.reportPending) {
                    // Report status: 1 on success, 0 if the connection is good, 4 otherwise, and 3
                    // whenever a report was pending. Because failures end in PROBE_FAILED, a
                    // failed probe reports 4 unless a report was pending.
                    int status = this.connectionState == ConnectionState3.GOOD_CONNECTION ? 0 : 4;
                    if (success) {
                        status = 1;
                    }
                    if (this.reportPending) {
                        status = 3;
                    }
                    this.resultReporter.reportResult(bandwidthResult, status, useProbeResult, this.probeStartTime, errCode);
                }
                this.reportPending = false;
            } catch (Exception ignore) {
                // Parse or processing failures mark a bad connection and drop the pending report.
                ProbeLog.info("BwProbeServiceImpl", "handleProbeMessage parse fail:" + ignore);
                setConnectionState(ConnectionState3.BAD_CONNECTION, this.probeTrigger);
                this.reportPending = false;
                stopProbe();
            }
        }
    }

    /** Milliseconds between the two timestamps, or -1 when the event timestamp is missing. */
    public static int elapsedMs(long traceTs, long startTs) {
        if (traceTs == -1L) {
            return -1;
        }
        // The long difference is truncated to int, e.g. 1500 and 1000 give 500.
        return (int) (traceTs - startTs);
    }
}
