/*
 * Describes the bottom story button slot for the reveal-unlock button. An item matches when the
 * promo config is enabled and its aweme passes StoryFeedHelper.isType46Aweme, and the component
 * type comes from RevealUnlockButtonType.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class RevealUnlockButtonFactory extends AssemNode {

    @Override
    public final boolean matches(final Object obj, final Object obj2) {
        Aweme aweme = ((VideoItemParams) obj).getAweme();
        // The aweme is fetched first, but && skips the type check when the promo is off.
        return PromoEnabledConfig.isPromoEnabled() && StoryFeedHelper.isType46Aweme(aweme);
    }

    @Override
    public final String getContainerId() {
        return "bottom_story_button_container_reveal_unlock";
    }

    @Override
    public final AssemType<?> getComponentType() {
        return new RevealUnlockButtonType().getType();
    }

    @Override
    public final ViewGroup createContainer(Context context) {
        return ShareToStoryContainerFactory.createContainer(context);
    }
}
