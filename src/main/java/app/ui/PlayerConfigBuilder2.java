/*
 * Turns a loosely typed params map into player inputs through three static helpers.
 * buildDynamicParams produces string options for bitrate selection. selectBitrate matches parsed
 * bitrates against a BitRateInfo list and packs the choice into a JsonNode. buildPlayUrlModel
 * converts a SimVideoUrlModel and its SimBitRate list into a PlayerUrlModel. Many values are read
 * as direct String casts, and most parse errors are caught and leave defaults. buildDynamicParams
 * also writes shared state: the per-source curve factor in BitRateRepository and the cached speed
 * in LastSpeedCache.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PlayerConfigBuilder2 {

    /**
     * Returns a new String map and only reads params. internet_speed and gear_client_portrait pass
     * through String.valueOf, so a missing key becomes the text "null".
     */
    public static Map buildDynamicParams(Map params) {
        boolean isTest;
        Map<String, String> extra = new HashMap<String, String>();
        String shouldUseLast;
        isTest = PlayerFactory.getInstance().getConfig().getCommonConfig().isUseLastNetworkSpeed();
        // The common-config flag is encoded as "1" or "0".
        shouldUseLast = isTest ? "1" : "0";
        extra.put("config_quality", String.valueOf(1));
        extra.put("use_last_network_speed", shouldUseLast);
        extra.put("internet_speed", String.valueOf(params.get("internet_speed")));
        extra.put("gear_client_portrait", String.valueOf(params.get("gear_client_portrait")));
        int curveAdjustMode = FeatureFlags122.getCurveAdjustMode();
        SimVideoUrlModel videoModel = (SimVideoUrlModel) params.get("sim_video_url_model");
        // Stays 1.0 when the model, its meta or the qprf key is missing, or when parsing throws.
        float qprf = 1.0f;
        if (videoModel != null && !TextUtils.isEmpty(videoModel.getMeta())) {
            try {
                // optString falls back to "1.0" when qprf is absent from the meta JSON.
                String qprfStr = JsonWrapper.from(videoModel.getMeta()).getJson().optString("qprf", String.valueOf(1.0f));
                if (!TextUtils.isEmpty(qprfStr)) {
                    qprf = CastFloatProtector.parseFloat(qprfStr);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        String sourceId = videoModel != null ? videoModel.getSourceId() : null;
        // Stores the factor under the source id in the shared repository map; a later call with
        // the same id overwrites it.
        if (!TextUtils.isEmpty(sourceId)) {
            BitRateRepository.INSTANCE.curveAdjustFactors.put(sourceId, qprf);
        }
        extra.put("curve_adjust_mode", String.valueOf(curveAdjustMode));
        extra.put("curve_adjust_factor", String.valueOf(qprf));
        // Fetched from config once and then cached. If config returns null, the cache stays null
        // and the next call asks again.
        if (LastSpeedCache.lastNetworkSpeed == null) {
            LastSpeedCache.lastNetworkSpeed = PlayerFactory.getInstance().getConfig().getCommonConfig().getLastNetworkSpeed();
        }
        Integer lastSpeed = LastSpeedCache.lastNetworkSpeed;
        // initial_speed is left out entirely when no speed is known.
        if (lastSpeed != null) {
            extra.put("initial_speed", lastSpeed.toString());
        }
        // Flattens the curve into a query-style string, e.g.
        // "param_a=1.0&param_b=2.0&param_c=0.5&param_d=0.1&min_bitrate=300000".
        if (params.containsKey("bitrate_curve")) {
            // The value is cast to BitrateCurve, so any other type under this key throws
            // ClassCastException.
            BitrateCurve curve = (BitrateCurve) params.get("bitrate_curve");
            StringBuilder curveBuilder = new StringBuilder();
            curveBuilder.append("param_a=").append(curve.getParamA()).append("&");
            curveBuilder.append("param_b=").append(curve.getParamB()).append("&");
            curveBuilder.append("param_c=").append(curve.getParamC()).append("&");
            curveBuilder.append("param_d=").append(curve.getParamD()).append("&");
            curveBuilder.append("min_bitrate=").append(curve.getMinBitrate());
            extra.put("dynamic_curve", curveBuilder.toString());
        }
        return extra;
    }

    /**
     * Returns null when params is not a HashMap, or when the bitrate strings fail to parse or are
     * not Strings. The first BitRateInfo whose bitrate equals the parsed video value becomes both
     * the selected bitrate and mainBitRate. The calc bitrates and speed are read only when such a
     * match exists.
     */
    public static JsonNode selectBitrate(List selectedBitrates, Map params) {
        int videoBitrarte = 0;
        int audioBitrarte = 0;
        try {
            // only HashMap parameters are accepted
            if (!(params instanceof HashMap)) {
                return null;
            }
            if (params.get("video_bitrarte") != null) {
                videoBitrarte = CastIntegerProtector.parseInt((String) params.get("video_bitrarte"));
            }
            if (params.get("audio_bitrarte") != null) {
                audioBitrarte = CastIntegerProtector.parseInt((String) params.get("audio_bitrarte"));
            }
            // Falls back to the audio value; for example, a missing video_bitrarte and an
            // audio_bitrarte of "128000" make the search look for a 128000 entry.
            if (videoBitrarte == 0) {
                videoBitrarte = audioBitrarte;
            }
        } catch (Throwable e) {
            return null;
        }

        BitrateSelectionBuilder builder = new BitrateSelectionBuilder();
        if (FeatureFlags122.isTranslatedAudioEnabled()) {
            // With the translated-audio flag on, a missing or non-positive audio bitrate is sent
            // as -1.
            builder.audioBitrate = audioBitrarte > 0 ? audioBitrarte : -1;
        }
        BitRateInfo mainBitRate = null;
        Iterator iterator;
        for (iterator = selectedBitrates.iterator(); iterator.hasNext();) {
            BitRateInfo bitRate = (BitRateInfo) iterator.next();
            if (bitRate.getBitRate() == videoBitrarte) {
                builder.selectedBitrate = bitRate;
                mainBitRate = bitRate;
                break;
            }
        }

        // Reused for the origin bitrate; a parse failure leaves it at 0, which skips the origin
        // search.
        videoBitrarte = 0;
        try {
            if (params.get("origin_video_bitrate") != null) {
                videoBitrarte = CastIntegerProtector.parseInt((String) params.get("origin_video_bitrate"));
            }
        } catch (Throwable e) {
            // ignore
        }
        if (videoBitrarte > 0) {

            // The first entry whose bitrate equals the origin value becomes originBitrate.
            for (Iterator iterator1 = selectedBitrates.iterator(); iterator1.hasNext(); ) {
                BitRateInfo bitRate = (BitRateInfo) iterator1.next();
                if (bitRate.getBitRate() != videoBitrarte) {
                    continue;
                }
                builder.originBitrate = bitRate;
                break;
            }
        }

        String audioFileId = "";
        try {
            audioFileId = (String) params.get("audio_file_id");
        } catch (Throwable e) {
            // ignore
        }
        // A null or empty audio_file_id leaves the builder's default untouched.
        if (!TextUtils.isEmpty(audioFileId)) {
            builder.audioFileId = audioFileId;
        }

        // select_reason is appended only when the builder already holds a reason buffer.
        if (builder.selectReason != null) {
            builder.selectReason.append((String) params.get("select_reason"));
        }
        builder.bitrateCurve = (String) params.get("bitrate_curve");
        double videoCalcBitrarte = 0.0D;
        double audioCalcBitrarte = 0.0D;
        float speed = -1F;
        if (mainBitRate != null) {
            try {
                if (params.get("video_calc_bitrarte") != null) {
                    videoCalcBitrarte = Double.valueOf((String) params.get("video_calc_bitrarte")).doubleValue();
                }
            } catch (Throwable e) {
                // ignore
            }
            try {
                if (params.get("audio_calc_bitrarte") != null) {
                    audioCalcBitrarte = Double.valueOf((String) params.get("audio_calc_bitrarte")).doubleValue();
                }
            } catch (Throwable e) {
                // ignore
            }
            // The video calc bitrate wins unless it is zero; for example, video 0 and audio
            // 96000.5 give 96000.5.
            builder.calcBitrate = videoCalcBitrarte != 0.0D ? videoCalcBitrarte : audioCalcBitrarte;
            String videoSpeed = (String) params.get("speed");
            if (!TextUtils.isEmpty(videoSpeed)) {
                try {
                    speed = CastFloatProtector.parseFloat(videoSpeed);
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        JsonNode mResult = JsonNode.from(builder);
        // The float speed is truncated, so "2.7" becomes 2. The value stays -1 when there is no
        // match or no speed string.
        mResult.speed = (int) speed;
        // Wraps extra_info as "[ doSelectBitrateNative <extra_info>]".
        mResult.extraInfo = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("[ doSelectBitrateNative ").append((String) params.get("extra_info")).append("]"));
        return mResult;
    }

    /**
     * Returns null without a video model. With an empty or missing SimBitRate list, it emits one
     * fallback entry built from the model itself. Otherwise it emits one entry per SimBitRate,
     * then translated-audio entries for the target language, and, for DASH models, every audio
     * bitrate.
     */
    public static PlayerUrlModel buildPlayUrlModel(Map params) {
        String fileHash;
        String audioFormat = "mp3";
        String videoFormat2 = "dash";
        SimVideoUrlModel videoModel = (SimVideoUrlModel) params.get("sim_video_url_model");
        List bitrateList = (List) params.get("sim_bitrate_list");
        if (videoModel == null) {
            return null;
        }
        PlayerUrlModelBuilder builder = new PlayerUrlModelBuilder();
        if (FeatureFlags122.isTranslatedAudioEnabled()) {
            builder.shouldPlayTranslatedAudio = videoModel.getShouldPlayTranslatedAudio();
        }
        // Uses the origin uri when the source id is empty and its flag is on, or when the model is
        // DASH and the DASH flag is on; otherwise it uses the source id.
        if ((FeatureFlags122.isOriginUriForEmptySourceIdEnabled() && TextUtils.isEmpty(videoModel.getSourceId())) || (FeatureFlags122.isDashOriginUriEnabled() && videoModel.hasDashBitrate())) {
            builder.setVideoId(videoModel.getOriginUri());
        } else {
            builder.setVideoId(videoModel.getSourceId());
        }
        if (videoModel.hasDashBitrate()) {
            builder.adaptive = videoModel.getAdaptive();
            builder.vidProfileLabels = videoModel.getVidProfileLabels();
            builder.didProfileLabels = videoModel.getDidProfileLabels();
            builder.transParams = videoModel.getTransParams();
        }
        // The cast binds before the division, so a duration of 15300 yields 15.
        builder.duration = (int) videoModel.getDuration() / 1000;
        if (FeatureFlags122.isScCategoryEnabled()) {
            builder.scCategory = videoModel.getScCategory();
        }
        // In the fallback, a flagged DASH model keeps "dash" and the model's file hash. Otherwise
        // the first url's suffix picks the format: "a.mp4" gives mp4, "a.mp3" gives mp3, and
        // "a.m3u8" gives an empty format, with the url key as hash. With no usable url, both
        // format and hash are empty.
        if (bitrateList == null || bitrateList.size() == 0) {
            if (FeatureFlags122.isDashOriginUriEnabled() && videoModel.hasDashBitrate()) {
                fileHash = videoModel.getFileHash();
            } else if (videoModel.getUrlList() != null && videoModel.getUrlList().size() > 0
                    && ListProtector.get(videoModel.getUrlList(), 0) != null) {
                if (ListProtector.get(videoModel.getUrlList(), 0).endsWith("mp4")) {
                    audioFormat = "mp4";
                } else if (!ListProtector.get(videoModel.getUrlList(), 0).endsWith("mp3")) {
                    audioFormat = "";
                }
                fileHash = videoModel.getUrlKey() == null ? "" : videoModel.getUrlKey();
                videoFormat2 = audioFormat;
            } else {
                fileHash = "";
                videoFormat2 = "";
            }
            BitrateInfoBuilder2 bitrateInfoBuilder = new BitrateInfoBuilder2();
            bitrateInfoBuilder.mediaType = 0;
            bitrateInfoBuilder.gearName = "";
            bitrateInfoBuilder.quality = "normal";
            bitrateInfoBuilder.qualityType = "";
            bitrateInfoBuilder.format = videoFormat2;
            bitrateInfoBuilder.width = videoModel.getWidth();
            bitrateInfoBuilder.height = videoModel.getHeight();
            bitrateInfoBuilder.resolution = Resolution2.Undefine;
            bitrateInfoBuilder.bitrate = -1L;
            bitrateInfoBuilder.codecType = CodecTypeMapper.fromType(0);
            bitrateInfoBuilder.size = videoModel.getSize();
            bitrateInfoBuilder.urlExpire = videoModel.getCdnUrlExpired();
            bitrateInfoBuilder.ak = videoModel.getaK();
            bitrateInfoBuilder.fileHash = fileHash;
            bitrateInfoBuilder.checksum = videoModel.getFileCheckSum();
            bitrateInfoBuilder.vmaf = "";
            bitrateInfoBuilder.gearVqm = "";
            // urlListMode 1 sends an empty url list instead of the model's urls.
            bitrateInfoBuilder.urlList = AppConfigHolder3.INSTANCE.urlListMode == 1 ? Collections.emptyList() : videoModel.getUrlList();
            builder.addBitrate(bitrateInfoBuilder.build());
            return builder.build();
        }
        // For each SimBitRate, a flagged DASH model uses "dash" and the play address's file hash.
        // Otherwise mp3 is chosen only for urls ending in mp3, and any other suffix defaults to
        // mp4, so "a.m3u8" gives mp4 here rather than the empty format of the fallback branch.
        for (Iterator iterator = bitrateList.iterator(); iterator.hasNext(); ) {
            SimBitRate temp = (SimBitRate) iterator.next();
            String bitrateFileHash;
            String bitrateFormat;
            if (FeatureFlags122.isDashOriginUriEnabled() && videoModel.hasDashBitrate()) {
                bitrateFormat = "dash";
                bitrateFileHash = temp.getPlayAddr() != null ? temp.getPlayAddr().getFileHash() : "";
            } else if (temp.urlList() == null || temp.urlList().size() <= 0
                    || ListProtector.get(temp.urlList(), 0) == null) {
                bitrateFormat = "";
                bitrateFileHash = "";
            } else {
                if (!ListProtector.get(temp.urlList(), 0).endsWith("mp4") && ListProtector.get(temp.urlList(), 0).endsWith("mp3")) {
                    bitrateFormat = "mp3";
                } else {
                    bitrateFormat = "mp4";
                }
                bitrateFileHash = temp.getUrlKey() != null ? temp.getUrlKey() : "";
            }
            BitrateInfo bitRateInfo;
            // A SimBitRate with no url list passes null to addBitrate instead of a built entry.
            if (temp.urlList() != null && temp.urlList().size() > 0) {
                String audioBitFileId = temp.getAudioFileId();
                BitrateInfoBuilder2 bitrateInfoBuilder2 = new BitrateInfoBuilder2();
                bitrateInfoBuilder2.mediaType = 0;
                bitrateInfoBuilder2.gearName = temp.getGearName();
                bitrateInfoBuilder2.quality = "normal";
                bitrateInfoBuilder2.qualityType = String.valueOf(temp.getQualityType());
                bitrateInfoBuilder2.format = bitrateFormat;
                bitrateInfoBuilder2.width = videoModel.getWidth();
                bitrateInfoBuilder2.height = videoModel.getHeight();
                bitrateInfoBuilder2.resolution = Resolution2.Undefine;
                bitrateInfoBuilder2.bitrate = temp.getBitRate();
                bitrateInfoBuilder2.codecType = CodecTypeMapper.fromType(temp.getCodecType());
                bitrateInfoBuilder2.size = temp.getSize();
                bitrateInfoBuilder2.urlExpire = videoModel.getCdnUrlExpired();
                bitrateInfoBuilder2.ak = videoModel.getaK();
                bitrateInfoBuilder2.fileHash = bitrateFileHash;
                bitrateInfoBuilder2.checksum = temp.getChecksum();
                if (audioBitFileId == null) audioBitFileId = "";
                bitrateInfoBuilder2.audioFileId = audioBitFileId;
                bitrateInfoBuilder2.vmaf = temp.getSimVideoExtra() != null ? temp.getSimVideoExtra().getVmaf() : "";
                bitrateInfoBuilder2.gearVqm = temp.getSimVideoExtra() != null ? temp.getSimVideoExtra().getGearVQM() : "";
                bitrateInfoBuilder2.urlList = AppConfigHolder3.INSTANCE.urlListMode == 1 ? Collections.emptyList() : temp.urlList();
                videoModel.getSourceId();
                // The extra's audio bitrate is attached only to mp4 entries when translated audio
                // is enabled and the model has sim audios; a missing extra gives 0.
                if (FeatureFlags122.isTranslatedAudioEnabled() && bitrateFormat.equals("mp4")) {
                    if (!(videoModel.getSimAudios() == null || videoModel.getSimAudios().isEmpty())) {
                        bitrateInfoBuilder2.audioBitrate = temp.getSimVideoExtra() != null ? temp.getSimVideoExtra().getAudioBitrate() : 0;
                    }
                }
                bitRateInfo = bitrateInfoBuilder2.build();
            } else {
                bitRateInfo = null;
            }
            builder.addBitrate(bitRateInfo);
        }
        // Adds converted audio streams whose language equals the translation target and whose
        // format matches the model type ("dash" for DASH models, otherwise "mp4"). Null factory
        // results are dropped.
        if (FeatureFlags122.isTranslatedAudioEnabled() && videoModel.getSimAudios() != null && !videoModel.getSimAudios().isEmpty()) {
            List<SimAudioBitrate> simAudioBitrateStreams = AudioBitrateConverter.convert(videoModel.getSimAudios());
            if (simAudioBitrateStreams != null) {
                String lang = videoModel.getTranslationTargetLanguageCode();
                if (lang != null) {
                    for (Iterator iterator2 = simAudioBitrateStreams.iterator(); iterator2.hasNext(); ) {
                        SimAudioBitrate temp = (SimAudioBitrate) iterator2.next();
                        if (temp.getAudioMeta() != null) {
                            String langCode = temp.getAudioMeta().getLanguageCode();
                            if (langCode != null && lang.equals(langCode) && (videoModel.hasDashBitrate() ? "dash" : "mp4").equals(temp.getAudioMeta() != null ? temp.getAudioMeta().getFormat() : null)) {
                                BitrateInfo bitrateInfo2 = AudioBitrateFactory.create(videoModel, temp, true);
                                if (bitrateInfo2 != null) builder.addBitrate(bitrateInfo2);
                            }
                        }
                    }
                }
            }

        }
        // For DASH models, every audio bitrate is converted with the third factory argument false,
        // and each result, null included, is passed to addBitrate.
        if (videoModel.hasDashBitrate()) {
            List audioSimBitrates = videoModel.getAudioBitrate();
            for (Iterator iterator2 = audioSimBitrates.iterator(); iterator2.hasNext(); ) {
                SimAudioBitrate temp = (SimAudioBitrate) iterator2.next();
                BitrateInfo tempBitRateInfo = AudioBitrateFactory.create(videoModel, temp, false);
                builder.addBitrate(tempBitRateInfo);
            }
        }
        return builder.build();
    }
}
