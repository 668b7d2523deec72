/*
 * Handles taps on a feed avatar. It reads the Aweme from the assem's current item and builds a
 * type-12 ShareEvent carrying it. It has the common feed service append the aweme's info to the
 * event's bundle. When the item has a DataCenter, it posts the event to EventBus and dispatches it
 * under "feed_internal_event". Logged-in users then get a toast naming the author.
 * MethodIDManager.enter and exit stay paired on every return path.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarClickListener implements View.OnClickListener {
    public final FeedAvatarDefaultAssem avatarAssem;

    public AvatarClickListener(FeedAvatarDefaultAssem avatarAssem) {
        this.avatarAssem = avatarAssem;
    }

    @Override
    public final void onClick(View avatar) {
        // enter reports whether tracing is active; each exit call is guarded by this flag.
        boolean traced = MethodIDManager.enter(72085);
        Aweme aweme = ((VideoItemParams) AssemItemHelper.getItem(avatarAssem)).getAweme();
        // With no aweme, nothing is posted or shown.
        if (aweme == null) {
            if (traced) {
                MethodIDManager.exit();
            }
            return;
        }
        Context context = avatarAssem.getAssemContext();
        // A null context skips posting and the toast; only the trace exit runs.
        if (context != null) {
            FeedAvatarDefaultAssem assem = avatarAssem;
            ShareEvent shareEvent = new ShareEvent(12, aweme);
            Bundle bundle = shareEvent.bundle;
            ServiceManager.get().getService(ICommonFeedApiService.class).appendAwemeInfo(bundle, aweme);

            DataCenter mDataCenter = ((VideoItemParams) AssemItemHelper.getItem(assem)).dataCenter;
            // from is set to "feed" before both deliveries, and both happen only when the item's
            // DataCenter exists.
            if (mDataCenter != null) {
                shareEvent.from = "feed";
                EventBus.post(shareEvent);
                mDataCenter.dispatch(shareEvent, "feed_internal_event");
            }

            // Logged-out users still cause the event to be posted, but they see no toast.
            if (!((AccountUserService) AccountProxy.getUserService()).isLogin()) {
                if (traced) {
                    MethodIDManager.exit();
                }
                return;
            }
            aweme.getAuthor();

            String message;
            // On the ST.isOpen() branch a missing author or nickname becomes an empty string. The
            // other branch passes null to getString instead.
            if (ST.isOpen()) {
                Object[] args = new Object[1];
                User author = aweme.getAuthor();
                String nickname;
                if (author == null || (nickname = author.getNickname()) == null) {
                    nickname = "";
                }
                args[0] = nickname;
                message = ResUtils.getFormattedString(R.string.jke, args);
            } else {
                Object[] args = new Object[1];
                User author = aweme.getAuthor();
                args[0] = author != null ? author.getNickname() : null;
                message = context.getString(R.string.jke, args);
            }
            ToastUtils.showToast(context, message);
        }
        if (traced) {
            MethodIDManager.exit();
        }
    }
}
