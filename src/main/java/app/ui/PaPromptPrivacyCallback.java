/*
 * Turns fetched privacy user settings into a PUBLIC or PRIVATE visibility on the prompt view
 * model, but only while the view model is enabled; when it is disabled nothing is posted.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.viewmodel.PaPromptViewModel;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class PaPromptPrivacyCallback implements PrivacyCallback2 {
    public final PaPromptViewModel viewModel;

    public PaPromptPrivacyCallback(PaPromptViewModel paPromptViewModel) {
        this.viewModel = paPromptViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        PrivacyVisibility privacyVisibility;
        PrivacyUserSettingsV2 privacyUserSettingsV2 = (PrivacyUserSettingsV2) obj;
        if (this.viewModel.enabled) {
            // Null settings count as public, so only settings that PrivacyAccountChecker reports
            // as private give PRIVATE.
            if (privacyUserSettingsV2 == null || !PrivacyAccountChecker.isPrivateAccount(privacyUserSettingsV2)) {
                privacyVisibility = PrivacyVisibility.PUBLIC;
            } else {
                privacyVisibility = PrivacyVisibility.PRIVATE;
            }
            // postValue allows this callback to run off the main thread.
            this.viewModel.visibility.postValue(privacyVisibility);
        }
    }
}
