/*
 * Preload task for another user's profile post list. preload builds the request URL from the
 * captured secUserId and cursor with fixed paging values, packs it, an optional TTL and a
 * PreloadExtraInfo into an Intent's extras, and reports the time since the click. It then attaches
 * the resulting Bundle to the preload context for ProfilePagePreload.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.preload.PreloadExtraInfo;
import com.ss.android.ugc.profile.business.profile.preload.ProfilePagePreload;

import java.util.ArrayList;

public final class ProfilePagePreloadTask implements PreloadTask21 {
    public final int sourceType;
    public final String userId;
    public final long clickTime;
    public final Integer lastId;
    public final Integer awemeTtl;
    public final String secUserId;
    public final String cursor;
    public final int requestFlag;
    public final int extraFlags;
    public final int offset;
    public final int pageSize;
    public final long startTime;

    public ProfilePagePreloadTask(String uid, int source, String secUserId, String cursor, Integer ttl, long clickTime) {
        this.userId = uid;
        this.sourceType = source;
        this.secUserId = secUserId;
        this.cursor = cursor;
        // Request flag, start time, offset and extra flags are fixed at zero, lastId at null and
        // page size at 20; only the six constructor arguments vary per task.
        this.requestFlag = 0;
        this.startTime = 0L;
        this.pageSize = 20;
        this.offset = 0;
        this.extraFlags = 0;
        this.lastId = null;
        this.awemeTtl = ttl;
        this.clickTime = clickTime;
    }

    @Override
    public final void preload(PreloadContext2 ctx) {
        String uid = this.userId;
        int source = this.sourceType;
        String sec = this.secUserId;
        String cursor = this.cursor;
        int requestFlag = this.requestFlag;
        long startTime = this.startTime;
        int pageSize = this.pageSize;
        int offset = this.offset;
        int extraFlags = this.extraFlags;
        Integer lastId = this.lastId;
        Integer ttl = this.awemeTtl;
        long clickTime = this.clickTime;

        Bundle bundle;
        // Names of the ids the extra info refers to, combined with source, page name, user id and
        // the post list path.
        ArrayList extraInfo = new ArrayList();
        extraInfo.add("sec_user_id");
        extraInfo.add("user_id");
        PreloadExtraInfo preloadExtraInfo = new PreloadExtraInfo(source, "others_homepage", uid, "/aweme/v1/aweme/post/", extraInfo);
        String url = ProfileFeedFetcher.buildUrl(sec, cursor, requestFlag, -1L, startTime, pageSize, offset, extraFlags, lastId, false, "", null, 0, false);
        Intent intent = new Intent();
        intent.putExtra("preload_profile_page_url", url);
        // The TTL extra is left out when null, so the reader must cope with its absence.
        if (ttl != null) {
            intent.putExtra("profile_aweme_ttl", ttl);
        }
        intent.putExtra("preload_profile_page_extra_info", preloadExtraInfo);
        PreloadTracker preloadTracker = PreloadTracker.INSTANCE;
        // Milliseconds since the click, e.g. a click at 1000 with the clock now at 1350 gives 350;
        // clickTime must come from elapsedRealtime for this to make sense.
        long elapsed = SystemClock.elapsedRealtime() - clickTime;
        preloadTracker.getClass();
        PreloadTracker.reportPreload(requestFlag, sec, null, false, false, "aweme_smart_preload", null, pageSize, elapsed);
        try {
            bundle = intent.getExtras();
        } catch (Exception unused2) {
            bundle = null;
        }
        ctx.attach(bundle, ProfilePagePreload.class);
    }
}
