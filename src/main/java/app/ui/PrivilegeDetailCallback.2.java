/*
 * Forwards detail request outcomes to the view model: each success or error is first turned into a
 * new page state through setState, then passed to the optional response handler stored on the view
 * model. Raw responses are accepted and ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailItemAssemViewModel;
import com.google.gson.n;

public final class PrivilegeDetailCallback implements PrivilegeDetailListener {
    public final PrivilegeDetailItemAssemViewModel viewModel;

    public PrivilegeDetailCallback(PrivilegeDetailItemAssemViewModel privilegeDetailItemAssemViewModel) {
        this.viewModel = privilegeDetailItemAssemViewModel;
    }

    @Override
    public final void onError(PrivilegeDetailErrorResult privilegeDetailErrorResult) {
        // setState is called before the handler, and the handler is skipped when the view model
        // holds none.
        this.viewModel.setState(new PrivilegeDetailErrorMapper(privilegeDetailErrorResult));
        PrivilegeDetailResponseHandler privilegeDetailResponseHandler = this.viewModel.responseHandler;
        if (privilegeDetailResponseHandler != null) {
            privilegeDetailResponseHandler.invoke(privilegeDetailErrorResult);
        }
    }

    @Override
    public final void onResponse(ExtraBaseResponse<n> extraBaseResponse) {
    }

    @Override
    public final void onSuccess(PrivilegeDetailSuccessResult privilegeDetailSuccessResult, boolean z) {
        this.viewModel.setState(new PrivilegeDetailSuccessMapper(privilegeDetailSuccessResult));
        // The handler is read from the view model on each call, so one assigned later still
        // receives every subsequent result.
        PrivilegeDetailResponseHandler privilegeDetailResponseHandler = this.viewModel.responseHandler;
        if (privilegeDetailResponseHandler != null) {
            privilegeDetailResponseHandler.invoke(privilegeDetailSuccessResult);
        }
    }
}
