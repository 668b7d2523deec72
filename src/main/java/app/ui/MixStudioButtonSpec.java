/*
 * Story component spec that binds the mix studio button component and selects it when the imagine
 * studio eligibility check passes.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.mixstudio.StoryMixStudioButtonComponent;

public final class MixStudioButtonSpec implements StoryComponentSpec {

    public static final int STABLE = 0;

    @Override // app.ui.StoryComponentSpec
    public final AssemHost<? extends ReusedUIAssem<? extends LifecycleReceiver>> getType() {
        // AnchorFilter.typeOf turns the component class into the AssemHost handle the spec
        // interface expects.
        return AnchorFilter.typeOf(StoryMixStudioButtonComponent.class);
    }

    @Override // app.ui.StoryComponentSpec
    public final boolean matches(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        // authorInfoParams is ignored; ImagineStudioContainer relies on this same check for its
        // slot.
        return ImagineStudioEligibility.isEligible(videoItemParams);
    }
}
