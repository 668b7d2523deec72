/*
 * After a load finishes, clears the second drawable layer of the title bar avatar, whatever the
 * outcome; start and cancel events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem;

public final class GroupTitleBarCallback implements SessionListCallback {

    public final GroupTitleBarCenterAssem assem;

    public GroupTitleBarCallback(GroupTitleBarCenterAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadCancel() {
    }

    @Override
    public final void onLoadFinished(int errorCode, String errorMsg, boolean success) {
        HierarchyImageView avatarView = this.assem.getAvatarView();
        // The title bar may have no avatar view, and the view may have no hierarchy; either case
        // skips the clear.
        if (avatarView != null) {
            ImageHierarchy hierarchy = (ImageHierarchy) avatarView.getHierarchy();
            if (hierarchy != null) {
                // Passing null as the drawable for layer index 1 empties that layer.
                hierarchy.setLayerDrawable(null, 1);
            }
        }
    }
}
