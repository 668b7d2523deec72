/*
 * Abstract page-change listener whose three callbacks do nothing by default, so subclasses
 * override only what they need.
 */
package app.ui;

public abstract class PageChangeListener8 {
   public void onPageScrollStateChanged(int state) {
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onPageSelected(int position) {
   }
}
