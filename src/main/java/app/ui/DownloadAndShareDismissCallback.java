/*
 * Closes the DialogFragment held by a DownloadAndShareFragment when asked to dismiss.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment;

public final class DownloadAndShareDismissCallback implements DialogDismissAction {
    public final DownloadAndShareFragment fragment;

    public DownloadAndShareDismissCallback(DownloadAndShareFragment downloadAndShareFragment) {
        this.fragment = downloadAndShareFragment;
    }

    @Override
    public final void dismissDialog() {
        // The fragment's field is read on each call, so a null there makes the call a no-op and a
        // later-set dialog is still reached.
        DialogFragment dialogFragment = fragment.dialogFragment;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
