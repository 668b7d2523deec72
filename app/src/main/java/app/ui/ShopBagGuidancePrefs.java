/*
 * Opens a key-value store for shop bag guidance animation data and reads per-item click counts
 * from it.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ShopBagGuidancePrefs {
   public final Keva preferenceRepo;

   public ShopBagGuidancePrefs() {
      String key;
      // The store name is picked once, from a boolean setting, when the object is built, so a
      // later change to that setting doesn't move an existing instance to the other store.
      if (SettingsManager2.getPrimaryProvider().getBooleanSetting(31744, "ec_shop_bag_animation_frequency_enable_new_key", true, false)) {
         key = "ecommerce_live_shop_bag_guidance_anim_preference_v1";
      } else {
         key = "ecommerce_live_shop_bag_guidance_anim_preference";
      }

      this.preferenceRepo = Keva.getRepo(key);
   }

   public final int getShopBagClickCount(String itemId) {
      // Keys are click_shop_bag_count_ plus the item id, so item 42 reads click_shop_bag_count_42;
      // a missing key gives 0.
      return this.preferenceRepo.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("click_shop_bag_count_").append(itemId)), 0);
   }
}
