/*
 * Runnable that moves the cursor of a SearchEditText to the end of its current text, wrapped in
 * begin and end trace markers.
 */
package app.ui;

import android.text.Editable;

public final class FocusSelectRunnable implements Runnable {
  public final SearchEditText editText;

  public FocusSelectRunnable(SearchEditText searchEditText) {
    this.editText = searchEditText;
  }

  @Override
  public void run() {
    TraceLogger.begin("PcsTextInputCell@583c.onCreateItemView$2$1$1");
    try {
      SearchEditText targetView = editText;
      int length;
      // The text is read through HandlerHooks9 rather than directly from the view.
      Editable editableText2 = HandlerHooks9.getText(targetView, new HandlerHooks6("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sRoTTpTFTVp1bcmmtTXMxvjviL8MDMFOrcMkD0ab3LxO", null));
      // A null text is treated as length 0, so the cursor goes to the start; otherwise length
      // places it after the last character, e.g. 5 for a five-character text.
      if (editableText2 == null) {
        length = 0;
      } else {
        length = editableText2.length();
      }
      targetView.setSelection(length);
    } catch (Throwable th) {
      // Throwables that ThrowableFilter reports as handled are swallowed, letting the end trace
      // marker run; all others propagate.
      if (!ThrowableFilter.isHandled(th)) {
        throw th;
      }
    }
    TraceLogger.end("PcsTextInputCell@583c.onCreateItemView$2$1$1");
  }
}
