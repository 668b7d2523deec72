/*
 * Share event listener for landing pages that acts on only two events, opening the panel and
 * cancelling a share, and passes each to the ShareDependServiceImpl singleton. All other events
 * and the three fill-params hooks do nothing, so the maps passed to them come back unchanged.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.crossplatform.business.LandingShareBusiness;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public final class LandingShareCallback implements ShareEventListener2 {
    /**
     * Source of the item id reported on cancel; it is set once by the constructor.
     */
    public final LandingShareBusiness business;

    @Override
    public final void onSharePrepared(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
    }

    @Override
    public final void onDialogShown(Dialog dialog) {
    }

    @Override
    public final void onPanelClosed() {
    }

    @Override
    public final void onPanelOpened() {
        // Tells the shared service that the panel opened; no per-item data is sent.
        ShareDependServiceImpl.getInstance().onSharePanelOpened();
    }

    @Override
    public final void onShareFailed(BaseSharePackage baseSharePackage, String str) {
    }

    @Override
    public final void onShareStart(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareSuccess(BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void fillPanelShowParams(HashMap<String, String> hashMap) {
    }

    @Override
    public final void fillShareClickParams(HashMap<String, String> hashMap) {
    }

    @Override
    public final void fillShareResultParams(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareCanceled(BaseSharePackage sharePackage) {
        // Walks business.shareParams.createdSource.itemId, so each of those links must be non-null
        // when a share is cancelled, or this throws NullPointerException.
        ShareDependServiceImpl.getInstance().onShareCanceled(business.shareParams.createdSource.itemId, sharePackage);
    }



    public LandingShareCallback(LandingShareBusiness landingShareBusiness) {
        this.business = landingShareBusiness;
    }
}
