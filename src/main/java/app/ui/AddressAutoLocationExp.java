/*
 * Decides whether a feature is disabled for a region code. It reads the
 * "ecom_address_auto_location" setting through SettingsManager, with a built-in default model
 * listing MY, TH and SG. The region is then matched case-insensitively against that model's
 * disable list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressAutoLocationModel;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class AddressAutoLocationExp {

   public static final AddressAutoLocationModel defaultModel = new AddressAutoLocationModel(ListFactory.listOf(new String[]{"MY", "TH", "SG"}));


   public static boolean isRegionDisabled(String region) {
      boolean disabled = false;
      // A null region is never treated as disabled, and no settings lookup is made.
      if(region == null) {
         return false;
      } else {
         AddressAutoLocationModel stored = (AddressAutoLocationModel)SettingsManager.instance().getValueSafely(AddressAutoLocationModel.class, defaultModel, "ecom_address_auto_location", true);
         Object match = null;
         AddressAutoLocationModel model;
         // If the lookup yields null, defaultModel's list is used instead.
         if(stored != null) {
            model = stored;
         } else {
            model = defaultModel;
         }

         List<String> disabledRegions = model.disableRegions;
         // A null or empty disable list leaves every region enabled.
         if(disabledRegions != null && !disabledRegions.isEmpty()) {
            Iterator<String> iterator = disabledRegions.iterator();

            while(iterator.hasNext()) {
               String candidate = iterator.next();
               // Case is ignored, so "my" matches "MY". The first hit ends the scan.
               if(StringsKt.equals(candidate, region, true)) {
                  match = candidate;
                  break;
               }
            }

            if(match != null) {
               disabled = true;
            }
         }

         return disabled;
      }
   }
}
