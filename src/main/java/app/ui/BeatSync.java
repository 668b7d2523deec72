/*
 * Picks cut points on a music timeline so that a sequence of image and video materials lands on
 * beats. It has two parallel flavours: one driven by per-beat tracking data in milliseconds, one
 * driven by predicted beat seconds. Both syncBeatTracking and syncMusicResult clamp the target
 * length with totalDuration, trim candidate beats, then walk the materials greedily, taking the
 * best-scoring beat in each material's time window; functionBonus adds weight where segments built
 * by toSegmentMin with different function names meet. If the count is wrong they append spaced
 * beats, then split gaps over five seconds, returning null when no step reaches one cut per
 * material boundary. The static pattern lists are sample material sequences gathered in
 * ALL_PATTERNS.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.BeatTrackingData;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Material;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.MusicSyncResult;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.SamiChorusRes;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Segment;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.SegmentMin;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.TaskFlow;
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.TaskResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

public final class BeatSync {
    /**
     * Shared instance; the class has no instance fields and every method is static, so this object
     * carries no state.
     */
    public static final BeatSync INSTANCE = new BeatSync();

    // 模式常量打包
    public static final List<Material> PATTERN_VIDEO5_INDEX3;
    /**
     * In each VIDEO pattern the number equals the single video's duration in seconds and INDEX its
     * position among the five materials, as the initializers below show.
     */
    public static final List<Material> PATTERN_VIDEO5_INDEX0;
    public static final List<Material> PATTERN_VIDEO5_INDEX4;
    public static final List<Material> PATTERN_VIDEO15_INDEX3;
    public static final List<Material> PATTERN_VIDEO15_INDEX0;
    public static final List<Material> PATTERN_VIDEO15_INDEX4;
    public static final List<Material> PATTERN_VIDEO40_INDEX3;
    public static final List<Material> PATTERN_VIDEO40_INDEX0;
    public static final List<Material> PATTERN_VIDEO40_INDEX4;
    /**
     * Mixed patterns hold two images and three videos of 15, 40 and 5 seconds in different orders.
     */
    public static final List<Material> PATTERN_MIXED_A;
    public static final List<Material> PATTERN_MIXED_B;
    public static final List<Material> PATTERN_MIXED_C;
    /**
     * Long patterns hold eleven materials: eight images plus videos of 5, 20 and 40 seconds.
     */
    public static final List<Material> PATTERN_LONG_A;
    public static final List<Material> PATTERN_LONG_B;
    public static final List<Material> PATTERN_LONG_C;
    public static final List<List<Material>> ALL_PATTERNS;

    static {
        GsonProviderHolder.getInstance().getGson();

        // Through totalDuration this pattern counts as 4 × 2.5 + 5 = 15 s, while the 15 and 40 s
        // variants both reach 25 s because video time is capped at 15.
        PATTERN_VIDEO5_INDEX3 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO5_INDEX0 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO5_INDEX4 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0)
        });

        PATTERN_VIDEO15_INDEX3 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 15.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO15_INDEX0 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 15.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO15_INDEX4 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 15.0)
        });

        PATTERN_VIDEO40_INDEX3 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO40_INDEX0 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_VIDEO40_INDEX4 = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 40.0)
        });

        // Each mixed pattern totals 2 × 2.5 + 15 + 15 + 5 = 40 s in totalDuration.
        PATTERN_MIXED_A = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 15.0),
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.VIDEO, 5.0)
        });

        PATTERN_MIXED_B = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 15.0),
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_MIXED_C = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 15.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 40.0)
        });

        // Each long pattern totals 8 × 2.5 + 5 + 15 + 15 = 55 s in totalDuration.
        PATTERN_LONG_A = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 20.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_LONG_B = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 20.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0)
        });

        PATTERN_LONG_C = CollectionBuilders.listOf(new Material[]{
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 5.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 40.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.IMAGE, 0.0),
                new Material(MaterialType2.VIDEO, 20.0)
        });

        // Fifteen patterns in declaration order; the raw List array needs the explicit type
        // argument to give the result its element type.
        ALL_PATTERNS = CollectionBuilders.<List<Material>>listOf(new List[]{
                PATTERN_VIDEO5_INDEX3, PATTERN_VIDEO5_INDEX0, PATTERN_VIDEO5_INDEX4,
                PATTERN_VIDEO15_INDEX3, PATTERN_VIDEO15_INDEX0, PATTERN_VIDEO15_INDEX4,
                PATTERN_VIDEO40_INDEX3, PATTERN_VIDEO40_INDEX0, PATTERN_VIDEO40_INDEX4,
                PATTERN_MIXED_A, PATTERN_MIXED_B, PATTERN_MIXED_C,
                PATTERN_LONG_A, PATTERN_LONG_B, PATTERN_LONG_C
        });
    }

    /**
     * Estimates playing time: each image counts 2.5 s and each video its own duration capped at 15
     * s, and an empty list gives 0. Example: image, 40 s video, 5 s video → 2.5 + 15 + 5 = 22.5.
     */
    public static double totalDuration(List<Material> materials) {
        double total = 0.0;
        for (Material material : materials) {
            double length;
            if (material.type == MaterialType2.IMAGE) {
                length = 2.5;
            } else {
                length = material.duration;
                if (length > 15.0) {
                    length = 15.0;
                }
            }
            total += length;
        }
        return total;
    }

    /**
     * Projects beat seconds onto the parallel tracking lists: beatIndex gives each beat's
     * position, and getOrNull takes the entry there from timeMsList, value and energy. A beat with
     * no index, or whose lookup yields null, is skipped in that list only, so the three outputs
     * keep beat order but can differ in length. timeMs is passed through as the result's length.
     */
    public static BeatTrackingData buildTrackingData(
            Map<Double, Integer> beatIndex,
            int timeMs,
            List<Double> beats,
            List<?> timeMsList,
            List<?> value,
            List<?> energy
    ) {
        ArrayList beatTimeMs = new ArrayList();
        for (Double beat : beats) {
            Integer idx = beatIndex.get(beat);
            if (idx != null) {
                Object item = CollectionOps.getOrNull(idx, timeMsList);
                if (item != null) {
                    beatTimeMs.add(item);
                }
            }
        }
        ArrayList beatValues = new ArrayList();
        for (Double beat : beats) {
            Integer idx = beatIndex.get(beat);
            if (idx != null) {
                Object item = CollectionOps.getOrNull(idx, value);
                if (item != null) {
                    beatValues.add(item);
                }
            }
        }
        ArrayList beatEnergy = new ArrayList();
        for (Double beat : beats) {
            Integer idx = beatIndex.get(beat);
            if (idx != null) {
                Object item = CollectionOps.getOrNull(idx, energy);
                if (item != null) {
                    beatEnergy.add(item);
                }
            }
        }
        return new BeatTrackingData(timeMs, beatTimeMs, beatValues, beatEnergy);
    }

    /**
     * Chooses materials.size() - 1 cut beats and a clip length in milliseconds, trying in turn the
     * trimmed beats as they stand, a greedy pick per material, appending spaced beats, and
     * splitting long gaps; null means none of these produced exactly that count.
     */
    public static BeatTrackingData syncBeatTracking(
            List<Material> materials,
            double duration,
            BeatTrackingData beatTracking,
            SamiChorusRes samiChorusRes
    ) {
        // Cuts sit between materials, so five materials need four cut beats.
        int materialCount = materials.size();
        int cutCount = materialCount - 1;
        // Fewer tracking points than cuts ends the search at once with null.
        if (beatTracking.timeMs.size() < cutCount) {
            return null;
        }

        // Target length: the requested duration, no longer than the materials' estimated total and
        // never below 10 s. Example: duration 30 with a 22.5 s total gives 22.5; duration 6 with a
        // 12.5 s total gives 10.
        double newDuration = Math.max(Math.min(duration, totalDuration(materials)), 10.0);
        List<Integer> timeMs = CollectionOps.toList(beatTracking.timeMs);
        List<?> value = CollectionOps.toList(beatTracking.value);
        List<?> energy = CollectionOps.toList(beatTracking.energy);
        ArrayList<Double> timePoints =
                new ArrayList<>(CollectionSizes.collectionSizeOrDefault(beatTracking.timeMs, 10));
        // Tracking times are integer milliseconds; dividing by 1000.0 keeps the fraction, so 1250
        // becomes 1.25.
        for (Integer time : beatTracking.timeMs) {
            timePoints.add(time.intValue() / 1000.0);
        }
        IndexedIterable indexedPoints = CollectionOps.withIndex(timePoints);
        int capacity = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(indexedPoints, 10));
        // Maps seconds to the position in the tracking lists, with capacity at least 16; a
        // repeated time keeps the index of its last occurrence because later puts overwrite
        // earlier ones.
        LinkedHashMap<Double, Integer> beatIndex = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedPoints.iterator();
        while (iterator.hasNext()) {
            IndexedValue entry = (IndexedValue) iterator.next();
            beatIndex.put(((Number) entry.getValue()).doubleValue(), entry.getIndex());
        }
        // Works on a copy so timePoints stays whole for the fill and gap steps below;
        // AboveDurationPredicate, built with newDuration, decides which beats filterInPlace drops.
        ArrayList<Double> beats = new ArrayList<>(timePoints);
        MutableCollectionOps.filterInPlace(beats, new AboveDurationPredicate(newDuration), true);
        // When the trimmed beats already number exactly cutCount they are used unchanged, with
        // newDuration as the length.
        if (beats.size() == cutCount) {
            return buildTrackingData(beatIndex, (int) (newDuration * 1000), beats, timeMs, value, energy);
        }

        // Segments feed functionBonus; a null result or segment list leaves allSegments empty, and
        // then the bonus is always 0.
        List<Segment> rawSegments = samiChorusRes != null ? samiChorusRes.rawSegments : null;
        List allSegments;
        if (rawSegments != null) {
            ArrayList<SegmentMin> segments = new ArrayList<>();
            for (Segment segment : rawSegments) {
                SegmentMin segmentMin = toSegmentMin(segment);
                if (segmentMin != null) {
                    segments.add(segmentMin);
                }
            }
            allSegments = segments;
        } else {
            allSegments = EmptyListSingleton.INSTANCE;
        }

        // selected collects chosen cut times in seconds, beatI is where the search in beats
        // starts, and lastLit is the last chosen time, the origin of each material's window.
        ArrayList<Double> selected = new ArrayList<>();
        int beatI = 0;
        double lastLit = 0.0;

        for (Material m : materials) {
            // rangeOf gives the material's allowed span as offsets from lastLit, so the searched
            // window is [lastLit + first, lastLit + second], both ends inclusive.
            Pair<Double, Double> range = MaterialRanges.rangeOf(m);
            Pair<Integer, Integer> indexRange =
                    findIndexRange(beats, beatI, lastLit + range.getFirst(), lastLit + range.getSecond());
            int start = indexRange.getFirst();
            int end = indexRange.getSecond();
            // beatI only moves to the window start, never past the chosen beat; once the window
            // starts beyond the last beat no later material can find one, so the pass stops.
            beatI = start;
            if (beatI == beats.size()) {
                break;
            }

            List<Double> sub = beats.subList(start, end);
            // An empty window skips this material without moving lastLit, so the next material
            // searches from the same origin.
            if (sub.isEmpty()) {
                continue;
            }

            double maxBeat = -1.0;
            double maxScore = -1.0;

            // Score is a level weight (1.0 for value 1, 0.5 for 3, 0.25 for any other level, 0
            // when there is none) plus functionBonus. The strict comparison keeps the earliest
            // beat on ties; levels 3 and 1 with no bonus give 0.5 and 1.0, so the second wins.
            for (Double beat : sub) {
                double weight = 0.0;
                Integer idx = beatIndex.get(beat);
                if (idx != null) {
                    Integer vtiLevel = (Integer) CollectionOps.getOrNull(idx, value);
                    if (vtiLevel != null) {
                        weight = vtiLevel != 1 ? (vtiLevel != 3 ? 0.25 : 0.5) : 1.0;
                    }
                }
                double score = weight + functionBonus(beat, allSegments);
                if (score > maxScore) {
                    maxScore = score;
                    maxBeat = beat;
                }
            }

            // Scores are never negative, so a non-empty window always replaces the -1 sentinel;
            // selected gains at most one entry per material and never exceeds materialCount.
            if (maxBeat != -1.0) {
                selected.add(maxBeat);
                lastLit = maxBeat;
            }
        }
        //有卡点数量跟卡点cut数量一致，没有变短或者变长
        if (selected.size() == cutCount) {
            // Length is newDuration in ms, truncated by the int cast.
            return buildTrackingData(
                    beatIndex,
                    (int) (newDuration * 1000),
                    selected,
                    timeMs,
                    value,
                    energy
            );
        }
        //说明没有卡到点导致变长了
        if (selected.size() == materialCount) {
            // One beat per material: the last becomes the clip end, capped at newDuration, and the
            // first cutCount become cuts. Example: selected 3, 7, 11, 15 with four materials and
            // newDuration 14 → cuts 3, 7, 11 and length 14000 ms.
            return buildTrackingData(
                    beatIndex,
                    (int) (Math.min(
                            newDuration,
                            ((Number) ListProtector.get(selected, cutCount)).doubleValue()
                    ) * 1000),
                    selected.subList(0, cutCount),
                    timeMs,
                    value,
                    energy
            );
        }
        //补充点，如果上面三个都不成立，继续加点
        for (Double beat : timePoints) {
            // Walks every tracking point, not only the trimmed beats; points within 1.5 s after
            // lastLit, or before it, are skipped. Example: lastLit 8.0 with points 8.9, 9.6, 10.2
            // adds only 9.6, after which 10.2 is 0.6 s away.
            if (beat - lastLit <= 1.5) continue;  // 间隔太小
            selected.add(beat);
            // Reaching one beat per material makes this appended beat the clip end and leaves it
            // out of the cuts.
            if (selected.size() == materialCount) {
                return buildTrackingData(
                        beatIndex,
                        (int) (beat * 1000),
                        selected.subList(0, cutCount),
                        timeMs,
                        value,
                        energy
                );
            }
            lastLit = beat;
        }

        // Exactly cutCount cuts after the fill end the clip 1.5 s after the last one, capped by
        // the raw requested duration rather than newDuration.
        if (selected.size() == cutCount) {
            return buildTrackingData(
                    beatIndex,
                    (int) (Math.min(
                            duration,
                            lastLit + 1.5
                    ) * 1000),
                    selected,
                    timeMs,
                    value,
                    energy
            );
        }

        // 在间隔超过5秒的两点之间插点，每插一个点后从末尾重新检查
        gapLoop:
        while (true) {
            // Here selected holds fewer than cutCount entries. Pairs are scanned from the end; the
            // first gap over 5 s gets a new point and the scan restarts. With fewer than two
            // entries the loop body never runs.
            for (int i = selected.size() - 1; i >= 1; i--) {
                double startSec = ((Number) ListProtector.get(selected, i - 1)).doubleValue();
                double endSec = ((Number) ListProtector.get(selected, i)).doubleValue();
                if (endSec - startSec <= 5.0) continue;
                double two = (startSec + endSec) / 2;
                // Midpoint rounded to hundredths; startSec 10.0 and endSec 20.5 give 15.25.
                double centerSec = Math.round(two * 100.0) / 100.0;

                // Only tracking points strictly between the two neighbours qualify, so whatever is
                // inserted splits the gap.
                Pair<Integer, Integer> indexRange = findIndexRangeByTime(timePoints, startSec, endSec);
                int start = indexRange.getFirst();
                int end = indexRange.getSecond();
                double minDiff = Double.MAX_VALUE;
                double beat = 0.0;

                List subBeats = EmptyListSingleton.INSTANCE;
                if (start < timePoints.size()) {
                    subBeats = timePoints.subList(start, end);
                }

                // Takes the point nearest the midpoint, the earliest on ties. Example: midpoint
                // 15.0 with points 14.2 and 15.6 picks 15.6, since 0.6 < 0.8.
                for (Object item : subBeats) {
                    double candidate = ((Number) item).doubleValue();
                    double diff = Math.abs(candidate - centerSec);
                    if (diff < minDiff) {
                        minDiff = diff;
                        beat = candidate;
                    }
                }

                // With no candidate, beat stays 0.0 and the rounded midpoint itself is inserted.
                if (!(beat <= 0.0)) {
                    centerSec = beat;
                }
                // Inserting at i puts the point between positions i - 1 and i, next to the pair it
                // splits.
                ListProtector.add(selected, i, centerSec);
                //加点已经够了
                if (selected.size() == cutCount) {
                    // The length uses lastLit from the greedy or fill step, not the inserted
                    // points, capped by the raw duration.
                    return buildTrackingData(
                            beatIndex,
                            (int) (Math.min(
                                    duration,
                                    lastLit + 1.5
                            ) * 1000),
                            selected,
                            timeMs,
                            value,
                            energy
                    );
                }
                // The insertion shifted indices, so the scan restarts from the new end.
                continue gapLoop;
            }
            // No pair lies more than 5 s apart, so cutCount cannot be reached.
            return null;
        }
    }

    /**
     * 根据重点时间戳计算卡点
     */
    public static MusicSyncResult syncMusicResult(
            List<Material> materials,
            double duration,
            MusicSyncResult musicSyncResult,
            SamiChorusRes samiChorusRes
    ) {
        // Same staged search as syncBeatTracking over predicted beat seconds; it returns the
        // length in seconds, the cuts and a one-entry TaskFlow with the task type and cut count,
        // or null.
        int materialCount = materials.size();
        int cutCount = materialCount - 1;
        if (musicSyncResult.predSec.size() < cutCount) {
            return null;
        }

        // Counts how often each value appears in the whole predSec, before the prefix below is
        // taken; a value listed twice later scores 0.4.
        Map probMap = Groupings.eachCount(new ListGrouping(musicSyncResult.predSec));
        List<Double> beats;
        String type;
        // The first task result's predDim limits beats to a prefix of predSec and supplies the
        // task type; with no results all of predSec is used and the type is empty.
        if (!musicSyncResult.taskFlow.result.isEmpty()) {
            int num = CollectionOps.first(musicSyncResult.taskFlow.result).predDim;
            beats = CollectionOps.take(musicSyncResult.predSec, num);
            type = CollectionOps.first(musicSyncResult.taskFlow.result).taskType;
        } else {
            beats = musicSyncResult.predSec;
            type = "";
        }

        // Same clamp as syncBeatTracking: requested duration, at most the materials' total, at
        // least 10 s.
        double newDuration = Math.max(Math.min(duration, totalDuration(materials)), 10.0);
        ArrayList<Double> newBeats = new ArrayList<>(beats);
        MutableCollectionOps.filterInPlace(newBeats, new AboveDurationPredicate(newDuration), true);

        // Unlike syncBeatTracking, too few beats after trimming already ends the search.
        if (newBeats.size() < cutCount) {
            return null;
        }

        // Exactly cutCount trimmed beats are returned as the cuts with newDuration.
        if (newBeats.size() == cutCount) {
            return new MusicSyncResult(
                    newDuration,
                    newBeats,
                    new TaskFlow(Collections.singletonList(new TaskResult("", type, newBeats.size())))
            );
        }

        List<Segment> rawSegments = samiChorusRes != null ? samiChorusRes.rawSegments : null;
        List allSegments;
        if (rawSegments != null) {
            ArrayList<SegmentMin> segments = new ArrayList<>();
            for (Segment segment : rawSegments) {
                SegmentMin segmentMin = toSegmentMin(segment);
                if (segmentMin != null) {
                    segments.add(segmentMin);
                }
            }
            allSegments = segments;
        } else {
            allSegments = EmptyListSingleton.INSTANCE;
        }
        // The greedy pass reads this copy of the trimmed beats, while the fill and gap steps below
        // read the untrimmed prefix beats.
        ArrayList<Double> beatList = new ArrayList<>(newBeats);
        ArrayList<Double> selected = new ArrayList<>();
        int beatI = 0;
        double lastLit = 0.0;

        for (Material m : materials) {
            Pair<Double, Double> range = MaterialRanges.rangeOf(m);
            Pair<Integer, Integer> indexRange =
                    findIndexRange(beatList, beatI, lastLit + range.getFirst(), lastLit + range.getSecond());
            int start = indexRange.getFirst();
            int end = indexRange.getSecond();
            beatI = start;
            if (beatI == beatList.size()) {
                break;
            }

            List<Double> sub = beatList.subList(start, end);
            if (sub.isEmpty()) {
                continue;
            }

            double maxBeat = -1.0;
            double maxScore = -1.0;

            // Score is functionBonus (0 or 3.0) plus 0.2 per occurrence in predSec: a beat listed
            // twice with no bonus scores 0.4, a bonus beat listed once 3.2. Ties keep the earliest
            // beat.
            for (Double beat : sub) {
                double vtiLevel = functionBonus(beat, allSegments);
                Integer scoreLevel = (Integer) probMap.get(beat);
                double score = vtiLevel + (scoreLevel != null ? scoreLevel : 0) * 0.2;
                if (score > maxScore) {
                    maxScore = score;
                    maxBeat = beat;
                }
            }

            if (maxBeat != -1.0) {
                selected.add(maxBeat);
                lastLit = maxBeat;
            }
        }

        //有卡点数量跟卡点cut数量一致，没有变短或者变长
        if (selected.size() == cutCount) {
            // Length is newDuration in seconds, not the millisecond int of syncBeatTracking.
            return new MusicSyncResult(
                    newDuration,
                    selected,
                    new TaskFlow(Collections.singletonList(new TaskResult("", type, selected.size())))
            );
        }
        //说明没有卡到点导致变长了
        if (selected.size() == materialCount) {
            // The last greedy beat closes the clip, capped at newDuration, and the first cutCount
            // become cuts.
            return new MusicSyncResult(
                    Math.min(
                            newDuration,
                            ((Number) ListProtector.get(selected, cutCount)).doubleValue()
                    ),
                    CollectionOps.take(selected, cutCount),
                    new TaskFlow(Collections.singletonList(new TaskResult("", type, cutCount)))
            );
        }

        //补充点，如果上面三个都不成立，继续加点
        for (Double beat : beats) {
            // Same 1.5 s spacing rule as syncBeatTracking, walking the untrimmed prefix beats.
            if (beat - lastLit <= 1.5) continue;  // 间隔太小
            selected.add(beat);
            if (selected.size() == materialCount) {
                // The beat that completes one per material becomes the length and is left out of
                // the cuts.
                return new MusicSyncResult(
                        beat,
                        CollectionOps.take(selected, cutCount),
                        new TaskFlow(Collections.singletonList(new TaskResult("", type, cutCount)))
                );
            }
            lastLit = beat;
        }

        if (selected.size() == cutCount) {
            // Exactly cutCount cuts end the clip 1.5 s after the last one, capped by the raw
            // duration.
            return new MusicSyncResult(
                    Math.min(
                            duration,
                            lastLit + 1.5
                    ),
                    selected,
                    new TaskFlow(Collections.singletonList(new TaskResult("", type, selected.size())))
            );
        }

        // 在间隔超过5秒的两点之间插点，每插一个点后从末尾重新检查
        gapLoop:
        while (true) {
            // As in syncBeatTracking, a cutCount check runs between the fill and this loop.
            for (int i = selected.size() - 1; i > 0; i--) {
                // Gap splitting as in syncBeatTracking, choosing among prefix beats strictly
                // inside each gap over 5 s.
                double startSec = ((Number) ListProtector.get(selected, i - 1)).doubleValue();
                double endSec = ((Number) ListProtector.get(selected, i)).doubleValue();
                if (endSec - startSec <= 5.0) continue;
                double two = (startSec + endSec) / 2.0;
                // Rounds the midpoint to hundredths, as in syncBeatTracking.
                double centerSec = Math.round(two * 100) / 100.0;

                Pair<Integer, Integer> indexRange = findIndexRangeByTime(beats, startSec, endSec);
                int start = indexRange.getFirst();
                int end = indexRange.getSecond();
                double minDiff = Double.MAX_VALUE;
                double bestBeat = 0.0;

                // With no qualifying beat the empty list leaves bestBeat at 0.0, so the rounded
                // midpoint is inserted.
                List subBeats = start < beats.size() ? beats.subList(start, end) : EmptyListSingleton.INSTANCE;

                for (Object item : subBeats) {
                    double candidate = ((Number) item).doubleValue();
                    double diff = Math.abs(candidate - centerSec);
                    if (diff < minDiff) {
                        minDiff = diff;
                        bestBeat = candidate;
                    }
                }

                if (!(bestBeat <= 0.0)) {
                    centerSec = bestBeat;
                }
                ListProtector.add(selected, i, centerSec);
                // The length uses lastLit from the greedy or fill step, capped by the raw
                // duration.
                if (selected.size() == cutCount) {
                    return new MusicSyncResult(
                            Math.min(
                                    duration,
                                    lastLit + 1.5
                            ),
                            selected,
                            new TaskFlow(Collections.singletonList(new TaskResult("", type, selected.size())))
                    );
                }
                continue gapLoop;
            }
            // No gap over 5 s remains, so the count cannot be reached and null is returned.
            return null;
        }
    }

    /**
     * Returns 3.0 when segments with at least two distinct function names overlap the one-second
     * window around beat, else 0.0. The window is in ms to match intervalMS: beat 12.0 gives 11500
     * to 12500, and a segment spanning 12400 to 30000 overlaps; touching ends count.
     */
    public static double functionBonus(double beat, List allSegments) {
        double start = (beat - 0.5) * 1000;
        double end = (beat + 0.5) * 1000;

        ArrayList<SegmentMin> overlapping = new ArrayList<>();
        for (Object item : allSegments) {
            SegmentMin segment = (SegmentMin) item;
            List<Double> intervalMS = segment.intervalMS;
            double segmentStart = ((Number) ListProtector.get(intervalMS, 0)).doubleValue();
            double segmentEnd = ((Number) ListProtector.get(intervalMS, 1)).doubleValue();
            if (segmentStart <= end && segmentEnd >= start) {
                overlapping.add(segment);
            }
        }
        ArrayList<String> functionNames =
                new ArrayList<>(CollectionSizes.collectionSizeOrDefault(overlapping, 10));
        for (SegmentMin segment : overlapping) {
            functionNames.add(segment.functionName);
        }
        // A single segment, or several sharing one name, adds nothing; the bonus only marks beats
        // where different functions meet.
        if (CollectionOps.distinct(functionNames).size() >= 2) {
            return 3.0;
        }
        return 0.0;
    }

    /**
     * Returns the half-open index range [start, end) of beats within [min, max], both ends
     * inclusive, scanning from index from; beats must ascend. Example: beats 1, 2, 3, 4, 5, from
     * 0, min 2.5, max 4 → (2, 4), meaning 3 and 4. No match gives start == end.
     */
    public static Pair<Integer, Integer> findIndexRange(
            List<Double> beats,
            int from,
            double min,
            double max
    ) {
        int start = from;
        while (start < beats.size() && ((Number) ListProtector.get(beats, start)).doubleValue() < min) start++;
        int end = start;
        while (end < beats.size() && ((Number) ListProtector.get(beats, end)).doubleValue() <= max) end++;
        return new Pair<>(start, end);
    }

    /**
     * Like findIndexRange but always from index 0 and with both bounds exclusive, so the
     * neighbours themselves are left out: beats 1 to 5 with min 2 and max 5 → (2, 4), meaning 3
     * and 4.
     */
    public static Pair<Integer, Integer> findIndexRangeByTime(List<Double> beats, double min, double max) {
        int start = 0;
        while (start < beats.size() && ((Number) ListProtector.get(beats, start)).doubleValue() <= min) start++;
        int end = start;
        while (end < beats.size() && ((Number) ListProtector.get(beats, end)).doubleValue() < max) end++;
        return new Pair<>(start, end);
    }

    /**
     * Condenses a segment for functionBonus: probability falls back from functionProb to
     * chorusProb to 0.0, and the interval goes from seconds to ms, so 12.5 and 30.0 become 12500
     * and 30000. Fewer than two interval entries give null, which callers drop.
     */
    public static SegmentMin toSegmentMin(Segment segment) {
        Double functionProb = segment.functionProb;
        if (functionProb == null) {
            functionProb = segment.chorusProb;
        }
        double prob = functionProb != null ? functionProb : 0.0;
        if (segment.interval.isEmpty() || segment.interval.size() < 2) {
            return null;
        }
        // probList holds start, end and function probabilities in that order.
        List<Double> probList = CollectionBuilders.listOf(new Double[]{segment.startProb, segment.endProb, prob});
        List<Double> intervalMS = CollectionBuilders.listOf(new Double[]{
                ((Number) ListProtector.get(segment.interval, 0)).doubleValue() * 1000,
                ((Number) ListProtector.get(segment.interval, 1)).doubleValue() * 1000
        });
        return new SegmentMin(
                probList,
                intervalMS,
                segment.functionLabel,
                segment.functionName,
                segment.decision
        );
    }
}
