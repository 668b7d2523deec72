/*
 * Matches a query against one source string by running a strategy scene and turning the scene's
 * output into a score plus matched character ranges. fetchOrganizations splits both strings into
 * one-character lists and packs them with the extra params. It then looks the scene up by sceneKey
 * in the shared registry and runs strategyKey on it. toMatchResult maps the returned token-index
 * ranges through UTF-8 byte offsets back to character ranges, and every failure path yields a zero
 * score with no ranges.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;

public final class PspMatcher implements OrganizationDataSource {
    public final String sceneKey;
    public final String strategyKey;
    /**
     * Passed unchanged into each scene run under extra_params and also included by toParamMap.
     */
    public final Map<String, Object> extraParams;
    /**
     * May be null, in which case toParamMap omits event_tracking.
     */
    public final Map<String, Object> eventTracking;

    public PspMatcher(
            String sceneKey,
            String strategyKey,
            Map<String, ?> extraParams,
            Map<String, ?> eventTracking) {
        this.sceneKey = sceneKey;
        this.strategyKey = strategyKey;
        // This is an unchecked cast only, so the caller's map object is stored as given.
        this.extraParams = (Map<String, Object>) extraParams;
        this.eventTracking = (Map<String, Object>) eventTracking;
    }

    @Override
    public final Map<String, Object> getEventTracking() {
        return eventTracking;
    }

    @Override
    public final MatchResult4 fetchOrganizations(String input, String source) {
        // Each UTF-16 char becomes its own string, so a character outside the BMP is split into
        // two surrogate entries. Indexes in the scene's ranges count these entries.
        List<String> inputList = new ArrayList<>(input.length());
        for (int i = 0; i < input.length(); i++) {
            inputList.add(String.valueOf(input.charAt(i)));
        }
        List<String> oppList = new ArrayList<>(source.length());
        for (int i = 0; i < source.length(); i++) {
            oppList.add(String.valueOf(source.charAt(i)));
        }
        Pair[] pairs = new Pair[]{
                new Pair<>("query", inputList),
                new Pair<>("source", oppList),
                new Pair<>("extra_params", extraParams)
        };

        // toMatchResult reads the source list back out of this map and casts it to LinkedHashMap,
        // so it relies on mutableMapOf returning that type.
        Map<String, Object> params = MapUtils.mutableMapOf(pairs);

        // Invalid params short-circuit before any scene lookup, with a zero score and no ranges.
        if (!SearchCommonParams.isValid(params)) {
            return new MatchResult4(0.0, EmptyList2.INSTANCE);
        }
        PSPScene scene = SceneRegistry.Companion.getInstance().getScene(sceneKey);
        if (scene == null) {
            return new MatchResult4(0.0, EmptyList2.INSTANCE);
        }
        // Exceptions from building the engine params, running the scene or converting the result
        // are all caught and reported as a zero-score, no-range result rather than propagated.
        try {
            TTMParamData data = new TTMParamData(params);
            SceneResult result = TTMStrategyCenterManager.runScene(scene, strategyKey, data);
            if (result != null) {
                Object value = result.value;
                if (value != null) {
                    return toMatchResult(value, params);
                }
                return new MatchResult4(0.0, EmptyList2.INSTANCE);
            }
            return new MatchResult4(0.0, EmptyList2.INSTANCE);
        } catch (Exception e) {
            return new MatchResult4(0.0, EmptyList2.INSTANCE);
        }
    }

    /**
     * Reads score, which must be a Double, and ranges from a map result. Each range is a
     * two-element list of start and exclusive end token indexes. If either value is missing or
     * mistyped, the result is empty with a zero score.
     */
    public static MatchResult4 toMatchResult(Object value, Map params) {
        Object source = ((LinkedHashMap) params).get("source");
        List sourceList = source instanceof List ? (List) source : null;
        if (sourceList == null) {
            return new MatchResult4(0.0, EmptyList2.INSTANCE);
        }
        // The full source rebuilt from its one-character entries with an empty separator; its
        // UTF-8 bytes are the base for the byte-to-char conversion below.
        String sourceText = CollectionUtils.joinToString(sourceList, "", null, null, null, 62);
        if (value instanceof Map) {
            Map map = (Map) value;
            if (map != null) {
                Object scoreValue = map.get("score");
                // A score stored as Integer or Float is not a Double and makes the whole result
                // empty.
                Double score = scoreValue instanceof Double ? (Double) scoreValue : null;
                Object rangesValue = map.get("ranges");
                List rangesList = rangesValue instanceof List ? (List) rangesValue : null;
                if (score != null && rangesList != null) {
                    Charset utf8 = Charsets.UTF_8;
                    List<IntRange> matchedRanges = new ArrayList<>();

                    for (Object rangeObj : rangesList) {
                        // Each entry must itself be a List; any other type throws
                        // ClassCastException, which the catch in fetchOrganizations turns into an
                        // empty result when called from there.
                        List rangeList = (List) rangeObj;
                        if (rangeList.size() != 2) {
                            continue;
                        }
                        Number start = ((Number) ListProtector.get(rangeList, 0));
                        Number end = ((Number) ListProtector.get(rangeList, 1));
                        int startIdx = start.intValue();
                        int endIdx = end.intValue();

                        // Skips reversed, empty or out-of-bounds ranges. For example, with 5
                        // entries, [2,2] and [3,6] are dropped while [0,5] is kept.
                        if (startIdx < 0 || endIdx <= startIdx || endIdx > sourceList.size()) {
                            continue;
                        }

                        // Byte offsets come from the UTF-8 length of the joined prefixes. For
                        // example, with entries a, é, b and range [1,2], the prefix a gives 1 byte
                        // and the prefix aé gives 3, since é takes two bytes.
                        String prefixBefore = CollectionUtils.joinToString(sourceList.subList(0, startIdx), "", null, null, null, 62);
                        int startBytePos = prefixBefore.getBytes(utf8).length;

                        String prefixIncluding = CollectionUtils.joinToString(sourceList.subList(0, endIdx), "", null, null, null, 62);
                        int endBytePos = prefixIncluding.getBytes(utf8).length;

                        // Convert byte range to character range
                        IntRange byteRange = MathUtils4.range(startBytePos, endBytePos);

                        byte[] sourceBytes = sourceText.getBytes(utf8);
                        int byteStart = byteRange.getFirst();
                        int byteEnd = byteRange.getLast();

                        // Ranges whose byte bounds fall outside the encoded source are skipped.
                        if (byteStart < 0 || byteEnd >= sourceBytes.length) {
                            continue;
                        }

                        IntRange charRange;
                        try {
                            // Each byte prefix is decoded back to a string and its length in chars
                            // is taken as the offset, which turns byte bounds into char positions.
                            byte[] beforeBytes = CollectionUtils.toByteArray(ArrayUtils.slice(sourceBytes, MathUtils4.range(0, byteStart)));
                            String beforeText = new String(beforeBytes, utf8);

                            byte[] toEndBytes = CollectionUtils.toByteArray(ArrayUtils.slice(sourceBytes, MathUtils4.range(0, byteEnd + 1)));
                            String toEndText = new String(toEndBytes, utf8);

                            charRange = MathUtils4.range(beforeText.length(), toEndText.length());
                            if (charRange == null) {
                                continue;
                            }
                        } catch (Exception ignored) {
                            // A failing slice or decode drops only this range, and the remaining
                            // ranges are still converted.
                            continue;
                        }
                        // The range is copied into a fresh IntRange with the same first and last
                        // values.
                        matchedRanges.add(new IntRange(charRange.getFirst(), charRange.getLast()));
                    }

                    // The score is kept even when every range was dropped, so a result can carry a
                    // nonzero score with an empty range list.
                    return new MatchResult4(score, matchedRanges);
                }
                return new MatchResult4(0.0, EmptyList2.INSTANCE);
            }
        }
        return new MatchResult4(0.0, EmptyList2.INSTANCE);
    }

    @Override
    public final Map<String, Object> toParamMap() {
        // Describes this matcher as a map with matcher_type psp plus its scene, strategy and extra
        // params. event_tracking is added only when present, so the key is absent rather than
        // mapped to null.
        Map<String, Object> map = MapUtils.mutableMapOf(new Pair[]{
                new Pair<>("matcher_type", "psp"),
                new Pair<>("scene_key", sceneKey),
                new Pair<>("strategy_key", strategyKey),
                new Pair<>("extra_params", extraParams)});
        if (eventTracking != null) {
            map.put("event_tracking", eventTracking);
        }
        return map;
    }

    @Override
    public final String toString() {
        // Yields psp+ followed by the strategy key, for example psp+name when strategyKey is name.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("psp+").append(strategyKey));
    }
}
