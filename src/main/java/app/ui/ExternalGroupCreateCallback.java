/*
 * Handles the result of external group creation. Both outcomes first run the base handling and
 * then dismiss the loading dialog. A success with a conversation also shares the package into that
 * group through IExternalCreateGroupService.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.internalshare.api.service.IExternalCreateGroupService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ExternalGroupCreateCallback extends BaseResultCallback {
    public final LoadingDialog3 callback;
    public final Context context;
    public final BaseSharePackage sharePackage;

    public ExternalGroupCreateCallback(LoadingDialog3 callback, Context context, BaseSharePackage sharePackage) {
        this.callback = callback;
        this.context = context;
        this.sharePackage = sharePackage;
    }

    @Override
    public final void onFailure(ApiError error) {
        super.onFailure(error);
        ViewUtils5.dismissDialog(callback);
    }

    @Override
    public final void onSuccess(Conversation conversation, ApiError error) {
        super.onSuccess(conversation, error);
        ViewUtils5.dismissDialog(callback);

        // A null conversation still dismisses the dialog but shares nothing.
        if (conversation != null) {
            Context context = this.context;
            BaseSharePackage bsp = this.sharePackage;
            // The service is looked up only when there is a conversation to share to.
            IExternalCreateGroupService service = (IExternalCreateGroupService) FanGroupKevaHolder.keva.getValue();
            service.shareToGroup(context, conversation, bsp);
        }
    }
}
