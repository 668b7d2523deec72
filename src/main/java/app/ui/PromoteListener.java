/*
 * Listener that, once its result arrives, passes the confirm bottom view and a new
 * ConfirmViewRunnable built from that view, this config and 29 to HandlerHook.viewPost. The
 * composition it receives is ignored.
 */
package app.ui;

import app.lambda.ConfirmViewRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PromoteListener implements ResultListener11 {
   public final ConfirmBottomView view;
   public final PromoteConfig2 config;

   @Override
   public final void onResult2(LottieComposition2 composition) {
      ConfirmBottomView targetView = this.view;
      HandlerHook.viewPost(targetView, new ConfirmViewRunnable(targetView, this.config, 29));
   }

   public PromoteListener(PromoteConfig2 config, ConfirmBottomView view) {
      this.view = view;
      this.config = config;
   }
}
