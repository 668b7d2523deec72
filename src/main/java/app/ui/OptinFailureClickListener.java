/*
 * Click handler for the failure view that retries the qualification load. It resolves the page
 * source from the assem's container, extracts the show entrance from that source's page params,
 * and passes it to the view model's loadQualification.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinFailureAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

public final class OptinFailureClickListener implements View.OnClickListener {
   public final PcsServicePlusOptinFailureAssem assem;

   public OptinFailureClickListener(PcsServicePlusOptinFailureAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onClick(View view) {
      PcsServicePlusOptinVM viewModel = this.assem.getViewModel();
      PcsServicePlusOptinFailureAssem failureAssem = this.assem;
      // Look up the page source once and cache it on the assem
      if (failureAssem.optinSource == null) {
         // If no source is found the cached field stays null, so the lookup is attempted again on
         // the next click.
         SourceHolder holder = SourceLookup.find(AssemExtensions.getContainer(failureAssem), "source_default_key", OptinPageSource.class, null);
         failureAssem.optinSource = holder != null ? (OptinPageSource) holder.getSource() : null;
      }

      OptinPageSource source = failureAssem.optinSource;
      PcsServicePlusOptinPageParams params = source != null ? source.pageParams : null;
      // A missing source, params object or entrance value each fall back to this empty string, so
      // loadQualification never receives null.
      String emptyEntrance = "";
      String showEntrance = emptyEntrance;
      if (params != null) {
         String entrance = params.getShowEntrance();
         showEntrance = emptyEntrance;
         if (entrance != null) {
            showEntrance = entrance;
         }
      }

      viewModel.loadQualification(showEntrance);
   }
}
