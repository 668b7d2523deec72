/*
 * Pairs one popup config with its own new PopupRecord3 and an initially empty list of frequency
 * filters, both created fresh for every session object.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import java.util.ArrayList;
import java.util.List;

public final class PopupSession {
   public final UnifiedAuthPopupConfig popupConfig;
   public final PopupRecord3 record;
   public final List<FrequencyControlled> filters;

   public PopupSession(UnifiedAuthPopupConfig config) {
      this.popupConfig = config;
      this.record = new PopupRecord3();
      this.filters = new ArrayList<>();
   }
}
