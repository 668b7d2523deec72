/*
 * Dispatches a view click to one of two static handlers, chosen by the type set at construction.
 * The class keeps no other state, and any type other than 0 or 1 leaves the click unhandled.
 */
package Y;

import X.BaseTextStickerView;

import android.view.View;

public class ACListenerS168S0000000_8 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;

   public ACListenerS168S0000000_8(int type) {
      this.$t = type;
   }

   public static final void onClick$0(ACListenerS168S0000000_8 listener, View view) {
      int mode = BaseTextStickerView.DEFAULT_MODE;
   }

   public static final void onClick$1(ACListenerS168S0000000_8 listener, View view) {
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
      }

   }
}
