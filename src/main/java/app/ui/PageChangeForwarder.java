/*
 * Forwards each scroll, state and selection callback unchanged to the wrapped ViewPagerCallback,
 * so it can be used where a LiveRoomPageListener is expected.
 */
package app.ui;

public final class PageChangeForwarder implements LiveRoomPageListener {
   public final PageChangeListener8 delegate;

   public PageChangeForwarder(ViewPagerCallback callback) {
      // The field's type is PageChangeListener8, so the callback is used only through that type's
      // three methods.
      this.delegate = callback;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      this.delegate.onPageScrollStateChanged(state);
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      this.delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
   }

   @Override
   public final void onPageSelected(int position) {
      this.delegate.onPageSelected(position);
   }
}
