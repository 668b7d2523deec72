/*
 * Passes page-change events on to a RoundIndicatorView. Only selection matters: each selected page
 * is wrapped into the view's dot range and handed to setPosition, which redraws. The scroll and
 * state callbacks do nothing.
 */
package app.ui;

public final class RoundIndicatorPageListener implements LiveRoomPageListener {
    public final RoundIndicatorView indicatorView;

    public RoundIndicatorPageListener(RoundIndicatorView roundIndicatorView) {
        this.indicatorView = roundIndicatorView;
    }

    @Override // app.ui.LiveRoomPageListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // app.ui.LiveRoomPageListener
    public void onPageSelected(int position) {
        RoundIndicatorView roundIndicatorView = this.indicatorView;
        int viewCount = roundIndicatorView.count;
        if (viewCount > 0) {
            // Wrapping lets more pages than dots reuse the dots: with 3 dots, page 4 selects dot
            // 1. A dot count of zero skips the division entirely.
            int index = position % viewCount;
            if (index >= viewCount) {
                index = 0;
            }
            roundIndicatorView.setPosition(index);
        }
    }

    @Override // app.ui.LiveRoomPageListener
    public void onPageScrollStateChanged(int state) {
    }
}
