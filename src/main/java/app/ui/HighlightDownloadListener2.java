/*
 * Download callback tied to a LiveHighLightPageFragment that shows download progress in the
 * fragment's downloadProgressDialog and reports the outcome by toast. Progress events forward the
 * download's progress value. Success sets the bar to 100, closes the dialog and picks a message by
 * the target item's kind. Failure shows an error toast and closes the dialog. Pause does nothing.
 * The dialog field is read fresh in each handler, so a null dialog only skips the dialog updates
 * and the toasts still appear.
 */
package app.ui;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightDownloadListener2 implements DownloadCallback {
    public final LiveHighLightPageFragment fragment;

    public HighlightDownloadListener2(LiveHighLightPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        ProgressDialog progressDialog = fragment.downloadProgressDialog;
        if (progressDialog != null) {
            // A null DownloadInfo reports a progress of 0 instead of failing.
            float downloadProcess = 0.0F;
            if (downloadInfo != null) {
                downloadProcess = downloadInfo.getDownloadProcess();
            }
            progressDialog.setProgress(downloadProcess, false);
        }
    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo) {
        ProgressDialog progressDialog = fragment.downloadProgressDialog;
        if (progressDialog != null) {
            progressDialog.setProgress(100.0F, false);
        }
        ProgressDialog progressDialog2 = fragment.downloadProgressDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            DialogHelper.dismissSafely(progressDialog2);
        }

        HighlightVideoItem item = ((LiveHighlightState) fragment.getHighlightViewModel().getState()).targetVideoItem.get();
        int resId;
        // Autocut items get their own message. Any other item, or no item, picks between two
        // messages by whether fragmentTypeNew counts as special, and a missing item passes null to
        // that check.
        if (item != null && item.type == ReplayTabType.AUTOCUT.getValue()) {
            resId = R.string.uix;
        } else {
            Integer resItem = null;
            if (item != null) {
                resItem = item.fragmentTypeNew;
            }
            boolean isSpecial = LiveHighLightPageFragment.isSpecialFragmentType(resItem);
            resId = R.string.o8v;
            if (isSpecial) {
                resId = R.string.pi3;
            }
        }
        ToastUtils.show(resId);
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException throwable) {
        ToastUtils.show(R.string.omp);
        ProgressDialog progressDialog = fragment.downloadProgressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            DialogHelper.dismissSafely(progressDialog);
        }
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
    }
}
