/*
 * Pins the first page reported as selected. selectedPage starts at -1, which means no page has
 * been seen yet.
 */
package app.ui;

public final class PageChangeGuard implements LiveRoomPageListener {

    public int selectedPage = -1;

    @Override
    public final void onPageSelected(int position) {
        // The first call stores its position. A later call with the same position passes, while
        // any different position ends in the NullPointerException raised by throw null.
        if (selectedPage == -1) {
            selectedPage = position;
        }

        if (selectedPage != position) {
            throw null;
        }
        selectedPage = position;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        throw null;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
