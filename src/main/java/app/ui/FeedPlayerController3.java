/*
 * Contract for a feed video player controller. Builder methods turn an aweme, position, flag and
 * ad info into URL or parameter strings. Notification methods cover aweme binding, list and index
 * changes, and the playback lifecycle from onPrepare and onPlayStart through onPlayEnd, onRelease
 * and onDestroyPlayer. Implementations hold a Player3 manager that can be read, replaced and
 * compared.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import org.json.JSONObject;

public interface FeedPlayerController3 {
    String buildCoverUrl(int position, Aweme aweme);

    /**
     * The full variant takes a position and PlayParams in addition to the inputs of
     * buildSimplePlayParams.
     */
    String buildFullPlayParams(Aweme aweme, boolean flag, AdInfo adInfo, int position, PlayParams playParams);

    String buildPlayUrl(Aweme aweme, int position, boolean flag);

    String buildSimplePlayParams(Aweme aweme, boolean flag, AdInfo adInfo);

    String buildPlayerParams(int position, AdInfo adInfo, Aweme aweme, boolean flag);

    void setRenderListener(RenderChangeListener listener);

    void pauseVideo();

    Player3 getPlayerManager();

    void onDestroyPlayer();

    void onAwemeBound(Aweme aweme);

    void setVideoUrl(String url);

    void setSpeed(float speed);

    void setPlayerManager(Player3 playerManager);

    void onAwemeChanged(Aweme aweme);

    void setPlayerListener(PlayTimeChangeListener listener);

    void onPlayStateChanged(String state, boolean isPlaying);

    void onIndexChanged(int fromIndex, Aweme aweme);

    void onRelease();

    void onAwemeListChanged(List<Aweme> awemeList);

    void onProgress(float progress);

    /**
     * Play info is exposed as an org.json JSONObject rather than a string.
     */
    JSONObject getPlayInfoJson();

    void onAwemeDisplayed(Aweme aweme, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    void onPlayerReset();

    void onPlayEnd();

    void onPlayStart();

    boolean isSamePlayer(Player3 player);

    void setMuted(boolean isMuted);

    void onPrepare();
}
