/*
 * Keeps a frame layout and the avatar component view it holds. getRoot returns the frame layout to
 * meet RootViewProvider, and the holder sets up no views itself.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarHolder implements RootViewProvider {
    public final AvatarComponentView avatarView;
    public final FrameLayout root;

    public AvatarHolder(FrameLayout frameLayout, AvatarComponentView avatarView) {
        this.root = frameLayout;
        this.avatarView = avatarView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
