/*
 * Implements one raw Comparator whose ordering is picked by the integer given to the constructor,
 * so a single class serves many unrelated element types: editor timeline nodes and slots,
 * clustering results and assets, beat points, media and sticker models, draft restore results,
 * cache entries and lists of AIGC media items. The compare method switches on that integer, casts
 * both arguments to the type its case expects and passes one key from each to
 * CompareUtils.compareValues. Cases that read the key from obj2 before obj give the reverse of the
 * order their obj-first counterparts give. The type value is fixed at construction and no other
 * state exists, so one instance can be reused for any number of comparisons of its element type.
 */
package Y;

import X.ClusterAsset;
import X.ClusterResult2;
import X.ClusterResult3;
import X.TimeBucket;
import X.ClusterHelper;
import X.IndexedCluster;
import X.MediaType3;
import X.HistoryRecordModel;
import X.MediaItem2;
import X.SegmentEffectHelper;
import X.SlotInfo2;
import X.CompareUtils;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.aigc.C2PACacheItem;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.model.ReturnEcommerceCommentModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.cut_ui.MediaItem;
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.text.a0;

public class AComparatorS23S0000000_7 implements Comparator {
    // Selects which comparison this instance performs
    public final int $t;

    /**
     * No range check is done on type: a value that no case matches reaches the default branch,
     * which reports every pair as equal.
     */
    public AComparatorS23S0000000_7(int type) {
        $t = type;
    }

