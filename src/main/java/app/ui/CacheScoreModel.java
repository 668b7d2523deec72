/*
 * Scores a cached video along one chosen dimension at a time and records the values it used along
 * the way in the shared features map. scoreDimension picks a scorer object for the requested
 * FeatureType, builds it with this model, min-max normalizes its raw value and appends the type
 * and result to two parallel lists. The history-based methods turn each watched item into a
 * play-ratio weight and a cosine similarity, raise the best-watched entries through
 * applyWeightMask, and combine them into one weighted score. Tunables are read from CacheSettings
 * once, in the constructor, and features is not cleared anywhere in this class, so values from
 * earlier calls stay visible to later ones.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

import unnamed.HistoryVideoCache;

/**
 * 缓存评分模型，按维度计算特征评分，并把中间特征记录到 features 中。
 */
public final class CacheScoreModel {
    /**
     * Step in milliseconds by which the play-time loop in estimatePlayTime advances; a smaller
     * step means more iterations per estimate.
     */
    public int stepSize;
    /**
     * Slope applied to the list position in cachePosWeight; a negative value makes later positions
     * weigh less.
     */
    public final double posWeightFactor;
    public boolean maskEnabled;
    /**
     * Floor returned for empty history and zero-length vectors and used as the lower bound of
     * every cosine value; the constructor clamps it to [0.001, 1].
     */
    public double minWeight;
    /**
     * Read by index in estimatePlayTime as two bounds in either order, a base and a per-image
     * slope, all in seconds; entries beyond the list size count as 0.
     */
    public List<Double> photoModeParams;
    /**
     * Insertion-ordered record of intermediate values by name; an est_pt stored here by one
     * estimatePlayTime call is returned directly by the next.
     */
    public final Map<String, Object> features;

    public CacheScoreModel() {
        features = new LinkedHashMap<>();
        stepSize = 500;
        maskEnabled = true;
        minWeight = 0.001;
        photoModeParams = CollectionFactory.listOf(new Double[]{0.0, 0.0, 0.0, 0.0});

        // The settings values overwrite the defaults set above; the casts require each setting to
        // yield a Number, Boolean or List.
        stepSize = ((Number) CacheSettings.stepSizeSetting.getValue()).intValue();
        posWeightFactor = ((Number) CacheSettings.posWeightSetting.getValue()).doubleValue();
        minWeight = MathUtils.clamp(((Number) CacheSettings.minWeightSetting.getValue()).doubleValue(), 0.001, 1.0);
        maskEnabled = (Boolean) CacheSettings.maskEnabledSetting.getValue();
        HistoryVideoCache cache = HistoryVideoCache.INSTANCE;
        HistoryVideoCache cache2 = HistoryVideoCache.INSTANCE;
        photoModeParams = (List) CacheSettings.photoModeSetting.getValue();
    }

