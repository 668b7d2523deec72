/*
 * Static helpers that read the e-commerce entrance data carried by SearchParams and compare its
 * entrance value with EcEntranceType constants. Missing params or data fall back to the DEFAULT
 * type's value or to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class EcSearchEntranceUtils {
   /**
    * Null data yields EcEntranceType.DEFAULT's value instead of failing.
    */
   public static final int entranceValueOf(ECSearchEntranceData data) {
      int value;
      if (data != null) {
         value = data.getEntranceValue$search_api_release();
      } else {
         value = EcEntranceType.DEFAULT.getValue();
      }

      return value;
   }

   /**
    * Null params give null data, so this also returns the DEFAULT value.
    */
   public static final int entranceValueFromParams(SearchParams params) {
      ECSearchEntranceData data;
      if (params != null) {
         data = params.getEcSearchEntranceData();
      } else {
         data = null;
      }

      return entranceValueOf(data);
   }

   public static final boolean hasEcSearchEntrance(SearchParams params) {
      boolean result;
      if (params == null) {
         result = false;
      } else if (params.getEcSearchEntranceData() != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The ability must be non-null and its signal pair store must hold a SignalPair, or this
    * throws. The result is true when the pair's first value is set.
    */
   public static final boolean isPairPresent(ISearchContextAbility ability) {
      return ((SignalPair)ability.getSignalPairStore().getState()).first != null;
   }

   /**
    * params must be non-null because it is dereferenced at once. With no entrance data, the result
    * is false.
    */
   public static final boolean isMallEntrance(SearchParams params) {
      if (params.getEcSearchEntranceData() != null) {
         ECSearchEntranceData data = params.getEcSearchEntranceData();
         Integer entranceValue;
         if (data != null) {
            entranceValue = entranceValueOf(data);
         } else {
            entranceValue = null;
         }

         int mallValue = EcEntranceType.MALL.getValue();
         // Each nested test moves on to the next type only on a mismatch. A match with MALL,
         // HOMEPAGE_MALL or FROM_HALF_SHOP reaches the true return.
         if (entranceValue == null || entranceValue.intValue() != mallValue) {
            int homepageMallValue = EcEntranceType.HOMEPAGE_MALL.getValue();
            if (entranceValue == null || entranceValue.intValue() != homepageMallValue) {
               int halfShopValue = EcEntranceType.FROM_HALF_SHOP.getValue();
               if (entranceValue == null || entranceValue.intValue() != halfShopValue) {
                  return false;
               }
            }
         }

         return true;
      }

      return false;
   }
}
