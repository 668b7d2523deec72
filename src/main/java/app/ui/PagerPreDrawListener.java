/*
 * Pre-draw listener that moves the game intro card's pager to its last media item. On a pre-draw
 * it first removes itself from the pager's tree observer and from ViewTreeObserverRegistry when
 * the pager exists, then sets the current item without animation.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem;

public final class PagerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GameIntroCardAssem assem;
    public final GameIntroPagerAdapter2 adapter;

    public PagerPreDrawListener(GameIntroCardAssem gameIntroCardView, GameIntroPagerAdapter2 pagerAdapter) {
        assem = gameIntroCardView;
        adapter = pagerAdapter;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver;
        View view = assem.viewPager;
        // When the pager is null nothing is removed, so the listener stays registered for later
        // frames.
        if (!(view == null || (viewTreeObserver = view.getViewTreeObserver()) == null)) {
            viewTreeObserver.removeOnPreDrawListener(this);
            ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, this, ViewTreeObserver.OnPreDrawListener.class);
        }
        ViewPager pager = assem.viewPager;
        if (pager != null) {
            // An empty media list gives index -1; false turns off the smooth scroll.
            pager.setCurrentItem(adapter.mediaItems.size() - 1, false);
        }
        // Returning false cancels the current drawing pass, so the frame is drawn again with the
        // new page.
        return false;
    }
}
