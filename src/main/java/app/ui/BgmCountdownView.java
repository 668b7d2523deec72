/*
 * Compound view that inflates a countdown layout into itself and, from a LoadState29 value,
 * chooses which of its child views are shown. A formatted countdown number can be set, and its
 * text shown or hidden on its own. Child views are looked up once in the constructor and kept in
 * final fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BgmCountdownView extends ConstraintLayout {
   public final AvatarView6 countdownLabel;
   public final AvatarView6 readyView;
   public final AvatarView6 notReadyView;
   public final ScalableTextView2 loadingView;
   public final ScalableTextView2 countdownText;

   public BgmCountdownView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Attach is true, so the inflated children join this view and the findViewById calls below
      // can find them.
      ViewUtils5.inflate(ViewUtils5.from(context), R.layout.gx7, this, true);
      this.countdownLabel = (AvatarView6)this.findViewById(R.id.lhh);
      this.readyView = (AvatarView6)this.findViewById(R.id.lhr);
      this.notReadyView = (AvatarView6)this.findViewById(R.id.lhf);
      this.loadingView = (ScalableTextView2)this.findViewById(R.id.zpu);
      this.countdownText = (ScalableTextView2)this.findViewById(R.id.zpo);
      ImageLoader9.load(this.readyView, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_invite_panel_ellipsis.png");
   }

   public final void setCountdown(long countdown) {
      // The number is boxed and filled into the nh4 format string. For example, 5 gives that
      // string with 5 in place.
      this.countdownText.setText(DisplayUtils3.getStringFormatted(R.string.nh4, Long.valueOf(countdown)));
   }

   public final void setCountdownVisibility(boolean visible) {
      // 0 and 8 are View.VISIBLE and View.GONE, so hidden text also gives up its layout space.
      ViewUtils5.setVisibility(this.countdownText, visible ? 0 : 8);
   }

   public final void setReadyStatus(LoadState29 state) {
      // Only readyView, notReadyView and countdownText are toggled here. countdownLabel and
      // loadingView keep their visibility. LOADING and NOT_READY differ only in whether the
      // countdown text shows.
      switch(state) {
      case LOADING:
         LiveUtilsKt.setVisible(this.readyView);
         LiveUtilsKt.setGone(this.notReadyView);
         LiveUtilsKt.setGone(this.countdownText);
         break;
      case READY:
         LiveUtilsKt.setGone(this.readyView);
         LiveUtilsKt.setVisible(this.notReadyView);
         LiveUtilsKt.setGone(this.countdownText);
         break;
      case NOT_READY:
         LiveUtilsKt.setVisible(this.readyView);
         LiveUtilsKt.setGone(this.notReadyView);
         LiveUtilsKt.setVisible(this.countdownText);
         break;
      default:
         throw new NoWhenBranchException();
      }

   }
}
