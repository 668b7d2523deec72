/*
 * Provides a second Comparator dispatcher with the same shape: the final kind chooses one of ten
 * static cases. Those cases compare ranks, thresholds, time-range lengths, file modification
 * times, media modification values, block infos or reflected field names. compare forwards both
 * arguments to the chosen case, and kinds outside 0 to 9 return 0. Several cases pass the right
 * element first, which reverses their order.
 */
package Y;

import X.CompareUtils;
import X.FieldNames;
import X.SortKey;
import X.TimeRange;

import com.bytedance.zoin.decode.DecodeProcessor;
import com.bytedance.zoin.model.ZoinBlockInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.net.experiment.Strategy;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Comparator;

public class AComparatorS20S0000000_4 implements Comparator {
	
	/**
	 * Fixed at construction and read on every compare call to pick the case.
	 */
	public final int kind;
	
	public AComparatorS20S0000000_4(int kind) {
		this.kind = kind ;
	}
	public static final int compareCase0(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Subtracts the left rank from the right rank. Ranks 2 (left) and 5 (right) give 5 - 2 =
		// 3, so the left element sorts after the right and higher ranks come first.
		return  ((SortKey) pdpViewModelHolder).rank - ((SortKey) dislikeAbility).rank;
		}

	public static final int compareCase1(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right strategy's threshold is passed first, which reverses the order.
		return CompareUtils.compare(((Strategy) pdpViewModelHolder).threshold , ((Strategy) dislikeAbility).threshold);
		}

	public static final int compareCase2(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Each key is end minus start, and the right range's length is passed first. For ranges
		// 2..5 (left) and 0..10 (right) the call is compare(10, 3).
		return CompareUtils.compare(((TimeRange) pdpViewModelHolder).end - ((TimeRange) pdpViewModelHolder).start, ((TimeRange) dislikeAbility).end - ((TimeRange) dislikeAbility).start);
		}

	public static final int compareCase3(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Returns -1, 0 or 1 by hand, matching the Long.compare used in kinds 4 and 5. A file that
		// does not exist reports 0 and so sorts as the oldest.
		final long lastModified0 = ((File) dislikeAbility).lastModified();
		final long lastModified1 = ((File) pdpViewModelHolder).lastModified();
		if (lastModified0 < lastModified1) {
			return -1;
		}
		return (lastModified0 == lastModified1 ? 0 : 1);
		}

	public static final int compareCase4(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Long.compare puts older files first; kind 5 is identical.
		return Long.compare(((File) dislikeAbility).lastModified(), ((File) pdpViewModelHolder).lastModified());
		}

	public static final int compareCase5(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return Long.compare(((File) dislikeAbility).lastModified(), ((File) pdpViewModelHolder).lastModified());
		}

	public static final int compareCase6(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// The right model's modify value is passed first, which reverses the order; kind 7 is
		// identical.
		return CompareUtils.compare(((MediaModel) pdpViewModelHolder).modify , ((MediaModel) dislikeAbility).modify);
		}

	public static final int compareCase7(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		return CompareUtils.compare(((MediaModel) pdpViewModelHolder).modify , ((MediaModel) dislikeAbility).modify);
		}

	public static final int compareCase8(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Hands both block infos, in order, to DecodeProcessor, which alone decides their
		// ordering.
		return DecodeProcessor._lambda$decodeAndVerify$0((ZoinBlockInfo) dislikeAbility, (ZoinBlockInfo) pdpViewModelHolder);
		}

	public static final int compareCase9(AComparatorS20S0000000_4 O, final Object dislikeAbility, final Object pdpViewModelHolder) {
		// Sorts reflected fields by the names FieldNames.fieldName returns, using those names'
		// compareTo.
		return FieldNames.fieldName((Field) dislikeAbility).compareTo(FieldNames.fieldName((Field) pdpViewModelHolder));
		}

	
	/**
	 * Forwards both arguments to the case selected by kind; any kind outside 0 to 9 returns 0 for
	 * every pair.
	 */
	@Override
	public final int compare(Object left, Object right) {
		switch (this.kind) {
			case 0: return compareCase0(this, left, right);
			case 1: return compareCase1(this, left, right);
			case 2: return compareCase2(this, left, right);
			case 3: return compareCase3(this, left, right);
			case 4: return compareCase4(this, left, right);
			case 5: return compareCase5(this, left, right);
			case 6: return compareCase6(this, left, right);
			case 7: return compareCase7(this, left, right);
			case 8: return compareCase8(this, left, right);
			case 9: return compareCase9(this, left, right);
			default: return 0 ;
		}
	}
}
