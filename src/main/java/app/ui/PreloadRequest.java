/*
 * Starts a friends feed preload. runPreload packs the start time, scene, aweme IDs and red-dot
 * source into a Bundle and hands it to the preload context together with the FriendsFeedPreload
 * class. It also passes a PreloadCallback that receives the same start time, holder, scene and
 * source.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedPreload;

public final class PreloadRequest implements PreloadTask21 {
    public final ElapsedTime startTime;
    public final String scene;
    public final String awemeIds;
    public final String redDotSource;
    public final ElapsedTime holder;

    public PreloadRequest(ElapsedTime startTime, String scene, String awemeIds, String redDotSource, ElapsedTime holder) {
        this.startTime = startTime;
        this.scene = scene;
        this.awemeIds = awemeIds;
        this.redDotSource = redDotSource;
        this.holder = holder;
    }

    @Override
    public final void runPreload(PreloadContext2 preloadContext) {
        Bundle bundle = new Bundle();
        bundle.putLong("start_time", this.startTime.element);
        ViewUtils5.putString("scene", this.scene, bundle);
        ViewUtils5.putString("aweme_ids", this.awemeIds, bundle);
        ViewUtils5.putString("red_dot_source", this.redDotSource, bundle);
        preloadContext.preload(bundle, FriendsFeedPreload.class, new PreloadCallback(this.startTime, this.holder, this.scene, this.redDotSource), Boolean.FALSE);
    }
}
