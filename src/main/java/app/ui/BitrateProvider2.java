/*
 * Wraps a DashSource and exposes its video and audio play-list entries as bitrate lists, labels, a
 * duration and a video id for the player. The constructor registers every entry with
 * BitrateLookup. setSources replaces the source by parsing either a map or a JSON string built
 * from the sim models, chosen by a feature flag. Every reader goes through
 * source.playListJsonBuilder and falls back to an empty list, an (Undefine, "") pair, 0 or null
 * when the source or its play list is missing. Because source is public and reassigned, readers
 * always see whatever was installed last.
 */
package app.ui;

import Y.AComparatorS19S0000000_3;
import Y.AComparatorS39S0000000_23;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BitrateProvider2 implements BitrateSource {

    /**
     * Current parsed source; when null, every getter returns its empty fallback.
     */
    public DashSource source;

    /**
     * Registers each video entry with a main label from toString(0) and each audio entry with a
     * sub label from toString(1), keyed by file hash, video id, file id and url key. Nothing is
     * registered when tag, its play list or its video id is null or empty.
     */
    public BitrateProvider2(DashSource tag) {
        this.source = tag;
        if (source != null && source.playListJsonBuilder != null) {
            PlayListJsonBuilder pList = source.playListJsonBuilder;
            if (!TextUtils.isEmpty(pList.videoId)) {
                List<VideoInfo8> bitrateInfos = pList.getVideoInfoList();
                if (bitrateInfos != null && bitrateInfos.size() > 0) {
                    for (VideoInfo8 info : bitrateInfos) {
                        BitrateLookup.register(info.fileHash, pList.videoId, info.fileId, info.urlKey, new ResolutionLabelMain(info.getResolution().toString(0)));
                    }
                }
                // The audio list is raw and its elements are cast to VideoInfo8 in the loop, so
                // any other element type throws ClassCastException.
                List bitrateSubInfos = pList.getAudioInfoList();
                if (bitrateSubInfos != null && bitrateSubInfos.size() > 0) {
                    for (VideoInfo8 info : (List<VideoInfo8>) bitrateSubInfos) {
                        BitrateLookup.register(info.fileHash, pList.videoId, info.fileId, info.urlKey, new ResolutionLabelSub(info.getResolution().toString(1)));
                    }
                }
            }
        }
    }

    /**
     * The map path or the JSON path is chosen by the map-video-model flag. An empty map or string,
     * or any Throwable while parsing, leaves the previous source in place.
     */
    @Override
    public void setSources(SimVideoUrlModel videoUrlModel, List<SimBitRate> bitRateList, List<SimAudioBitrate> audioBitrateList) {
        if (FeatureFlags122.isMapVideoModelEnabled()) {
            Map bitrateHashMap = BitrateMapBuilder.buildMap(videoUrlModel, bitRateList, audioBitrateList);
            if (bitrateHashMap != null && !bitrateHashMap.isEmpty()) {
                DashSource tsTag = new DashSource();
                try {
                    tsTag.parseFromMap(bitrateHashMap);
                    // Assigned only after parsing returns, so a partly parsed tag is never
                    // installed.
                    source = tsTag;
                } catch (Throwable e) {
                    // ignore
                }
            }
        } else {
            String bitrateString = BitrateMapBuilder.buildJson(videoUrlModel, bitRateList, audioBitrateList);
            if (!TextUtils.isEmpty(bitrateString)) {
                DashSource tsTag = new DashSource();
                try {
                    tsTag.parseFromJson(new JSONObject(bitrateString));
                    source = tsTag;
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Builds one (resolution, SimBitRate) pair per video entry, copying value keys 3, 41 and 18
     * into bitrate, quality type and quality. With the filter-by-type flag on, only entries whose
     * type is 0 are kept; with it off, every entry is kept.
     */
    @Override
    public List<Pair<VideoBitrate2, SimBitRate>> getBitRates() {
        ArrayList<Pair<VideoBitrate2, SimBitRate>> bitRateList = new ArrayList<>();
        if (source != null && source.playListJsonBuilder != null) {
            PlayListJsonBuilder pList = source.playListJsonBuilder;
            List<VideoInfo8> bitrateInfos = pList.getVideoInfoList();
            if (bitrateInfos != null && bitrateInfos.size() > 0) {
                for (VideoInfo8 info : bitrateInfos) {
                    if (info.getType() == 0 || !FeatureFlags122.isFilterByTypeEnabled()) {
                        SimBitRate bitRate = new SimBitRate();
                        bitRate.setBitRate(info.getValueInt(3));
                        bitRate.setQualityType(info.getValueInt(41));
                        bitRate.setQuality(info.getValueStr(18));
                        bitRateList.add(new Pair<>(ResolutionMapper.fromEngine(info.getResolution()),
                                bitRate
                        ));
                    }
                }
            }
        }
        // Sorting is optional; without the flag the order follows the play list.
        if (FeatureFlags122.isSortBitratesEnabled()) {
            Collections.sort(bitRateList, new AComparatorS39S0000000_23(23));
        }
        return bitRateList;
    }

    /**
     * Returns the resolution and quality string of the first video entry whose key-3 value equals
     * bitrate, or (Undefine, "") when none matches. Unlike getBitRates, this method never filters
     * entries by type.
     */
    @Override
    public Pair<VideoBitrate2, String> getLabelByBitrate(int bitrate) {
        Pair<VideoBitrate2, String> bitrateStringPair = new Pair<>(VideoBitrate2.Undefine, "");
        if (source != null && source.playListJsonBuilder != null) {
            PlayListJsonBuilder pList = source.playListJsonBuilder;
            List<VideoInfo8> bitrateInfos = pList.getVideoInfoList();
            if (bitrateInfos != null && bitrateInfos.size() > 0) {
                for (VideoInfo8 info : bitrateInfos) {
                    if (info.getValueInt(3) == bitrate) {
                        bitrateStringPair = new Pair<>(
                                ResolutionMapper.fromEngine(info.getResolution()),
                                info.getValueStr(18));
                        break;
                    }
                }
            }
        }
        return bitrateStringPair;
    }

    /**
     * Converts the requested resolution to the engine's type, lets TTVideoEngine adjust it against
     * the current source, then converts the result back.
     */
    @Override
    public VideoBitrate2 getAdjustedResolution(VideoBitrate2 videoResolution) {
        return ResolutionMapper.fromEngine(TTVideoEngine.LLJILJILJ(source, ResolutionMapper.toEngine(videoResolution), 1));
    }

    /**
     * With the combined flag on, each non-null type-0 video value is summed with the first audio
     * entry's value; for example, 1200000 plus 128000 gives 1328000, and the list is never sorted.
     * With the flag off, this method mirrors getBitRates: it returns plain video values with the
     * same type filter and the optional sort.
     */
    @Override
    public List<Pair<VideoBitrate2, Integer>> getCombinedBitrates() {
        if (FeatureFlags122.isCombinedBitrateEnabled()) {
            ArrayList<Pair<VideoBitrate2, Integer>> bitRateList = new ArrayList<>();
            if (source != null && source.playListJsonBuilder != null) {
                PlayListJsonBuilder pList = source.playListJsonBuilder;
                List<VideoInfo8> bitrateInfos = pList.getVideoInfoList();
                List bitrateSubInfos = pList.getAudioInfoList();
                if (bitrateInfos != null && !bitrateInfos.isEmpty()) {
                    VideoInfo8 subInfo = null;
                    if (bitrateSubInfos != null && !bitrateSubInfos.isEmpty()) {
                        // Only the first audio entry is used, and it is added to every video
                        // value.
                        subInfo = (VideoInfo8) ListProtector.get(bitrateSubInfos, 0);
                    }
                    for (VideoInfo8 info : bitrateInfos) {
                        if (info != null && info.getType() == 0) {
                            int value = info.getValueInt(3);
                            if (subInfo != null) {
                                value += subInfo.getValueInt(3);
                            }
                            bitRateList.add(new Pair<>(ResolutionMapper.fromEngine(info.getResolution()), value));
                        }
                    }
                }
            }
            return bitRateList;
        } else {
            ArrayList<Pair<VideoBitrate2, Integer>> bitRateList = new ArrayList<>();
            if (source != null && source.playListJsonBuilder != null) {
                PlayListJsonBuilder pList = source.playListJsonBuilder;
                List<VideoInfo8> bitrateInfos = pList.getVideoInfoList();
                if (bitrateInfos != null && bitrateInfos.size() > 0) {
                    for (VideoInfo8 info : bitrateInfos) {
                        if (info.getType() == 0 || !FeatureFlags122.isFilterByTypeEnabled()) {
                            int value = info.getValueInt(3);
                            bitRateList.add(new Pair<VideoBitrate2, Integer>(ResolutionMapper.fromEngine(info.getResolution()), value));
                        }
                    }
                }
            }
            if (FeatureFlags122.isSortBitratesEnabled()) {
                Collections.sort(bitRateList, new AComparatorS19S0000000_3(43));
            }
            return bitRateList;
        }
    }

    /**
     * Reads key 3 from the source itself, not from a play-list entry; returns 0 when there is no
     * source.
     */
    @Override
    public int getDuration() {
        if (source != null) {
            return source.getValueInt(3);
        }
        return 0;
    }

    @Override
    public DashSource getTag() {
        return source;
    }

    /**
     * Returns null when there is no source or no play list.
     */
    @Override
    public String getVideoId() {
        if (source != null && source.playListJsonBuilder != null) {
            return source.playListJsonBuilder.videoId;
        }
        return null;
    }
}
