/*
 * Layout callback that passes the outcome of a view layout to its owning HybridContextManager as
 * LAYOUT_FAILED or LAYOUT_FINISH. Both methods pass null as the second argument, so the error
 * objects and the result string are dropped.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;

import spark.lynx.view.LiteLynxView;

public final class LayoutStatusListener implements LayoutCallback<LiteLynxView> {
   public final HybridContextManager owner;

   public LayoutStatusListener(HybridContextManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(AsyncLoadError loadError, LynxError error) {
      this.owner.notifyLayoutStatus(LayoutStatus.LAYOUT_FAILED, null);
   }

   @Override
   public final void onSuccess(LynxViewProvider provider, String result) {
      this.owner.notifyLayoutStatus(LayoutStatus.LAYOUT_FINISH, null);
   }
}
