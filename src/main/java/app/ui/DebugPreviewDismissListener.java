/*
 * Closes a DebugPreviewFragment on the back key. onKey dismisses it and consumes the event, and
 * returns false for every other key or action so the dialog handles them normally.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.DebugPreviewFragment;

public final class DebugPreviewDismissListener implements DialogInterface.OnKeyListener {
   public final DebugPreviewFragment fragment;

   public DebugPreviewDismissListener(DebugPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Dismisses when the back key is released
      if (keyCode == 4 && event.getAction() == 1) {
         // Allowing state loss avoids the exception a plain dismiss throws after the fragment's
         // state has been saved.
         this.fragment.dismissAllowingStateLoss();
         return true;
      } else {
         return false;
      }
   }
}
