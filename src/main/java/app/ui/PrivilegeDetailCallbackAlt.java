/*
 * Forwards alternate detail outcomes to its view model: a failure becomes a mapper-built state, a
 * state change wraps the holder, and in both cases the optional updater on the view model is
 * invoked afterwards. Raw responses are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailItemAssemViewModel;
import com.google.gson.n;

public final class PrivilegeDetailCallbackAlt implements PrivilegeStateListener {
    public final PrivilegeDetailItemAssemViewModel viewModel;

    public PrivilegeDetailCallbackAlt(PrivilegeDetailItemAssemViewModel privilegeDetailItemAssemViewModel) {
        this.viewModel = privilegeDetailItemAssemViewModel;
    }

    @Override
    public final void onFailure(ErrorStateAlt errorStateAlt) {
        this.viewModel.setState(new PrivilegeDetailErrorMapperAlt(errorStateAlt));
        // The updater is read fresh on each failure and skipped when null.
        PrivilegeDetailUpdater privilegeDetailUpdater = this.viewModel.updater;
        if (privilegeDetailUpdater != null) {
            privilegeDetailUpdater.invoke(errorStateAlt);
        }
    }

    @Override
    public final void onRawResponse(ExtraBaseResponse<n> extraBaseResponse) {
    }

    @Override
    public final void onStateChanged(PrivilegeDetailHolder privilegeDetailHolder, boolean z) {
        // Unlike the failure path, the holder goes to setState inside an ObservableWrapper rather
        // than through a mapper function.
        this.viewModel.setState(new ObservableWrapper(privilegeDetailHolder));
        PrivilegeDetailUpdater privilegeDetailUpdater = this.viewModel.updater;
        if (privilegeDetailUpdater != null) {
            privilegeDetailUpdater.invoke(privilegeDetailHolder);
        }
    }
}
