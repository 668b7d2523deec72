/*
 * Dialog dismiss listener that stops blocking media playback once the related-search report panel
 * closes, using the owning bridge method and the fragment that showed it.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.lynx.core.communicate.jsbridge.bullet.ShowSearchRSReportPanelMethod;

public final class ReportDismissListener implements DialogInterface.OnDismissListener {
    public final ShowSearchRSReportPanelMethod method;
    public final Fragment fragment;

    public ReportDismissListener(ShowSearchRSReportPanelMethod showSearchRSReportPanelMethod, Fragment fragment) {
        this.method = showSearchRSReportPanelMethod;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The activity is read from the method when the dialog is dismissed, not when the listener
        // is created.
        HostActivity hostActivity = this.method.activity;
        // With no activity attached, playback stays as it was.
        if (hostActivity != null) {
            this.method.shouldBlockMediaPlay(hostActivity, this.fragment, false);
        }
    }
}
