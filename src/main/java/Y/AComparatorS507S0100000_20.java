/*
 * One comparator class whose compare() picks one of seven orderings by the kind fixed at
 * construction. Target carries what the chosen ordering needs: the reference int pair for kind 0,
 * a delegate Comparator for kinds 2 and 4, and a scorer or ranker for kinds 1 and 3. Kinds 5 and 6
 * ignore target. Each helper casts both arguments to the type its kind expects, so an instance
 * must only sort elements of that type or a ClassCastException is thrown.
 */
package Y;

import app.ui.ActionContext2;
import app.ui.CodecRanker;
import app.ui.CodecScorer;
import app.CompareUtils;

import android.media.MediaCodecInfo;

import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.Comparator;

public class AComparatorS507S0100000_20 implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;
    /**
     * Argument for the selected ordering; its expected type depends on kind, and it is cast on
     * each comparison without a check.
     */
    public Object target;

    public AComparatorS507S0100000_20(Object o, int i) {
        kind = i;
        target = o;
    }

    /**
     * Ascending weighted distance from target, so the pair closest to target sorts first.
     */
    public static final int compareByDistance(AComparatorS507S0100000_20 self, Object o, Object o1) {
        int[] a = (int[]) o;
        int[] b = (int[]) o1;
        return self.distanceTo(a) - self.distanceTo(b);
    }

    public static final int compareByCodecScore(AComparatorS507S0100000_20 self, Object o, Object o1) {
        CodecScorer scorer = (CodecScorer) self.target;
        MediaCodecInfo a = (MediaCodecInfo) o;
        MediaCodecInfo b = (MediaCodecInfo) o1;
        // getClass() only forces a NullPointerException when target is null; the score itself
        // comes from the static call.
        scorer.getClass();
        // b's score minus a's reverses the order, so higher-scoring codecs sort first.
        return CodecScorer.score(b) - CodecScorer.score(a);
    }

    public static final int compareByDelegateThenAction(AComparatorS507S0100000_20 self, Object o, Object o1) {
        int result = ((Comparator) self.target).compare(o, o1);
        // Only ties in the delegate fall through to ascending action index, e.g. two contexts the
        // delegate treats as equal with indices 3 and 1 sort as 1 then 3.
        if (result == 0) {
            return CompareUtils.compareValues(Integer.valueOf(((ActionContext2) o).getAction().index), Integer.valueOf(((ActionContext2) o1).getAction().index));
        }
        return result;
    }

    public static final int compareByCodecRank(AComparatorS507S0100000_20 self, Object o, Object o1) {
        CodecRanker ranker = (CodecRanker) self.target;
        MediaCodecInfo a = (MediaCodecInfo) o;
        MediaCodecInfo b = (MediaCodecInfo) o1;
        ranker.getClass();
        // Subtraction in the order b minus a puts higher-ranked codecs first.
        return CodecRanker.rank(b) - CodecRanker.rank(a);
    }

    /**
     * Same rule as kind 2: delegate first, action index on ties.
     */
    public static final int compareByDelegateThenActionKey(AComparatorS507S0100000_20 self, Object o, Object o1) {
        int result = ((Comparator) self.target).compare(o, o1);
        if (result == 0) {
            return CompareUtils.compareValues(Integer.valueOf(((ActionContext2) o).getAction().index), Integer.valueOf(((ActionContext2) o1).getAction().index));
        }
        return result;
    }

    public static final int compareByArea(AComparatorS507S0100000_20 self, Object o, Object o1) {
        TEFrameSizei a = (TEFrameSizei) o;
        TEFrameSizei b = (TEFrameSizei) o1;
        // Arguments are swapped so larger area sorts first, e.g. 1920x1080 (2073600) before
        // 1280x720 (921600).
        return Integer.compare(b.width * b.height, a.width * a.height);
    }

    public static final int compareByAreaAlt(AComparatorS507S0100000_20 self, Object o, Object o1) {
        TEFrameSizei a = (TEFrameSizei) o;
        TEFrameSizei b = (TEFrameSizei) o1;
        // Same descending-area ordering as kind 5.
        return Integer.compare(b.width * b.height, a.width * a.height);
    }

    // Weighted distance to the target pair; overshoot and undershoot are weighted differently per component.
    public final int distanceTo(int[] other) {
        // Example with target {1280,720}: {1920,1080} gives 640*3 + 360 = 2280, while {640,480}
        // gives 640*2 + 240*4 = 2240, so the smaller size sorts first.
        int[] self = (int[]) target;
        int dx = self[0] > other[0] ? (self[0] - other[0]) * 2 : (other[0] - self[0]) * 3;
        int dy = self[1] > other[1] ? (self[1] - other[1]) * 4 : other[1] - self[1];
        return dx + dy;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: return compareByDistance(this, o, o1);
            case 1: return compareByCodecScore(this, o, o1);
            case 2: return compareByDelegateThenAction(this, o, o1);
            case 3: return compareByCodecRank(this, o, o1);
            case 4: return compareByDelegateThenActionKey(this, o, o1);
            case 5: return compareByArea(this, o, o1);
            case 6: return compareByAreaAlt(this, o, o1);
            // Unknown kinds treat every pair as equal, leaving a stable sort's input order
            // unchanged.
            default: return 0;
        }
    }
}
