/*
 * A story component rule that matches only when three checks pass in order: promo is enabled, the
 * aweme is type 46, and AwemeFilter5 does not filter it. It supplies the
 * StoryRevealOptOutComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.center.StoryRevealOptOutComponent;

public final class RevealOptOutPolicy implements StoryComponentRule {

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // The global promo flag comes first, so when it is off none of the aweme checks run.
        if (!PromoEnabledConfig.isPromoEnabled()) return false;
        if (!StoryFeedHelper.isType46Aweme(data.getAweme())) return false;
        // A filtered type-46 aweme is rejected here even though StoryRevealPolicy would accept it.
        if (AwemeFilter5.isFiltered(data.getAweme())) return false;
        return true;
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryRevealOptOutComponent.class);
    }
}
