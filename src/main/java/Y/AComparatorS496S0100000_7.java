/*
 * Orders elements in one of three ways chosen by kind, using source as a Map of counts, an array
 * of key functions, or a comparator to refine.
 */
package Y;

import X.CompareUtils;
import X.YearClusterCandidate;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class AComparatorS496S0100000_7 implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		switch (kind) {
			case 0:
				return compare$0(this, a, b);
			case 1:
				return compare$1(this, a, b);
			case 2:
				return compare$2(this, a, b);
		}
		return 0;
	}

	public final int kind;

	public Object source;
// Public Constructor
	public AComparatorS496S0100000_7(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	public static final int compare$0(AComparatorS496S0100000_7 $this, Object a, Object b) {
		{
			MediaModel firstModel = (MediaModel) a;
			Integer firstValue = (Integer) ((Map) $this.source).get(firstModel.id);
			// A missing id counts as 0, so it ties with an id mapped to 0. For example, ids mapped
			// to 2 and to nothing compare 2 with 0.
			Integer firstRank = (firstValue != null) ? firstValue : 0;
			MediaModel secondModel = (MediaModel) b;
			Integer secondValue = (Integer) ((Map) $this.source).get(secondModel.id);
			return CompareUtils.compare(firstRank, (secondValue != null) ? secondValue : 0);
		}
	}

	public static final int compare$1(AComparatorS496S0100000_7 $this, Object a, Object b) {
		// Source must be a Function1 array. The keys are handed to CompareUtils.compareByKeys in
		// array order.
		return CompareUtils.compareByKeys(a, b, (Function1[]) $this.source);
	}

	public static final int compare$2(AComparatorS496S0100000_7 $this, Object a, Object b) {
		{
			Integer result = ((Comparator) $this.source).compare(a, b);
			// The arguments are swapped, so among pairs the source comparator ties, the later year
			// comes first.
			return (result == 0) ? CompareUtils.compare(((YearClusterCandidate) b).year, ((YearClusterCandidate) a).year) : result;
		}
	}

}
