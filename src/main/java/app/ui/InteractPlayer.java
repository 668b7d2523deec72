/*
 * Declares an interactive stream player: rendering a frame from a surface texture with a matrix
 * and EGL context, and lifecycle control through start, pause, resume, stop and reset. It also
 * covers volume, mute, stream index, messages and SEI responses, and returns its stats and logs as
 * JSON arrays.
 */
package app.ui;

import com.bytedance.realx.video.EglBase;
import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.buffer.SurfaceWithExtData;

import org.json.JSONArray;
import org.json.JSONObject;

public interface InteractPlayer {
    boolean renderFrame(SurfaceTextureHelper surfaceTextureHelper, SurfaceWithExtData data, int width, float[] matrix, EglBase eglBase);

    void setTag(String tag);

    void reset();

    void setUrl(String url);

    void stop();

    void sendMessage(String message);

    void handleResponse(JSONObject json, SeiType msgType);

    JSONArray collectStats();

    void setTimeout(long timeout, String key);

    void pause();

    void removeTag(String tag);

    JSONArray fetchLogs();

    void start();

    void resume();

    void setVolume(float volume, boolean immediate);

    void setStreamIndex(int index);

    void setMuted(boolean muted);
}
