/*
 * Shared key listener: onKey reports only the back key as handled, so every other key continues
 * through normal dispatch.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

/** Consumes the back key. */
public final class BackKeyListener13 implements View.OnKeyListener {
  public static final BackKeyListener13 INSTANCE = new BackKeyListener13();

  @Override
  public final boolean onKey(View subView, int keyCode, KeyEvent event) {
    // This matches both the down and the up event of the back key.
    return (keyCode == KeyEvent.KEYCODE_BACK);
  }
}
