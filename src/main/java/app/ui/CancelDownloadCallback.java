/*
 * Handles a cancel on the highlight download dialog: it builds the fragment's shared event
 * parameters, logs a download-panel cancel event with them, and then asks the fragment to cancel
 * the download for the held activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

import java.util.Map;

public final class CancelDownloadCallback implements PrepareCancelCallback {
   public final LiveHighLightPageFragment fragment;
   public final HostActivity activity;

   public CancelDownloadCallback(final LiveHighLightPageFragment fragment, final HostActivity activity) {
      this.fragment = fragment;
      this.activity = activity;
   }

   @Override
   public final void onCancel(final BaseDialog dialog) {
      AnalyticsHost analytics = AnalyticsHost.INSTANCE;
      Map<String, String> params = LiveHighLightPageFragment.buildEventParams(this.fragment, null, 0L, false, 7).params;
      analytics.getClass();
      EventTracker.trackEventAll("livesdk_live_anchor_highlight_download_panel_cancel", params);
      this.fragment.cancelDownload(this.activity, 1, null);
   }
}
