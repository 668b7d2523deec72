/*
 * Orders objects in one of seven ways, chosen by kind when the comparator is built. The shape of
 * source also depends on kind. Kinds 0, 1, 3, 5 and 6 look up a rank for each element in source
 * and compare the two ranks. An element with no rank gets Integer.MAX_VALUE, above any real index.
 * Kinds 2 and 4 compare the Comparable keys that a function in source extracts. Any kind outside
 * 0–6 makes every pair compare equal.
 */
package Y;

import X.ContainerBinding;
import X.CompareUtils;
import X.MusicPeelVideoItem;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class AComparatorS491S0100000_2 implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		switch (kind) {
			case 0:
				return compare$0(this, a, b);
			case 1:
				return compare$1(this, a, b);
			case 2:
				return compare$2(this, a, b);
			case 3:
				return compare$3(this, a, b);
			case 4:
				return compare$4(this, a, b);
			case 5:
				return compare$5(this, a, b);
			case 6:
				return compare$6(this, a, b);
		}
		return 0;
	}

	/**
	 * Fixed at construction; it decides both the routine compare uses and the type that source is
	 * cast to.
	 */
	public final int kind;

	/**
	 * The expected type depends on kind: a Map for 0, 3 and 5, a List for 1, a Function1 for 2 and
	 * 4, and a ContainerBinding for 6. A mismatch throws ClassCastException on the first compare,
	 * not at construction.
	 */
	public Object source;
// Public Constructor
	public AComparatorS491S0100000_2(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	public static final int compare$0(AComparatorS491S0100000_2 $this, Object a, Object b) {
		{
			// The element is widened to long, so map.get receives a boxed Long. A map keyed by
			// Integer would find nothing, and every element would rank Integer.MAX_VALUE.
			long firstId = ((java.lang.Number) a).longValue();
			// A null source is tolerated here. With map {7→0, 9→1}, 9 against 7 compares 1 with 0,
			// and 5 against 7 compares Integer.MAX_VALUE with 0.
			Map firstMap = ($this.source != null) ? (Map) $this.source : null;
			Integer firstIndex = (firstMap != null) ? (Integer) firstMap.get(firstId) : null;
			Integer firstRank = (firstIndex != null) ? firstIndex : Integer.MAX_VALUE;
			long secondId = ((java.lang.Number) b).longValue();
			Map secondMap = ($this.source != null) ? (Map) $this.source : null;
			Integer secondIndex = (secondMap != null) ? (Integer) secondMap.get(secondId) : null;
			return CompareUtils.compare(firstRank, (secondIndex != null) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$1(AComparatorS491S0100000_2 $this, Object a, Object b) {
		{
			Aweme firstAweme = (Aweme) a;
			// indexOf returns the first equal entry, scanning the list in order, so each
			// comparison is linear in the list size. An id that is absent (-1) becomes
			// Integer.MAX_VALUE.
			Integer firstIndex = ((List) $this.source).indexOf(firstAweme.getAid());
			Integer firstRank = (firstIndex == -1) ? Integer.MAX_VALUE : firstIndex;
			Aweme secondAweme = (Aweme) b;
			int secondIndex = ((List) $this.source).indexOf(secondAweme.getAid());
			return CompareUtils.compare(firstRank, (secondIndex != -1) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$2(AComparatorS491S0100000_2 $this, Object a, Object b) {
		// The function is invoked once per element on every comparison. Each result must be
		// Comparable or the cast fails.
		return CompareUtils.compare((Comparable) ((Function1) $this.source).invoke(a), (Comparable) ((Function1) $this.source).invoke(b));
	}

	public static final int compare$3(AComparatorS491S0100000_2 $this, Object a, Object b) {
		{
			MusicPeelVideoItem firstItem = (MusicPeelVideoItem) a;
			// The key is the value getProgress(true) returns, so items sharing that value get the
			// same rank.
			Integer firstIndex = (Integer) ((Map) $this.source).get(firstItem.getProgress(true));
			Integer firstRank = (firstIndex != null) ? firstIndex : Integer.MAX_VALUE;
			MusicPeelVideoItem secondItem = (MusicPeelVideoItem) b;
			Integer secondIndex = (Integer) ((Map) $this.source).get(secondItem.getProgress(true));
			return CompareUtils.compare(firstRank, (secondIndex != null) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$4(AComparatorS491S0100000_2 $this, Object a, Object b) {
		return CompareUtils.compare((Comparable) ((Function1) $this.source).invoke(a), (Comparable) ((Function1) $this.source).invoke(b));
	}

	public static final int compare$5(AComparatorS491S0100000_2 $this, Object a, Object b) {
		{
			// Lookup uses each element's exact runtime class, so a subclass does not pick up an
			// entry stored under its superclass.
			Integer firstIndex = (Integer) ((Map) $this.source).get(a.getClass());
			Integer firstRank = (firstIndex != null) ? firstIndex : Integer.MAX_VALUE;
			Integer secondIndex = (Integer) ((Map) $this.source).get(b.getClass());
			return CompareUtils.compare(firstRank, (secondIndex != null) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$6(AComparatorS491S0100000_2 $this, Object a, Object b) {
		{
			ContainerBinding binding = (ContainerBinding) $this.source;
			// If the binding or its indexMap is null, both elements rank Integer.MAX_VALUE and
			// compare equal.
			Integer firstIndex = ((binding != null) && (binding.indexMap != null)) ? binding.indexMap.get(a) : null;
			Integer firstRank = (firstIndex != null) ? firstIndex : Integer.MAX_VALUE;
			ContainerBinding binding1 = (ContainerBinding) $this.source;
			Integer secondIndex = ((binding1 != null) && (binding1.indexMap != null)) ? binding1.indexMap.get(b) : null;
			return CompareUtils.compare(firstRank, (secondIndex != null) ? secondIndex : Integer.MAX_VALUE);
		}
	}

}
