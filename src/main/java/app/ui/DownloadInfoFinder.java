/*
 * Looks up the downloader's record for a URL by scanning every known download in list order.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public final class DownloadInfoFinder {
    public static final DownloadInfoFinder INSTANCE = new DownloadInfoFinder();

    public static DownloadInfo findDownloadInfo(String url) {
        // The downloader is fetched on each call from the host context, not cached.
        Downloader downloader = Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(ResourceUtils4.getHostContext());
        List<DownloadInfo> all = downloader.getAllDownloadInfo();
        if (all != null) {
            for (DownloadInfo info : all) {
                // TextUtils.equals treats two nulls as equal, so a null url matches a record with
                // a null URL; the first match wins.
                if (info != null && TextUtils.equals(info.getUrl(), url)) {
                    return info;
                }
            }
        }
        // Reached when the list is null or no record matches.
        return null;
    }
}
