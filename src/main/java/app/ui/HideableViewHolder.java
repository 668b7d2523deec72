/*
 * Wraps an Android view as a ChatNoticeView whose dismissal is broadcast to listeners held in a
 * ListenerDispatcher2. hideAndDismiss first hides the view and then notifies those listeners.
 * dismiss on its own notifies the listeners without touching visibility.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideableViewHolder implements ChatNoticeView {
   public final View view;
   public final boolean enabled;
   public final Function0<Unit> onDismiss;
   public final ListenerDispatcher2 lifecycleHelper;
   public final String tag;

   public ViewAnchor anchor;

   public HideableViewHolder(View view, Function0 onDismiss, String tag) {
      lifecycleHelper = new ListenerDispatcher2();
      this.view = view;
      // This constructor always sets enabled to true.
      this.enabled = true;
      this.onDismiss = onDismiss;
      this.tag = tag;
   }

   public void hideAndDismiss() {
      // 8 is View.GONE, so the view stops taking layout space before listeners hear of the
      // dismissal.
      ViewUtils5.setVisibilityOf(8, view);
      this.dismiss();
   }

   @Override
   public void addDismissListener(ChangeListener3 listener) {
      lifecycleHelper.addListener(listener);
   }

   @Override
   public void removeDismissListener(ChangeListener3 listener) {
      lifecycleHelper.removeListener(listener);
   }

   @Override
   public void dismiss() {
      lifecycleHelper.notifyDismiss();
   }
}
