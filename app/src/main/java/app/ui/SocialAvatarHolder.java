/*
 * Holds a frame layout root and an avatar view for one social avatar item, and exposes the frame
 * as the root view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class SocialAvatarHolder implements RootViewProvider {
    /**
     * The shared INSTANCE holds no views.
     */
    public static final SocialAvatarHolder INSTANCE = new SocialAvatarHolder(null, null);
    public final AvatarComponentView avatarView;
    public final FrameLayout root;

    /**
     * Either argument may be null, and getRoot then returns null.
     */
    public SocialAvatarHolder(FrameLayout frameLayout, AvatarComponentView avatarView) {
        this.root = frameLayout;
        this.avatarView = avatarView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
