/*
 * Recomputes a header height whenever the observed view's layout changes and publishes it on the
 * interactive dialog's DataChannel under InteractivePlaybookHeaderHeightData. The value is the
 * title view's height minus the changed view's own height, minus the close view's height and its
 * vertical margins. Views that are missing count as zero.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.InteractivePlaybookHeaderHeightData;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlaybookHeaderLayoutListener implements View.OnLayoutChangeListener {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookHeaderLayoutListener(PlaybookInteractivePolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // closeParams stays null when there is no close view or its params are not LinearLayout
      // ones, and then both margins count as 0.
      LinearLayout.LayoutParams closeParams;
      if (this.dialog.closeView != null) {
         ViewGroup.LayoutParams layoutParams = this.dialog.closeView.getLayoutParams();
         if (layoutParams instanceof LinearLayout.LayoutParams) {
            closeParams = (LinearLayout.LayoutParams)layoutParams;
         } else {
            closeParams = null;
         }
      } else {
         closeParams = null;
      }

      DataChannel channel = this.dialog.dataChannel;
      // Without a data channel nothing is measured or published.
      if (channel != null) {
         View measuredView = this.dialog.titleView;
         int titleHeight;
         if (measuredView != null) {
            titleHeight = measuredView.getHeight();
         } else {
            titleHeight = 0;
         }

         // Taken from the new bounds passed to this callback, not from the view's current
         // getHeight.
         int ownHeight = bottom - top;
         measuredView = this.dialog.closeView;
         int closeHeight;
         if (measuredView != null) {
            closeHeight = measuredView.getHeight();
         } else {
            closeHeight = 0;
         }

         int topMargin;
         if (closeParams != null) {
            topMargin = closeParams.topMargin;
         } else {
            topMargin = 0;
         }

         int closeSpace = closeHeight + topMargin;
         int bottomMargin;
         if (closeParams != null) {
            bottomMargin = closeParams.bottomMargin;
         } else {
            bottomMargin = 0;
         }

         // Example: title 200, own height 120, close view 40 with top margin 8 and bottom margin 4
         // gives 200 - 120 - (48 + 4) = 28; the value can be negative when the changed view is
         // taller than the title.
         channel.put(InteractivePlaybookHeaderHeightData.class, titleHeight - ownHeight - (closeSpace + bottomMargin));
      }

   }
}
