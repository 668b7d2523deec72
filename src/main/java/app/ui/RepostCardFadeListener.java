/*
 * Animation listener that, when the animation ends, makes the card view fully transparent and
 * clears the assem's isFocused flag; the start callback does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentAssem;

public final class RepostCardFadeListener implements ValueAnimatorListener {
    public final View cardView;
    public final FriendsV3RepostCardPhotoContentAssem assem;

    public RepostCardFadeListener(View view, FriendsV3RepostCardPhotoContentAssem provider) {
        this.cardView = view;
        this.assem = provider;
    }

    @Override
    public final void onAnimationEnd(AnimatedValue animatedValue) {
        ViewUtils2.setAlpha(cardView, 0.0f);
        assem.isFocused = false;
    }

    @Override
    public final void onAnimationStart(AnimatedValue animatedValue) {
    }
}
