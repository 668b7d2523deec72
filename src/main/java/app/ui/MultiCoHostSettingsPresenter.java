/*
 * Abstract presenter for the co-host settings screen. It binds to the settings fragment as its
 * view and receives a settings item to display. It also exposes one boolean setter per settings
 * toggle for subclasses to apply.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSettingContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSettingsFragment;

public abstract class MultiCoHostSettingsPresenter extends InteractDialogFragmentBaseContract$AbsPresenter<MultiCoHostSettingContract$AbsView> {
    /**
     * The settings fragment is passed up as the view this presenter drives.
     */
    public MultiCoHostSettingsPresenter(MultiCoHostSettingsFragment multiCoHostSettingsFragment) {
        super(multiCoHostSettingsFragment);
    }

    public abstract void bindSettings(AnchorSettingUiItem anchorSettingUiItem);

    public abstract void setAutoReject(boolean z);

    public abstract void setBlockStrangers(boolean z);

    public abstract void setFollowersInvite(boolean z);

    public abstract void setFriendsInvite(boolean z);

    public abstract void setNotifyEnabled(boolean z);

    public abstract void setRandomMatch(boolean z);

    public abstract void setRecommendInvite(boolean z);

    public abstract void setShowBanner(boolean z);

    public abstract void setSoundEnabled(boolean z);
}
