/*
 * Copies the three size readings of an avatar view into a new AvatarSizeData snapshot.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarSizeHelper {
    public static final AvatarSizeData fromView(AvatarComponentView avatarComponentView) {
        int containerWidthPx = 0;
        int avatarSizePx;
        int containerHeightPx;
        // A null view yields a snapshot of all zeros instead of throwing, so callers may pass an
        // absent view.
        if (avatarComponentView != null) {
            avatarSizePx = avatarComponentView.getAvatarSizePx();
            containerWidthPx = avatarComponentView.getContainerWidthPx();
            containerHeightPx = avatarComponentView.getContainerHeightPx();
        } else {
            avatarSizePx = 0;
            containerHeightPx = 0;
        }
        return new AvatarSizeData(avatarSizePx, containerWidthPx, containerHeightPx);
    }
}
