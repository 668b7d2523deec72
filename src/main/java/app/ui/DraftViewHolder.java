/*
 * Holds the views of one draft grid cell, found once when the cell is inflated, so bind code can
 * reach each child directly. All nine fields are final and set only by the constructor. getRoot
 * returns the fixed-ratio frame, which BindingViewHolder passes to RecyclerView as the item view.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;

public final class DraftViewHolder implements RootViewProvider {
   public final TuxCheckBox checkBox;
   public final SmartImageView cover;
   public final TuxIconView statusIcon;
   public final TuxSpinner spinner;
   public final View readDot;
   public final View retryView;
   public final TuxTextView messageText;
   public final TuxTextView dateText;
   public final FixedRatioFrameLayout rootLayout;

   /**
    * DraftListAdapter builds this only after every required child lookup has succeeded, so none of
    * the arguments it passes are null.
    */
   public DraftViewHolder(FixedRatioFrameLayout rootLayout, TuxCheckBox checkBox, SmartImageView cover, TuxIconView statusIcon, TuxSpinner spinner, View readDot, View retryView, TuxTextView messageText, TuxTextView dateText) {
      this.rootLayout = rootLayout;
      this.checkBox = checkBox;
      this.cover = cover;
      this.statusIcon = statusIcon;
      this.spinner = spinner;
      this.readDot = readDot;
      this.retryView = retryView;
      this.messageText = messageText;
      this.dateText = dateText;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
