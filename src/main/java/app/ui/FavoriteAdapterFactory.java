/*
 * Zero-argument factory whose invoke builds a new PlaybookTagDiffCallback bound to the given pager
 * adapter on every call; no instance is kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FavoriteAdapterFactory extends LambdaBase implements Function0<PlaybookTagDiffCallback> {
    public final PlaybookRecommendPagerAdapter fragment;

    @Override // kotlin.jvm.functions.Function0
    public final PlaybookTagDiffCallback invoke() {
        return new PlaybookTagDiffCallback(this.fragment);
    }

    public FavoriteAdapterFactory(PlaybookRecommendPagerAdapter playbookRecommendPagerAdapter) {
        super(0);
        this.fragment = playbookRecommendPagerAdapter;
    }
}
