/*
 * Singleton cancel listener that logs a cancel action for the social avatar repost banner whenever
 * its dialog is cancelled; the dialog argument is not read.
 */
package app.ui;

import android.content.DialogInterface;

public final class PopupCancelListener implements DialogInterface.OnCancelListener {
    public static final PopupCancelListener INSTANCE = new PopupCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AnalyticsLogger.logSocialAvatarRepostBanner("cancel");
    }
}
