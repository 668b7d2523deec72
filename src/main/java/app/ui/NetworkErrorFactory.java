/*
 * Builds a failed DownloadResult10 with code 21105 and status 91. For example, reason "timeout"
 * gives "network error:timeout", and null or "" gives "network error".
 */
package app.ui;

import android.text.TextUtils;

public final class NetworkErrorFactory {
    public static DownloadResult10 networkError(int i, String str) {
        Integer errorCode = Integer.valueOf(21105);
        return new DownloadResult10(false, i, errorCode, "", null, null, !TextUtils.isEmpty(str) ? "network error:" + str : "network error", errorCode, Integer.valueOf(91));
    }
}
