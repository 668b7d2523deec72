/*
 * Bubble view that shows the signed-in user's avatar and falls back to a default icon. The
 * constructor inflates its layout into itself and hides the default icon. It then looks up the
 * current user through UserService and loads either the thumb or the large avatar, depending on a
 * setting.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarView8 extends BaseBubbleView2 {
    /**
     * Set to 24dp converted to pixels when the view is constructed; setIconWidth overwrites it.
     */
    public int iconWidth = (int) UIUtils.dp2Px(24.0F);

    public final int getIconWidth() {
        return this.iconWidth;
    }

    public final void setIconWidth(int width) {
        this.iconWidth = width;
    }

    public AvatarView8(Context context) {
        super(context);
        View.inflate(context, R.layout.hqz, this);
        View defaultIconView = this.findViewById(R.id.l58);
        ImageView avatarView = (ImageView) this.findViewById(R.id.j2r);
        if (defaultIconView != null) {
            CentralToastHelper.hideAllToastView(defaultIconView);
        }

        // Each lookup step tolerates null, so a missing service, session or user leaves avatar
        // null and takes the default-icon branch.
        UserService userService = UserService.getInstance();
        IUserSession userSession = userService != null ? userService.user() : null;
        User user = userSession != null ? userSession.getCurrentUser() : null;
        ImageModel avatar = null;
        // With the setting on, the thumb image is chosen; with it off, the large image.
        if (OptAvatarLargeUseSetting.INSTANCE.enable()) {
            if (user != null) {
                avatar = user.getAvatarThumb();
            }
        } else {
            if (user != null) {
                avatar = user.getAvatarLarge();
            }
        }

        // Without an avatar, hide the image and show the default icon instead.
        if (avatar == null) {
            if (avatarView != null) {
                CentralToastHelper.hideAllToastView(avatarView);
            }

            if (defaultIconView != null) {
                // 0 is View.VISIBLE, so the default icon hidden at the start of the constructor is
                // shown again.
                ViewVisibility4.setVisibility(0, defaultIconView);
            }
        } else {
            DataLoader.load(avatarView, avatar);
        }
    }
}
