/*
 * Gives a feed avatar an accessibility description built from string atf and the author's name,
 * and reports the node as a Button. ST.isOpen() picks one of two ways to build the text. The first
 * way null-checks each step from params to nickname and formats through ResUtils, so a missing
 * nickname is passed as null. The second way formats through the stored context and falls back
 * from the nickname to the author's uid, then to string b1e.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarAccessibilityDelegate extends AccessibilityDelegateBase {
    public final VideoItemParams videoParams;
    public final Context context;

    public AvatarAccessibilityDelegate(Context context, VideoItemParams videoParams) {
        this.videoParams = videoParams;
        this.context = context;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reporting the Button class name makes accessibility services present the avatar as a
        // control that can be tapped.
        info.setClassName(Button.class.getName());
        boolean optimized = ST.isOpen();
        String nickname = null;
        String description;
        if (optimized) {
            Object[] args = new Object[1];
            VideoItemParams params = videoParams;
            if (params != null) {
                Aweme aweme = params.getAweme();
                if (aweme != null) {
                    User author = aweme.getAuthor();
                    if (author != null) {
                        nickname = author.getNickname();
                    }
                }
            }
            args[0] = nickname;
            description = ResUtils.getFormattedString(R.string.atf, args);
        } else {
            Context ctx = context;
            Object[] args = new Object[1];
            User author = videoParams.getAweme().getAuthor();
            String name;
            // Fallback order: nickname, then uid, then b1e. For example, an author with a null
            // nickname and uid "42" is described with "42".
            if (author == null || (name = author.getNickname()) == null) {
                User fallbackAuthor = videoParams.getAweme().getAuthor();
                if (fallbackAuthor != null) {
                    name = fallbackAuthor.getUid();
                    if (name == null) {
                        name = context.getString(R.string.b1e);
                    }
                } else {
                    name = context.getString(R.string.b1e);
                }
            }
            args[0] = name;
            description = ctx.getString(R.string.atf, args);
        }
        // The same description is set on both branches, so only the name lookup differs.
        info.setContentDescription(description);
    }
}
