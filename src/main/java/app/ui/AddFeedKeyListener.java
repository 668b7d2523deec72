/*
 * Key listener for the add-to-mix fragment that turns a back-key release into removal of that
 * fragment, using custom transition animations.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.mix.addfeed.AddFeedToMixFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class AddFeedKeyListener implements View.OnKeyListener {
   public final AddFeedToMixFragment fragment;

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled;
      // 4 is KEYCODE_BACK. Both its down and up events are consumed, but only an uncancelled
      // ACTION_UP (1) removes the fragment, so one press removes it once.
      if (keyCode == 4) {
         if (event.getAction() == 1 && !event.isCanceled()) {
            AddFeedToMixFragment target = this.fragment;
            try {
               FragmentManager fragmentManager = target.getFragmentManager();
               // A fragment that is not attached has no manager; nothing is removed, but the key
               // is still consumed.
               if (fragmentManager != null) {
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.setCustomAnimations(R.anim.fx, R.anim.g4);
                  transaction.remove(target);
                  transaction.commit();
               }
            } catch (IllegalStateException e) {
               ViewUtils.reportError(e);
            }
         }

         handled = true;
      } else {
         // Any key other than back gives false, leaving the event to other handlers.
         try {
            handled = keyCode == 4;
         } catch (IllegalStateException e) {
            ViewUtils.reportError(e);
            handled = true;
         }
      }

      return handled;
   }

   public AddFeedKeyListener(AddFeedToMixFragment fragment) {
      this.fragment = fragment;
   }
}
