/*
 * Turns a product pack's banner labels into a HeaderBannerDaInfo holding the label count and the
 * labels' event tracking names joined by commas. A null pack is reported and gives count 0 with
 * empty content, and a null label list also gives 0 and empty content.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.core.da.HeaderBannerDaInfo;

import java.util.List;

public final class HeaderBannerDaConverter {
   public static final HeaderBannerDaInfo buildHeaderBannerDaInfo(ProductPackStruct productPack) {
      String content = "";
      int index = 0;
      if (productPack == null) {
         ErrorReporter19.report("the user right da info is null");
         return new HeaderBannerDaInfo(0, "");
      }
      List<ProductBannerLabel> labels = productPack.productBannerLabel;
      int size;
      if (labels != null) {
         size = labels.size();
         for (Object item : labels) {
            int nextIndex = index + 1;
            // index starts at 0 and only counts up once per label, so this branch is reached only
            // if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
               CollectionErrors.throwIndexOverflow();
               throw null;
            }

            ProductBannerLabel label = (ProductBannerLabel) item;
            content = StringBuilders.build(StringBuilders.create().append(content).append(label.eventTrackingName));
            // comma-separate every label except the last one
            if (index < size - 1) {
               content = StringBuilders.build(StringBuilders.create().append(content).append(','));
            }
            index = nextIndex;
         }
      } else {
         size = 0;
      }

      // Example: labels with tracking names a, b and c give size 3 and content "a,b,c".
      return new HeaderBannerDaInfo(size, content);
   }
}
