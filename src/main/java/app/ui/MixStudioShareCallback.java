/*
 * Share callback for the mix studio DM assem that reacts to only two events: a sent direct share
 * tells the assem's DM view model that the share finished, and closePanel dismisses the sheet of
 * the fragment found for the assem. Every other hook is empty, and canShare always allows sharing.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem;

import java.util.HashMap;

public final class MixStudioShareCallback implements ShareCallback7 {
    public final MixStudioShareDMAssem assem;

    public MixStudioShareCallback(MixStudioShareDMAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onPanelShow(Dialog dialog, SharePackage sharePackage) {

    }

    @Override
    public void addShowEventParams(HashMap<String, String> params) {

    }

    @Override
    public void addShareEventParams(HashMap<String, String> extra) {

    }

    @Override
    public void addActionEventParams(HashMap<String, String> params) {

    }

    @Override
    public void onShareStart(SharePackage sharePackage) {

    }

    @Override
    public void onShareSuccess(SharePackage sharePackage) {

    }

    @Override
    public void onPanelDismiss(Dialog dialog, SharePackage sharePackage) {

    }

    /**
     * Returns true for every package, null included, so this callback never blocks a share.
     */
    @Override
    public boolean canShare(SharePackage sharePackage) {
        return true;
    }

    @Override
    public void onShareFailed(SharePackage sharePackage) {

    }

    @Override
    public void onChannelClick(SharePackage pkg, String target) {

    }

    @Override
    public void onShareCancel(SharePackage sharePackage) {

    }

    @Override
    public void onDirectShareSent(SharePackage sharePackage) {
        // Direct sends are the only outcome reported here; success, failure and cancel never reach
        // the view model.
        assem.getDmViewModel().onShareFinished();
    }

    @Override
    public void closePanel() {
        Fragment fragment = FragmentUtils2.getFragment(this.assem);
        // When no fragment is found for the assem, the call does nothing.
        if (fragment != null) {
            String pageId = TuxSheet._pnsPageId;
            SheetDismissHelper.dismiss(fragment, CloseAction2.INSTANCE);
        }
    }
}
