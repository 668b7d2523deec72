/*
 * Zero-argument function that asks AbilityRegistry for the PcsDialogAbility within the scope built
 * for the given service bio fragment, and returns what the registry gives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import kotlin.jvm.functions.Function0;

public final class FragmentDialogAbilityProvider extends LambdaBase implements Function0 {
   public final PcsServiceBioFragmentV2 fragment;

   public FragmentDialogAbilityProvider(PcsServiceBioFragmentV2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return AbilityRegistry.getAbility(AbilityScope.forFragment(this.fragment, null), PcsDialogAbility.class, null);
   }
}
