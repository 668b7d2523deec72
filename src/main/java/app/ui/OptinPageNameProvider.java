/*
 * Returns the optin service schema built by the content assem's target-page ability.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.ability.IPcsServiceOptInTargetPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;

import kotlin.jvm.functions.Function0;

public final class OptinPageNameProvider extends Lambda implements Function0<String> {
   public final PcsServicePlusOptinContentAssem assem;

   public OptinPageNameProvider(PcsServicePlusOptinContentAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final String invoke() {
      IPcsServiceOptInTargetPageAbility ability = this.assem.getTargetPageAbility();
      String schema;
      if (ability != null) {
         schema = ability.buildOptInServiceSchema();
         if (schema != null) {
            return schema;
         }
      }

      // Reached when the ability is absent or its schema is null, so callers always get a non-null
      // string, possibly empty.
      schema = "";
      return schema;
   }
}
