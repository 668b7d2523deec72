/*
 * LRU cache of related product info keyed by strings and holding at most 20 entries, plus a key
 * builder.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.ecommerce.model.RelatedProductInfo;

public final class ProductInfoCache extends LruCache<String, RelatedProductInfo> {
   public ProductInfoCache() {
      super(20);
   }

   public static String buildKey(String relatedSchemaId, String productId) {
      String key;
      // Example: ("a", "b") gives "a_b" and ("a", null) gives "a"; a null schema id is printed as
      // null.
      if (productId != null) {
         key = new StringBuilder().append(relatedSchemaId).append('_').append(productId).toString();
         if (key != null) {
            return key;
         }
      }

      key = String.valueOf(relatedSchemaId);
      return key;
   }
}
