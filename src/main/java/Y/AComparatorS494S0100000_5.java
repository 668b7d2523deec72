/*
 * Orders elements in one of seven ways chosen by kind. Kind 0 ranks view holders by their grid
 * span size, capped at one. Kind 1 defers to a comparator held in source and breaks ties by angle.
 * Kinds 2–6 order span objects by their end or start offsets within the text held in source.
 */
package Y;

import X.CompareUtils;
import X.GridLayoutParams;
import X.RotatedPoint;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

public class AComparatorS494S0100000_5 implements Comparator {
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

	public final int kind;

	/**
	 * Unused by kind 0. It is a Comparator for kind 1, a Spanned for kinds 2–5, and a
	 * SpannableString for kind 6.
	 */
	public Object source;
// Public Constructor
	public AComparatorS494S0100000_5(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	// Spans wider than one count as one; holders without grid params count as zero
	public static final int compare$0(AComparatorS494S0100000_5 $this, Object a, Object b) {
		{
			// A holder with span 3 ranks the same as one with span 1. A holder with no grid params
			// (rank 0) ranks before one with span 2 (rank 1).
			RecyclerView.ViewHolder firstHolder = (RecyclerView.ViewHolder) a;
			ViewGroup.LayoutParams firstParams = firstHolder.itemView.getLayoutParams();
			GridLayoutParams firstGridParams = (firstParams instanceof GridLayoutParams) ? (GridLayoutParams) firstParams : null;
			int firstSpan = (firstGridParams != null) ? firstGridParams.spanSize : 0;
			Integer firstRank = (firstSpan > 1) ? 1 : firstSpan;
			RecyclerView.ViewHolder secondHolder = (RecyclerView.ViewHolder) b;
			ViewGroup.LayoutParams secondParams = secondHolder.itemView.getLayoutParams();
			GridLayoutParams secondGridParams = (secondParams instanceof GridLayoutParams) ? (GridLayoutParams) secondParams : null;
			int secondSpan = (secondGridParams != null) ? secondGridParams.spanSize : 0;
			return CompareUtils.compare(firstRank, (secondSpan > 1) ? 1 : secondSpan);
		}
	}

	public static final int compare$1(AComparatorS494S0100000_5 $this, Object a, Object b) {
		{
			// The angle decides only when the source comparator returns 0. For example, two points
			// it rates equal with angles 30 and 90 yield the result of comparing 30 with 90.
			Integer result = ((Comparator) $this.source).compare(a, b);
			return (result == 0) ? CompareUtils.compare(((RotatedPoint) a).angle, ((RotatedPoint) b).angle) : result;
		}
	}

	// Spans ending later come first
	public static final int compare$2(AComparatorS494S0100000_5 $this, Object a, Object b) {
		// Arguments are swapped here. Spanned returns -1 for a span that is not attached, so such
		// spans follow every attached span.
		return CompareUtils.compare(((Spanned) $this.source).getSpanEnd(b), ((Spanned) $this.source).getSpanEnd(a));
	}

	public static final int compare$3(AComparatorS494S0100000_5 $this, Object a, Object b) {
		// A detached span's start is -1, so it precedes every attached span. Kinds 4 and 5 repeat
		// this ordering exactly.
		return CompareUtils.compare(((Spanned) $this.source).getSpanStart(a), ((Spanned) $this.source).getSpanStart(b));
	}

	public static final int compare$4(AComparatorS494S0100000_5 $this, Object a, Object b) {
		return CompareUtils.compare(((Spanned) $this.source).getSpanStart(a), ((Spanned) $this.source).getSpanStart(b));
	}

	public static final int compare$5(AComparatorS494S0100000_5 $this, Object a, Object b) {
		return CompareUtils.compare(((Spanned) $this.source).getSpanStart(a), ((Spanned) $this.source).getSpanStart(b));
	}

	public static final int compare$6(AComparatorS494S0100000_5 $this, Object a, Object b) {
		// Same ordering as kinds 3–5, but source is cast to SpannableString.
		return CompareUtils.compare(((SpannableString) $this.source).getSpanStart(a), ((SpannableString) $this.source).getSpanStart(b));
	}

}
