/*
 * Routes a view click to a handler chosen by the integer type fixed at construction; the listener
 * keeps no other state. Types 1 and 2 each write one debug log entry under the same tag, and a
 * type outside 0 to 2 matches no case, so the click is ignored.
 */
package Y;

import app.ui.Logger26;

import android.view.View;

public class ACListenerS167S0000000_6 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;

   public ACListenerS167S0000000_6(int type) {
      this.$t = type;
   }

   public static final void onClick$0(ACListenerS167S0000000_6 listener, View view) {
   }

   public static final void onClick$1(ACListenerS167S0000000_6 listener, View view) {
      Logger26.debug("TestTooltip", "TestTooltip clicked");
   }

   public static final void onClick$2(ACListenerS167S0000000_6 listener, View view) {
      Logger26.debug("TestTooltip", "TestTooltip clicked");
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
            break;
         case 2:
            onClick$2(this, view);
      }

   }
}
