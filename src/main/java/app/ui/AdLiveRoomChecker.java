/*
 * Decides whether a tap on a top-view ad goes to a live room. A static requesting flag is set when
 * a room query is enqueued, and while it is set, later top-view taps report handled without
 * acting. A true result tells handleAdJump to stop routing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.feed.api.FeedLiveRoomApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdLiveRoomChecker {
    public static boolean requesting;
    public static final AdLiveRoomChecker INSTANCE = new AdLiveRoomChecker();

    public static final boolean tryLiveRoomJump(final Context context,
                                                final Aweme aweme, final int n, final LiveRoomCallback2 liveRoomCallback2) {
        final IAdSceneService iAdSceneService = ServiceManager.get().getService(IAdSceneService.class);
        if (!AdUtils2.isTopView(aweme)) {
            return false;
        }
        if (requesting) {
            return true;
        }
        final User author = aweme.getAuthor();
        if (author == null) {
            return false;
        }
        // An empty uid becomes 0; otherwise the string is parsed, so "123" gives 123.
        long uid;
        if (TextUtils.isEmpty(author.getUid())) {
            uid = 0L;
        } else {
            uid = CastLongProtector.parseLong(author.getUid());
        }
        // For top-view live ads, the enqueued callback carries the scene service, ad, context,
        // event type, author and the caller's fallback.
        if (AdUtils2.isTopViewLive(aweme)) {
            AdLiveRoomChecker.requesting = true;
            FeedLiveRoomApi.INSTANCE.queryTopViewLiveRoomInfo(uid, author.getSecUid()).enqueue(new LiveRoomRequestCallback(iAdSceneService, aweme, context, n, author, liveRoomCallback2));
            return true;
        }
        final User author2 = aweme.getAuthor();
        // An author who is live, without a top-view live ad, goes straight to the landing
        // launcher.
        if (author2 != null && author2.isLive()) {
            AdLandingLauncher.INSTANCE.launch(context, aweme, n, null, true);
            return true;
        }
        return false;
    }
}
