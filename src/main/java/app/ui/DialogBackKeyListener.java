/*
 * Back-key handler for a dialog: every back event is consumed and the HostDialogFragment is
 * dismissed on release, while other keys fall through to default handling.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.aweme.commercialize.router.api.ui.HostDialogFragment;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
  public final HostDialogFragment fragment;

  public DialogBackKeyListener(HostDialogFragment fragment) {
    this.fragment = fragment;
  }

  // Consumes the back key and dismisses the fragment once the key is released.
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) return false;

    if (event.getAction() == KeyEvent.ACTION_UP) {
      fragment.dismissAllowingStateLoss();
    }

    // Returning true on ACTION_DOWN as well keeps the dialog's own back handling from running.
    return true;
  }
}
