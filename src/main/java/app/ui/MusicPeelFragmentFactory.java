/*
 * Creates a music-peel course fragment. It puts the entry source, the course, video and anchor ids
 * and the player intent into the fragment's argument bundle, and sets courseConfig directly on the
 * fragment.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment;

public final class MusicPeelFragmentFactory {

    /**
     * configConfig is a defaults mask. Bit 0x10 replaces playerIntent with an empty string and bit
     * 0x20 clears additionalPlayer, so a mask of 0x30 discards both caller values.
     */
    public static PcsCourseMusicPeelFragment newFragment(MusicPeelFragmentFactory factory, String enterFrom, long courseId, long videoId, long anchorId, String playerIntent, SortItem2 additionalPlayer, int configConfig) {
        if ((configConfig & 0x10) != 0) {
            playerIntent = "";
        }
        if ((configConfig & 0x20) != 0) {
            additionalPlayer = null;
        }
        // A null factory throws NullPointerException here, before any bundle is built.
        factory.getClass();
        Bundle bundle = new Bundle();
        ViewUtils2.putBundleString("enter_from", enterFrom, bundle);
        bundle.putLong("course_id", courseId);
        bundle.putLong("video_id", videoId);
        bundle.putLong("anchor_id", anchorId);
        ViewUtils2.putBundleString("player_intent", playerIntent, bundle);
        PcsCourseMusicPeelFragment instance = new PcsCourseMusicPeelFragment();
        instance.setArguments(bundle);
        instance.courseConfig = additionalPlayer;
        return instance;
    }
}
