/*
 * Key listener that closes the held fragment on a back key release and reports only that event as
 * consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment;

public final class BackKeyListener9 implements View.OnKeyListener {
   public final FriendsTextPublishKeyboardFragment fragment;

   public BackKeyListener9(FriendsTextPublishKeyboardFragment var1) {
      this.fragment = var1;
   }

   @Override
   public final boolean onKey(View var1, int var2, KeyEvent var3) {
      boolean var4;
      // Dismiss when the back key is released.
      if(var2 == 4 && var3.getAction() == 1) {
         this.fragment.dismiss();
         var4 = true;
      } else {
         // 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP, so the back press-down and every other
         // key return false and pass on to normal handling.
         var4 = false;
      }

      return var4;
   }
}
