/*
 * Gathers eighteen orderings selected by the constructor's integer. compare switches on the type,
 * casts both arguments to that case's element type, and then either compares the keys itself or
 * delegates to CompareUtils.compareValues. Several cases share a body or repeat one rule for the
 * same element type, and unknown types return 0.
 */
package Y;

import X.CompareUtils;
import X.CursorWrapper;
import X.IntCursor;
import X.IntIterator;
import X.IntSequence;
import X.OffsetEntry;
import X.RefCursorEntry;
import X.SortableEntry;
import X.TimestampedItem;
import X.ZIndexStore;

import android.animation.Keyframe;
import android.view.View;

import com.bytedance.ies.xelement.LynxScrollView;
import com.bytedance.pipo.verify.base.model.RawDTOVerifyInfoCandidate;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.UIGroup;

import java.util.Comparator;
import java.util.WeakHashMap;

public class SortComparator47 implements Comparator {
    public final int type;

    public SortComparator47(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                TimestampedItem timestampedItem = (TimestampedItem) obj;
                TimestampedItem timestampedItem2 = (TimestampedItem) obj2;
                long timestamp = timestampedItem.getTimestamp();
                long timestamp2 = timestampedItem2.getTimestamp();
                // Ascending by timestamp, using a three-way test on the raw long values; equal
                // timestamps return 0.
                if (timestamp < timestamp2) {
                    return -1;
                }
                return timestamp2 == timestamp ? 0 : 1;
            }
            case 1:
                // Highest priority first.
                return CompareUtils.compareValues(((RawDTOVerifyInfoCandidate) obj2).priority, ((RawDTOVerifyInfoCandidate) obj).priority);
            case 2: {
                // z-indices come from the shared static map ZIndexStore.zIndexByView, keyed by
                // view, and a view with no entry counts as 0. For z-index 3 against no entry, the
                // result is 3 - 0 = 3, so the view without an entry sorts first.
                WeakHashMap<View, Integer> weakHashMap = ZIndexStore.zIndexByView;
                Integer zIndex = weakHashMap.get(obj);
                if (zIndex == null) {
                    zIndex = 0;
                }
                int zIndexValue = zIndex.intValue();
                Integer zIndex2 = weakHashMap.get(obj2);
                if (zIndex2 == null) {
                    zIndex2 = 0;
                }
                return zIndexValue - zIndex2.intValue();
            }
            case 3: {
                // Same rule as case 2, but each z-index comes from UIGroup.getViewZIndex; a null
                // result counts as 0, so z-index 2 against null gives 2 - 0 = 2.
                Integer viewZIndex = UIGroup.getViewZIndex((View) obj);
                if (viewZIndex == null) {
                    viewZIndex = 0;
                }
                Integer viewZIndex2 = UIGroup.getViewZIndex((View) obj2);
                if (viewZIndex2 == null) {
                    viewZIndex2 = 0;
                }
                return viewZIndex.intValue() - viewZIndex2.intValue();
            }
            case 4:
                OffsetEntry offsetEntry = (OffsetEntry) obj;
                OffsetEntry offsetEntry2 = (OffsetEntry) obj2;
                // Orders by the difference between the two offsets, narrowed to int.
                return (int) (offsetEntry.offset - offsetEntry2.offset);
            case 5: {
                SortableEntry sortableEntry = (SortableEntry) obj;
                SortableEntry sortableEntry2 = (SortableEntry) obj2;
                long j = sortableEntry.rank;
                long j2 = sortableEntry2.rank;
                // Descending by rank: equal ranks give 0, and a larger rank on obj gives -1 so obj
                // comes first. Ranks 7 and 3 return -1.
                if (j == j2) {
                    return 0;
                }
                return j > j2 ? -1 : 1;
            }
            case 6:
                // Compares any two Numbers by intValue, which drops fractional parts: 2.9 and 2.1
                // both become key 2.
                return CompareUtils.compareValues(((Number) obj).intValue(), ((Number) obj2).intValue());
            case 7:
            // Cases 7 and 12 share one body: ascending by keyframe fraction via Float.compare,
            // which gives a total order even with NaN.
            case 12:
                Keyframe keyframe = (Keyframe) obj;
                Keyframe keyframe2 = (Keyframe) obj2;
                return Float.compare(keyframe.getFraction(), keyframe2.getFraction());
            case 8: {
                LynxBaseUI lynxBaseUI = (LynxBaseUI) obj;
                LynxBaseUI lynxBaseUI2 = (LynxBaseUI) obj2;
                // Ascending by translation Z with an explicit three-way test; a NaN on either side
                // fails both tests and yields -1.
                if (lynxBaseUI.getTranslationZ() > lynxBaseUI2.getTranslationZ()) {
                    return 1;
                }
                if (lynxBaseUI.getTranslationZ() == lynxBaseUI2.getTranslationZ()) {
                    return 0;
                }
                return -1;
            }
            case 9: {
                Integer value = (Integer) obj;
                Integer value2 = (Integer) obj2;
                int ignored = LynxScrollView.LLJJJJLIIL;
                // Descending.
                return value2.intValue() - value.intValue();
            }
            case 10: {
                Integer value = (Integer) obj;
                Integer value2 = (Integer) obj2;
                int ignored = LynxScrollView.LLJJJJLIIL;
                // Ascending counterpart of case 9: 5 and 9 return 5 - 9 = -4.
                return value.intValue() - value2.intValue();
            }
            case 11: {
                // Lexicographic comparison, the shorter sequence first on a common prefix.
                IntSequence intSequence = (IntSequence) obj;
                IntSequence intSequence2 = (IntSequence) obj2;
                IntIterator iterator = intSequence.iterator();
                IntIterator iterator2 = intSequence2.iterator();
                // Walks both sequences in step and returns at the first unequal pair of values,
                // each taken through IntSequence.toInt. For example, [1,4] against [1,2,9] returns
                // a positive result at the second pair.
                while (((IntCursor) iterator).hasNext() && ((IntCursor) iterator2).hasNext()) {
                    int result = Integer.valueOf(IntSequence.toInt(((IntCursor) iterator).nextValue()))
                            .compareTo(Integer.valueOf(IntSequence.toInt(((IntCursor) iterator2).nextValue())));
                    if (result != 0) {
                        return result;
                    }
                }
                // This line is reached only when one sequence runs out with no difference so far,
                // so size decides: [1,2] comes before [1,2,3].
                return Integer.valueOf(intSequence.size()).compareTo(Integer.valueOf(intSequence2.size()));
            }
            case 13:
                // Cases 13, 15 and 16 order RefCursorEntry by ref_cursor. Cases 14 and 17 order
                // CursorWrapper by its nested cursor.cursor value.
                return CompareUtils.compareValues(((RefCursorEntry) obj).ref_cursor, ((RefCursorEntry) obj2).ref_cursor);
            case 14:
                return CompareUtils.compareValues(((CursorWrapper) obj).cursor.cursor, ((CursorWrapper) obj2).cursor.cursor);
            case 15:
                return CompareUtils.compareValues(((RefCursorEntry) obj).ref_cursor, ((RefCursorEntry) obj2).ref_cursor);
            case 16:
                return CompareUtils.compareValues(((RefCursorEntry) obj).ref_cursor, ((RefCursorEntry) obj2).ref_cursor);
            case 17:
                return CompareUtils.compareValues(((CursorWrapper) obj).cursor.cursor, ((CursorWrapper) obj2).cursor.cursor);
            default:
                return 0;
        }
    }
}