    /**
     * Because the class is a raw Comparator, each argument is cast to the type its case expects,
     * and an element of another type throws ClassCastException at the cast.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        switch ($t) {
            case 0:
                // Cases 0, 2, 25, 46 and 59 are identical and order nodes by start time, reading
                // obj first.
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
            case 1:
                // Cases 1 and 56 order track slots by the position
                // SegmentEffectHelper.getSlotPosition computes for each slot, obj first.
                return CompareUtils.compareValues(SegmentEffectHelper.getSlotPosition((NLETrackSlot) obj), SegmentEffectHelper.getSlotPosition((NLETrackSlot) obj2));
            case 2:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
            case 3:
                // Cases 3, 4, 5, 47 and 51 read score from obj2 first, so results come out in the
                // reverse of the order obj-first operands would give.
                return CompareUtils.compareValues(((ClusterResult3) obj2).score, ((ClusterResult3) obj).score);
            case 4:
                return CompareUtils.compareValues(((ClusterResult3) obj2).score, ((ClusterResult3) obj).score);
            case 5:
                return CompareUtils.compareValues(((ClusterResult3) obj2).score, ((ClusterResult3) obj).score);
            case 6:
                // Cases 6 and 7 are the same ordering by beat timestamp in milliseconds.
                return CompareUtils.compareValues(((BeatInfo) obj).getTimestampInMS(), ((BeatInfo) obj2).getTimestampInMS());
            case 7:
                return CompareUtils.compareValues(((BeatInfo) obj).getTimestampInMS(), ((BeatInfo) obj2).getTimestampInMS());
            case 8:
                return CompareUtils.compareValues(((SlotInfo2) obj).index, ((SlotInfo2) obj2).index);
            case 9:
                // Cases 9, 14, 15 and 16 all compare the date of obj2 with that of obj, reversing
                // the obj-first order.
                return CompareUtils.compareValues(((MediaModel) obj2).date, ((MediaModel) obj).date);
            case 10:
                // Cases 10, 41 and 42 reverse the timestamp order, while cases 33 and 34 keep it
                // obj first.
                return CompareUtils.compareValues(((ClusterAsset) obj2).getTimestamp(), ((ClusterAsset) obj).getTimestamp());
            case 11:
                // Keys each result by how many assets its cluster holds, obj2 first; cluster and
                // its assets list must be non-null for size() to run.
                return CompareUtils.compareValues(((ClusterResult2) obj2).cluster.assets.size(), ((ClusterResult2) obj).cluster.assets.size());
            case 12:
                // Cases 12, 21, 22, 54 and 55 order nodes by layer obj first; case 27 swaps the
                // operands and gives the reverse.
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
            case 13:
                return CompareUtils.compareValues(((ReturnEcommerceCommentModel) obj).index, ((ReturnEcommerceCommentModel) obj2).index);
            case 14:
                return CompareUtils.compareValues(((MediaModel) obj2).date, ((MediaModel) obj).date);
            case 15:
                return CompareUtils.compareValues(((MediaModel) obj2).date, ((MediaModel) obj).date);
            case 16:
                return CompareUtils.compareValues(((MediaModel) obj2).date, ((MediaModel) obj).date);
            case 17:
                // A null or empty begin time is replaced by the current clock reading, so that
                // segment is keyed as if it began now; every other string goes to
                // CastLongProtector.parseLong.
                TimeSpeedModelExtension timeSpeedModelExtension = (TimeSpeedModelExtension) obj;
                String segmentBeginTime = timeSpeedModelExtension.getSegmentBeginTime();
                Long l;
                if (segmentBeginTime == null || segmentBeginTime.length() == 0) {
                    l = Long.valueOf(System.currentTimeMillis());
                } else {
                    l = Long.valueOf(CastLongProtector.parseLong(timeSpeedModelExtension.getSegmentBeginTime()));
                }
                // obj's key is unboxed into longValue before l is reused for obj2, since reading l
                // only after the second branch would lose obj's value.
                long longValue = l.longValue();
                TimeSpeedModelExtension timeSpeedModelExtension2 = (TimeSpeedModelExtension) obj2;
                String segmentBeginTime2 = timeSpeedModelExtension2.getSegmentBeginTime();
                if (segmentBeginTime2 == null || segmentBeginTime2.length() == 0) {
                    // The clock is read separately for each operand, so two missing begin times
                    // can get keys a few milliseconds apart.
                    l = Long.valueOf(System.currentTimeMillis());
                } else {
                    l = Long.valueOf(CastLongProtector.parseLong(timeSpeedModelExtension2.getSegmentBeginTime()));
                }
                return CompareUtils.compareValues(longValue, l.longValue());
            case 18:
                // Cases 18, 19 and 20 read priority from obj2 first, reversing the obj-first
                // order.
                return CompareUtils.compareValues(((DraftFileRestoreResult) obj2).getPriority(), ((DraftFileRestoreResult) obj).getPriority());
            case 19:
                return CompareUtils.compareValues(((DraftFileRestoreResult) obj2).getPriority(), ((DraftFileRestoreResult) obj).getPriority());
            case 20:
                return CompareUtils.compareValues(((DraftFileRestoreResult) obj2).getPriority(), ((DraftFileRestoreResult) obj).getPriority());
            case 21:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
            case 22:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
            case 23:
                // The z-index is read through each sticker's base model, so getBaseStickerModel()
                // must return a model for both operands.
                return CompareUtils.compareValues(((TextStickerModel) obj).getBaseStickerModel().getZIndex(), ((TextStickerModel) obj2).getBaseStickerModel().getZIndex());
            case 24:
                // Cases 24 and 40 order by layerWeight, obj first.
                return CompareUtils.compareValues(((StickerItemModel) obj).layerWeight, ((StickerItemModel) obj2).layerWeight);
            case 25:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
            case 26:
                // The first component of each Pair goes through Number.intValue, so any numeric
                // type works but a long or fractional value is cut to int first; for example 2.9
                // and 2 both become 2 and compare as equal.
                return CompareUtils.compareValues(((Number) ((Pair) obj).getFirst()).intValue(), ((Number) ((Pair) obj2).getFirst()).intValue());
            case 27:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj2).getLayer(), ((NLETimeSpaceNode) obj).getLayer());
            case 28:
                return CompareUtils.compareValues(((EffectPointModel) obj).getStartPoint(), ((EffectPointModel) obj2).getStartPoint());
            case 29:
                // Cases 29, 30 and 31 are the same start-time ordering for text sticker data.
                return CompareUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
            case 30:
                return CompareUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
            case 31:
                return CompareUtils.compareValues(((TextStickerData) obj).getStartTime(), ((TextStickerData) obj2).getStartTime());
            case 32:
                return CompareUtils.compareValues(((MediaType3) obj).getPriority(), ((MediaType3) obj2).getPriority());
            case 33:
                return CompareUtils.compareValues(((ClusterAsset) obj).getTimestamp(), ((ClusterAsset) obj2).getTimestamp());
            case 34:
                return CompareUtils.compareValues(((ClusterAsset) obj).getTimestamp(), ((ClusterAsset) obj2).getTimestamp());
            case 35:
                Long next;
                // Cases 35 and 37 key each list by its largest creationTime: the scan keeps a
                // running maximum and replaces it whenever it compares lower than the current
                // item. Both lists must be non-empty, since an empty one throws
                // NoSuchElementException. For example obj2 with times 5, 9 and 3 yields 9, obj
                // with 7 yields 7, and the result is compareValues(9, 7).
                Iterator it = ((List) obj2).iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                Long l2 = ((EditorProAIGCMediaItemModel) it.next()).creationTime;
                while (it.hasNext()) {
                    next = ((EditorProAIGCMediaItemModel) it.next()).creationTime;
                    if (l2.compareTo(next) < 0) {
                        l2 = next;
                    }
                }
                // The same scan runs for obj; next is reused as its maximum holder, which is
                // harmless because obj2's maximum already sits in l2.
                Iterator it1 = ((List) obj).iterator();
                if (!it1.hasNext()) {
                    throw new NoSuchElementException();
                }
                next = ((EditorProAIGCMediaItemModel) it1.next()).creationTime;
                while (it1.hasNext()) {
                    Long next2 = ((EditorProAIGCMediaItemModel) it1.next()).creationTime;
                    if (next.compareTo(next2) < 0) {
                        next = next2;
                    }
                }
                // obj2's maximum goes first, so lists are ordered by their newest item in the
                // reverse of the obj-first order.
                return CompareUtils.compareValues(l2, next);
            case 36:
                // Uses the same newest-item key as case 35, but an empty list counts as 0 instead
                // of throwing: l3 stays null when obj2 is empty and becomes 0 below.
                Long l3 = null;
                Iterator it2 = ((List) obj2).iterator();
                if (it2.hasNext()) {
                    l3 = ((EditorProAIGCMediaItemModel) it2.next()).creationTime;
                    while (it2.hasNext()) {
                        Long next3 = ((EditorProAIGCMediaItemModel) it2.next()).creationTime;
                        if (l3.compareTo(next3) < 0) {
                            l3 = next3;
                        }
                    }
                }
                long longValue2 = l3 != null ? l3.longValue() : 0L;
                Iterator it3 = ((List) obj).iterator();
                if (it3.hasNext()) {
                    Long next4 = ((EditorProAIGCMediaItemModel) it3.next()).creationTime;
                    while (it3.hasNext()) {
                        Long l4 = ((EditorProAIGCMediaItemModel) it3.next()).creationTime;
                        if (next4.compareTo(l4) < 0) {
                            next4 = l4;
                        }
                    }
                    // next4 can be null when the list's only item has a null creationTime, and
                    // that case also keys as 0.
                    if (next4 != null) {
                        return CompareUtils.compareValues(longValue2, next4.longValue());
                    }
                    return CompareUtils.compareValues(longValue2, 0L);
                }
                // An empty obj list keys as 0; for example obj2 whose newest item is 40 against an
                // empty obj gives compareValues(40, 0).
                return CompareUtils.compareValues(longValue2, 0L);
            case 37:
                Long next5;
                // Case 37 repeats case 35 step for step, including the exception on an empty list.
                Iterator it4 = ((List) obj2).iterator();
                if (!it4.hasNext()) {
                    throw new NoSuchElementException();
                }
                Long l5 = ((EditorProAIGCMediaItemModel) it4.next()).creationTime;
                while (it4.hasNext()) {
                    next5 = ((EditorProAIGCMediaItemModel) it4.next()).creationTime;
                    if (l5.compareTo(next5) < 0) {
                        l5 = next5;
                    }
                }
                Iterator it5 = ((List) obj).iterator();
                if (!it5.hasNext()) {
                    throw new NoSuchElementException();
                }
                next5 = ((EditorProAIGCMediaItemModel) it5.next()).creationTime;
                while (it5.hasNext()) {
                    Long next6 = ((EditorProAIGCMediaItemModel) it5.next()).creationTime;
                    if (next5.compareTo(next6) < 0) {
                        next5 = next6;
                    }
                }
                return CompareUtils.compareValues(l5, next5);
            case 38:
                // Keeps theme data in the order given by indexFromSource.
                return CompareUtils.compareValues(((AutoCutThemeData) obj).indexFromSource, ((AutoCutThemeData) obj2).indexFromSource);
            case 39:
                // A missing lastUseTime counts as 0, and both keys are negated to reverse the
                // order of use times: times 100 and 50 become -100 and -50, and -100 is the
                // smaller.
                Long lastUseTime = ((C2PACacheItem) obj).lastUseTime;
                Long lastUseTime2 = ((C2PACacheItem) obj2).lastUseTime;
                return CompareUtils.compareValues(-(lastUseTime != null ? lastUseTime.longValue() : 0L), -(lastUseTime2 != null ? lastUseTime2.longValue() : 0L));
            case 40:
                return CompareUtils.compareValues(((StickerItemModel) obj).layerWeight, ((StickerItemModel) obj2).layerWeight);
            case 41:
                return CompareUtils.compareValues(((ClusterAsset) obj2).getTimestamp(), ((ClusterAsset) obj).getTimestamp());
            case 42:
                return CompareUtils.compareValues(((ClusterAsset) obj2).getTimestamp(), ((ClusterAsset) obj).getTimestamp());
            case 43:
                // Cases 43, 44 and 45 are the same ordering by selectIndex, obj first.
                return CompareUtils.compareValues(((TikTokMediaModel) obj).selectIndex, ((TikTokMediaModel) obj2).selectIndex);
            case 44:
                return CompareUtils.compareValues(((TikTokMediaModel) obj).selectIndex, ((TikTokMediaModel) obj2).selectIndex);
            case 45:
                return CompareUtils.compareValues(((TikTokMediaModel) obj).selectIndex, ((TikTokMediaModel) obj2).selectIndex);
            case 46:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
            case 47:
                return CompareUtils.compareValues(((ClusterResult3) obj2).score, ((ClusterResult3) obj).score);
            case 48:
                // Both timestamps pass through ClusterHelper.normalizeTime before comparing, obj2
                // first, so assets whose raw timestamps differ can still tie on the normalized
                // value.
                return CompareUtils.compareValues(ClusterHelper.normalizeTime(((ClusterAsset) obj2).getTimestamp()), ClusterHelper.normalizeTime(((ClusterAsset) obj).getTimestamp()));
            case 49:
                // Keys each cluster by its item count, obj2 first.
                return CompareUtils.compareValues(((IndexedCluster) obj2).items.size(), ((IndexedCluster) obj).items.size());
            case 50:
                // Keys each result by its asset count, obj2 first; case 11 uses the count held on
                // a nested cluster instead.
                return CompareUtils.compareValues(((ClusterResult3) obj2).assets.size(), ((ClusterResult3) obj).assets.size());
            case 51:
                return CompareUtils.compareValues(((ClusterResult3) obj2).score, ((ClusterResult3) obj).score);
            case 52:
                // History records are compared by timestamp with obj2 first, reversing the
                // obj-first order.
                return CompareUtils.compareValues(((HistoryRecordModel) obj2).getTimeStamp(), ((HistoryRecordModel) obj).getTimeStamp());
            case 53:
                // Each operand gets a rank: 10 when it is a CutsameDataItem with a non-null extra
                // for which a0.LJJIIJZLJL returns true given the marker string and false,
                // otherwise getType().getValue(). Any item that is not a CutsameDataItem uses its
                // type value.
                MediaItem2 mediaItem2 = (MediaItem2) obj2;
                CutsameDataItem cutsameDataItem = null;
                if (mediaItem2 instanceof CutsameDataItem) {
                    cutsameDataItem = (CutsameDataItem) mediaItem2;
                }
                // i only flags whether the marker test passed for obj2.
                int i = 0;
                String str;
                if (cutsameDataItem != null && (str = cutsameDataItem.extra) != null && a0.LJJIIJZLJL(str, "UGC_ASYNC_I2V", false)) {
                    i = 1;
                }
                // Items whose extra matches the async marker rank with the fixed value 10
                Integer valueOf = Integer.valueOf(i != 0 ? 10 : mediaItem2.getType().getValue());
                // The obj branch inverts the test: otherValue starts at 10 and is overwritten with
                // the type value unless every part of the marker test holds, so the rank rule
                // matches the one used for obj2.
                mediaItem2 = (MediaItem2) obj;
                cutsameDataItem = null;
                if (mediaItem2 instanceof CutsameDataItem) {
                    cutsameDataItem = (CutsameDataItem) mediaItem2;
                }
                int otherValue = 10;
                if (cutsameDataItem == null || (str = cutsameDataItem.extra) == null || !a0.LJJIIJZLJL(str, "UGC_ASYNC_I2V", false)) {
                    otherValue = mediaItem2.getType().getValue();
                }
                // obj2's rank goes first; for example a marked obj2 ranked 10 against an obj with
                // type value 3 calls compareValues(10, 3).
                return CompareUtils.compareValues(valueOf.intValue(), otherValue);
            case 54:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
            case 55:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getLayer(), ((NLETimeSpaceNode) obj2).getLayer());
            case 56:
                return CompareUtils.compareValues(SegmentEffectHelper.getSlotPosition((NLETrackSlot) obj), SegmentEffectHelper.getSlotPosition((NLETrackSlot) obj2));
            case 57:
                // An enum ordinal follows the declaration order of TimeBucket's constants, so
                // reordering those constants changes this sort.
                return CompareUtils.compareValues(((TimeBucket) obj).ordinal(), ((TimeBucket) obj2).ordinal());
            case 58:
                // Media items are ordered by targetStartTime, obj first.
                return CompareUtils.compareValues(((MediaItem) obj).targetStartTime, ((MediaItem) obj2).targetStartTime);
            case 59:
                return CompareUtils.compareValues(((NLETimeSpaceNode) obj).getStartTime(), ((NLETimeSpaceNode) obj2).getStartTime());
            case 60:
                // Cases 60 and 61 key single items by creationTime with obj2 first, unlike cases
                // 35 to 37, which key whole lists by their newest item.
                return CompareUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime, ((EditorProAIGCMediaItemModel) obj).creationTime);
            case 61:
                return CompareUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime, ((EditorProAIGCMediaItemModel) obj).creationTime);
            // Any unmatched type reports equality, so a stable sort such as List.sort keeps the
            // input order.
            default:
                return 0;
        }
    }
}
