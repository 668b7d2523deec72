/*
 * Wraps a DownloadCallback11 so that each download callback is first forwarded to it, with any
 * Throwable it throws logged rather than propagated. Then, for errors and state changes about the
 * ad's own package, ad events are reported through the session manager's reporter. State codes are
 * mapped to DownloadStatus2: download start is reported only when the status changes, while
 * install start and install success are reported every time, and install success also posts a task
 * to the main scheduler. A static helper builds and posts an ad notification that opens the given
 * package or, failing that, this app.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.Notify;
import com.ss.android.ugc.tiktok.lite.R;

public final class CipDownloadNotifier extends DownloadCallbackStub {
    /**
     * Status from the previous matching onStateChange, kept so that a repeated DOWNLOAD_STARTED is
     * not reported twice in a row.
     */
    public DownloadStatus2 lastStatus;
    public final DownloadCallback11 callback;
    public final Aweme aweme;
    public final AdSessionManager10 adSessionManager;

    public CipDownloadNotifier(DownloadCallback11 downloadCallback, Aweme aweme, AdSessionManager adSessionManager) {
        this.callback = downloadCallback;
        this.aweme = aweme;
        this.adSessionManager = adSessionManager;
    }

    /**
     * Posts notification id 100012, opening the package named by str. str2 is passed to
     * getSafeText together with the notify's system text to choose the content text.
     */
    public static void showNotification(Context context, Notify notify, String str, String str2) {
        NotificationPoster poster = new NotificationPoster(context);
        AdNotificationBuilder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (NotificationChannelHooks.getNotificationChannel(poster.systemManager, "AD_CIP") == null) {
                // Created only when the AD_CIP channel does not already exist; importance 3 is
                // NotificationManager.IMPORTANCE_DEFAULT.
                NotificationChannel channel = new NotificationChannel("AD_CIP", "Notification", 3);
                NotificationChannelHooks.createNotificationChannel(poster.systemManager, channel);
            }
            builder = new AdNotificationBuilder(context, "AD_CIP");
        } else {
            builder = new AdNotificationBuilder(context, null);
        }
        // When the package has no launch intent, the notification opens this app's own launcher
        // activity instead, and the explicit flags are set only on the package's intent.
        Intent intent = LaunchIntents.forPackage(context, str);
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent.setFlags(268468224);
        }
        if (intent != null) {
            DataFlowService.get().appendDataFlowId(intent, 1207964161);
            builder.contentIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        }
        builder.notification.icon = R.drawable.ad_notification_icon;
        builder.setContentText(notify.getSafeText(notify.getSystemText(), str2));
        builder.priority = 0;
        builder.setAutoCancel(true);
        // If POST_NOTIFICATIONS is not granted, the method returns before posting, so the
        // notification is built but never shown.
        if (PermissionChecker8.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        poster.notify(100012, builder.build());
    }

    /**
     * The wrapped callback runs first, and its failure cannot stop the reporting below. Reporting
     * happens only when str equals the ad's package name; TextUtils.equals treats two nulls as
     * equal, but a null ad then returns without reporting.
     */
    @Override
    public final void onError(String str, int i) {
        try {
            this.callback.onError(str, i);
        } catch (Throwable th) {
            CommentLogger.logException("runCIPCatching", th);
        }
        AwemeRawAd awemeRawAd = this.aweme.getAwemeRawAd();
        if (TextUtils.equals(awemeRawAd == null ? null : awemeRawAd.getPackageName(), str)) {
            AwemeRawAd awemeRawAd2 = this.aweme.getAwemeRawAd();
            if (awemeRawAd2 != null) {
                this.adSessionManager.getAdReporter(awemeRawAd2).reportDownloadError(i);
                return;
            }
            return;
        }
        CommentLogger.logInfo("CIPStartDownloadCallBac", "onError : packageName no same");
    }

    /**
     * Progress is only forwarded; no ad event is reported for it.
     */
    @Override
    public final void onProgress(long j, String str, float f) {
        try {
            this.callback.onProgress(j, str, f);
        } catch (Throwable th) {
            CommentLogger.logException("runCIPCatching", th);
        }
    }

    @Override
    public final void onStateChange(int i, String str, String str2) {
        try {
            this.callback.onStateChange(i, str, str2);
        } catch (Throwable th) {
            CommentLogger.logException("runCIPCatching", th);
        }
        AwemeRawAd awemeRawAd = this.aweme.getAwemeRawAd();
        if (TextUtils.equals(awemeRawAd == null ? null : awemeRawAd.getPackageName(), str)) {
            AwemeRawAd awemeRawAd2 = this.aweme.getAwemeRawAd();
            if (awemeRawAd2 != null) {
                DownloadStatus2.Companion.getClass();
                // Any status not listed in the cases reaches the default branch and throws
                // UnmatchedBranchException, so a new DownloadStatus2 value needs its own case
                // here.
                DownloadStatus2 status = DownloadStatusCompanion.fromCode(i);
                switch (status) {
                    case DOWNLOAD_STARTED:
                        // Compared with the previous status, so consecutive STARTED callbacks
                        // report cip_download_start once, while a WAITING or PAUSED in between
                        // lets it report again.
                        if (this.lastStatus != status) {
                            CommentLogger.logInfo("CIPStartDownloadCallBac", "onStateChange : reportDownloadEvent cip_download_start " + str);
                            this.adSessionManager.getAdReporter(awemeRawAd2).reportEvent("cip_download_start");
                        }
                        break;
                    // These states are recorded in lastStatus but report nothing.
                    case DOWNLOAD_WAITING:
                    case DOWNLOAD_PAUSED:
                    case DOWNLOAD_CANCELED:
                    case FAILED:
                        break;
                    case INSTALL_STARTED:
                        this.adSessionManager.getAdReporter(awemeRawAd2).reportEvent("cip_install_start");
                        break;
                    case INSTALL_SUCCESS:
                        this.adSessionManager.getAdReporter(awemeRawAd2).reportEvent("cip_install_success");
                        MainScheduler.get().post(new IndexedRunnable(this, 78));
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                // Updated only when the package matches and the ad exists, so callbacks for other
                // packages never affect the duplicate check.
                this.lastStatus = status;
            }
        } else {
            CommentLogger.logInfo("CIPStartDownloadCallBac", "onStateChange : packageName no same");
        }
    }
}
