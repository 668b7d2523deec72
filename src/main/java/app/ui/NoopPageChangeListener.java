/*
 * Page-change callback whose three hooks do nothing; subclasses override only the ones they need.
 */
package app.ui;

public class NoopPageChangeListener implements PageChangeCallback {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
