/*
 * Callback that asks the captured view model to request qualification for the show entrance fixed
 * at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptinEntranceSubmitter extends Lambda implements Function1<String, Unit> {
   public final PcsServicePlusOptinVM viewModel;
   public final String showEntrance;

   public OptinEntranceSubmitter(PcsServicePlusOptinVM viewModel, String showEntrance) {
      super(1);
      this.viewModel = viewModel;
      this.showEntrance = showEntrance;
   }

   @Override
   public final Unit invoke(String value) {
      PcsServicePlusOptinVM model = this.viewModel;
      // The string argument is ignored; every call uses the stored showEntrance.
      model.requestQualification(this.showEntrance);
      return Unit.INSTANCE;
   }
}
