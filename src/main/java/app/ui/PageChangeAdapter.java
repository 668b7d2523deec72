/*
 * Page change callback whose scroll and selection handlers do nothing. Both handlers are final, so
 * subclasses cannot override them.
 */
package app.ui;

public class PageChangeAdapter implements PageChangeCallback {
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
