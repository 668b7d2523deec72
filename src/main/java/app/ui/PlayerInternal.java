/*
 * Declares the operations that PlayerImpl and the soft-decode monitors call on an underlying
 * player: surface and source setup, lifecycle calls, listener and callback registration, config
 * and command channels, and read-only views of state, info and perf events.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.Map;

import org.json.JSONObject;

public interface PlayerInternal extends PlayerBase {

    void addPlayerListener(VideoRequest command2);

    void bindSurface(Surface surface, boolean enabled);

    void clearRender();

    <T> T execute(ExecCommand<T> command);

    PrepareTimeInfo findSource(String key);

    /**
     * The soft-decode monitors read getCodecId from this after each first frame.
     */
    AsyncPlayerInfo getPlayerInfo();

    SimPlayState getPlayState();

    /**
     * PlayerImpl null-checks the result before adding perf listeners or loggers.
     */
    PerfEventListener getPerfEvents();

    int getDecoderType();

    PoolObserver getSimSession();

    void pause();

    void prepare();

    void release();

    /**
     * PlayerImpl.removeListener passes a PlayCommand built from the video.
     */
    void removePlayerListener(VideoRequest command2);

    void removeUIListener(OnUIPlayListener listener);

    void reset();

    void resume();

    void seek(float position);

    void addUIListener(OnUIPlayListener listener);

    void sendJsonConfig(int type, JSONObject config);

    Object sendCommand(String command, String arg, Map<String, Object> map);

    Object sendMapCommand(String command, Map<String, Object> map);

    void setBufferLevel(int level);

    void setDebugTag(String tag, String value);

    void setDecoderCallback(AudioInfoListener hardwareInfoListener);

    void setLoop(boolean loop);

    void setMonitor(IMonitor monitor);

    void setMute(boolean mute);

    void setOptionEnabled(boolean enabled);

    void setOptionFlag(String option, boolean enabled);

    void setPlayCallback(PlaybackCallback playerCallback);

    void setPlayConfig(DataSourceInfo dataSourceInfo);

    void setRenderHandler(PlayerEvent playerEvent);

    void setSource(String source);

    void setSpeed(float speed);

    void setSurface(Surface surface);

    /**
     * PlayerImpl sets its PlayController here and passes null during release.
     */
    void setUIListener(OnUIPlayListener listener);

    void setStateCallback(PlayerListenerHolder holder);

    void stop();

    void warmUp();

}
