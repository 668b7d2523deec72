/*
 * Holds the avatar component view, the view reported as the click source, its container and a
 * Context in final fields. The click and gesture listeners share it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarViewBundle {
    public final AvatarComponentView avatarView;
    public final View clickView;
    public final View containerView;
    public final Context context;

    public AvatarViewBundle(AvatarComponentView avatarComponentView, View clickView, View containerView, Context context) {
        this.avatarView = avatarComponentView;
        this.clickView = clickView;
        this.containerView = containerView;
        this.context = context;
    }
}
