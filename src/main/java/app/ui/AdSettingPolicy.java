/*
 * A story component rule that matches when AdUtils2 yields a non-empty ad setting value for the
 * item's aweme. It supplies the StoryAdSettingComponent assem type.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow3.StoryAdSettingComponent;

public final class AdSettingPolicy implements StoryComponentRule {

    public static final int DEFAULT = 0;

    @Override
    public final boolean matches(VideoItemParams data, CellContextState ctx) {
        // ctx plays no part; the decision rests only on the aweme's ad setting value.
        return StringChecks.isNotEmpty(AdUtils2.getAdSettingValue(data.getAweme()));
    }

    @Override
    public final AssemType<? extends ReusedUIAssem<? extends AssemState>> getType() {
        return ReflectionFactoryHolder.paramAssemType(StoryAdSettingComponent.class);
    }
}
