/*
 * Orders elements in one of six ways chosen by kind, casting source to whatever that kind needs.
 * Kind 0 uses slot sort keys computed against an audio resource type. Kind 1 uses positions in a
 * List of types. Kind 4 uses an order map of language codes. Kinds 2, 3 and 5 subtract span starts
 * in an Editable.
 */
package Y;

import X.AudioResourceType;
import X.BottomPanelItem;
import X.CompareUtils;
import X.SlotTypeMapper;

import android.text.Editable;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.experiment.LanguageDetail;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AComparatorS497S0100000_8 implements Comparator {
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
		}
		return 0;
	}

	public final int kind;

	public Object source;
// Public Constructor
	public AComparatorS497S0100000_8(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	public static final int compare$0(AComparatorS497S0100000_8 $this, Object a, Object b) {
		// b's key is passed first, so higher sort keys lead. Source supplies the AudioResourceType
		// used for both keys.
		return CompareUtils.compare(SlotTypeMapper.getSortKey((ResourceItem) b, (AudioResourceType) $this.source),
				SlotTypeMapper.getSortKey((ResourceItem) a, (AudioResourceType) $this.source));
	}

	public static final int compare$1(AComparatorS497S0100000_8 $this, Object a, Object b) {
		{
			// A type missing from the list gets -1 and therefore precedes every listed type.
			Integer firstIndex = ((List) $this.source).indexOf(((BottomPanelItem) a).getType());
			return CompareUtils.compare(firstIndex, ((List) $this.source).indexOf(((BottomPanelItem) b).getType()));
		}
	}

	public static final int compare$2(AComparatorS497S0100000_8 $this, Object a, Object b) {
		// Only the sign of the difference matters. A detached span starts at -1 and so sorts
		// first. Kinds 3 and 5 repeat this ordering exactly.
		return (((Editable) $this.source).getSpanStart(a) - ((Editable) $this.source).getSpanStart(b));
	}

	public static final int compare$3(AComparatorS497S0100000_8 $this, Object a, Object b) {
		return (((Editable) $this.source).getSpanStart(a) - ((Editable) $this.source).getSpanStart(b));
	}

	public static final int compare$4(AComparatorS497S0100000_8 $this, Object a, Object b) {
		{
			LanguageDetail firstDetail = (LanguageDetail) a;
			LanguageDetail secondDetail = (LanguageDetail) b;
			// If either language code has no entry, the result is 0. With {en→0, fr→2}, fr against
			// en returns 2, while de against en returns 0.
			Integer secondOrder = (Integer) ((HashMap) $this.source).get(secondDetail.appLangCode);
			if (secondOrder != null) {
				Integer firstOrder = (Integer) ((HashMap) $this.source).get(firstDetail.appLangCode);
				if (firstOrder != null) {
					return (firstOrder - secondOrder);
				}
			}
			return 0;
		}
	}

	public static final int compare$5(AComparatorS497S0100000_8 $this, Object a, Object b) {
		return (((Editable) $this.source).getSpanStart(a) - ((Editable) $this.source).getSpanStart(b));
	}

}
