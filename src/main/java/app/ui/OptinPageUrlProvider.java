/*
 * Returns the industry selection URL built by the content assem's target-page ability.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.ability.IPcsServiceOptInTargetPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;

import kotlin.jvm.functions.Function0;

public final class OptinPageUrlProvider extends Lambda implements Function0<String> {
   public final PcsServicePlusOptinContentAssem assem;

   public OptinPageUrlProvider(PcsServicePlusOptinContentAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final String invoke() {
      IPcsServiceOptInTargetPageAbility ability = this.assem.getTargetPageAbility();
      String url;
      if (ability != null) {
         url = ability.buildIndustrySelectionUrl();
         if (url != null) {
            return url;
         }
      }

      // Used when the ability is missing or returns a null URL, so the result is never null but
      // may be empty.
      url = "";
      return url;
   }
}
