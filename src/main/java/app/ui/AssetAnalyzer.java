/*
 * Converts a native scan result into an AssetAnalysisResult. toAnalysisResult stamps it with the
 * current time and fills it with the tag list built by toSceneTags and with the quality and
 * sharpness scores passed through coerceIn with bounds 0 and 1. It returns null if any step
 * throws. toSceneTags walks the native tag vector by index and turns each entry into an AssetTag
 * whose type is picked by keyword matching on the lowercased name.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ScanResult;
import com.bytedance.ilasdk.jni.Tag;
import com.bytedance.ilasdk.jni.TagVector;
import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class AssetAnalyzer {

    /**
     * Any Exception is turned into null, including the one raised when a null scan result reaches
     * toSceneTags, so callers must handle a null result.
     */
    public static final AssetAnalysisResult toAnalysisResult(String assetId, ScanResult $this$toAnalysisResult) {
        try {
            // The fifth argument is the fixed value 0.5f and the last is null, while the porn
            // value is passed on without bounding.
            return new AssetAnalysisResult(assetId, System.currentTimeMillis(), toSceneTags($this$toAnalysisResult), RangesKt.coerceIn($this$toAnalysisResult.getQuality_score_(), 0.0f, 1.0f), 0.5f, RangesKt.coerceIn($this$toAnalysisResult.getSharpness_score_(), 0.0f, 1.0f), $this$toAnalysisResult.getPorn_(), null);
        } catch (Exception e) {
            return null;
        }
    }

    public static final List<AssetTag> toSceneTags(ScanResult $this$toSceneTags) {
        TagVector tags = $this$toSceneTags.getTags_();
        if (tags == null) {
            // A missing vector yields EmptyList.INSTANCE rather than null, so the caller always
            // receives a list object here.
            return EmptyList.INSTANCE;
        }
        IntRange $this$map$iv = RangesKt.until(0, tags.size());
        ArrayList<AssetTag> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        IntIterator it = $this$map$iv.iterator();
        while (it.hasNext()) {
            int nextInt = it.nextInt();
            Tag tag = tags.get(nextInt);
            String lowerCase = tag.getTag_name_();
            // Lowercasing with Locale.ROOT makes the keyword checks below case-insensitive; for
            // example Night Running becomes night running, which hits running before night and is
            // typed ACTION.
            if (lowerCase == null || (lowerCase = lowerCase.toLowerCase(Locale.ROOT)) == null) {
                // A null name becomes the empty string, which matches no keyword and so falls
                // through to SCENE.
                lowerCase = "";
            }
            // The first keyword group found in the tag name decides the tag type.
            TagType tagType = StringsKt.contains(lowerCase, "outdoor", false) ? TagType.SCENE : StringsKt.contains(lowerCase, "indoor", false) ? TagType.SCENE : StringsKt.contains(lowerCase, "beach", false) ? TagType.SCENE : StringsKt.contains(lowerCase, "person", false) ? TagType.OBJECT : StringsKt.contains(lowerCase, "car", false) ? TagType.OBJECT : StringsKt.contains(lowerCase, "animal", false) ? TagType.OBJECT : StringsKt.contains(lowerCase, "running", false) ? TagType.ACTION : StringsKt.contains(lowerCase, "dancing", false) ? TagType.ACTION : StringsKt.contains(lowerCase, "eating", false) ? TagType.ACTION : StringsKt.contains(lowerCase, "happy", false) ? TagType.EMOTION : StringsKt.contains(lowerCase, "sad", false) ? TagType.EMOTION : StringsKt.contains(lowerCase, "excited", false) ? TagType.EMOTION : StringsKt.contains(lowerCase, "sunny", false) ? TagType.WEATHER : StringsKt.contains(lowerCase, "rainy", false) ? TagType.WEATHER : StringsKt.contains(lowerCase, "cloudy", false) ? TagType.WEATHER : StringsKt.contains(lowerCase, "morning", false) ? TagType.TIME_OF_DAY : StringsKt.contains(lowerCase, "noon", false) ? TagType.TIME_OF_DAY : StringsKt.contains(lowerCase, "evening", false) ? TagType.TIME_OF_DAY : StringsKt.contains(lowerCase, "night", false) ? TagType.TIME_OF_DAY : TagType.SCENE;
            // The AssetTag keeps the name in its original casing, because only the classification
            // used the lowercased copy.
            String it2 = tag.getTag_name_();
            String tagId = tag.getTag_id_();
            Integer parsedId;
            int id;
            // An id that is null, or one for which toIntOrNull returns null, such as abc, falls
            // back to 0.
            if (tagId != null && (parsedId = StringNumberConversionsKt.toIntOrNull(tagId)) != null) {
                id = parsedId;
            } else {
                id = 0;
            }
            AssetTag assetTag = new AssetTag(tagType, it2 == null ? "" : it2, id, tag.getTag_prob_());
            destination$iv$iv.add(assetTag);
        }
        // The list has one AssetTag per index, in the same order as the tag vector.
        return destination$iv$iv;
    }
}