    /**
     * Each entry is watched time over video length clamped to [0, 1], in history order, so the
     * result lines up index for index with per-item similarity lists; e.g. 30000 of 60000 gives
     * 0.5, and watching past the end gives 1.0.
     */
    public static List<Double> playRatios(List<HistoryVideoInfoStruct> history) {
        List result = new ArrayList(CollectionUtils.collectionSizeOrDefault(history, 10));
        Iterator iterator = history.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            HistoryVideoInfoStruct it = (HistoryVideoInfoStruct) iterator.next();
            result.add(Double.valueOf(MathUtils.clamp((double) it.playbackDuration / it.videoDuration, 0.0, 1.0)));
        }
    }

    /**
     * Returns seconds for ordinary videos (15000 ms gives 15.0, a null duration gives 0.0); for
     * aweme_type 150 it returns the image count instead, with one or no images counted as 5.
     */
    public static double getVideoDurationSec(RankInput rankInput) {
        AwemeInfo coldCacheEntity = rankInput.video.coldCacheEntity;
        if (coldCacheEntity != null) {
            AwemeStructV2 awemeStruct = coldCacheEntity.awemeStruct;
            Integer awemeType = null;
            if (awemeStruct != null) {
                awemeType = awemeStruct.aweme_type;
            }
            if (awemeType != null && awemeType.intValue() == 150) {
                if (rankInput.video.getImageCount() <= 1) {
                    return 5.0;
                }
                return (double) rankInput.video.getImageCount();
            }
        }
        Integer duration = rankInput.video.duration;
        return duration != null ? ((double) duration.intValue()) / 1000.0d : 0.0;
    }

    // 位置权重：优先使用给定 index，缺省用 defaultPos，并以 minWeight 做下限
    public final double cachePosWeight(RankInput rankInput) {
        double d = this.posWeightFactor;
        Integer num = rankInput.video.index;
        // A null index falls back to defaultPos; e.g. factor -0.1 and index 5 give 1 - 0.5 = 0.5,
        // and the result never drops below minWeight.
        double max = Math.max(1 + (d * (num != null ? num.intValue() : rankInput.defaultPos)), this.minWeight);
        this.features.put("cache_pos_weight", Double.valueOf(max));
        return max;
    }

    // 预估播放时间（秒）：
    // 1) 若特征中已有 est_pt（毫秒），优先使用；
    // 2) 图文类型（aweme_type 150）按图片数线性估计，并限制在参数给出的区间内；
    // 3) 否则若有 play_time_prob_dist 分布参数，按步长累加到视频时长，求截断期望；
    // 4) 以上都不适用时使用视频时长。
    public final double estimatePlayTime(RankInput rankInput) {
        double doubleValue;
        ValueTriple valueTriple;
        Object obj = this.features.get("est_pt");
        Double d = obj instanceof Double ? (Double) obj : null;
        // Only a positive stored value short-circuits; the stored est_pt is in milliseconds, so it
        // is divided to match the seconds returned at the end.
        if (d != null && d.doubleValue() > 0.0) {
            return d.doubleValue() / 1000.0d;
        }
        // Working value is in milliseconds and becomes the result when neither the photo branch
        // nor the distribution branch changes it.
        Integer num = rankInput.video.duration;
        if (num != null) {
            doubleValue = num.intValue();
        } else {
            doubleValue = 0.0d;
        }
        CommonCacheInfoStruct videoCommon = rankInput.video;
        // The distribution is an optional comma-separated field of extraJson; when it is absent or
        // empty, valueTriple stays null and the plain duration path is used.
        String playTimeProbDist = JsonUtils.extractJsonField(videoCommon.extraJson, "play_time_prob_dist");
        if (playTimeProbDist == null || playTimeProbDist.length() == 0) {
            valueTriple = null;
        } else {
            String trim = a0.LJJZZI(playTimeProbDist).toString();
            String str = a0.LJJJJL("[", trim);
            String str2 = a0.LJJJJZ("]", str);
            List<String> split = a0.LJJLI(str2, new String[]{","}, 0, 6);
            List<Double> doubles = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(split, 10));
            for (String it : split) {
                String trim2 = a0.LJJZZI(it).toString();
                double d2 = 0.0d;
                if (trim2 != null && trim2.length() != 0) {
                    try {
                        d2 = CastDoubleProtector.parseDouble(a0.LJJZZI(trim2).toString());
                    } catch (NumberFormatException e) {
                        // 无法解析的值按 0 处理
                    }
                }
                // Empty or unparsable items are kept as 0 so the positions of the three parameters
                // do not shift.
                doubles.add(Double.valueOf(d2));
            }
            // The first three values are taken as gamma, beta and eta, the names the log below
            // gives them.
            double dDoubleValue = ((Number) ListProtector.get(doubles, 0)).doubleValue();
            double dDoubleValue2 = ((Number) ListProtector.get(doubles, 1)).doubleValue();
            double dDoubleValue3 = ((Number) ListProtector.get(doubles, 2)).doubleValue();
            valueTriple = new ValueTriple<>(dDoubleValue, dDoubleValue2, dDoubleValue3);
        }
        int awemeType;
        AwemeInfo coldCacheEntity = rankInput.video.coldCacheEntity;
        AwemeStructV2 awemeStruct;
        Integer type;
        if (coldCacheEntity != null && (awemeStruct = coldCacheEntity.awemeStruct) != null
                && (type = awemeStruct.aweme_type) != null) {
            awemeType = type;
        } else {
            awemeType = 0;
        }
        // Photo-mode items skip the distribution even when one is present, because this branch is
        // checked first.
        if (awemeType == 150) {
            int imageCount = rankInput.video.getImageCount();
            double bound1 = ((Number) (photoModeParams.size() > 0 ? ListProtector.get(photoModeParams, 0) : Double.valueOf(0.0))).doubleValue();
            double bound2 = ((Number) (1 < photoModeParams.size() ? ListProtector.get(photoModeParams, 1) : Double.valueOf(0.0))).doubleValue();
            double base = ((Number) (2 < photoModeParams.size() ? ListProtector.get(photoModeParams, 2) : Double.valueOf(0.0))).doubleValue();
            double perImage = ((Number) (3 < photoModeParams.size() ? ListProtector.get(photoModeParams, 3) : Double.valueOf(0.0))).doubleValue();
            // E.g. params [3, 10, 2, 1.5] with 4 images give 2 + 6 = 8 s, inside [3, 10], so 8000
            // ms.
            doubleValue = MathUtils.clamp(base + perImage * imageCount, Math.min(bound1, bound2), Math.max(bound1, bound2)) * 1000.0d;
            MobLog.i(MobLog.builder().append("photo-mode cache, picCnt=").append(imageCount).append(", estPT=").append(doubleValue));
        } else if (valueTriple != null) {
            double doubleValue2 = ((Number) valueTriple.getFirst()).doubleValue();
            double doubleValue3 = ((Number) valueTriple.getSecond()).doubleValue();
            double dDoubleValue3 = ((Number) valueTriple.getThird()).doubleValue();
            // Only a duration longer than gamma is integrated; otherwise the estimate stays the
            // full duration.
            if (doubleValue > doubleValue2) {
                double acc = 0.0d;
                double prev = 0.0d;
                // t starts at gamma truncated to an int and walks up in stepSize steps while below
                // the duration, so the last bucket ends before the video does.
                int t = (int) doubleValue2;
                while (t < doubleValue) {
                    double dExp;
                    if (t <= doubleValue2) {
                        dExp = 0.0d;
                    } else {
                        // Cumulative share at t of a three-parameter Weibull distribution, 1 -
                        // exp(-((t - gamma) / eta)^beta), computed with expm1 for accuracy when
                        // the share is small.
                        dExp = -Math.expm1(-Math.pow((t - doubleValue2) / dDoubleValue3, doubleValue3));
                    }
                    // Each step adds t times the probability mass gained since the previous step.
                    acc += t * (dExp - prev);
                    t += stepSize;
                    prev = dExp;
                }
                // Dividing by the share reached gives the mean play time given that viewing stops
                // before the end; e.g. duration 2000, gamma 0, beta 1, eta 1000, step 500 sum to
                // about 652.5 over a share of 0.777, so about 840 ms.
                doubleValue = !(prev <= 0.0d) ? acc / prev : acc;
            }
            MobLog.i(MobLog.builder().append("playTimeProbDist: ").append(rankInput).append(", gamma=").append(doubleValue2)
                    .append(", beta=").append(doubleValue3).append(", eta=").append(dDoubleValue3).append(", estPT=")
                    .append(doubleValue));
        }
        Map<String, Object> map = this.features;
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair<>("est_pt", Double.valueOf(doubleValue));
        List probDist;
        // The parsed parameters are logged as a list, or an empty value when none were parsed, so
        // the key is written on every call that gets this far.
        if (valueTriple == null || (probDist = PairUtils.toList(valueTriple)) == null) {
            probDist = EmptyValues.INSTANCE;
        }
        pairArr[1] = new Pair<>("play_time_prob_dist", probDist);
        pairArr[2] = new Pair<>("aweme_type", Integer.valueOf(awemeType));
        map.putAll(MapUtilsKt.mapOfPairs(pairArr));
        // Converts the millisecond estimate to seconds; the stored est_pt stays in milliseconds.
        return doubleValue / 1000.0d;
    }

    // 计算缓存保留时长因子，对数压缩后返回（归一化前）
    // - 时长单位小时，clamp 到 2160
    // - 返回 log1p(clamp(hours))
    public final double computeCacheKeepHour(RankInput rankInput) {
        Long l = rankInput.video.cacheTime;
        long jLongValue = l != null ? l.longValue() : 0L;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Hours since caching, held to [0, 2160]; a missing or non-positive cache time counts as
        // the full 2160; e.g. cached 3 hours ago gives 3 and log1p(3) is about 1.386.
        double dClamp = jLongValue > 0 ? MathUtils.clamp(((double) (jCurrentTimeMillis - jLongValue)) / 3600000.0d, 0.0d, 2160.0d) : 2160.0d;
        this.features.put("cache_keep_hour", Double.valueOf(dClamp));
        return Math.log1p(dClamp);
    }

    // 历史相似度：以历史播放比例为权重，将候选项的推荐事件分与历史项的推荐分做余弦相似度并加权平均
    public final double computeHistorySimilarity(RankInput rankInput) {
        CommonCacheInfoStruct video = rankInput.video;
        List<HistoryVideoInfoStruct> list = rankInput.history;
        // With no history there is nothing to compare, so the floor value is returned and no
        // features are written.
        if (list.isEmpty()) {
            return minWeight;
        }
        List<Double> weights = playRatios(list);
        List<Double> similar = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            HistoryVideoInfoStruct it = (HistoryVideoInfoStruct) iterator.next();
            // The candidate's vector depends only on the candidate, yet it is rebuilt from
            // extraJson for every history item.
            String recEvent = video.extraJson;
            List<Double> recVector;
            if (recEvent != null && recEvent.length() != 0) {
                String recEvent2 = video.extraJson;
                List<String> recEvents = CommonCacheInfoStruct.recEvents;
                Map result;
                if (recEvent2 != null && recEvent2.length() != 0 && !recEvents.isEmpty()) {
                    // Wanted keys are deduplicated so that the count used below can end the scan
                    // once every distinct key has been seen.
                    Set destinationUnique = ListUtils.toSet(recEvents);
                    int size = destinationUnique.size();
                    HashMap tvals = new HashMap<>(size);
                    result = tvals;
                    try {
                        JsonReader reader = new JsonReader(new StringReader(recEvent2));
                        try {
                            reader.beginObject();
                            // Reading stops early once all wanted keys are found; other fields are
                            // skipped, and JSON nulls are consumed without being stored.
                            while (reader.hasNext() && tvals.size() != size) {
                                String name = reader.nextName();
                                if (destinationUnique.contains(name)) {
                                    if (reader.peek() != JsonToken.NULL) {
                                        // Values are read as strings and parsed later, so both
                                        // quoted and bare numeric values are accepted here.
                                        tvals.put(name, reader.nextString());
                                    } else {
                                        reader.nextNull();
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } catch (Throwable e2) {
                                // The reader is closed before the error is rethrown to the outer
                                // handler, which then keeps whatever fields were already read.
                                CloseableUtils.closeSafely(reader, e);
                                throw e2;
                            }
                        }
                        CloseableUtils.closeSafely(reader, null);
                    } catch (Exception e3) {
                        // 解析失败时保留已读到的字段
                    }
                } else {
                    result = MapUtilsKt.emptyMap();
                }
                List<String> allKeys = CommonCacheInfoStruct.recEvents;
                recVector = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(allKeys, 10));
                // Builds the vector in the order of recEvents, with missing or unparsable values
                // as 0, so that each position matches the same position in the history item's nine
                // scores.
                for (String key : allKeys) {
                    String jsonString = (String) result.get(key);
                    double value = 0.0d;
                    if (jsonString != null && jsonString.length() != 0) {
                        try {
                            value = CastDoubleProtector.parseDouble(a0.LJJZZI(jsonString).toString());
                        } catch (NumberFormatException e4) {
                            // 无法解析的值按 0 处理
                        }
                    }
                    recVector.add(Double.valueOf(value));
                }
            } else {
                // Without extraJson the candidate vector is all zeros, and cosineSimilarity then
                // returns minWeight for every item.
                int size2 = CommonCacheInfoStruct.recEvents.size();
                recVector = new ArrayList<>(size2);
                for (int i = 0; i < size2; i++) {
                    recVector.add(Double.valueOf(0.0d));
                }
            }

            // Fixed order of the nine history scores, with nulls as 0; it must match the order of
            // recEvents for the cosine to compare like with like.
            List recVector2 = CollectionFactory.listOf(new Double[]{
                    Double.valueOf(it.recClickCommentModelScore != null ? it.recClickCommentModelScore.doubleValue() : 0.0d),
                    Double.valueOf(it.recComment != null ? it.recComment.doubleValue() : 0.0d),
                    Double.valueOf(it.recDislike != null ? it.recDislike.doubleValue() : 0.0d),
                    Double.valueOf(it.recFinish != null ? it.recFinish.doubleValue() : 0.0d),
                    Double.valueOf(it.recFollow != null ? it.recFollow.doubleValue() : 0.0d),
                    Double.valueOf(it.recHead != null ? it.recHead.doubleValue() : 0.0d),
                    Double.valueOf(it.recLikeModelScore != null ? it.recLikeModelScore.doubleValue() : 0.0d),
                    Double.valueOf(it.recShare != null ? it.recShare.doubleValue() : 0.0d),
                    Double.valueOf(it.recSkip != null ? it.recSkip.doubleValue() : 0.0d)});
            similar.add(Double.valueOf(cosineSimilarity(recVector, recVector2)));
        }
        // Items are weighted by play ratio, so a fully watched item counts most.
        List<Double> weightedSims = applyWeightMask(similar, weights);
        double sumWeight = 0.0d;
        for (Pair pair : ListUtils.zip(weights, weightedSims)) {
            sumWeight += ((Number) pair.component1()).doubleValue() * ((Number) pair.component2()).doubleValue();
        }
        // Sum of weight times similarity, divided by the sum of the similarities; e.g. weights [1,
        // 0.4] and masked similarities [1, 0.6] give 1.24 / 1.6 = 0.775.
        double weightedScore = sumWeight / ListUtils.sum(weightedSims);
        Map<String, Object> map = this.features;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("weights", weights);
        pairArr[1] = new Pair<>("similar", weightedSims);
        map.putAll(MapUtilsKt.mapOfPairs(pairArr));
        return weightedScore;
    }

    public final double computeStatSimilarity(RankInput rankInput) {
        CommonCacheInfoStruct video = rankInput.video;
        List<HistoryVideoInfoStruct> list = rankInput.history;
        if (list.isEmpty()) {
            return minWeight;
        }
        List<Double> weights = playRatios(list);
        List<Double> statSims = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            HistoryVideoInfoStruct it = (HistoryVideoInfoStruct) iterator.next();
            // A new FeatureVectorizer is made per history item and applied to both feature maps so
            // that the two vectors are built the same way.
            FeatureVectorizer toVector = new FeatureVectorizer(this, 170);
            statSims.add(Double.valueOf(cosineSimilarity((List) toVector.invoke(video.getFeatureMap()), (List) toVector.invoke(it.getFeatureMap()))));
        }
        List<Double> weightedSims = applyWeightMask(statSims, weights);
        double sumWeightedSim = 0.0d;
        for (Pair pair : ListUtils.zip(weights, weightedSims)) {
            sumWeightedSim += ((Number) pair.component1()).doubleValue() * ((Number) pair.component2()).doubleValue();
        }
        double weightedScore = sumWeightedSim / ListUtils.sum(weightedSims);
        // Weighting and normalization follow computeHistorySimilarity, with the per-item values
        // logged under stats.
        Map baseFeatures = MapUtilsKt.mapOfPairs(
                new Pair<>("weights", weights),
                new Pair<>("stats", weightedSims));
        Map baseFeatureMap = video.getFeatureMap();
        Pair[] pairArr = new Pair[2];
        AwemeInfo coldCacheEntity = video.coldCacheEntity;
        String vidProfileLabels = null;
        if (coldCacheEntity != null) {
            AwemeStructV2 awemeStruct = coldCacheEntity.awemeStruct;
            if (awemeStruct != null) {
                VideoData video2 = awemeStruct.video;
                if (video2 != null) {
                    vidProfileLabels = video2.vid_profile_labels;
                }
            }
        }
        String tier3 = JsonUtils.extractJsonField(vidProfileLabels, "tier3");
        if (tier3 == null) {
            tier3 = "";
        }
        pairArr[0] = new Pair<>("cur_tier3", tier3);
        pairArr[1] = new Pair<>("pic_cnt", Integer.valueOf(video.getImageCount()));
        // Candidate's feature map plus its tier3 label (empty when absent) and image count.
        Map inputFeatureMap = MapUtilsKt.plus(baseFeatureMap, MapUtilsKt.mapOfPairs(pairArr));
        List<Map> historyFeatures = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            HistoryVideoInfoStruct it2 = (HistoryVideoInfoStruct) iterator2.next();
            Map historyFeatureMap = it2.getFeatureMap();
            Pair[] pairArr2 = new Pair[2];
            // Each history map gains its playback-behavior count and its tier3 label, empty when
            // absent.
            pairArr2[0] = new Pair<>("hist_behavior", HistoryVideoInfoStruct.clampNonNegative(it2.playbackBehaviors != null ? Long.valueOf((long) it2.playbackBehaviors.intValue()) : null));
            String tier32 = it2.tier3;
            if (tier32 == null) {
                tier32 = "";
            }
            pairArr2[1] = new Pair<>("hist_tier3", tier32);
            historyFeatures.add(MapUtilsKt.plus(historyFeatureMap, MapUtilsKt.mutableMapOf(pairArr2)));
        }
        // 将每条历史的特征 map 按 key 转成列：key -> 各历史项的取值列表
        Map sourceFeatureColumns;
        if (historyFeatures.isEmpty()) {
            sourceFeatureColumns = MapUtilsKt.emptyMap();
        } else {
            // Columns use the keys of the first history map, so a key present only in later items
            // produces no column.
            Iterable keys = ((Map) ListUtils.first(historyFeatures)).keySet();
            int capacity;
            LinkedHashMap columns = new LinkedHashMap<>((capacity = CapacityUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(keys, 10))) < 16 ? 16 : capacity);
            sourceFeatureColumns = columns;
            for (Object key : keys) {
                List column = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(historyFeatures, 10));
                for (Map featureMap : historyFeatures) {
                    column.add(MapUtilsKt.getValue(key, featureMap));
                }
                columns.put(key, column);
            }
        }
        // Merged in three layers: weights and stats, then history columns, then candidate
        // features, so the candidate's own keys are written last.
        this.features.putAll(MapUtilsKt.plus(MapUtilsKt.plus(baseFeatures, sourceFeatureColumns), inputFeatureMap));
        return weightedScore;
    }

    public final List<Double> applyWeightMask(List<Double> sims, List<Double> weights) {
        Double maxWeight;
        // Returns the input list unchanged when masking is off, either list is empty or no maximum
        // weight exists.
        if (!maskEnabled || ((ArrayList) sims).isEmpty() || ((ArrayList) weights).isEmpty() || (maxWeight = ListUtils.maxOrNull(weights)) == null) {
            return sims;
        }
        double maxW = maxWeight.doubleValue();
        Double minSim = ListUtils.minOrNull(sims);
        // Masking applies only when the lowest similarity sits at the minWeight floor, i.e. some
        // item had nothing in common with the candidate.
        if (minSim != null && CacheScoreUtils.isNear(minSim.doubleValue(), minWeight)) {
            List<Double> masked = new ArrayList<>(sims);
            int size = weights.size();
            for (int index = 0; index < size; index++) {
                // Every item tied for the highest play ratio gets similarity 1.0; e.g. weights [1,
                // 0.4] and sims [0.001, 0.6] become [1.0, 0.6].
                if (CacheScoreUtils.isNear(ListProtector.get(weights, index), maxW)) {
                    ListProtector.set(masked, index, 1.0);
                }
            }
            return masked;
        }
        return sims;
    }

    /**
     * Cosine of the two vectors, floored at minWeight, so negative or weak matches never go below
     * it; e.g. [1, 0] and [1, 1] give about 0.707.
     */
    public final double cosineSimilarity(List<Double> vec1, List<Double> vec2) {
        double dotProduct = 0.0d;
        for (Pair pair : ListUtils.zip(vec1, vec2)) {
            dotProduct += ((Number) pair.component1()).doubleValue() * ((Number) pair.component2()).doubleValue();
        }
        double dMax = 0.0d;
        Iterator it = vec1.iterator();
        while (it.hasNext()) {
            double vi = ((Number) it.next()).doubleValue();
            dMax += vi * vi;
        }
        double norm1 = Math.sqrt(dMax);
        double dMax2 = 0.0d;
        Iterator it2 = vec2.iterator();
        while (it2.hasNext()) {
            double vi2 = ((Number) it2.next()).doubleValue();
            dMax2 += vi2 * vi2;
        }
        double magnitude = norm1 * Math.sqrt(dMax2);
        // A zero vector on either side has no direction, so the floor is returned instead of
        // dividing by zero.
        if (magnitude == 0.0d) {
            return minWeight;
        }
        return Math.max(dotProduct / magnitude, minWeight);
    }

    public final double scoreDimension(RankInput rankInput, FeatureType featureType, double minVal, double maxVal) {
        double dValue;
        Function1<RankInput, Double> function;
        switch (featureType) {
            case SIMILAR_EST_PT:
                function = new SimilarEstPtScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case STAT_ESP_PT:
                function = new StatEstPtScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case IO_COST:
                function = new IoCostScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case SIMILAR:
                function = new SimilarScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case STAT:
                function = new StatScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case EST_PT:
                function = new EstPtScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case VIDEO_DURATION:
                function = new VideoDurationScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case BITRATE:
                function = new BitrateScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case CACHE_KEEP_TIME:
                function = new CacheKeepTimeScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            case CACHE_POS:
                function = new CachePosScorer(this);
                dValue = ((Number) function.invoke(rankInput)).doubleValue();
                break;
            default:
                dValue = 0.0d;
                break;
        }
        double result = dValue;
        // Maps the raw value onto [0, 1] between the bounds; e.g. bounds 0 and 10 turn 4 into 0.4
        // and 12 into 1.0, and when maxVal is not above minVal the raw value passes through.
        if (maxVal > minVal) {
            result = MathUtils.clamp((result - minVal) / (maxVal - minVal), 0.0d, 1.0d);
        }
        // The dimension and feature lists grow by one entry per call in the same order, so index i
        // of one pairs with index i of the other across successive calls.
        Object objPutIfAbsent = this.features.get("dimension");
        if (objPutIfAbsent == null) {
            Object valueFactory = new ArrayList();
            objPutIfAbsent = valueFactory;
            this.features.put("dimension", valueFactory);
        }
        TypeUtils.asMutableList(objPutIfAbsent).add(Integer.valueOf(featureType.getValue()));
        Object objPutIfAbsent2 = this.features.get("feature");
        if (objPutIfAbsent2 == null) {
            Object valueFactory2 = new ArrayList();
            objPutIfAbsent2 = valueFactory2;
            this.features.put("feature", valueFactory2);
        }
        TypeUtils.asMutableList(objPutIfAbsent2).add(Double.valueOf(result));
        return result;
    }
}
