/*
 * Collapse listener that dismisses its CollapseAnimationHelper once a collapse ends; attach and
 * collapse-start events do nothing.
 */
package app.ui;

public final class LifecycleDelegate3 implements CollapseListener2 {
   public final CollapseAnimationHelper delegate;

   public LifecycleDelegate3(CollapseAnimationHelper delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onAttach() {
   }

   @Override
   public void onCollapseStart() {
   }

   @Override
   public void onCollapseEnd() {
      this.delegate.dismiss();
   }
}
