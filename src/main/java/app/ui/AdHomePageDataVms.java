/*
 * Returns the activity-scoped AdHomePageDataVM; repeated calls on one activity share one instance,
 * built by AdHomePageDataVmFactory on first request.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.main.viewModel.AdHomePageDataVM;

public final class AdHomePageDataVms {
    public static AdHomePageDataVM getAdHomePageDataVm(HostActivity hostActivity) {
        return ViewModelProviders.of(hostActivity, new AdHomePageDataVmFactory()).get(AdHomePageDataVM.class);
    }
}
