/*
 * Restores three live-data holders for direct-message audience settings when a dialog is
 * cancelled. Each holder gets the current stored value for its key, so observers see the saved
 * setting again. Missing holders are skipped, and nothing happens when no settings are loaded.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class DmSettingsCancelListener implements DialogInterface.OnCancelListener {
    public final MutableLiveData<Integer> dmFriendsData;
    public final MutableLiveData<Integer> dmOthersData;
    public final MutableLiveData<Integer> dmPotentialData;

    public DmSettingsCancelListener(MutableLiveData<Integer> mutableLiveData, MutableLiveData<Integer> mutableLiveData2, MutableLiveData<Integer> mutableLiveData3) {
        this.dmFriendsData = mutableLiveData;
        // Argument order is friends, potential, others: the second argument becomes
        // dmPotentialData, not dmOthersData.
        this.dmPotentialData = mutableLiveData2;
        this.dmOthersData = mutableLiveData3;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getSettings();
        // Without settings the holders keep whatever values they already have.
        if (settings != null) {
            MutableLiveData<Integer> mutableLiveData = this.dmFriendsData;
            MutableLiveData<Integer> mutableLiveData2 = this.dmPotentialData;
            MutableLiveData<Integer> mutableLiveData3 = this.dmOthersData;
            if (mutableLiveData != null) {
                // LiveData.setValue must run on the main thread; a null returned for the key is
                // written as is.
                mutableLiveData.setValue(settings.LIZ("dm_setting_friends"));
            }
            if (mutableLiveData2 != null) {
                mutableLiveData2.setValue(settings.LIZ("dm_setting_potential_connection"));
            }
            if (mutableLiveData3 != null) {
                mutableLiveData3.setValue(settings.LIZ("dm_setting_others"));
            }
        }
    }
}
