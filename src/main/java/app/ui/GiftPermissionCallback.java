/*
 * Listens for privilege state changes and only copies the gift subscription permission into the
 * view model's giftPermission LiveData; raw responses and failures are ignored.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.google.gson.n;

public final class GiftPermissionCallback implements PrivilegeStateListener {

    public final PrivilegeDetailViewModel viewModel;

    public GiftPermissionCallback(PrivilegeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRawResponse(ApiResponse<n> response) {
    }

    @Override
    public final void onFailure(ErrorStateAlt error) {
    }

    @Override
    public final void onStateChanged(PrivilegeDetailHolder holder, boolean refresh) {
        LiveData giftPermission = this.viewModel.giftPermission;
        // A null giftPermission drops the update. setValue requires the main thread.
        if (giftPermission != null) {
            giftPermission.setValue(holder.data.giftSubscribePermission);
        }
    }
}
