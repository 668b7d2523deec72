/*
 * Returns the AboutThisAdVM scoped to the given activity, built by ViewModelFactory8(1) on first
 * request; later calls for the same activity get the same instance from its ViewModel store.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.AboutThisAdVM;

public final class AboutThisAdVmProvider {
    public static AboutThisAdVM getAboutThisAdVm(HostActivity hostActivity) {
        return ViewModelProviders.of(hostActivity, new ViewModelFactory8(1)).get(AboutThisAdVM.class);
    }
}
