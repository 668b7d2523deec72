/*
 * Copies the values of a FansPopUpDatas product map into a list in the map's iteration order. It
 * passes that list to ListUtils10.firstElement and casts the result to FansPopUpData. A null map
 * returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.FansPopUpData;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.FansPopUpDatas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FansPopUpDataResolver {
  public static final FansPopUpData resolveFirstFansPopUpData(FansPopUpDatas fansPopUpDatas) {
    Map map = fansPopUpDatas.productData;
    if (map != null) {
      // The list is sized to the map so it does not need to grow while filling. Keys are dropped
      // and only the values are kept.
      ArrayList arrayList = new ArrayList(map.size());
      Iterator it = map.entrySet().iterator();
      while (it.hasNext()) {
        arrayList.add(((Map.Entry) it.next()).getValue());
      }
      return (FansPopUpData) ListUtils10.firstElement(arrayList);
    }
    return null;
  }
}
