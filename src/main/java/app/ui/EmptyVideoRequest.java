/*
 * A PlayerVideo implementation that carries only a VideoRequest. getRequest returns the wrapped
 * request, every other value-returning getter returns null or zero, and each void method,
 * including init, pause and resume, has an empty body.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;

public final class EmptyVideoRequest implements PlayerVideo {
    /**
     * Set once in the constructor and never changed afterwards. It holds whatever the caller
     * passed, including null.
     */
    public final VideoRequest request;

    public EmptyVideoRequest(VideoRequest videoRequest) {
        this.request = videoRequest;
    }

    /**
     * The aspect-ratio, height and width getters are declared void and have empty bodies, so they
     * yield no value at all.
     */
    @Override
    public final void getAspectRatio() {
    }

    @Override
    public final long getDuration() {
        // Reports a duration of zero because there is no media behind this object.
        return 0L;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final HashMap getGameingInfo() {
        return null;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final String getMeta() {
        return null;
    }

    @Override
    public final List getPreloadQualities() {
        return null;
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @Override
    public final CacheInfo getPlayerConfig() {
        return null;
    }

    @Override
    public final String getPlayToken() {
        return null;
    }

    @Override
    public final List getQualityList() {
        return null;
    }

    @Override
    public final String getRatio() {
        return null;
    }

    @Override
    public final VideoRequest getRequest() {
        // The only member that exposes state. It returns exactly the request given to the
        // constructor.
        return this.request;
    }

    @Override
    public final LoadInfo getSourceInfo() {
        return null;
    }

    @Override
    public final void getVideoHeight() {
    }

    @Override
    public final VideoInfo getVideoInfo() {
        return null;
    }

    @Override
    public final SimVideoUrlModel getVideoUrlModel() {
        return null;
    }

    @Override
    public final void getVideoWidth() {
    }

    /**
     * init, pause and resume do nothing, so callers can drive this object like a real video
     * without causing any effect.
     */
    @Override
    public final void init() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }
}
