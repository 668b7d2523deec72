/*
 * FrameLayout that redirects removeViewAt to the component's inner container, so removal by index
 * acts on that container's children instead of this layout's.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container.ProfileHeaderAccountBaseComponent;

public final class ProfileAccountContainer extends FrameLayout {
    public final ProfileHeaderAccountBaseComponent component;
    @Override
    public void removeViewAt(int index) {
        ViewGroup innerContainer = this.component.innerContainer;
        // If the component has no inner container, the call does nothing, and this layout's own
        // children are never removed by index.
        if (innerContainer != null) {
            ViewUtils5.removeChildAt(index, innerContainer);
        }
    }

    public ProfileAccountContainer(Context context, ProfileHeaderAccountBaseComponent component) {
        super(context);
        this.component = component;
    }
}
