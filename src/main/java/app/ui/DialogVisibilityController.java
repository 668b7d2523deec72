/*
 * Maps show and dismiss onto the host's onCoverSelected callback, passing true and false; when
 * that callback is null, either call does nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DialogVisibilityController implements StickerDialog {
   public final EffectTextController host;

   public DialogVisibilityController(EffectTextController effectTextController) {
      this.host = effectTextController;
   }

   @Override
   public final void dismiss() {
      Function1 callback = this.host.onCoverSelected;
      if (callback != null) {
         callback.invoke(false);
      }
   }

   @Override
   public final void show() {
      Function1 callback = this.host.onCoverSelected;
      if (callback != null) {
         callback.invoke(true);
      }
   }
}
