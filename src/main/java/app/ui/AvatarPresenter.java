/*
 * Base for presenters that bind a business's state and input to an avatar component view. Its
 * static helper finds the view that a business draws for a given node.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public abstract class AvatarPresenter<STATE extends BusinessState, VARIANT extends StoryInput> implements AvatarStateBinder<STATE, VARIANT> {
    /**
     * AvatarTouchListener passes the bundle's own avatarView here, so avatarView and
     * avatarBundle.avatarView are the same view in that path.
     */
    public static View findBusinessView(AvatarPresenter avatarPresenter, AvatarNodeType avatarNodeType, AvatarComponentView avatarComponentView) {
        View view = null;
        // Null comes back when the view is null or when this presenter's business type is missing
        // from the view's current active businesses.
        if (avatarComponentView != null && avatarComponentView.getCurrentActiveBusiness().get(avatarPresenter.getType()) != null) {
            // The AVATAR node maps to the real avatar view. Any other node is found by the id that
            // hashForNode builds with no spec and no label.
            if (avatarNodeType != AvatarNodeType.AVATAR) {
                return avatarComponentView.findViewById(AvatarViewTags.hashForNode(avatarPresenter.getType(), avatarNodeType, null, null));
            }
            view = avatarComponentView.getRealAvatarView();
        }
        return view;
    }
}
