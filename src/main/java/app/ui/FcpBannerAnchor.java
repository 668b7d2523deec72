/*
 * Abstract base for template components shown as a banner anchor. It holds an action callback and
 * a dismiss function, and rendering hands control to that callback rather than drawing the model.
 */
package app.ui;

import android.content.Context;

import pointer.PointerDelta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FcpBannerAnchor<T extends FcpTemplateModel<? extends Object>, ELEMENT extends PointerDelta> extends FcpTemplateComponent<T> {
   public final AnchorActionCallback callback;
   public final Function0<Unit> onDismiss;

   public FcpBannerAnchor(Context context, String first, String second, String third, FcpComponentBuilder builder, AnchorActionCallback callback, Function0<Unit> onDismiss) {
      super(context, first, second, third, null, null, builder);
      this.callback = callback;
      this.onDismiss = onDismiss;
   }

   @Override
   public final void renderData(T model, Function0<Unit> onRendered) {
      AnchorActionCallback actionCallback = this.callback;
      // With no callback, rendering has no effect.
      if (actionCallback != null) {
         actionCallback.onAction();
      }

   }
}
