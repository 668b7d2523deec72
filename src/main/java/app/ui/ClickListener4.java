/*
 * Handles a dialog click in one of three ways picked by kind, each reading target as a different
 * owner. Kind 0 opens the bio URL editor from a profile component's host activity. Kind 1 may
 * change a header component's follow state and always dismisses the dialog. Kind 2 logs a kids
 * account out when the network is up and shows a network-error toast otherwise. onClick forwards
 * the dialog and the which value unchanged; kinds other than 0 to 2 ignore the click.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService;
import com.ss.android.ugc.aweme.kids.setting.KidsSettingActivity;
import com.ss.android.ugc.profile.business.ur.platform.BioLinkData;
import com.ss.android.ugc.profile.business.ur.platform.business.BioUserWebSiteComponent;
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent;
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent;
import com.ss.android.ugc.tiktok.lite.R;

public class ClickListener4 implements DialogInterface.OnClickListener {
    public Object target;
    public final int kind;


    public ClickListener4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onClick0(ClickListener4 clzz, DialogInterface p0, int p1) {
        // Without a host activity nothing opens; otherwise the editor gets the current bio URL, or
        // null when the component holds no link data.
        HostActivity hostActivity = FragmentUtils2.findActivity(((BioUserWebSiteComponent)clzz.target));
        if (hostActivity != null) {
            BioUrlNavigator bioUrlNavigator = BioUrlNavigator.INSTANCE;
            BioLinkData bioLinkData = (BioLinkData) ((BioBaseUIComponent)((BioUserWebSiteComponent)clzz.target)).bizData;
            bioUrlNavigator.startProfileEditBioUrlActivity(hostActivity, bioLinkData != null ? bioLinkData.getBioUrl() : null);
        }
    }

    public static final void onClick1(ClickListener4 clzz, DialogInterface p0, int p1) {
        // p1 is the which value of the click; only 0 sets the follow state to -1, while every
        // value still dismisses the dialog.
        if (p1 == 0) {
            ((HeaderCTAFollowComponent)clzz.target).changeFollowState(-1);
        }
        p0.dismiss();
    }

    public static final void onClick2(ClickListener4 clzz, DialogInterface p0, int p1) {
        // The labelled block lets both an offline result and an exception from the connectivity
        // check fall through to the network-error toast.
        label34: {
            try {
                if (!NetworkMonitor.INSTANCE.isConnected()) {
                    break label34;
                }
            } catch (Exception e) {
                break label34;
            }
            ((IKidsAccountService) ServiceManager.get().getService(IKidsAccountService.class)).prepareLogout();
            Activity activity = ((ActivityHolder2)clzz.target).activity;
            // The loading view is shown only when the stored activity is a KidsSettingActivity;
            // other activities still log out without it.
            if (activity instanceof KidsSettingActivity) {
                KidsSettingActivity kidsSettingActivity = (KidsSettingActivity) activity;
                if (kidsSettingActivity != null) {
                    View view = kidsSettingActivity.loadingView;
                    // The loading view is looked up by id once and cached on the activity, so
                    // later clicks reuse it.
                    if (view == null) {
                        view = kidsSettingActivity.findViewById(R.id.loading_view);
                        kidsSettingActivity.loadingView = (ContentView3) view;
                    }
                    // Visibility 0 is View.VISIBLE.
                    ViewUtils5.setVisibility((ContentView3) view, 0);
                }
            }
            IKidsAccountService iKidsAccountService = (IKidsAccountService) ServiceManager.get().getService(IKidsAccountService.class);
            iKidsAccountService.logout("user_logout", "user_logout");
            return;
        }
        // Reached when the check fails or throws.
        ToastBuilder2 toastBuilder2 = new ToastBuilder2(((ActivityHolder2)clzz.target).activity);
        toastBuilder2.setText(R.string.network_error);
        toastBuilder2.show();
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        switch (kind){
            case 0: {
                onClick0(this, p0, p1);
                break;
            }
            case 1: {
                onClick1(this, p0, p1);
                break;
            }
            case 2: {
                onClick2(this, p0, p1);
                break;
            }
            default:
                break;
        }
    }
}
