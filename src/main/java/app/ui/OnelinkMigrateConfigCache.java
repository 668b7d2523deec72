/*
 * Caches the onelink migration config that SettingsCache returns under
 * "pns_onelink_migrate_config" and reloads it at most every five minutes when it is read. The
 * first load passes a built-in model as the default; each later load passes the previously cached
 * model.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsMigrateItem;
import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsOnelinkMigrateConfigModel;

public final class OnelinkMigrateConfigCache {
   public static PnsOnelinkMigrateConfigModel model;
   /**
    * Set when the class loads, so the first reload is triggered by model being null, not by its
    * age.
    */
   public static long lastUpdated = System.currentTimeMillis();

   public static final PnsOnelinkMigrateConfigModel getModel() {
      // Reloads when nothing is cached or more than 300000 ms have passed, e.g. a read 301000 ms
      // after lastUpdated reloads, while one at 299000 ms returns the cached model.
      if (model == null || System.currentTimeMillis() - lastUpdated > 5 * 60 * 1000) {
         // The current model becomes the default argument, so the built-in model below is passed
         // only while nothing is cached yet.
         PnsOnelinkMigrateConfigModel defaultModel = model;
         if (defaultModel == null) {
            defaultModel = new PnsOnelinkMigrateConfigModel(
                    ListFactory.listOfItems(
                            new PnsMigrateItem(
                                    ".onelink.me",
                                    "",
                                    "cct",
                                    ListFactory.listOf("0", "402657281", "67108864"),
                                    ListFactory.listOf(
                                            "snssdk1233.onelink.me",
                                            "snssdk1180.onelink.me",
                                            "snssdk473824.onelink.me"
                                    )
                            )
                    )
            );
         }
         model = (PnsOnelinkMigrateConfigModel) SettingsCache.get(
                 PnsOnelinkMigrateConfigModel.class,
                 "pns_onelink_migrate_config",
                 defaultModel
         );

         // The timestamp is reset after every reload, whatever SettingsCache returned.
         lastUpdated = System.currentTimeMillis();
      }
      return model;
   }
}
