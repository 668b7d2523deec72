/*
 * Adds up vertical scroll deltas and turns the total into a scroll-progress fraction on the
 * fragment's header view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.journey.step.LanguageBaseFragment;

public final class ListScrollProgressListener extends ScrollListenerBase {
   public final LanguageBaseFragment fragment;
   public int scrollOffset;

   public ListScrollProgressListener(LanguageBaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int previousOffset = this.scrollOffset;
      // The offset accumulates dy from creation and is not clamped.
      this.scrollOffset = previousOffset + dy;
      // A positive height check avoids dividing by zero; for example, 150 px scrolled with a 300
      // px header gives 0.5.
      if (this.fragment.isViewValid() && this.fragment.getHeaderView().getHeight() > 0) {
         ViewUtils5.setScrollProgress(this.fragment.getHeaderView(), (float) this.scrollOffset * 1.0F / (float) this.fragment.getHeaderView().getHeight());
      }

   }
}
