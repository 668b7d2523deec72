/*
 * Long-press panel action that toggles background playback of the current video through
 * BackgroundPlayServiceProxy. Every query and start passes three values: the entry source, a key
 * made from the panel fragment's identity hash, and the search type read once from the share
 * package extras. refresh reports whether playback is allowed as "on" or "off". isDubbingOn
 * returns that same allowance. onClick starts playback when a video and a fragment context exist.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class BackgroundPlayAction extends AutoDubbingAction {
    public final LongPressPanel holder;
    /**
     * Captured once in the constructor, so later changes to the share package extras are not seen.
     */
    public final String searchType;

    public BackgroundPlayAction(LongPressPanel holder, FeedActionParams params) {
        super(holder, params);
        this.holder = holder;
        this.searchType = holder.sharePackage.extras.getString("search_type");
    }

    @Override
    public final boolean onToggle() {
        // Returns whether playback was running before the call, and stops it if so. When nothing
        // is playing it returns false and changes nothing.
        boolean isPlaying = BackgroundPlayServiceProxy.INSTANCE.isPlaying();
        if (isPlaying) {
            BackgroundPlayServiceProxy.INSTANCE.stopBackgroundPlay();
        }
        return isPlaying;
    }

    @Override
    public final void refresh() {
        boolean isPlayAllowed = false;
        Aweme aweme = this.aweme;
        if (aweme != null) {
            BackgroundPlayServiceProxy proxy = BackgroundPlayServiceProxy.INSTANCE;
            String enterFrom = this.enterFrom;
            // System.identityHashCode returns 0 for a null fragment, so the key is then "0". A
            // hash of 12345 becomes the key "12345".
            long num = System.identityHashCode(this.holder.fragment);
            isPlayAllowed = proxy.isPlayAllowed(enterFrom, String.valueOf(num), searchType, aweme);
        }
        BackgroundPlayServiceProxy proxy = BackgroundPlayServiceProxy.INSTANCE;
        String aid = null;
        Aweme aweme2 = this.aweme;
        if (aweme2 != null) {
            aid = aweme2.getAid();
        }
        String enterFrom2 = this.enterFrom;
        Aweme aweme3 = this.aweme;
        String authorUid = null;
        if (aweme3 != null) {
            authorUid = AwemeExtKt.getAuthorUid(aweme3);
        }
        // Without a video isPlayAllowed stays false, so "off" is reported with a null aid and
        // author id.
        String str = isPlayAllowed ? "on" : "off";
        proxy.reportPlayEvent(aid, enterFrom2, authorUid, str);
    }

    @Override
    public final boolean isDubbingOn() {
        Aweme aweme = this.aweme;
        if (aweme == null) {
            // No video means background playback is treated as off, without asking the service.
            return false;
        }
        BackgroundPlayServiceProxy proxy = BackgroundPlayServiceProxy.INSTANCE;
        String enterFrom = this.enterFrom;
        // The fragment's identity hash keys the playback session
        long num = System.identityHashCode(this.holder.fragment);
        return proxy.isPlayAllowed(enterFrom, String.valueOf(num), searchType, aweme);
    }

    @Override
    public final void onClick(View view) {
        Aweme aweme = this.aweme;
        if (aweme == null) {
            // Playback starts only when there is a video, a fragment and a context from that
            // fragment; otherwise the click does nothing.
            return;
        }
        Fragment fragment = this.holder.fragment;
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                BackgroundPlayServiceProxy.INSTANCE.startBackgroundPlay(context, aweme, this.enterFrom, String.valueOf(System.identityHashCode(this.holder.fragment)), searchType);
            }
        }
    }
}
