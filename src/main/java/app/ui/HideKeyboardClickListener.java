/*
 * Sends 100 DEL key-down events to the host web view, then types text through the virtual
 * keyboard's key events. Afterwards it resets the banner, logs the click with 0 and clickParam,
 * and hides the detail layout with 1.
 */
package app.ui;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Replaces the focused input of the banner's web view with the given text on click.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
  public final AutofillBannerView host;

  public final String text;

  public final String clickParam;

  public HideKeyboardClickListener(AutofillBannerView host, String text, String clickParam) {
    this.host = host;
    this.text = text;
    this.clickParam = clickParam;
  }

  @Override
  public final void onClick(View view) {
    KeyCharacterMap map = KeyCharacterMap.load(-1);
    KeyEvent defaultEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    // The do-while with --count > 0 runs exactly 100 times, counting down from 100 to 1.
    int count = 100;
    // clear the current input before typing the new text
    do {
      WebView webView = host.webView;
      if (webView != null) {
        webView.dispatchKeyEvent(defaultEvent);
      }
    } while (--count > 0);
    // getEvents returns null when the text cannot be typed with this map; then nothing is typed,
    // but reset and logging still run.
    KeyEvent[] events = map.getEvents(text.toCharArray());
    if (events != null) {
      for (KeyEvent event : events) {
        WebView webView = host.webView;
        if (webView != null) {
          webView.dispatchKeyEvent(event);
        }
      }
    }
    host.reset();
    host.logPaymentClick(0, clickParam);
    host.hideDetailLayout(1);
  }
}
