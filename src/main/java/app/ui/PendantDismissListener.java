package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Load callback used by NormalPendantView: on success switches to sub type 2
 * and refreshes the view, on failure falls back to the large pendant.
 */
public final class PendantDismissListener implements SuccessFailCallback {
   public final NormalPendantView pendant;
   public final Function1<Boolean, Unit> callback;

   public PendantDismissListener(final NormalPendantView pendant, final Function1<? super Boolean, Unit> callback) {
      this.pendant = pendant;
      this.callback = (Function1<Boolean, Unit>)callback;
   }

   @Override
   public void onSuccess() {
      // Sub type 2 is set before the callback and the refresh, so both see it.
      this.pendant.setSubType(2);
      Function1<Boolean, Unit> cb = this.callback;
      if (cb != null) {
         cb.invoke(true);
      }

      this.pendant.refreshView();
   }

   @Override
   public void onFail() {
      // On failure the callback is handed to showLargePendant and is not invoked here.
      this.pendant.showLargePendant(this.callback);
   }
}
