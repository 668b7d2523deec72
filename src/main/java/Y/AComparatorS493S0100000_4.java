/*
 * Orders elements using a Map held in source, with kind choosing between two routines. Kind 0
 * ranks booking contents by a Long stored under a normalized merchant id, passing b's value first
 * so that larger values lead. Kind 1 compares elements by their mapped Long and places nulls after
 * everything else.
 */
package Y;

import X.CompareUtils;
import X.MerchantIdHelper;

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingContent;

import java.util.Comparator;
import java.util.Map;

public class AComparatorS493S0100000_4 implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		switch (kind) {
			case 0:
				return compare$0(this, a, b);
			case 1:
				return compare$1(this, a, b);
		}
		return 0;
	}

	public final int kind;

	public Object source;
// Public Constructor
	public AComparatorS493S0100000_4(Map map, int kindValue) {
		kind = kindValue;
		source = map;
	}

	public static final int compare$0(AComparatorS493S0100000_4 $this, Object a, Object b) {
		{
			PoiBookingContent secondContent = (PoiBookingContent) b;
			Map secondMap = (Map) $this.source;
			String secondMerchantId = secondContent.getMerchantId();
			// A null merchant id is replaced with "" before normalizing. Any id with no map entry
			// counts as 0L.
			String secondKey = (secondMerchantId != null) ? secondMerchantId : "";
			Long secondValue = (Long) secondMap.get(MerchantIdHelper.normalize(secondKey));
			Long secondTime = (secondValue != null) ? secondValue : 0L;
			PoiBookingContent firstContent = (PoiBookingContent) a;
			Map firstMap = (Map) $this.source;
			String firstMerchantId = firstContent.getMerchantId();
			String firstKey = (firstMerchantId != null) ? firstMerchantId : "";
			Long firstValue = (Long) firstMap.get(MerchantIdHelper.normalize(firstKey));
			return CompareUtils.compare(secondTime, (firstValue != null) ? firstValue : 0L);
		}
	}

	public static final int compare$1(AComparatorS493S0100000_4 $this, Object a, Object b) {
		{
			// Two nulls compare equal. A null against a non-null returns 1, so nulls sort after
			// non-null elements.
			if (a == null) {
				return (b == null) ? 0 : 1;
			} else {
				if (b == null) {
					return -1;
				} else {
					// Unboxing the looked-up Long means a non-null element that is missing from
					// the map throws NullPointerException.
					long firstValue = (Long) ((Map) $this.source).get(a);
					long secondValue = (Long) ((Map) $this.source).get(b);
					return Long.compare(firstValue, secondValue);
				}
			}
		}
	}

}
