/*
 * Contract for a feed card view: binding an Aweme, showing and hiding, mode and visibility,
 * playback state, and scroll and lifecycle callbacks. DEFAULT_CONFIG exposes
 * ConstantsHolder6.instance to every implementer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCardView2 {
    void bindAweme(Aweme aweme, boolean flag);

    void clear();

    int getCount();

    int getMode();

    int getPosition();

    ReactionBubbleList getState();

    void hide();

    boolean isPlaying();

    void onDestroy();

    void onPause();

    void onResume();

    void onScrollIdle();

    void onScrollStart();

    void pause();

    void refresh();

    void reset();

    void setMode(int mode);

    void setVisibility(int visibility);

    void show();

    public static final ConstantsHolder6 DEFAULT_CONFIG = ConstantsHolder6.instance;
}
