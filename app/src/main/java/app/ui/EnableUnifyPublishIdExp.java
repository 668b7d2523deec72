/*
 * Reports the "enable_unify_publish_id" flag, re-read from the primary provider on every call.
 */
package app.ui;

public final class EnableUnifyPublishIdExp {
   public static final boolean isEnableUnifyPublishIdEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_unify_publish_id", true, false);
   }
}
