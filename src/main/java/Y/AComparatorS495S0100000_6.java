/*
 * Orders elements in one of eight ways chosen by kind. Kinds 0, 1 and 6 defer to a comparator held
 * in source and fall back to a field of the elements on ties. Kinds 2, 3 and 7 rank panel items by
 * where their key sits in a List or Map, with unknown keys ranked Integer.MAX_VALUE. Kind 4 uses
 * raw list indexes. Kind 5 compares the Integer results of a function held inside a ValueBox.
 */
package Y;

import X.CompareUtils;
import X.CountryCode;
import X.DefinitionItem;
import X.FansClubRecord;
import X.PanelItem;
import X.ValueBox;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class AComparatorS495S0100000_6 implements Comparator {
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
			case 7:
				return compare$7(this, a, b);
		}
		return 0;
	}

	public final int kind;

	/**
	 * The expected type depends on kind: a Comparator for 0, 1 and 6, a List for 2, 3 and 4, a
	 * ValueBox for 5, and a Map for 7.
	 */
	public Object source;
// Public Constructor
	public AComparatorS495S0100000_6(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	public static final int compare$0(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			// The records' order field breaks ties only when the source comparator returns 0.
			Integer result = ((Comparator) $this.source).compare(a, b);
			return (result == 0) ? CompareUtils.compare(((FansClubRecord) a).order, ((FansClubRecord) b).order) : result;
		}
	}

	public static final int compare$1(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			// Same chaining as kind 0, but ties are broken by rank instead of order.
			Integer result = ((Comparator) $this.source).compare(a, b);
			return (result == 0) ? CompareUtils.compare(((FansClubRecord) a).rank, ((FansClubRecord) b).rank) : result;
		}
	}

	public static final int compare$2(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			PanelItem firstItem = (PanelItem) a;
			// With list ["a", "b"], key "b" against key "z" compares 1 with Integer.MAX_VALUE, so
			// unlisted keys follow listed ones. Kind 3 repeats this ordering exactly.
			Integer firstIndex = ((List) $this.source).indexOf(firstItem.key());
			Integer firstRank = (firstIndex == -1) ? Integer.MAX_VALUE : firstIndex;
			PanelItem secondItem = (PanelItem) b;
			int secondIndex = ((List) $this.source).indexOf(secondItem.key());
			return CompareUtils.compare(firstRank, (secondIndex != -1) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$3(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			PanelItem firstItem = (PanelItem) a;
			Integer firstIndex = ((List) $this.source).indexOf(firstItem.key());
			Integer firstRank = (firstIndex == -1) ? Integer.MAX_VALUE : firstIndex;
			PanelItem secondItem = (PanelItem) b;
			int secondIndex = ((List) $this.source).indexOf(secondItem.key());
			return CompareUtils.compare(firstRank, (secondIndex != -1) ? secondIndex : Integer.MAX_VALUE);
		}
	}

	public static final int compare$4(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			DefinitionItem firstItem = (DefinitionItem) a;
			// Unlike kinds 2 and 3, a missing key keeps indexOf's -1, which places it before the
			// item at index 0.
			Integer firstIndex = ((List) $this.source).indexOf(firstItem.key);
			DefinitionItem secondItem = (DefinitionItem) b;
			return CompareUtils.compare(firstIndex, ((List) $this.source).indexOf(secondItem.key));
		}
	}

	public static final int compare$5(AComparatorS495S0100000_6 $this, Object a, Object b) {
		// The box's element is read on every call, so replacing the function stored in the box
		// changes the ordering for later comparisons. The function must return Integer.
		return CompareUtils.compare((Integer) ((Function1) ((ValueBox) $this.source).element).invoke(a),
				(Integer) ((Function1) ((ValueBox) $this.source).element).invoke(b));
	}

	public static final int compare$6(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			// Country names break ties only when the source comparator returns 0.
			Integer result = ((Comparator) $this.source).compare(a, b);
			return (result == 0) ? CompareUtils.compare(((CountryCode) a).name, ((CountryCode) b).name) : result;
		}
	}

	public static final int compare$7(AComparatorS495S0100000_6 $this, Object a, Object b) {
		{
			PanelItem firstItem = (PanelItem) a;
			// A key that is absent, or mapped to null, ranks Integer.MAX_VALUE.
			Integer firstIndex = (Integer) ((Map) $this.source).get(firstItem.key());
			Integer firstRank = (firstIndex != null) ? firstIndex : Integer.MAX_VALUE;
			PanelItem secondItem = (PanelItem) b;
			Integer secondIndex = (Integer) ((Map) $this.source).get(secondItem.key());
			return CompareUtils.compare(firstRank, (secondIndex != null) ? secondIndex : Integer.MAX_VALUE);
		}
	}

}
