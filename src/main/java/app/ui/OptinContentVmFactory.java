/*
 * Creates the optin view model for the content assem, wiring a repository over the PCS API
 * together with the default IO and main-thread schedulers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

import kotlin.jvm.functions.Function0;

public final class OptinContentVmFactory implements Function0<PcsServicePlusOptinVM> {
   public OptinContentVmFactory(PcsServicePlusOptinContentAssem assem) {
   }

   @Override
   public final PcsServicePlusOptinVM invoke() {
      DelegatedProperty<Object>[] properties = PcsServicePlusOptinContentAssem.delegatedProperties;
      // Each invoke builds a fresh repository and scheduler provider, so calling it twice yields
      // two independent view models that share no state.
      PcsApi api = PcsServiceLocator.getPcsApi();
      OptinRepositoryImpl repository = new OptinRepositoryImpl(api);
      DefaultSchedulerProvider schedulers = new DefaultSchedulerProvider();
      return new PcsServicePlusOptinVM(repository, schedulers);
   }
}
