/*
 * Estimates a bandwidth figure for live playback by combining two sources: a VOD recommended
 * bitrate (from a structured JSON feature, a legacy integer feature, or values read back from a
 * database) and CCTK congestion bandwidth samples (from per-domain connection caches, a stats
 * center, or per-session series). getInstance lazily creates one shared instance, whose fields
 * carry the last VOD bitrate, its update time and the session map across calls. updateSessionInfo
 * fills the session map from playback events, and the session scans read it, each holding the
 * map's own lock. runLocalStrategy uses bweSettings, set by initStrategyConfig, unless the caller
 * passes InputSettingsParams. It then picks the fresher valid source and returns JSON holding the
 * bandwidth, its source and diagnostic fields.
 */
package app.ui;

import app.lambda.TimestampComparator;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.videoarch.strategy.ConnectionCCTKStatsCenter;
import com.ss.videoarch.strategy.dataCenter.strategyData.DataWarehouse;
import com.ss.videoarch.strategy.dataCenter.strategyData.model.CCTKCongestionInfo;
import com.ss.videoarch.strategy.dataCenter.strategyData.model.ConnectionCacheInfos;
import com.ss.videoarch.strategy.dataCenter.strategyData.model.SessionCacheInfos;
import com.ss.videoarch.strategy.strategy.smartStrategy.BaseSmartStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BandwidthEstimatorStrategy extends BaseSmartStrategy {
    /**
     * Declared volatile so the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    public static volatile BandwidthEstimatorStrategy sInstance;
    /**
     * Keyed by session id and guarded by synchronizing on the map itself in updateSessionInfo,
     * estimateFromSessions and the inline session scan of runLocalStrategy.
     */
    public final SessionCacheMap sessionInfoMap = new SessionCacheMap(this);
    public BweSettings bweSettings = null;
    public ConnectionCCTKStatsCenter cctkStatsCenter = null;
    /**
     * Holds either -1 (no VOD value known yet) or a positive bitrate, because every assignment in
     * runLocalStrategy is guarded by a greater-than-zero check. The final decision therefore
     * treats any value other than -1 as valid.
     */
    public int vodBitrate = -1;
    /**
     * Wall-clock time of the last VOD bitrate change, or -1 when unknown. With -1,
     * runLocalStrategy leaves vod_delta_time at -1. Restoring a legacy value from the database
     * resets it to -1.
     */
    public long lastUpdateTime = -1;
    /**
     * Filled by applyCctkBandwidth when a series sample fails to parse, reported once as
     * cctk_errmsg, then cleared.
     */
    public String cctkErrorMsg = "";
    /**
     * Records which VOD source produced vodBitrate on the most recent run, and is reported by
     * ordinal as vod_type.
     */
    public VodType vodType = VodType.BWE_VOD_TYPE_NONE;
    /**
     * Set by parseRecommendBitrate from record_size, or -1 when the key is absent.
     * runLocalStrategy compares it with vodRecordThreshold before accepting a structured VOD
     * bitrate.
     */
    public int vodRecordSize = -1;
    /**
     * Set by parseRecommendBitrate as network_speed_bps divided by 1000 with integer division
     * (2,500,999 gives 2500), or -1 when the key is absent.
     */
    public int vodSpeedKbps = -1;

    public BandwidthEstimatorStrategy() {
        TAG = "BandwidthEstimatorStrategy";
        cctkStatsCenter = ConnectionCCTKStatsCenter.inst();
        mStrategyName = "live_stream_strategy_bandwidth_estimator";
        mProjectKey = "2";
        // The same array serves as both feature and session keys, so PLAY-Bitrate, which
        // runLocalStrategy also reads, is not among the requested keys.
        if (mStrategyConfigInfo != null) {
            JSONArray jsonArray = new JSONArray();
            // 用于带宽估计的特征
            jsonArray.put("NETWORK-RecommendBitrate").put("PLAY-HostName").put("PLAY-CCTKCongestionInfo").put("NETWORK-VodBandwidthForLive");
            mStrategyConfigInfo.featureKeys = jsonArray;
            mStrategyConfigInfo.sessionKeys = jsonArray;
        }
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids locking once the instance
     * exists, and the second test inside the lock stops two racing threads from each constructing
     * one.
     */
    public static BandwidthEstimatorStrategy getInstance() {
        if (sInstance == null) {
            synchronized (BandwidthEstimatorStrategy.class) {
                if (sInstance == null) {
                    sInstance = new BandwidthEstimatorStrategy();
                }
            }
        }
        return sInstance;
    }

    @Override
    public final void initStrategyConfig() {
        super.initStrategyConfig();
        if (mStrategyConfigInfo != null) {
            // 重新初始化配置信息
            bweSettings = BweSettings.parse(mStrategyConfigInfo.settingsJson);
        }
        if (bweSettings != null) {
            // 按照最新的配置信息初始化统计中心的采样配置
            cctkStatsCenter.updateSettings(bweSettings.updateIntervalMs, bweSettings.updateCount);
        }
    }

    @Override
    public final JSONObject runLocalStrategy(JSONObject objectParams) {
        StrategyFeatures strategyFeatures;
        JSONObject result = new JSONObject();
        try {
            result.put("bandwidth", 0);
            result.put("net_type", NetType.UNKNOWN);
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
        // Features are null only when objectParams is null, so no_features is returned for a null
        // input alone. For congestion info, only whether the key is present is recorded.
        if (objectParams == null) {
            strategyFeatures = null;
        } else {
            strategyFeatures = new StrategyFeatures();
            if (objectParams.has("PLAY-Bitrate")) {
                strategyFeatures.playBitrate = objectParams.optInt("PLAY-Bitrate");
            }
            if (objectParams.has("NETWORK-RecommendBitrate")) {
                strategyFeatures.recommendBitrate = objectParams.optInt("NETWORK-RecommendBitrate");
            }
            if (objectParams.has("PLAY-HostName")) {
                strategyFeatures.hostName = objectParams.optString("PLAY-HostName");
            }
            if (objectParams.has("NETWORK-VodBandwidthForLive")) {
                strategyFeatures.vodBandwidthJson = objectParams.optJSONObject("NETWORK-VodBandwidthForLive");
            }
            strategyFeatures.hasCongestionInfo = objectParams.has("PLAY-CCTKCongestionInfo");
        }
        if (strategyFeatures == null) {
            try {
                result.put("error_msg", "no_features");
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            return result;
        }
        // The current access type is read once here and used for all access matching in this call.
        strategyFeatures.access = NetworkAccessHelper.INSTANCE.getAccessType();

        BweSettings settings = null;
        // Per-call InputSettingsParams override the stored settings and are parsed fresh each
        // time, so their changes do not reach bweSettings.
        if (objectParams != null  && objectParams.has("InputSettingsParams")) {
            settings = BweSettings.parse(objectParams.optJSONObject("InputSettingsParams"));
        } else {
            settings = bweSettings;
        }
        if (settings == null) {
            try {
                result.put("error_msg", "no_settings");
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            return result;
        }
        // When settings is the shared bweSettings, this assignment persists, so later calls keep
        // this host name as the domain until initStrategyConfig reparses the settings.
        if (TextUtils.isEmpty(settings.domain)) {
            settings.domain = strategyFeatures.hostName;
        }

        JSONObject vodBandwidthJson = strategyFeatures.vodBandwidthJson;
        VodType vodType1 = VodType.BWE_VOD_TYPE_NONE;
        // The do/while(false) is a breakable block. It ends with vodType1 as CYBERTRON (fresh
        // structured value), CYBERTRON_CACHE (value read back from the database) or NONE.
        do {
            if (!settings.cybertronEnabled) {
                break;
            }
            // Parsing also updates vodRecordSize and lastUpdateTime, so the threshold test below
            // sees this input's record_size. For example, with vodRecordThreshold 5 and
            // record_size 3, canUpdate becomes false and the code falls through to the database
            // branch, although lastUpdateTime may already have moved.
            int recommendBitrate = parseRecommendBitrate(vodBandwidthJson, settings.trustTimestamp);
            boolean canUpdate = true;
            if (settings.vodRecordThreshold > 0 && vodRecordSize < settings.vodRecordThreshold) {
                canUpdate = false;
            }
            if (recommendBitrate > 0 && canUpdate) {
                if (settings.persistToDb) {
                    // Only a changed bitrate is written, so repeated identical inputs cause no
                    // database writes. The full JSON is stored so the cache branch can parse it
                    // with the same method.
                    if (vodBitrate != recommendBitrate) {
                        long secTsBt = System.nanoTime();
                        String toWrtie = ViewUtils5.toJsonString(vodBandwidthJson);
                        DataWarehouse.getInstance().WriteToDBAsync("BWE_STRATEGY_VOD", "VOD_CYBERTRON",toWrtie);
                        long secTsAt = System.nanoTime();
                    }
                }
                vodBitrate = recommendBitrate;
                vodType1 = VodType.BWE_VOD_TYPE_CYBERTRON;
                break;
            } else {
                if (settings.persistToDb) {
                    // The database is read only while no positive VOD bitrate is held in memory,
                    // as when vodBitrate is still -1. Once a value exists, it is kept instead.
                    if (vodBitrate <= 0) {
                        String readFromString = DataWarehouse.getInstance().ReadFromDB("BWE_STRATEGY_VOD", "VOD_CYBERTRON");
                        if (readFromString != null && !readFromString.isEmpty()) {
                            try {
                                JSONObject readVodObj = new JSONObject(readFromString);
                                // Parsing the cached JSON also moves lastUpdateTime (to its
                                // timestamp_ms when trustTimestamp is set) and refreshes
                                // vodRecordSize and vodSpeedKbps.
                                int bitrateFromDb = parseRecommendBitrate(readVodObj, settings.trustTimestamp);
                                if (bitrateFromDb > 0) {
                                    vodBitrate = bitrateFromDb;
                                    vodType1 = VodType.BWE_VOD_TYPE_CYBERTRON_CACHE;
                                    break;
                                }
                            } catch (Exception e) {
                                ViewUtils5.logException(e);
                            }
                        }
                    }
                }
            }
            // Reached only when neither the fresh value nor the cached one produced a positive
            // bitrate.
            vodType1 = VodType.BWE_VOD_TYPE_NONE;
        } while (false);
        if (vodType1 != VodType.BWE_VOD_TYPE_NONE) {
            vodType = vodType1;
        } else {
            // The legacy integer feature is used only when the structured path gave nothing.
            // lastUpdateTime moves only when the value changes, so vodDeltaTime measures time
            // since the last change, not since the last report.
            if (strategyFeatures.recommendBitrate > 0) {
                if (strategyFeatures.recommendBitrate != vodBitrate) {
                    vodBitrate = strategyFeatures.recommendBitrate;
                    lastUpdateTime = System.currentTimeMillis();
                    if (settings.persistToDb) {
                        long secTsBt = System.nanoTime();
                        String toWrtie = String.valueOf(vodBitrate);
                        DataWarehouse.getInstance().WriteToDBAsync("BWE_STRATEGY_VOD", "VOD_Legacy",toWrtie);
                        long secTsAt = System.nanoTime();
                    }
                }
                vodType = VodType.BWE_VOD_TYPE_LEGACY;
            } else {
                // When no source supplies a bitrate in this call, vodBitrate still holds the
                // previous value, but vodType reports NONE.
                vodType = VodType.BWE_VOD_TYPE_NONE;
                if (settings.persistToDb) {
                    if (vodBitrate <= 0) {
                        String readFromString = DataWarehouse.getInstance().ReadFromDB("BWE_STRATEGY_VOD", "VOD_Legacy");
                        if (readFromString != null && !readFromString.isEmpty()) {
                            try {
                                // A stored value that is not positive leaves vodBitrate unchanged
                                // but still marks the type as LEGACY_CACHE. A parse exception
                                // skips that marking and leaves vodType NONE.
                                int bitrate = CastIntegerProtector.parseInt(readFromString);
                                if (bitrate > 0) {
                                    vodBitrate = bitrate;
                                    lastUpdateTime = -1;
                                }
                                vodType = VodType.BWE_VOD_TYPE_LEGACY_CACHE;
                            } catch (Exception e) {
                                ViewUtils5.logException(e);
                            }
                        }
                    }
                }
            }
        }


        BandwidthResult2 cctkResult2 = null;
        String cctkSeries = "";
        // With CCTK disabled, cctkResult2 stays null and is replaced by an empty result below, so
        // only the VOD bitrate can be chosen.
        if (settings.cctkEnabled) {
            // Domain mode 1 pools the congestion samples of every cached connection for the domain
            // into one list for estimateFromList.
            if (settings.domainMatchMode == 1 && !TextUtils.isEmpty(settings.domain)) {
                LinkedList<ConnectionCacheInfos> ccis = cctkStatsCenter.getConnectionCacheInfosOfDomain(settings.domain);
                if (ccis != null && !ccis.isEmpty()) {
                    boolean matchAllAccess = true;
                    // networkMatchMode 0 skips access filtering. Any other mode first tries
                    // connections on the current access type. Mode 2 forbids falling back to all
                    // connections when that attempt finds nothing, while other nonzero modes allow
                    // the fallback below.
                    if (settings.networkMatchMode != 0) {
                        LinkedList<CCTKCongestionInfo> congestionInfos = new LinkedList<>();
                        for (ConnectionCacheInfos info : ccis) {
                            if (TextUtils.equals(info.mAccess, strategyFeatures.access) && !info.mCCTKList.isEmpty()) {
                                congestionInfos.addAll(info.mCCTKList);
                            }
                        }
                        BandwidthResult2 re = estimateFromList(congestionInfos, settings);
                        if (re != null && re.bandwidth > 0) {
                            re.accessMatched = 1;
                            cctkResult2 = re;
                        } else {
                            if (settings.networkMatchMode == 2) {
                                matchAllAccess = false;
                            }
                        }
                    }

                    if (cctkResult2 == null && matchAllAccess) {
                        LinkedList<CCTKCongestionInfo> congestionInfos = new LinkedList<>();
                        for (ConnectionCacheInfos info : ccis) {
                            if (!info.mCCTKList.isEmpty()) {
                                congestionInfos.addAll(info.mCCTKList);
                            }
                        }
                        BandwidthResult2 re = estimateFromList(congestionInfos, settings);
                        if (re != null && re.bandwidth > 0) {
                            re.accessMatched = 0;
                            cctkResult2 = re;
                        }
                    }
                }
            }

            // Mock mode returns fixed fields with settings.mockBandwidth and discards any domain
            // estimate computed above. It can only trigger when CCTK is enabled.
            if (settings.mockEnabled == 1) {
                try {
                    result.put("vod_delta_time", 0);
                    result.put("vod_bandwidth", 0);

                    result.put("cctk_status", 0);
                    result.put("cctk_play_duration", 0);
                    result.put("cctk_bandwidth", 0);
                    result.put("cctk_bwe_cal_type", settings.calcType);
                    result.put("cctk_bwe_access_type", "NONE");
                    result.put("current_access_type", "WIFI");
                    result.put("cctk_series_type", "MockBandwidth");
                    result.put("cctk_series_count", 0);
                    result.put("cctk_series_duration", 0);
                    result.put("cctk_access_matched", 0);
                    result.put("cctk_delta_time", 0);
                    result.put("calculate_result", "MockBandwidth");
                    result.put("bandwidth", settings.mockBandwidth);
                    result.put("net_type", NetType.MOCK_BANDWIDTH.getValue());
                } catch (JSONException e) {
                    ViewUtils5.logException(e);
                }
                return result;
            }

            // Fallback order: domain estimate first, then the scored sessionV3 scan, otherwise the
            // inline sessionV2 scan.
            if (cctkResult2 != null && cctkResult2.bandwidth > 0) {
                cctkSeries = "domain";
            } else {
                if (settings.sessionV3Enabled == 1) {
                    BandwidthResult2 res = estimateFromSessions(strategyFeatures, settings);
                    cctkSeries = "sessionV3";
                    cctkResult2 = res;
                } else {
                    // The sessionV2 scan below reuses one result object across sessions, so status
                    // merges accumulate. bandwidth is overwritten for each session that gets past
                    // the success and protocol checks. index counts every visited session, skipped
                    // ones included.
                    BandwidthResult2 result2 = new BandwidthResult2();
                    int index = -1;
                    SessionCacheInfos finalSessionInfo = null;
                    synchronized (sessionInfoMap) {
                        if (!sessionInfoMap.isEmpty()) {
                            ArrayList<String> sessionIds = new ArrayList<>(sessionInfoMap.keySet());
                            Collections.reverse(sessionIds);
                            CctkStatus status = CctkStatus.BWE_CCTK_STATUS_UNKNOWN;
                            for (String id : sessionIds) {
                                SessionCacheInfos info = sessionInfoMap.get(id);
                                index++;
                                // Only successful sessions over the two listed protocols are
                                // considered; each rejection still feeds its reason into the
                                // merged status.
                                if (info.mSuccess != 1) {
                                    status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_FAIL);
                                    continue;
                                }
                                if (!TextUtils.equals(info.mProtocol, "h2q") && !TextUtils.equals(info.mProtocol, "http3")) {
                                    status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_PROTOCOL_NOT_COMPATIBLE);
                                    continue;
                                }

                                // With a window configured, the stats center averages by
                                // connection id. A return of -1 or -2 maps to NO_CCTK, 0 maps to
                                // NO_VALID_CCTK, any other negative maps to UNKNOWN, and positive
                                // maps to SUCC.
                                if (settings.cctkWindowSeconds > 0) {
                                    long bwe = cctkStatsCenter.getAverageBWE(result2, settings, info.mConnectionId);
                                    if (bwe == -1 || bwe == -2) {
                                        result2.status = CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_CCTK;
                                    } else if (bwe == 0) {
                                        result2.status = CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_VALID_CCTK;
                                    } else if (bwe < 0) {
                                        result2.status = CctkStatus.BWE_CCTK_STATUS_UNKNOWN;
                                    } else {
                                        result2.status = CctkStatus.BWE_CCTK_STATUS_SUCC;
                                    }

                                    info.mCCTKEstimatedBandwidth = bwe;
                                    info.mTargetMediabps = result2.targetMediabps;
                                    info.mSampleCount = result2.sampleCount;
                                    info.mSampleDuration = result2.sampleDuration;
                                    info.mEndTs = result2.endTs;
                                    result2.bandwidth = bwe;
                                } else {
                                    // Without a window, the session's own series is used, but only
                                    // after the session has ended (isValid is set by event 63).
                                    // Sessions still running are counted as out of order and
                                    // skipped.
                                    if (info.isValid) {
                                        applyCctkBandwidth(result2, info, settings);
                                        info.mCCTKEstimatedBandwidth = result2.bandwidth;
                                    } else {
                                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_OUT_OF_ORDER);
                                        continue;
                                    }
                                }

                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fall in search sessionInfo, and mSessionInfoMap.size() is ").append(sessionInfoMap.size()).append(", and networkMatchMode is ").append(settings.networkMatchMode).append(", and mAccess is ").append(info.mAccess).append(", and bwe is ").append(info.mCCTKEstimatedBandwidth).append(", from ").append(settings.cctkWindowSeconds > 0 ? "cctk center" : "play session").append(", status is ").append(result2.status).append(", playTime is ").append(info.mPlayTime));
                                // Unlike sessionV3, the minimum play duration is checked only
                                // after a bandwidth is found. A qualifying session is taken at
                                // once under mode 0 or on an access match. Under mode 1, the first
                                // qualifying session is kept as a fallback while the scan
                                // continues. Mode 2 accepts access matches only.
                                if (result2.bandwidth > 0) {
                                    if (info.mPlayTime < settings.minPlayDurationMs) {
                                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_DURATION_UNQUALIFIED);
                                    } else {
                                        // The score is stored for reporting only; selection here
                                        // depends on scan order and access, not on score.
                                        info.mMinScore = scoreSession(settings, info);
                                        info.mIndex = index;
                                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_SUCC);
                                        if (settings.networkMatchMode == 0) {
                                            finalSessionInfo = info;
                                            break;
                                        }
                                        if (TextUtils.equals(info.mAccess, strategyFeatures.access)) {
                                            finalSessionInfo = info;
                                            result2.accessMatched = 1;
                                            break;
                                        }
                                        if (settings.networkMatchMode == 1 && finalSessionInfo == null) {
                                            finalSessionInfo = info;
                                            result2.accessMatched = 0;
                                        }
                                    }
                                } else {
                                    // A failed session shorter than one second is tagged too
                                    // short. Otherwise its own status, set by the average or by
                                    // applyCctkBandwidth, is merged.
                                    if (info.mPlayTime < 1000) {
                                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_DURATION_TOO_SHORT);
                                    } else {
                                        status = mergeStatus(status, result2.status);
                                    }
                                }
                            }
                            // The merged status replaces the last session's status, so SUCC is
                            // reported if any session succeeded, even when none matched the access
                            // rules.
                            result2.status = status;
                            if (finalSessionInfo != null) {
                                result2.access = finalSessionInfo.mAccess;
                                result2.currentAccess = strategyFeatures.access;
                                result2.playTime = finalSessionInfo.mPlayTime;
                                result2.bandwidth = finalSessionInfo.mCCTKEstimatedBandwidth;
                                result2.targetMediabps = finalSessionInfo.mTargetMediabps;
                                result2.endTs = finalSessionInfo.mEndTs;
                                result2.sampleCount = finalSessionInfo.mSampleCount;
                                result2.downloadSpeed = finalSessionInfo.mDownloadSpeed;
                                result2.firstFrameDownloadSpeed = finalSessionInfo.mFirstFrameDownloadSpeed;
                                result2.domain = finalSessionInfo.mDomain;
                                result2.index = finalSessionInfo.mIndex;
                                result2.minScore = finalSessionInfo.mMinScore;
                                // Without a window, the play time stands in for the sample
                                // duration; with a window, the stats center's duration is used.
                                if (settings.cctkWindowSeconds <= 0) {
                                    result2.sampleDuration = finalSessionInfo.mPlayTime;
                                } else {
                                    result2.sampleDuration = finalSessionInfo.mSampleDuration;
                                }
                            }
                        } else {
                            result2.status = CctkStatus.BWE_CCTK_STATUS_NO_SESSION;
                        }
                    }
                    cctkResult2 = result2;
                    cctkSeries = "sessionV2";
                }
            }
        }

        if (cctkResult2 == null) {
            cctkResult2 = new BandwidthResult2();
        }

        // vodDeltaTime stays -1 when the VOD update time is unknown, for example after restoring a
        // legacy value from the database.
        long vodDeltaTime = -1;
        if (lastUpdateTime > 0) {
            vodDeltaTime = System.currentTimeMillis() - lastUpdateTime;
        }
        long finalCCTKBw = cctkResult2.bandwidth;
        // With a window and a positive vodPreferRatio, the stats center's targetMediabps replaces
        // the raw estimate when positive. The raw value is still reported as cctk_bandwidth_raw.
        if (settings.cctkWindowSeconds > 0 && settings.vodPreferRatio > 0) {
            if (cctkResult2.targetMediabps > 0) {
                finalCCTKBw = cctkResult2.targetMediabps;
            }
        }

        String calcResult;
        long cctkDeltaTime = -1;
        long bandwidth = 0;
        NetType netType = NetType.FAILED;
        // Because vodBitrate is either -1 or positive, these branches mean: no CCTK and no VOD,
        // VOD only, or both invalid with a distinct label when sessions were too short.
        if (finalCCTKBw <= 0) {
            if (cctkResult2.status == CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_DURATION_UNQUALIFIED && vodBitrate == -1) {
                calcResult = "both_invalid_cctk_duration_unqualified";
            } else if (vodBitrate != -1) {
                calcResult = "cctk_invalid_vod_valid";
                bandwidth = vodBitrate;
                netType = NetType.RECOMMEND_BITRATE;
            } else {
                calcResult = "both_invalid";
            }
        } else {
            cctkDeltaTime = System.currentTimeMillis() - cctkResult2.endTs;
            if (vodBitrate == -1) {
                calcResult = "cctk_valid_vod_invalid";
                bandwidth = finalCCTKBw;
                netType = NetType.CCTK;
            } else {
                // VOD wins only if the CCTK sample is older than the VOD update and older than
                // vodStaleSeconds. Example: VOD updated 10 s ago, CCTK ended 40 s ago,
                // vodStaleSeconds 30: 40000 > 10000 and 40000 > 30000, so VOD is chosen. With
                // vodStaleSeconds 60, CCTK is chosen. A vodDeltaTime of -1 satisfies the first
                // test for any nonnegative cctkDeltaTime.
                if (cctkDeltaTime > vodDeltaTime && cctkDeltaTime > settings.vodStaleSeconds * 1000) {
                    calcResult = "both_valid_vod_newer";
                    bandwidth = vodBitrate;
                    netType = NetType.RECOMMEND_BITRATE;
                } else {
                    calcResult = "both_valid_cctk_newer";
                    bandwidth = finalCCTKBw;
                    netType = NetType.CCTK;
                }
            }
        }

        // Diagnostic fields are written whatever source was chosen. cctkErrorMsg is cleared
        // afterwards, so each parse failure appears in one result only.
        try {
            result.put("vod_delta_time", vodDeltaTime);
            result.put("vod_bandwidth", vodBitrate);
            result.put("vod_record_size", vodRecordSize);
            result.put("vod_speed_kbps", vodSpeedKbps);

            result.put("cctk_status", cctkResult2.status.ordinal());
            result.put("cctk_play_duration", cctkResult2.playTime);
            result.put("cctk_bandwidth", finalCCTKBw);
            result.put("cctk_bandwidth_raw", cctkResult2.bandwidth);
            result.put("cctk_bwe_cal_type", settings.calcType);
            result.put("cctk_bwe_access_type", cctkResult2.access);
            result.put("current_access_type", cctkResult2.currentAccess);
            result.put("cctk_series_type", cctkSeries);
            result.put("cctk_series_count", cctkResult2.sampleCount);
            result.put("cctk_session_domain", cctkResult2.domain);
            result.put("cctk_download_speed", cctkResult2.downloadSpeed);
            result.put("cctk_first_download_speed", cctkResult2.firstFrameDownloadSpeed);
            result.put("cctk_series_duration", cctkResult2.sampleDuration);
            result.put("cctk_access_matched", cctkResult2.accessMatched);
            result.put("cctk_delta_time", cctkDeltaTime);
            result.put("cctk_score", cctkResult2.minScore);
            result.put("cctk_index", cctkResult2.index);
            result.put("calculate_result", calcResult);
            result.put("bandwidth", bandwidth);
            result.put("net_type", netType.getValue());
            result.put("cctk_plr", cctkResult2.plr);
            result.put("cctk_rtt", cctkResult2.rtt);
            result.put("cctk_errmsg", cctkErrorMsg);
            result.put("vod_type", vodType.ordinal());
            cctkErrorMsg = "";
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
        return result;
    }


    /**
     * Returns recommend_bps when positive, else 0, and has side effects: vodSpeedKbps and
     * vodRecordSize are refreshed even when recommend_bps is absent. lastUpdateTime moves only for
     * a positive bitrate, either to timestamp_ms (falling back to its current value) when
     * trustTimestamp is set, or to now when the bitrate differs from vodBitrate. A null JSON
     * changes nothing.
     */
    public final int parseRecommendBitrate(JSONObject vodJson, boolean trustTimestamp) {
        int recommendBitrate = 0;
        if (vodJson != null) {
            long timestamp = lastUpdateTime;
            try {
                if (vodJson.has("network_speed_bps")) {
                    long speedBps = vodJson.optLong("network_speed_bps", 0);
                    vodSpeedKbps = (int) (speedBps / 1000);
                }else {
                    vodSpeedKbps= -1;
                }

                if (vodJson.has("record_size")) {
                    vodRecordSize = vodJson.optInt("record_size", 0);
                }else {
                    vodRecordSize = -1;
                }

                if (vodJson.has("recommend_bps")) {
                    recommendBitrate = vodJson.optInt("recommend_bps", 0);
                    timestamp = vodJson.optLong("timestamp_ms", lastUpdateTime);
                }
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
            if (recommendBitrate > 0) {
                if (trustTimestamp) {
                    lastUpdateTime = timestamp;
                } else {
                    if (vodBitrate != recommendBitrate) {
                        lastUpdateTime = System.currentTimeMillis();
                    }
                }
                return recommendBitrate;
            }
        }
        return 0;
    }

    /**
     * Returns null for an empty list or for fewer entries than the required count. Otherwise it
     * returns the chosen mean multiplied by 8, the count of samples used, and the time span and
     * end of the whole sorted list. The list passed in is sorted in place.
     */
    public static BandwidthResult2 estimateFromList(LinkedList<CCTKCongestionInfo> infoList, BweSettings settings) {
        if (infoList.isEmpty()) {
            return null;
        }

        // After sorting, the code treats the last element as the newest: it iterates backwards and
        // uses getLast as the end timestamp.
        infoList.sort(new TimestampComparator(8));
        // The required sample count is the minimum play duration in whole seconds, at least 1. For
        // example, 5000 ms needs 5 samples, and 500 ms needs 1.
        int samples = Math.max(settings.minPlayDurationMs / 1000, 1);
        if (infoList.size() < samples) {
            return null;
        }

        // 优先使用最近两分钟内的样本，数量不足时继续向前取更早的样本
        long baseTime = System.currentTimeMillis() - 2 * 60 * 1000;
        boolean finish = true;
        LinkedList<Long> bwSamples = new LinkedList<>();
        Iterator<CCTKCongestionInfo> iterator = infoList.descendingIterator();
        // Walking from newest to oldest, the first sample older than two minutes stops the loop if
        // enough samples are already held. Otherwise finish turns false and every remaining older
        // sample is taken, not just enough to reach the count. For example, with 5 required and 3
        // recent samples, all older samples are added. addFirst keeps the result in time order.
        while (iterator.hasNext()) {
            CCTKCongestionInfo info = iterator.next();
            if (finish && info.timestamp < baseTime) {
                if (bwSamples.size() >= samples) {
                    break;
                } else {
                    finish = false;
                }
            }
            bwSamples.addFirst((long) info.cctkBw);
        }
        long cctkBw = 0;
        // calcType 1 uses the harmonic mean, 3 uses EWMA, and any other value uses the arithmetic
        // mean, each over the newest sampleWindow entries.
        if (settings.calcType == 1) {
            cctkBw = harmonicMean(settings.sampleWindow, bwSamples);
        } else if (settings.calcType == 3) {
            cctkBw = ewmaMean(bwSamples, settings.sampleWindow, settings.ewmaAlpha);
        } else {
            cctkBw = arithmeticMean(settings.sampleWindow, bwSamples);
        }
        BandwidthResult2 result = new BandwidthResult2();
        result.bandwidth = cctkBw * 8;
        result.sampleCount = bwSamples.size();
        result.domain = settings.domain;
        result.downloadSpeed = 0;
        result.firstFrameDownloadSpeed = 0;
        result.sampleDuration = infoList.getLast().timestamp - infoList.getFirst().timestamp;
        result.endTs = infoList.getLast().timestamp;
        return result;
    }

    /**
     * Only events 60, 61 and 63 are kept. 60 stamps the start time. 61 records access, protocol,
     * success, domain, first-frame speed and connection id, keeping earlier values when a key is
     * missing. 63 marks the session ended (isValid), stamps the end time, derives the duration
     * from the stored start, and stores play time, domain, download speed and the network series.
     * A missing entry is created on the first accepted event.
     */
    public final void updateSessionInfo(int eventId, String sessionId, JSONObject eventDebugInfo) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        if (eventDebugInfo == null) {
            return;
        }
        if (eventId != 60 && eventId != 63 && eventId != 61) {
            return;
        }
        synchronized (sessionInfoMap) {
            SessionCacheInfos sessionCacheInfos;
            if (sessionInfoMap.containsKey(sessionId)) {
                sessionCacheInfos = sessionInfoMap.get(sessionId);
            } else {
                sessionCacheInfos = new SessionCacheInfos();
                sessionCacheInfos.mSessionId = sessionId;
            }
            if (eventId == 60) {
                sessionCacheInfos.mStartTs = System.currentTimeMillis();
            } else if (eventId == 61) {
                sessionCacheInfos.mAccess = NetworkAccessHelper.INSTANCE.getAccessType();
                sessionCacheInfos.mProtocol = eventDebugInfo.optString("PLAY-Protocol", sessionCacheInfos.mProtocol);
                sessionCacheInfos.mSuccess = eventDebugInfo.optInt("PLAY-Success", sessionCacheInfos.mSuccess);
                sessionCacheInfos.mDomain = eventDebugInfo.optString("PLAY-HostName", sessionCacheInfos.mDomain);
                sessionCacheInfos.mFirstFrameDownloadSpeed = eventDebugInfo.optInt("PLAY-FirstFrameDownloadSpeed", 0);
                sessionCacheInfos.mConnectionId = eventDebugInfo.optString("PLAY-ConnectionID", sessionCacheInfos.mConnectionId);
            } else if (eventId == 63) {
                sessionCacheInfos.mAccess = NetworkAccessHelper.INSTANCE.getAccessType();
                sessionCacheInfos.isValid = true;
                sessionCacheInfos.mEndTs = System.currentTimeMillis();
                sessionCacheInfos.mDuration = sessionCacheInfos.mEndTs - sessionCacheInfos.mStartTs;
                sessionCacheInfos.mPlayTime = eventDebugInfo.optInt("playTime", 0);
                sessionCacheInfos.mDomain = eventDebugInfo.optString("domain", sessionCacheInfos.mDomain);
                sessionCacheInfos.mDownloadSpeed = eventDebugInfo.optInt("downloadSpeed", 0);
                sessionCacheInfos.mNetworkSeries = eventDebugInfo.optJSONObject("network_series");
            }
            sessionInfoMap.put(sessionId, sessionCacheInfos);
        }
    }

    /**
     * Unlike the inline scan, this rejects sessions below the minimum play duration before
     * estimating. It applies no access filtering and keeps scanning, picking the session with the
     * highest score. On ties, the first one visited wins, because the comparison is strictly
     * greater.
     */
    public final BandwidthResult2 estimateFromSessions(StrategyFeatures strategyFeatures, BweSettings settings) {
        BandwidthResult2 result2 = new BandwidthResult2();
        int index = -1;
        SessionCacheInfos finalSessionInfo = null;
        synchronized (sessionInfoMap) {
            if (!sessionInfoMap.isEmpty()) {
                ArrayList<String> sessionIds = new ArrayList<>(sessionInfoMap.keySet());
                Collections.reverse(sessionIds);
                CctkStatus status = CctkStatus.BWE_CCTK_STATUS_UNKNOWN;
                for (String id : sessionIds) {
                    SessionCacheInfos info = sessionInfoMap.get(id);
                    index++;
                    if (info.mSuccess != 1) {
                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_FAIL);
                        continue;
                    }
                    if (!TextUtils.equals(info.mProtocol, "h2q") && !TextUtils.equals(info.mProtocol, "http3")) {
                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_PROTOCOL_NOT_COMPATIBLE);
                        continue;
                    }
                    if (info.mPlayTime < settings.minPlayDurationMs) {
                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_DURATION_UNQUALIFIED);
                        continue;
                    }
                    // The stats center is used when a window is configured or the session has not
                    // ended. endTs is the session end when ended, else -1. startTs is the session
                    // start when the window is 0, else endTs minus the window: for a 30 s window
                    // and endTs 100000, startTs is 70000.
                    if (settings.cctkWindowSeconds > 0 || (!info.isValid)) {
                        long bwe = -1;
                        long startTs = -1;
                        long endTs = -1;
                        if (info.isValid) {
                            endTs = info.mEndTs;
                        }
                        if (settings.cctkWindowSeconds == 0) {
                            startTs = info.mStartTs;
                        } else {
                            startTs = endTs - settings.cctkWindowSeconds * 1000;
                        }
                        bwe = cctkStatsCenter.getAverageBWE(result2, settings, info.mConnectionId, startTs, endTs);
                        if (bwe == -1 || bwe == -2) {
                            result2.status = CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_CCTK;
                        } else if (bwe == 0) {
                            result2.status = CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_VALID_CCTK;
                        } else if (bwe < 0) {
                            result2.status = CctkStatus.BWE_CCTK_STATUS_UNKNOWN;
                        } else {
                            result2.status = CctkStatus.BWE_CCTK_STATUS_SUCC;
                        }

                        info.mCCTKEstimatedBandwidth = bwe;
                        info.mSampleCount = result2.sampleCount;
                        info.mSampleDuration = result2.sampleDuration;
                        // The session's end time is overwritten by the end reported from the stats
                        // center, and that value is what scoring and the chosen result use.
                        info.mEndTs = result2.endTs;
                        result2.bandwidth = bwe;
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cctk center").append(", startTs is ").append(startTs).append(", endTs is ").append(endTs));
                    } else {
                        applyCctkBandwidth(result2, info, settings);
                        info.mCCTKEstimatedBandwidth = result2.bandwidth;
                    }

                    // Scoring happens for every session that got this far, but the score is stored
                    // only when the session becomes the current choice, and later comparisons read
                    // it back from mMinScore.
                    int score = scoreSession(settings, info);
                    if (result2.bandwidth > 0) {
                        status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_SUCC);
                        if (finalSessionInfo == null || score > finalSessionInfo.mMinScore) {
                            finalSessionInfo = info;
                            info.mMinScore = score;
                            info.mIndex = index;
                        }
                    } else {
                        if (info.mPlayTime < 1000) {
                            status = mergeStatus(status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_DURATION_TOO_SHORT);
                        } else {
                            status = mergeStatus(status, result2.status);
                        }
                    }
                }
                result2.status = status;
                if (finalSessionInfo != null) {
                    result2.access = finalSessionInfo.mAccess;
                    result2.currentAccess = strategyFeatures.access;
                    result2.playTime = finalSessionInfo.mPlayTime;
                    result2.bandwidth = finalSessionInfo.mCCTKEstimatedBandwidth;
                    result2.endTs = finalSessionInfo.mEndTs;
                    result2.sampleCount = finalSessionInfo.mSampleCount;
                    result2.downloadSpeed = finalSessionInfo.mDownloadSpeed;
                    result2.firstFrameDownloadSpeed = finalSessionInfo.mFirstFrameDownloadSpeed;
                    result2.domain = finalSessionInfo.mDomain;
                    result2.minScore = finalSessionInfo.mMinScore;
                    result2.index = finalSessionInfo.mIndex;
                    if (settings.cctkWindowSeconds <= 0) {
                        result2.sampleDuration = finalSessionInfo.mPlayTime;
                    } else {
                        result2.sampleDuration = finalSessionInfo.mSampleDuration;
                    }
                }
            } else {
                result2.status = CctkStatus.BWE_CCTK_STATUS_NO_SESSION;
            }
        }
        return result2;
    }

    /**
     * Seeds the average with the first element of the whole list, then folds in the newest
     * sampleWindow entries. Example: samples [100, 200, 300], window 2, alpha 0.5 gives 100, then
     * 150, then 225, so 225 is returned. An empty list or a non-positive window returns 0.
     */
    public static long ewmaMean(List<Long> samples, int sampleWindow, double ewmaAlpha) {
        long mean = 0;
        if (samples.isEmpty()) {
            return mean;
        }
        if (sampleWindow <= 0) {
            return mean;
        }
        int samples2 = Math.min(sampleWindow, samples.size());
        double ewma = ListProtector.get(samples, 0);
        for (int i = samples.size() - samples2;i < samples.size();i ++) {
            ewma = ewmaAlpha * ListProtector.get(samples, i) + (1 - ewmaAlpha) * ewma;
        }
        return (long) ewma;
    }

    /**
     * Averages only positive entries among the newest sampleWindow ones, as count divided by the
     * sum of reciprocals. Example: [100, 0, 200], window 3 gives 2 / 0.015, which truncates to
     * 133. It returns 0 when no entry is positive.
     */
    public static long harmonicMean(int sampleWindow, List<Long> samples) {
        long mean = 0;
        if (samples.isEmpty()) {
            return mean;
        }
        if (sampleWindow <= 0) {
            return mean;
        }
        int samples2 = Math.min(sampleWindow, samples.size());
        int i = samples.size() - samples2;
        int num = 0;
        double h = 0;
        while (i < samples.size()) {
            if (ListProtector.get(samples, i) > 0) {
                h += 1.0 / ListProtector.get(samples, i);
                num++;
            }
            i++;
        }
        if (h > 0) {
            mean = (long) (num / h);
        }
        return mean;
    }

    /**
     * Divides the sum by the window count, so zero or negative entries pull the mean down.
     * Example: [100, 200, 300], window 2 gives 500 / 2 = 250. An empty list or a non-positive
     * window returns 0.
     */
    public static long arithmeticMean(int sampleWindow, List<Long> samples) {
        long mean = 0;
        double avg = 0;
        if (samples.isEmpty()) {
            return mean;
        }
        if (sampleWindow <= 0) {
            return mean;
        }
        int samples2 = Math.min(sampleWindow, samples.size());
        int i = samples.size() - samples2;
        while (i < samples.size()) {
            avg += ListProtector.get(samples, i);
            i++;
        }
        mean = (long) (avg / samples2);

        return mean;
    }

    public final void applyCctkBandwidth(BandwidthResult2 result, SessionCacheInfos info, BweSettings settings) {
        // A positive per-session result cached for the current calcType is reused. calcType values
        // other than 1, 2 and 3 have no cache check, so their arithmetic mean is recomputed on
        // every call.
        if (settings.calcType == 1 && info.mCCTKHarmonicBandwidth > 0) {
            result.bandwidth = info.mCCTKHarmonicBandwidth;
            return;
        }
        if (settings.calcType == 3 && info.mCCTKEwmaBandwidth > 0) {
            result.bandwidth = info.mCCTKEwmaBandwidth;
            return;
        }
        if (settings.calcType == 2 && info.mCCTKArithBandwidth > 0) {
            result.bandwidth = info.mCCTKArithBandwidth;
            return;
        }

        LinkedList<Long> bwList = new LinkedList<>();
        do {
            if (info.mNetworkSeries == null) {
                break;
            }

            String series = "";
            String endFlag = "";
            if (info.mNetworkSeries.has("cctk_bw_series")) {
                series = info.mNetworkSeries.optString("cctk_bw_series");
                endFlag = "cctk_bw_series";
            }

            // A missing key leaves series empty, and any string of two characters or fewer, such
            // as "[]", counts as having no series.
            if (TextUtils.isEmpty(series) || TextUtils.equals(series, "[]") || series.length() <= 2) {
                break;
            }

            // The first and last characters are stripped and the rest is split on commas. Each
            // value is multiplied by 8: "[125000, 250000]" gives 1,000,000 and 2,000,000. Values
            // that do not parse are skipped and recorded in cctkErrorMsg, where later failures
            // overwrite earlier ones. Non-positive values are dropped.
            String[] subSamples = series.substring(1, series.length() - 1).split(",");
            for (String cctkSample : subSamples) {
                if (TextUtils.equals(endFlag, "cctk_bw_series")) {
                    String trimSample = cctkSample.trim();
                    if (!TextUtils.isEmpty(trimSample)) {
                        long cctkBwBps = -1;
                        try {
                            cctkBwBps = CastLongProtector.parseLong(trimSample);
                        } catch (NumberFormatException nfe) {
                            cctkErrorMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cctkBwBps parseLong failed, ").append(series));
                            continue;
                        }
                        if (cctkBwBps > 0) {
                            bwList.add(cctkBwBps * 8);
                        }
                    }
                } else if (TextUtils.equals(endFlag, "cctk_srtt_series")) {
                    long sampleRtt = CastLongProtector.parseLong(cctkSample.trim());
                    sampleRtt /= 1000;
                    bwList.add(sampleRtt);
                }
            }

            info.mSampleCount = bwList.size();
            long cctkBw = 0;
            if (settings.calcType == 1) {
                cctkBw = harmonicMean(settings.sampleWindow, bwList);
                info.mCCTKHarmonicBandwidth = cctkBw;
                result.bandwidth = cctkBw;
            } else if (settings.calcType == 3) {
                cctkBw = ewmaMean(bwList, settings.sampleWindow, settings.ewmaAlpha);
                info.mCCTKEwmaBandwidth = cctkBw;
                result.bandwidth = cctkBw;
            } else {
                cctkBw = arithmeticMean(settings.sampleWindow, bwList);
                info.mCCTKArithBandwidth = cctkBw;
                result.bandwidth = cctkBw;
            }

            // A zero result is also cached but fails the greater-than-zero cache check, so the
            // next call recomputes it.
            if (cctkBw <= 0) {
                result.status = mergeStatus(result.status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_VALID_CCTK);
            }
            return;
        } while (false);

        // 没有可用的 cctk 序列
        result.bandwidth = -1;
        result.status = mergeStatus(result.status, CctkStatus.BWE_CCTK_STATUS_ALL_SESSION_NO_CCTK);
    }

    /**
     * Adds up to three configured bonuses: recency (the session has no end time, or ended within
     * recentWindowMs), a domain equal to the settings domain, and play time above longPlayMs.
     * Example: recentScore 10, domainScore 5, longPlayScore 3, and a session ended 10 s ago with a
     * 60 s window, the same domain and 20 s of play against 15 s gives 18.
     */
    public static int scoreSession(BweSettings settings, SessionCacheInfos info) {
        int score = 0;
        long curTs = System.currentTimeMillis();
        if (info.mEndTs <= 0) {
            score += settings.recentScore;
        } else if (curTs - info.mEndTs < settings.recentWindowMs) {
            score += settings.recentScore;
        }
        if (TextUtils.equals(settings.domain, info.mDomain)) {
            score += settings.domainScore;
        }
        if (info.mPlayTime > settings.longPlayMs) {
            score += settings.longPlayScore;
        }
        return score;
    }

    // 任一为成功则返回成功，否则取序号较大的状态
    public static CctkStatus mergeStatus(CctkStatus cur, CctkStatus newStatus) {
        if (cur == CctkStatus.BWE_CCTK_STATUS_SUCC || newStatus == CctkStatus.BWE_CCTK_STATUS_SUCC) {
            return CctkStatus.BWE_CCTK_STATUS_SUCC;
        }
        // Because the higher ordinal wins, the declaration order of CctkStatus decides which
        // failure is reported when sessions fail for different reasons.
        if (cur.ordinal() > newStatus.ordinal()) {
            return cur;
        }
        return newStatus;
    }
}
