/*
 * Saves a set of Long cids as one comma-joined string, kept in a static field and written under a
 * fixed key to the Keva instance obtained from a deferred value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.HashSet;
import java.util.Set;

public final class DiscardCidStore {
   public static String discardCidList;
   public static final DeferredValue2 discardRepo = LazyFactory2.create(new UndisplayAdKevaProvider());

   // 以逗号拼接 cid 并写入 Keva
   public static void saveDiscardCids(Set cids) {
      HashSet copy = new HashSet<>(cids);
      StringBuilder builder = new StringBuilder();
      for (Long cid : (HashSet<Long>)copy) {
         builder.append(cid.longValue());
         builder.append(",");
      }
      // Strips the trailing comma, so an empty set stores an empty string; {3, 7} gives "3,7" or
      // "7,3", since HashSet order is unspecified.
      if (builder.length() > 0) {
         builder.deleteCharAt(builder.length() - 1);
      }
      discardCidList = builder.toString();
      ((Keva)discardRepo.getValue()).storeString("discard_cid_list_key", discardCidList);
   }
}
