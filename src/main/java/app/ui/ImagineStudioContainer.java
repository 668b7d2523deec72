/*
 * Bottom-button container spec for the imagine studio slot: it reuses the mix studio button's
 * component type, matches with the same eligibility check, and builds its view through the shared
 * story container factory.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class ImagineStudioContainer extends ComponentSpecBase {
    @Override // app.ui.ComponentSpecBase
    public final AssemHost<?> getComponentType() {
        // A fresh spec is created on each call only to read its type; the spec holds no instance
        // state.
        return new MixStudioButtonSpec().getType();
    }

    @Override // app.ui.ComponentSpecBase
    public final String getContainerId() {
        return "bottom_story_button_container_imagine_studio";
    }

    @Override // app.ui.ComponentSpecBase
    public final boolean matches(Object params, Object authorInfo) {
        // params must be VideoItemParams or the cast throws ClassCastException; authorInfo is
        // ignored.
        return ImagineStudioEligibility.isEligible((VideoItemParams) params);
    }

    @Override // app.ui.ComponentSpecBase
    public final ViewGroup createView(Context context) {
        // Same factory as the join-cast container, so both slots get the same kind of view group.
        return ShareToStoryContainerFactory.createContainer(context);
    }
}
