/*
 * One-shot drawer listener: when the drawer closes, it runs the optional onClosed callback and
 * then unregisters itself from the drawer it was built with.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawerCloseCallback extends GravityLayout.SimpleDrawerListener {
   public final Function0<Unit> onClosed;
   public final GravityLayout drawer;

   @Override
   public final void onDrawerClosed(View drawerView) {
      Function0<Unit> callback = this.onClosed;
      if(callback != null) {
         callback.invoke();
      }

      // Removing the listener after the callback means later closes no longer trigger it.
      this.drawer.removeDrawerListener((GravityLayout.DrawerListener)this);
   }

   public DrawerCloseCallback(Function0<Unit> onClosed, GravityLayout drawer) {
      this.onClosed = onClosed;
      this.drawer = drawer;
   }
}
