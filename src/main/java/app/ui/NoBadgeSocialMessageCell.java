/*
 * Social-message item that returns no badge for any user and overrides getTextColor with one fixed
 * color resource.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class NoBadgeSocialMessageCell extends SocialMessageItem {
    @Override
    public final int getTextColor() {
        // The resource is resolved through DisplayUtils3 on every call; nothing is cached.
        return DisplayUtils3.getColorResource(R.color.a30);
    }

    @Override
    public final BadgeStruct getBadge(User user) {
        return null;
    }

    public NoBadgeSocialMessageCell(SocialMessage socialMessage) {
        super(socialMessage);
    }
}
