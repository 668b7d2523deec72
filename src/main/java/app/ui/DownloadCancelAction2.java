/*
 * Cancels the holder's current download and first logs a "termination" quality report. A download
 * id of 0 is treated as "nothing running", so nothing is reported or cancelled then.
 */
package app.ui;

import com.ss.android.socialbase.downloader.downloader.Downloader;

public final class DownloadCancelAction2 implements Cancelable {
    public final GameDownloadHolder owner;

    public DownloadCancelAction2(GameDownloadHolder owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
        int downloadId = owner.downloadId.get();
        if (downloadId != 0) {
            // The report is sent before the cancel call, so it is logged even if cancelling fails.
            HighlightQualityReport.report(null, "termination");
            Downloader downloader = Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(ResourceUtils4.getHostContext());
            downloader.cancel(downloadId);
        }
    }
}
