/*
 * Looks up the ApiCenter compat view model for a host activity and returns the ApiCenter stored in
 * its LL field.
 */
package app.ui;

import com.bytedance.als.ApiCenter;

public final class ApiCenterProvider {
   public static ApiCenter getApiCenter(HostActivity activity) {
      ApiCenter.ApiCenterCompatViewModel viewModel = (ApiCenter.ApiCenterCompatViewModel) ContainerProvider3.getViewModel(activity, ApiCenter.ApiCenterCompatViewModel.class);
      return viewModel.LL;
   }
}
