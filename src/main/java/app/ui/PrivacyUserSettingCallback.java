/*
 * Looks up the view model's settingType in the fetched user settings and posts that value into
 * resultData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.PrivacyUserSettingDataViewModel;

public final class PrivacyUserSettingCallback implements PrivacyCallback2 {
    public final PrivacyUserSettingDataViewModel viewModel;

    public PrivacyUserSettingCallback(PrivacyUserSettingDataViewModel privacyUserSettingDataViewModel) {
        this.viewModel = privacyUserSettingDataViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        Integer num;
        PrivacyUserSettingsV2 privacyUserSettingsV2 = (PrivacyUserSettingsV2) obj;
        MutableLiveData<Integer> mutableLiveData = this.viewModel.resultData;
        // Null settings and a setting with no value both post -1, so observers always receive an
        // Integer; for example, a missing entry for settingType gives -1.
        if (privacyUserSettingsV2 == null || (num = privacyUserSettingsV2.findValue(this.viewModel.settingType)) == null) {
            num = -1;
        }
        mutableLiveData.postValue(num);
    }
}
