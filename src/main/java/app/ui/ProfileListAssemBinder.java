/*
 * Reacts to page load results for a landscape profile list assem by showing or hiding its loading
 * view. When a refresh has loaded, it also posts a runnable to the list view first.
 */
package app.ui;

import Y.ARunnableS25S0110000_11;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListAssem;

public final class ProfileListAssemBinder extends PageStateDispatcher {
   public final LandscapeProfileListAssem assem;

   public ProfileListAssemBinder(LandscapeProfileListAssem assem) {
      this.assem = assem;
   }

   @Override
   public void onNextLoaded(boolean hideLoading) {
      // The loading view may be absent, in which case nothing changes.
      View loadingView = this.assem.loadingView;
      if (loadingView != null) {
         // 8 hides the loading view, 0 shows it
         ViewUtils5.setVisibility(hideLoading ? 8 : 0, loadingView);
      }

   }

   @Override
   public void onRefreshLoaded(boolean hideLoading) {
      UIListContentAssem contentAssem = this.assem;
      PowerList listView = contentAssem.getListView();
      // The work is posted to the list view rather than run inline, so it runs on the view's
      // message queue after the current call returns.
      HandlerHook.viewPost(listView, new ARunnableS25S0110000_11(contentAssem, false, 5));
      View loadingView = this.assem.loadingView;
      if (loadingView != null) {
         ViewUtils5.setVisibility(hideLoading ? 8 : 0, loadingView);
      }

   }
}
