/*
 * Interface for a playable video: prepare, resume and stop, plus access to its config, extras, URL
 * model, quality lists, source and playback info, render view, request, duration and descriptive
 * strings such as key, format, ratio and meta.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public interface PlayerVideo {
    void prepare();

    PlayerConfig4 getConfig();

    HashMap<String, Object> getExtras();

    SimVideoUrlModel getVideoUrlModel();

    void stop();

    List<VideoQuality> getQualityList();

    LoadInfo getSourceInfo();

    CacheInfo4 getRenderView();

    void resume();

    List<VideoQuality> getPreloadQualities();

    PlaybackInfo getPlaybackInfo();

    String getPlayToken();

    String getRatio();

    long getDuration();

    String getFormat();

    String getKey();

    String getMeta();

    VideoRequest getRequest();

    void getAspectRatio();

    void getVideoHeight();

    void getVideoWidth();
}
