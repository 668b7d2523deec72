/*
 * After a load finishes, clears the second drawable layer of the group creation screen's avatar
 * image; start and cancel events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.msg.GroupCreationAssem;

public final class GroupCreationCallback2 implements SessionListCallback {

    public final GroupCreationAssem assem;

    public GroupCreationCallback2(GroupCreationAssem assem) {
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
        // The cast assumes the avatar view's hierarchy is an ImageHierarchy; a null hierarchy
        // skips the clear.
        ImageHierarchy hierarchy = (ImageHierarchy) ((HierarchyImageView) this.assem.groupAvatarView.getValue()).getHierarchy();
        if (hierarchy != null) {
            // Runs whatever the error code or success flag, so the layer is cleared after failed
            // loads too.
            hierarchy.setLayerDrawable(null, 1);
        }
    }
}
