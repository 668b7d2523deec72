/*
 * Turns a boolean change into showTabs on the host when true and hideTabs when false.
 */
package app.ui;

public final class BoolDispatchAdapter implements BoolCallback {
   public final TabVisibilityHost owner;

   public BoolDispatchAdapter(TabVisibilityHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(boolean visible) {
      if (visible) {
         this.owner.showTabs();
      } else {
         this.owner.hideTabs();
      }

   }
}
