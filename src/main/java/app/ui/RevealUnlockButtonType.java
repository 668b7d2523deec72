/*
 * Rule mapping the reveal-unlock button to StoryRevealUnlockButtonComponent; its matches test is
 * the same as RevealUnlockButtonFactory.matches, so both select the same items.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.reveal.StoryRevealUnlockButtonComponent;

public final class RevealUnlockButtonType implements StoryComponentRule {
    public static final int ORDER = 0;

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType() {
        return ReflectionFactoryHolder.createKClass(StoryRevealUnlockButtonComponent.class);
    }

    @Override
    public final boolean matches(final VideoItemParams videoItemParams, final CellContextState cellContextState) {
        Aweme aweme = videoItemParams.getAweme();
        // The cell context state plays no part, and the aweme type is checked only when the promo
        // config is enabled.
        return PromoEnabledConfig.isPromoEnabled() && StoryFeedHelper.isType46Aweme(aweme);
    }
}
