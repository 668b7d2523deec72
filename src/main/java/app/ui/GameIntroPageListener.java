/*
 * Page-change callback for the game intro media viewer. It reacts only to a page being selected,
 * handing the new position to the fragment's updatePageIndicator. Scroll-state and scroll-offset
 * events are accepted and ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroMediaViewerFragment;

public final class GameIntroPageListener implements PageChangeCallback {
    public final GameIntroMediaViewerFragment fragment;

    public GameIntroPageListener(GameIntroMediaViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.updatePageIndicator(position);
    }
}
