/*
 * Provides a base ConstraintLayout for product pop cards. Subclasses bind a product together with
 * a timestamp, report the item id, position and tracking parameters for a view, and clean up in
 * onDestroy. Listeners for the action, the whole card and the close control are stored here and
 * exposed only through getters and setters. This class attaches none of them to a view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

public abstract class PopCardLayout extends ConstraintLayout {
   public static final int STABILITY = 0;
   public View.OnClickListener actionClickListener;
   public View.OnClickListener cardClickListener;
   public View.OnClickListener closeClickListener;

   public PopCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public abstract void bindCardData(SeaProductWrapper product, long timestamp);

   public final View.OnClickListener getActionClickListener() {
      return this.actionClickListener;
   }

   /**
    * DebouncedClickListener12 calls this with the clicked view to add an item id to the click
    * parameters.
    */
   public abstract String getItemId(View view);

   public abstract int getItemPosition(View view);

   public final View.OnClickListener getCardClickListener() {
      return this.cardClickListener;
   }

   public final View.OnClickListener getCloseClickListener() {
      return this.closeClickListener;
   }

   /**
    * DebouncedClickListener12 passes a null view here to get card-level parameters, so
    * implementations must accept null.
    */
   public abstract Map<String, String> getTrackingParams(View view);

   public abstract void onDestroy();

   public final void setActionClickListener(View.OnClickListener listener) {
      this.actionClickListener = listener;
   }

   public final void setCardClickListener(View.OnClickListener listener) {
      this.cardClickListener = listener;
   }

   public final void setCloseClickListener(View.OnClickListener listener) {
      this.closeClickListener = listener;
   }
}
