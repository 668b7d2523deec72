/*
 * Dispatches a view click to one of two static handlers, chosen by the type given at construction.
 * No other state is kept, and a type other than 0 or 1 matches no case and leaves the click
 * unhandled.
 */
package Y;

import android.view.View;

public class ACListenerS169S0000000_34 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;

   public ACListenerS169S0000000_34(int type) {
      this.$t = type;
   }

   public static final void onClick$0(ACListenerS169S0000000_34 listener, View view) {
   }

   public static final void onClick$1(ACListenerS169S0000000_34 listener, View view) {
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
