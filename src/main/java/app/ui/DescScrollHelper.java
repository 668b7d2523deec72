/*
 * Stops a text view's marquee by clearing its selection and ellipsize, then posts a runnable to
 * the view that runs one second later.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DescScrollHelper {
   public static final void restartScroll(ScalableTextView2 textView) {
      Logger26.debug("GiftPanelOpt", "delaying user level description scroll");
      textView.setSelected(false);
      textView.setEllipsize(null);
      HandlerHook.viewPostDelay(textView, new ARunnableS111S0100000_26(textView, 10), (long)1000);
   }
}
