/*
 * Listens to share panel events for an ad web page and forwards two of them to the global
 * ShareDependService. When the panel opens, it reads the aweme id from AdWebModel and calls
 * onPanelShow. When a share is canceled, it passes that id and the share package to recordShare.
 * Every other callback is empty. SparkSharePanelHandler has the same shape but takes its id from
 * SparkShareBusiness.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.ss.android.ugc.aweme.share.ShareDependService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public final class AwemeSharePanelHandler implements app.ui.ShareEventListener2 {

    /**
     * Supplies the aweme id each time one of the two active callbacks runs.
     */
    public final app.ui.AdWebModel adWebModel;

    @Override
    public void onPanelOpened() {
        // The service is looked up on every callback, not cached in a field.
        ShareDependService shareService = ShareDependServiceImpl.getInstance();
        adWebModel.getAwemeId();
        shareService.onPanelShow();
    }
    @Override
    public void onShareCanceled(BaseSharePackage sharePackage) {
        ShareDependService shareService = ShareDependServiceImpl.getInstance();
        String awemeId = adWebModel.getAwemeId();
        // The id is read at cancel time, so it reflects the model's current state and not its
        // state when the handler was built.
        shareService.recordShare(awemeId, sharePackage);
    }

    @Override
    public void onDialogDismissed(Dialog dialog) {
    }
    @Override
    public void onPanelClosed() {
    }
    @Override
    public void onDialogShown(Dialog dialog) {
    }
    @Override
    public void onSharePrepared(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareStart(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareSuccess(BaseSharePackage sharePackage) {
    }
    @Override
    public void onShareFailed(BaseSharePackage sharePackage, String reason) {
    }
    @Override
    public void onParamsPrepared(HashMap<String, String> params) {
    }
    @Override
    public void onItemsPrepared(HashMap<String, String> items) {
    }
    @Override
    public void onExtrasPrepared(HashMap<String, String> extras) {
    }

    public AwemeSharePanelHandler(Context context, app.ui.AdWebModel adWebModel) {
        this.adWebModel = adWebModel;
    }
}
