/*
 * Mirrors drawer motion into a DrawerVisibilityState: visible when closed or at a slide offset of
 * zero or less, and hidden once opened or at any positive offset.
 */
package app.ui;

import android.view.View;

public final class DrawerVisibilityListener extends GravityLayout.SimpleDrawerListener {
   public final DrawerVisibilityState owner;

   @Override
   public final void onDrawerClosed(View drawerView) {
      this.owner.setVisible(true);
   }

   @Override
   public final void onDrawerOpened(View drawerView) {
      this.owner.setVisible(false);
   }

   @Override
   public final void onDrawerSlide(View drawerView, float slideOffset) {
      this.owner.setVisible(slideOffset <= 0.0F);
   }

   public DrawerVisibilityListener(DrawerVisibilityState owner) {
      this.owner = owner;
   }
}
