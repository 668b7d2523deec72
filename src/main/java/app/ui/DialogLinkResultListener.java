/*
 * Handles a ShareListener result for a MinisMorePanel. On success with share info, it logs the
 * info and reads the host's current link, which may be null when there is no data provider. It
 * then asks the panel's view model to request a link, answered by a LinkDialogResponseCallback
 * bound to the same panel. Afterwards it dismisses the panel's sheet.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

public final class DialogLinkResultListener implements ShareListener {
    public final MinisMorePanel host;

    public DialogLinkResultListener(MinisMorePanel minisMorePanel) {
        this.host = minisMorePanel;
    }

    @Override // app.ui.ShareListener
    public final void onResult(boolean success, MinisShareInfo shareInfo) {
        int level = StackCompat.LEVEL;
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, jsb onResult, isSuccess:").append(success).append(", shareInfo:").append(shareInfo));
        if (success) {
            // Success with null share info returns here, so that is the only case where the sheet
            // stays open.
            if (shareInfo == null) {
                return;
            }
            MinisShareHost minisShareHost = this.host.minisDataProvider;
            String link = minisShareHost != null ? minisShareHost.getLink() : null;
            MinisMorePanel panel = this.host;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, shareInfo:").append(shareInfo));
            MinisViewModel minisViewModel = panel.viewModel;
            if (minisViewModel != null) {
                minisViewModel.requestMinisLink(panel.appInfo, shareInfo, link, new LinkDialogResponseCallback(panel));
            }
        }
        // This is reached on failure too, so an unsuccessful result still closes the sheet without
        // any request.
        DialogFragment dialogFragment = this.host.sheet;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
