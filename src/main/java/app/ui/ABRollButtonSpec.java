/*
 * Story component spec that binds the AB roll button component and selects it only for items whose
 * aweme passes the type-180 story check.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.abroll.ABRollButtonComponent;

public final class ABRollButtonSpec implements StoryComponentSpec {

    public static final int STABLE = 0;

    @Override // app.ui.StoryComponentSpec
    public final AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        // AnchorFilter.typeOf turns the component class into the AssemHost handle the spec
        // interface expects.
        return AnchorFilter.typeOf(ABRollButtonComponent.class);
    }

    @Override // app.ui.StoryComponentSpec
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is ignored; the decision rests only on the aweme taken from
        // videoItemParams.
        return AwemeTypeChecker2.isTikTokStoryType180(videoItemParams.getAweme());
    }
}
