/*
 * Back-press callback for the course video publish fragment. It cancels any pending download held
 * in the shared PublishStateHolder.downloadRequest, then sends a back press to the hosting
 * activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCourseVideoPublishFragment;

public final class FragmentBackAction implements BackPressCallback7 {

    public final PcsCourseVideoPublishFragment fragment;

    @Override
    public final void cancelDownloadAndExit() {
        fragment.getReEditVm();
        // Cancel a pending download, then leave the page.
        AnimatorUtils2 downloadRequest = PublishStateHolder.downloadRequest;
        if (downloadRequest != null) {
            int id = downloadRequest.id;
            // The download is cancelled by its stored id through the downloader instance obtained
            // for the application context.
            Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextHolder20.getContext()).cancel(id);
        }
        ComponentActivity result = ActivityUtils6.getActivity(this.fragment.getContext());
        // When the fragment's context yields no ComponentActivity, the download is still cancelled
        // but no back press is sent.
        if (result != null) {
            result.onBackPressed();
        }
    }

    public FragmentBackAction(PcsCourseVideoPublishFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
