/*
 * Returns the interactive dialog's pager adapter as a no-argument function result, but only when
 * that adapter is an ItemTypeAdapter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PlaybookAdapterProvider extends _0mlQ implements Function0 {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookAdapterProvider(PlaybookInteractivePolymerizationDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      Object adapter;
      if (this.dialog.viewPager != null) {
         adapter = this.dialog.viewPager.getAdapter();
      } else {
         adapter = null;
      }

      ItemTypeAdapter result;
      // The result is null when there is no pager or when its adapter is another type, such as the
      // PlaybookRecommendPagerAdapter that PlaybookTagListObserver installs, so callers must check
      // for null.
      if (adapter instanceof ItemTypeAdapter) {
         result = (ItemTypeAdapter)adapter;
      } else {
         result = null;
      }

      return result;
   }
}
