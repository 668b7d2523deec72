/*
 * Click handler for the refresh toast. It makes sure the assem's view model exists, logs
 * refreshing_feed_toast_click, then opens the why-this-video service using the context of the
 * stored view rather than the clicked one.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.services.whythisvideo.IWhyThisVideoService;
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;

public final class RefreshToastClickListener implements View.OnClickListener {
   public final AlgoRefreshAssem assem;
   public final View view;

   @Override
   public final void onClick(View clicked) {
      this.assem.ensureAlgoRefreshVM();
      EventTracker43.onEventV3("refreshing_feed_toast_click");
      ((IWhyThisVideoService)this.assem.deferred.getValue()).open(this.view.getContext());
   }

   public RefreshToastClickListener(AlgoRefreshAssem assem, View view) {
      this.assem = assem;
      this.view = view;
   }
}
