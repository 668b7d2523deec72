/*
 * Presenter for member messages that shows no badge and uses a themed background color. For action
 * 1, rank entries and top users get a user-name span built from the enter-source label and both
 * colors, and other action-1 messages show plain text. Messages with any other action use the
 * parent's text.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class MemberMessageItem extends MemberMessagePresenter {
    public MemberMessageItem(MemberMessage message) {
        super(message);
    }

    @Override
    public BadgeStruct getBadge(User user) {
        return null;
    }

    @Override
    public int getBackgroundColor() {
        return ThemeUtils2.getThemeColor(R.attr.c77, getHost().context);
    }

    @Override
    public int getLayoutType() {
        return DisplayUtils3.getColorResource(R.color.a30);
    }

    @Override
    public CharSequence getDisplayText2() {
        if (((MemberMessage) this.message).action == 1) {
            return (isRankEntry() || ((MemberMessage) this.message).isTopUser) ? MessageHelper.buildUserNameSpan(((MemberMessage) this.message).user, getEnterSourceLabel(), getLayoutType(), getBackgroundColor(), this) : getPlainText();
        }
        return super.getDisplayText2();
    }
}
