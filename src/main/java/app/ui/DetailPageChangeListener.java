/*
 * Page listener that, once state is assigned, records the highest selected page and posts a
 * preload task for the selection to MainExecutor3. Scroll callbacks do nothing.
 */
package app.ui;

import Y.ARunnableS38S0201000_33;

public final class DetailPageChangeListener implements PageChangeCallback {
    public final DetailPreloadBuffer preloadBuffer;

    public PreloadState12 state;

    public DetailPageChangeListener(DetailPreloadBuffer preloadBuffer) {
        this.preloadBuffer = preloadBuffer;
    }

    @Override
    public final void onPageSelected(int position) {
        PreloadState12 preloadState = this.state;
        // Selections made before state is assigned are dropped.
        if (preloadState != null) {
            final DetailPreloadBuffer preloadBuffer = this.preloadBuffer;
            // Monotonic: selecting 2 after a maximum of 4 keeps 4.
            preloadState.maxSelectedPosition = Math.max(position, preloadState.maxSelectedPosition);
            MainExecutor3.post(new ARunnableS38S0201000_33(preloadBuffer, preloadState, position, 1));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
