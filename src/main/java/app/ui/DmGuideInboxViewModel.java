/*
 * A popup handler for the direct-message inbox permission guide that reuses the LiveData of a
 * GuideInboxSettingsVM scoped to the same ViewModelStoreOwner. ViewModelProvider returns one
 * instance per owner and class, so every user of that owner shares these LiveData objects.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.compliance.privacy.sdk.v2.dm.vm.GuideInboxSettingsVM;

public final class DmGuideInboxViewModel extends DMInboxPermissionHandler {
    public final MutableLiveData<Integer> modeLive;
    public final String popupId = "dm_guide_modify_inbox_permission_popup";
    public final MutableLiveData<Integer> settingLive;
    public final MutableLiveData<Integer> stateLive;

    public DmGuideInboxViewModel(ViewModelStoreOwner viewModelStoreOwner, String str) {
        super(viewModelStoreOwner, str);
        GuideInboxSettingsVM guideInboxSettingsVM = new ViewModelProvider(viewModelStoreOwner).get(GuideInboxSettingsVM.class);
        this.modeLive = guideInboxSettingsVM.modeLive;
        this.stateLive = guideInboxSettingsVM.stateLive;
        this.settingLive = guideInboxSettingsVM.settingLive;
    }

    /**
     * Mode is served from the view model's settingLive, while getTitleLive below serves its
     * modeLive.
     */
    @Override
    public final MutableLiveData<Integer> getModeLive() {
        return this.settingLive;
    }

    @Override
    public final MutableLiveData<Integer> getStateLive() {
        return this.stateLive;
    }

    @Override
    public final MutableLiveData<Integer> getTitleLive() {
        return this.modeLive;
    }

    /**
     * The page tag is the fixed popup id.
     */
    @Override
    public final String getPageTag() {
        return this.popupId;
    }
}
