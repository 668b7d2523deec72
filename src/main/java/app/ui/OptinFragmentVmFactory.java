/*
 * Builds a new optin view model for the optin fragment from a repository over the PCS API and the
 * default schedulers; the fragment argument is not stored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

import kotlin.jvm.functions.Function0;

public final class OptinFragmentVmFactory implements Function0<PcsServicePlusOptinVM> {
   public OptinFragmentVmFactory(PcsServicePlusOptinFragment fragment) {
   }

   @Override
   public final PcsServicePlusOptinVM invoke() {
      PcsApi api = PcsServiceLocator.getPcsApi();
      OptinRepositoryImpl repository = new OptinRepositoryImpl(api);
      DefaultSchedulerProvider schedulers = new DefaultSchedulerProvider();
      // Every invoke returns a distinct view model with its own repository instance.
      return new PcsServicePlusOptinVM(repository, schedulers);
   }
}
